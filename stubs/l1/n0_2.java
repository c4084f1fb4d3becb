// Stand-in for androidx.media3.common.MediaMetadata under its R8 name l1.n0_2: the copied listener code only passes it along.
package l1;

public class n0_2 {
}
