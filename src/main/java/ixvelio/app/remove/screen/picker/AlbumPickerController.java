/*
 * Turns a list of SnapAlbum objects into one Epoxy model per album, and reports the album behind a
 * tapped row to an optional OnAlbumSelectedListener. Callers set the albums with setAlbum and then
 * request a model build, since setAlbum does not rebuild by itself. The click path reads the
 * listener field at tap time, so a listener set after building still receives taps.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import kotlin.collections.EmptyList;

import dispatch.AlbumClickListener;

import app.epoxy.AlbumEpoxyModel;
import epoxy.AlbumModel;

import app.model.SnapAlbum;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumPickerController extends EpoxyController {

    public interface OnAlbumSelectedListener {
        /**
         * Receives the SnapAlbum stored on the tapped model; it is not called while no listener is
         * set.
         */
        public abstract void onAlbumSelected(final SnapAlbum album);
    }
    
    /**
     * Starts as an empty list, so a build before setAlbum yields no models.
     */
    private List<SnapAlbum> album;
    private OnAlbumSelectedListener listener;
    
    public AlbumPickerController() {
        super();
        album = EmptyList.INSTANCE;
    }
    
    public final List<SnapAlbum> getAlbum() {
        return this.album;
    }
    
    public final OnAlbumSelectedListener getListener() {
        return this.listener;
    }
    
    public final void setAlbum(final List<SnapAlbum> album) {
        // Rejects null with an exception; an empty list is allowed and clears the picker on the
        // next build.
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }
    
    public final void setListener(final OnAlbumSelectedListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void buildModels() {
        // Each album yields one AlbumEpoxyModel carrying that album and a click listener built
        // around this controller, in list order.
        for (final SnapAlbum snapAlbum : this.album) {
            final AlbumEpoxyModel albumEpoxyModel = new AlbumEpoxyModel();
            albumEpoxyModel.u(snapAlbum.albumId);
            albumEpoxyModel.y();
            albumEpoxyModel.album = snapAlbum;
            final AlbumClickListener albumClickListener = new AlbumClickListener(this);
            albumEpoxyModel.y();
            albumEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(albumClickListener);
            this.add(albumEpoxyModel);
            albumEpoxyModel.l(this);
        }
    }

    public static final void onAlbumClicked(final AlbumPickerController albumPickerController, final AlbumEpoxyModel albumEpoxyModel, final AlbumModel.AlbumHolder albumHolder, final View view, final int n) {
        Intrinsics.checkNotNullParameter(albumPickerController, "this$0");
        // The listener is read at click time and is optional; with none set, the tap is ignored.
        final OnAlbumSelectedListener listener = albumPickerController.listener;
        if (listener != null) {
            final SnapAlbum album = albumEpoxyModel.album;
            Intrinsics.checkNotNullExpressionValue(album, "model.album()");
            listener.onAlbumSelected(album);
        }
    }
}
