/*
 * A contract that pairs a button label with the action run on a tap, given the dialog the button
 * belongs to.
 */
package app.ui;

import android.app.Dialog;

/**
 * A button of a common dialog: its label and what a tap does with the dialog.
 */
public interface DialogButton {
    void onClick(Dialog dialog);

    String getButtonText();
}
