/*
 * Holds the three views of the loading popup; the constructor only stores what it is given and
 * looks nothing up.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of loading_dialog: the title text (vContent) and the spinner image (vSpinner).
 */
public final class LoadingBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView spinner;

    public LoadingBinding(ConstraintLayout root, TextView title, ImageView spinner) {
        this.root = root;
        this.title = title;
        this.spinner = spinner;
    }
}
