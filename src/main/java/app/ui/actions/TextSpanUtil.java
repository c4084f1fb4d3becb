/*
 * Helpers for Media3 Cue sizing: one strips size settings and size spans from a builder, the other
 * turns a size of a given type into an absolute value.
 */
package app.ui.actions;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import androidx.media3.common.text.Cue;

public final class TextSpanUtil {
    // Resets the text size and removes any size spans embedded in the text.
    public static void clearTextSizing(Cue.Builder builder) {
        // Sets -Float.MAX_VALUE with type Integer.MIN_VALUE; resolveTextSize returns
        // -Float.MAX_VALUE for this pair.
        builder.setTextSize(-3.4028235E38f, Integer.MIN_VALUE);
        CharSequence charSequence = builder.getText();
        if (charSequence instanceof Spanned) {
            // Spanned but immutable text is copied into a SpannableString so spans can be removed;
            // text without spans is left as is.
            if (!(charSequence instanceof Spannable)) {
                builder.setText(SpannableString.valueOf(charSequence));
            }
            Spannable spannable = (Spannable) builder.getText();
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Type 0 scales by contentHeight, 1 by rawHeight, and 2 returns textSize unchanged; e.g. type
     * 0, 0.05 and 800 give 40.
     */
    public static float resolveTextSize(int textSizeType, float textSize, int rawHeight, int contentHeight) {
        if (textSize == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (textSizeType == 0) {
            return contentHeight * textSize;
        }
        if (textSizeType == 1) {
            return rawHeight * textSize;
        }
        if (textSizeType != 2) {
            return -3.4028235E38f;
        }
        return textSize;
    }
}
