// Stand-in for androidx.media3.exoplayer.DecoderCounters under its R8 name q1.f_2: the copied listener code only passes it along.
package q1;

public class f_2 {
}
