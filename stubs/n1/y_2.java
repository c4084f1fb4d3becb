// Stand-in for androidx.media3.common.util.Util under its R8 name n1.y_2: each member hands on to
// the Util member named in its comment.
package n1;

import androidx.media3.common.util.Util;

public final class y_2 {
    private y_2() {
    }

    // Util.SDK_INT
    public static final int a = Util.SDK_INT;

    // Util.isEncodingLinearPcm(int)
    public static boolean D(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    // Util.msToUs(long)
    public static long F(long timeMs) {
        return Util.msToUs(timeMs);
    }

    // Util.getPcmFrameSize(int, int)
    public static int u(int pcmEncoding, int channelCount) {
        return Util.getPcmFrameSize(pcmEncoding, channelCount);
    }

    // Util.DEVICE
    public static final String b = Util.DEVICE;

    // Util.getAudioTrackChannelConfig(int)
    public static int o(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
