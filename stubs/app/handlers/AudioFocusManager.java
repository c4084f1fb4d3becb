// Stand-in for androidx.media3.exoplayer.AudioFocusManager (package-private in media3 1.4.1; the
// copied player code names it in its own package): the members its focus-change task reaches.
// setState = setAudioFocusState (stores the state; a ducked state, 3, lowers the volume multiplier
// to 0.2 and tells the player control), executeCommand = executePlayerCommand (hands the command
// to the player control), abandonFocus = abandonAudioFocusIfHeld (back to state 0, no focus),
// audioAttributes = the attributes focus was requested for, FocusListener = the platform
// AudioManager.OnAudioFocusChangeListener that knows its manager.
package app.handlers;

import androidx.media3.common.AudioAttributes;

public class AudioFocusManager {

    /** The player side: takes play commands and volume multipliers. */
    public interface PlayerControl {
        void setVolumeMultiplier(float volumeMultiplier);

        void executePlayerCommand(int playerCommand);
    }

    public AudioAttributes audioAttributes;
    public int focusState;
    public float volumeMultiplier = 1.0f;
    public final PlayerControl playerControl;

    public AudioFocusManager(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    public void setState(int state) {
        if (focusState == state) {
            return;
        }
        focusState = state;
        float multiplier = state == 3 ? 0.2f : 1.0f;
        if (volumeMultiplier == multiplier) {
            return;
        }
        volumeMultiplier = multiplier;
        if (playerControl != null) {
            playerControl.setVolumeMultiplier(multiplier);
        }
    }

    public void executeCommand(int command) {
        if (playerControl != null) {
            playerControl.executePlayerCommand(command);
        }
    }

    /**
     * media3's abandonAudioFocusIfHeld also gives focus back to the platform AudioManager; here
     * only the stored state returns to 0.
     */
    public void abandonFocus() {
        if (focusState == 0) {
            return;
        }
        setState(0);
    }

    /** The platform focus-change listener of one manager. */
    public static class FocusListener {
        /**
         * Unlike media3's listener, this implements no OnAudioFocusChangeListener and has no
         * onAudioFocusChange.
         */
        public final AudioFocusManager manager;

        public FocusListener(AudioFocusManager manager) {
            this.manager = manager;
        }
    }
}
