// Stand-in for androidx.media3.common.MediaItem under its R8 name l1.z_2: the copied listener code only passes it along.
package l1;

public class z_2 {
}
