/*
 * Applies one AudioManager focus change code to the listener's AudioFocusManager when run. Gain
 * (1) sets state 1 and executes command 1, and loss (-1) executes command -1 and abandons focus.
 * Transient loss (-2) executes command 0 and sets state 2, and -3 sets state 3 unless the content
 * type forces the -2 path. Any other code is only logged.
 */
package app.handlers;

import java.util.Objects;

import androidx.media3.common.AudioAttributes;

public final class AudioFocusChangeTask implements Runnable {
    public final AudioFocusManager.FocusListener listener;
    public final int focusChange;

    @Override
    public final void run() {
        AudioFocusManager.FocusListener listener = this.listener;
        int focusChange = this.focusChange;
        AudioFocusManager audioFocusManager = listener.manager;
        // Throws before any state change if the listener has no manager.
        Objects.requireNonNull(audioFocusManager);
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                if (focusChange != 1) {
                    androidx.media3.common.util.Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
                } else {
                    audioFocusManager.setState(1);
                    audioFocusManager.executeCommand(1);
                }
            } else {
                audioFocusManager.executeCommand(-1);
                audioFocusManager.abandonFocus();
            }
        } else {
            // For -3 the state becomes 3 unless the attributes' content type is 1; otherwise it pauses.
            if (focusChange != -2) {
                AudioAttributes attributes = audioFocusManager.audioAttributes;
                // Missing attributes count as a content type other than 1; for example -3 with
                // contentType 1 runs command 0 and state 2, while -3 with null attributes only
                // sets state 3.
                boolean contentTypeIsOne = attributes != null && attributes.contentType == 1;
                if (!contentTypeIsOne) {
                    audioFocusManager.setState(3);
                    return;
                }
            }
            audioFocusManager.executeCommand(0);
            audioFocusManager.setState(2);
        }
    }

    public AudioFocusChangeTask(AudioFocusManager.FocusListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }
}
