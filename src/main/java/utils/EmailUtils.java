/*
 * Opens a mailto: compose screen through a chooser, prefilled with one recipient and a subject.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app with a prefilled recipient and subject.
 */
public final class EmailUtils {
    private EmailUtils() {
    }

    /** Starts a mailto: compose screen; the context must be able to start activities. */
    public static void sendEmail(Context context, String to, String subject) {
        // ACTION_SENDTO with a bare mailto: URI limits matches to email apps. The recipient goes
        // in EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Intent chooser = Intent.createChooser(intent, null);
        // A context that is not an activity needs NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
