/*
 * Wraps the views of one video result page: inflate builds the view tree without attaching and
 * adds it to the parent only on request, and bind then checks that the video player, the thumbnail
 * and its background are all present.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import ixvelio.app.remove.R;

/**
 * View binding of the video result page (fragment_anime_video_result).
 */
public final class FragmentAnimeVideoResultBinding {
    /**
     * bind casts the inflated view, so the layout's root must be a FrameLayout.
     */
    public final FrameLayout root;
    public final PlayerView videoView;
    public final ImageView thumbnail;
    public final View thumbnailBackground;

    public FragmentAnimeVideoResultBinding(FrameLayout root, PlayerView videoView, ImageView thumbnail,
            View thumbnailBackground) {
        this.root = root;
        this.videoView = videoView;
        this.thumbnail = thumbnail;
        this.thumbnailBackground = thumbnailBackground;
    }

    public static FragmentAnimeVideoResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Returning the inflated view rather than the parent matters because bind reads children
        // by id from this root; a null parent works only with attachToParent false.
        View view = inflater.inflate(R.layout.fragment_anime_video_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAnimeVideoResultBinding bind(View view) {
        return new FragmentAnimeVideoResultBinding((FrameLayout) view,
                BindingViews.require(view, R.id.videoView, "videoView"),
                BindingViews.require(view, R.id.thumbnail, "thumbnail"),
                BindingViews.require(view, R.id.thumbnailBackground, "thumbnailBackground"));
    }
}
