/*
 * Offers only bind, no inflate: the share bar lives inside a larger layout, and
 * ActivityQuaroVikBinding builds this binding from its container view found by id.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import ixvelio.app.remove.R;

/**
 * View binding of the share bar (layout_quaro_vik_share): save and the four share targets.
 */
public final class LayoutQuaroVikShareBinding {
    /**
     * bind casts the container view, so it has to be a LinearLayout.
     */
    public final LinearLayout root;
    public final Button save;
    public final Button shareFacebook;
    public final Button shareInstagram;
    public final Button shareTitok;
    public final Button shareMore;

    public LayoutQuaroVikShareBinding(LinearLayout root, Button save, Button shareFacebook, Button shareInstagram,
            Button shareTitok, Button shareMore) {
        this.root = root;
        this.save = save;
        this.shareFacebook = shareFacebook;
        this.shareInstagram = shareInstagram;
        this.shareTitok = shareTitok;
        this.shareMore = shareMore;
    }

    public static LayoutQuaroVikShareBinding bind(View view) {
        // Each button is required; a missing one throws NullPointerException naming it, which also
        // fails the enclosing activity binding.
        return new LayoutQuaroVikShareBinding((LinearLayout) view,
                BindingViews.require(view, R.id.save, "save"),
                BindingViews.require(view, R.id.shareFacebook, "shareFacebook"),
                BindingViews.require(view, R.id.shareInstagram, "shareInstagram"),
                BindingViews.require(view, R.id.shareTitok, "shareTitok"),
                BindingViews.require(view, R.id.shareMore, "shareMore"));
    }
}
