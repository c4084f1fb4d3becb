// Stand-in for a media3-common value under its R8 name l1.n1_2 (the one a Player.Listener
// callback, R8-named r, is handed; not identifiable from the copied code): the copied listener
// code only passes it along.
package l1;

public class n1_2 {
}
