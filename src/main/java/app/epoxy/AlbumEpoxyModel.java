/*
 * Album row model for Epoxy lists: it creates a fresh holder per view, checks before and after
 * each bind that the model was not changed once added, and defines the equality Epoxy's diffing
 * uses to decide whether a row needs rebinding.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import epoxy.AlbumModel;

import ixvelio.app.remove.R;

/**
 * Concrete AlbumModel row for the picker lists. The album and whether a click listener is set take part in equality.
 */
public class AlbumEpoxyModel extends AlbumModel implements GeneratedModel<AlbumModel.AlbumHolder> {

    @Override
    protected AlbumModel.AlbumHolder createNewHolder(ViewParent parent) {
        return new AlbumModel.AlbumHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AlbumModel.AlbumHolder object, int position) {
        // Compares the model's state with the state recorded when it was added and throws if they
        // differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AlbumModel.AlbumHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        l(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlbumEpoxyModel) || !super.equals(o)) {
            return false;
        }
        AlbumEpoxyModel that = (AlbumEpoxyModel) o;
        if (album != null ? !album.equals(that.album) : that.album != null) {
            return false;
        }
        // Only the presence of a listener counts, so replacing one listener with another keeps the
        // models equal and the row is not rebound for that change alone.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (album != null ? album.hashCode() : 0);
        // Kept in step with equals: a set listener adds 1, none adds 0, and a null album adds 0.
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_album;
    }
}
