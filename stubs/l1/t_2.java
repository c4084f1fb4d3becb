// Stand-in for androidx.media3.common.Format under its R8 name l1.t_2: the copied listener code only passes it along.
package l1;

public class t_2 {
}
