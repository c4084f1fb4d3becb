/*
 * Wraps one enabled flag as a value object, and DISABLED is the shared false instance.
 */
package app.handlers;

public final class PlaybackFlags {

    public static final PlaybackFlags DISABLED = new PlaybackFlags(/* enabled= */ false);

    public final boolean enabled;

    public PlaybackFlags(boolean enableFlagsPopulation) {
        this.enabled = enableFlagsPopulation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PlaybackFlags.class != o.getClass()) return false;
        PlaybackFlags that = (PlaybackFlags) o;
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // false hashes to 1 and true to 0, which is consistent with equals comparing only the
        // flag.
        return !enabled ? 1 : 0;
    }

}
