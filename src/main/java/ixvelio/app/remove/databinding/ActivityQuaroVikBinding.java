/*
 * Keeps direct references to the views of one inflated layout so screens need no lookups of their
 * own. Both inflate overloads inflate without attaching and add the view themselves when asked,
 * then hand off to bind, which fetches each child by id and fails with its name when one is
 * absent. The share bar gets its own binding, built from its container view.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * View binding of the anime result screen (activity_quaro_vik).
 */
public final class ActivityQuaroVikBinding {
    /**
     * Cast from the inflated view in bind, so the layout's top element has to be a FrameLayout.
     */
    public final FrameLayout root;
    public final Button imgBack;
    public final TextView title;
    public final Button refresh;
    public final View anchor;
    public final LinearLayout layoutResultModels;
    public final Button imageOnly;
    public final Button videoEffect;
    public final FrameLayout mediaContainer;
    public final LayoutQuaroVikShareBinding layoutQuaroVikShare;
    public final View blockView;
    public final Button btnRetry;

    public ActivityQuaroVikBinding(FrameLayout root, Button imgBack, TextView title, Button refresh, View anchor,
            LinearLayout layoutResultModels, Button imageOnly, Button videoEffect, FrameLayout mediaContainer,
            LayoutQuaroVikShareBinding layoutQuaroVikShare, View blockView, Button btnRetry) {
        this.root = root;
        this.imgBack = imgBack;
        this.title = title;
        this.refresh = refresh;
        this.anchor = anchor;
        this.layoutResultModels = layoutResultModels;
        this.imageOnly = imageOnly;
        this.videoEffect = videoEffect;
        this.mediaContainer = mediaContainer;
        this.layoutQuaroVikShare = layoutQuaroVikShare;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
    }

    /**
     * With no parent, layout params declared on the root in XML are not applied.
     */
    public static ActivityQuaroVikBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQuaroVikBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attach false keeps the return value the inflated root rather than the parent,
        // which bind needs; attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.activity_quaro_vik, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityQuaroVikBinding bind(View view) {
        return new ActivityQuaroVikBinding((FrameLayout) view,
                BindingViews.require(view, R.id.imgBack, "imgBack"),
                BindingViews.require(view, R.id.title, "title"),
                BindingViews.require(view, R.id.refresh, "refresh"),
                BindingViews.require(view, R.id.anchor, "anchor"),
                BindingViews.require(view, R.id.layoutResultModels, "layoutResultModels"),
                BindingViews.require(view, R.id.imageOnly, "imageOnly"),
                BindingViews.require(view, R.id.videoEffect, "videoEffect"),
                BindingViews.require(view, R.id.media_container, "mediaContainer"),
                LayoutQuaroVikShareBinding.bind(BindingViews.require(view, R.id.layoutQuaroVikShare, "layoutQuaroVikShare")),
                BindingViews.require(view, R.id.blockView, "blockView"),
                BindingViews.require(view, R.id.btnRetry, "btnRetry"));
    }
}
