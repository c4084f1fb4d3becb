// Stand-in for androidx.media3.exoplayer.DecoderReuseEvaluation under its R8 name q1.g_2: the copied listener code only passes it along.
package q1;

public class g_2 {
}
