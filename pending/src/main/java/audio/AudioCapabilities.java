/*
 * Decides whether a media format can be played with one of a set of supported encodings, and if so
 * with which encoding and AudioTrack channel config. An instance holds a sorted copy of its
 * supported encodings and a channel ceiling. getEncodingAndChannelConfig maps the format to an
 * encoding, falls back between paired encodings, then takes a channel count from the format
 * itself, from the static ENCODING_MAX_CHANNELS table, or, on SDK 29 and up, from
 * DirectPlaybackProbe's AudioTrack queries. The probe class can also build an encoding list by
 * querying the platform for each table key.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Pair;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class AudioCapabilities {
    /**
     * Both defaults allow up to 8 channels: the first supports only encoding 2, the surround one
     * 2, 5 and 6. Both go through the constructor, so their arrays are sorted copies.
     */
    public static final AudioCapabilities DEFAULT_CAPABILITIES = new AudioCapabilities(new int[]{2}, 8);
    public static final AudioCapabilities DEFAULT_SURROUND_CAPABILITIES = new AudioCapabilities(new int[]{2, 5, 6}, 8);
    /**
     * Encoding-to-channel-count table: 5, 17, 7 and 18 map to 6, while 6, 8 and 14 map to 8. Its
     * keys are both the probe list and the gate that getEncodingAndChannelConfig applies first.
     */
    public static final com.google.common.collect.s_2<Integer, Integer> ENCODING_MAX_CHANNELS;
    public final int maxChannelCount;
    public final int[] supportedEncodings;

    public static final class DirectPlaybackProbe {
        public static final AudioAttributes DIRECT_PLAYBACK_ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();

        /**
         * Asks the platform about each table key in turn. It keeps those that pass, then adds 2
         * whatever the probes said.
         */
        public static int[] getDirectPlaybackEncodings() {
            com.google.common.collect.a_2 unused = com.google.common.collect.r.z;
            com.google.common.collect.r.a_2 builder = new com.google.common.collect.r.a_2();
            com.google.common.collect.s_2 encodingMap = AudioCapabilities.ENCODING_MAX_CHANNELS;
            com.google.common.collect.t_2 encodings = encodingMap.z;
            // The key set is built on first use and stored back in encodingMap.z, so later calls
            // reuse it.
            if (encodings == null) {
                encodings = encodingMap.c();
                encodingMap.z = encodings;
            }
            Iterator iterator = encodings.s_3();
            while (iterator.hasNext()) {
                int intValue = ((Integer) iterator.next()).intValue();
                AudioFormat.Builder formatBuilder = new AudioFormat.Builder();
                // Every key is probed at 48000 Hz with the same channel mask and the shared
                // attributes.
                if (AudioTrack.isDirectPlaybackSupported(formatBuilder.setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), DIRECT_PLAYBACK_ATTRIBUTES)) {
                    builder.c(Integer.valueOf(intValue));
                }
            }
            builder.c(2);
            return dd.a_2.g1(builder.e());
        }

        public static int getMaxChannelCountForEncoding(int encoding, int sampleRate) {
            AudioFormat.Builder formatBuilder;
            // Tries 8 channels first and counts down, returning the first count the platform
            // accepts. For example, if 7 and 8 are refused and 6 is accepted, it returns 6 after
            // three probes.
            for (int channelCount = 8; channelCount > 0; channelCount--) {
                formatBuilder = new AudioFormat.Builder();
                if (AudioTrack.isDirectPlaybackSupported(formatBuilder.setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(androidx.media3.common.util.Util.getAudioTrackChannelConfig(channelCount)).build(), DIRECT_PLAYBACK_ATTRIBUTES)) {
                    return channelCount;
                }
            }
            // Reached only when every count from 8 down to 1 is refused.
            return 0;
        }
    }

    static {
        com.google.common.collect.s_2.a_2 builder = new com.google.common.collect.s_2.a_2<>(4);
        builder.c(5, 6);
        builder.c(17, 6);
        builder.c(7, 6);
        builder.c(18, 6);
        builder.c(6, 8);
        builder.c(8, 8);
        builder.c(14, 8);
        ENCODING_MAX_CHANNELS = builder.a();
    }

    public AudioCapabilities(int[] encodings, int maxChannelCount) {
        if (encodings != null) {
            // Sorting is what lets supportsEncoding use binarySearch. Duplicates are kept as
            // given.
            int[] copyOf = Arrays.copyOf(encodings, encodings.length);
            this.supportedEncodings = copyOf;
            Arrays.sort(copyOf);
        } else {
            // A null array leaves the set empty, so supportsEncoding is false for every encoding.
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    public final Pair<Integer, Integer> getEncodingAndChannelConfig(l1.t_2 format) {
        int maxChannelCountForEncoding;
        String str = format.J;
        Objects.requireNonNull(str);
        int encoding = l1.i0_2.b(str, format.G);
        // Formats whose encoding is not a table key get null straight away.
        if (!ENCODING_MAX_CHANNELS.containsKey(Integer.valueOf(encoding))) {
            return null;
        }
        // If 18 is unsupported it falls back to 6, and if 8 is unsupported it falls back to 7. The
        // fallback still has to pass the check below.
        if (encoding == 18 && !supportsEncoding(18)) {
            encoding = 6;
        } else if (encoding == 8 && !supportsEncoding(8)) {
            encoding = 7;
        }
        if (!supportsEncoding(encoding)) {
            return null;
        }
        // The channel count comes from the format unless the format gives -1 or the encoding is
        // 18. In those cases it is probed or looked up, and that value is not compared with
        // maxChannelCount.
        if (format.W == -1 || encoding == 18) {
            int sampleRate = format.X;
            if (sampleRate == -1) {
                sampleRate = 48000;
            }
            if (androidx.media3.common.util.Util.SDK_INT >= 29) {
                maxChannelCountForEncoding = DirectPlaybackProbe.getMaxChannelCountForEncoding(encoding, sampleRate);
            } else {
                Integer orDefault = ENCODING_MAX_CHANNELS.getOrDefault(Integer.valueOf(encoding), 0);
                Objects.requireNonNull(orDefault);
                maxChannelCountForEncoding = orDefault.intValue();
            }
        } else {
            maxChannelCountForEncoding = format.W;
            // For example, a format count of 10 with maxChannelCount 8 returns null.
            if (maxChannelCountForEncoding > this.maxChannelCount) {
                return null;
            }
        }
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        // On SDK 28 and below, 7 rounds up to 8, and 3, 4 or 5 round up to 6. For example, a
        // format count of 5 yields the config for 6.
        if (sdkInt <= 28) {
            if (maxChannelCountForEncoding == 7) {
                maxChannelCountForEncoding = 8;
            } else if (maxChannelCountForEncoding == 3 || maxChannelCountForEncoding == 4 || maxChannelCountForEncoding == 5) {
                maxChannelCountForEncoding = 6;
            }
        }
        // Only on SDK 26 and below, and only for the "fugu" device string, 1 channel becomes 2.
        if (sdkInt <= 26 && "fugu".equals(androidx.media3.common.util.Util.DEVICE) && maxChannelCountForEncoding == 1) {
            maxChannelCountForEncoding = 2;
        }
        int audioTrackChannelConfig = androidx.media3.common.util.Util.getAudioTrackChannelConfig(maxChannelCountForEncoding);
        // Any count that maps to a config of 0 ends in null.
        if (audioTrackChannelConfig == 0) {
            return null;
        }
        return Pair.create(Integer.valueOf(encoding), Integer.valueOf(audioTrackChannelConfig));
    }

    public final boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
        // Since both arrays were sorted in the constructor, the same encodings given in a
        // different order compare equal.
        if (!Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) || this.maxChannelCount != audioCapabilities.maxChannelCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.supportedEncodings) * 31) + this.maxChannelCount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.b("AudioCapabilities[maxChannelCount=");
        builder.append(this.maxChannelCount);
        builder.append(", supportedEncodings=");
        builder.append(Arrays.toString(this.supportedEncodings));
        builder.append("]");
        return builder.toString();
    }
}
