/*
 * Contract for one processing stage. It is configured with an AudioFormat2 and returns one, takes
 * ByteBuffers through queueInput and yields them through getOutput. queueEndOfStream, flush and
 * reset steer it between streams. AudioFormat2 is the value passed in and out of configure, and
 * UnhandledAudioFormatException is what configure may throw.
 */
package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * A shared zero-capacity direct buffer in native byte order. It holds no bytes, so it can
     * stand for "no output" without allocating.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public static final class AudioFormat2 {
        /**
         * Sentinel whose sample rate, channel count and encoding are all -1.
         */
        public static final AudioFormat2 NOT_SET = new AudioFormat2(-1, -1, -1);
        public final int bytesPerFrame;
        public final int channelCount;
        public final int encoding;
        public final int sampleRate;

        public AudioFormat2(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
            // bytesPerFrame is -1 when Util.isEncodingLinearPcm rejects the encoding. Otherwise it
            // comes from the encoding and channelCount.
            this.bytesPerFrame = androidx.media3.common.util.Util.isEncodingLinearPcm(encoding) ? androidx.media3.common.util.Util.getPcmFrameSize(encoding, channelCount) : -1;
        }

        @Override
        public final String toString() {
            // The text omits bytesPerFrame.
            StringBuilder builder = new StringBuilder("AudioFormat[sampleRate=");
            builder.append(this.sampleRate);
            builder.append(", channelCount=");
            builder.append(this.channelCount);
            builder.append(", encoding=");
            return builder.append(this.encoding).append(']').toString();
        }
    }

    public static final class UnhandledAudioFormatException extends Exception {
        /**
         * The message embeds the format's toString, e.g. "Unhandled format:
         * AudioFormat[sampleRate=44100, channelCount=2, encoding=2]".
         */
        public UnhandledAudioFormatException(AudioFormat2 audioFormat2) {
            super("Unhandled format: " + audioFormat2);
        }
    }

    AudioFormat2 configure(AudioFormat2 audioFormat2) throws UnhandledAudioFormatException;

    void flush();

    ByteBuffer getOutput();

    boolean a();

    boolean c();

    void queueEndOfStream();

    void queueInput(ByteBuffer byteBuffer);

    void reset();
}
