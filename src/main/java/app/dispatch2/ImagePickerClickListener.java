/*
 * Same two-role pattern as the background listener, but carrying an int position. As a ListenerSet
 * event, invoke reports that position as a state change to an ItemClickReceiver. As an Epoxy click
 * listener, onClick sends a suggested image click to ImagePickerController. target must be a
 * clickable item holder in the first role and the controller in the second.
 */
package app.dispatch2;

import android.view.View;

import androidx.media3.common.util.ListenerSet;

import app.epoxy.ImageEpoxyModel;
import app.epoxy.SnapImageEpoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.picker.ImagePickerController;

public final class ImagePickerClickListener implements ListenerSet.Event, OnModelClickListener {
    public final Object target;
    public final int position;

    public ImagePickerClickListener(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void invoke(Object listener) {
        ItemClickReceiver itemClickReceiver = (ItemClickReceiver) listener;
        int value = position;
        ItemClickReceiver.ClickableItemHolder clickableItemHolder = (ItemClickReceiver.ClickableItemHolder) target;
        // The stored position is passed as the new state value, not as a list index.
        itemClickReceiver.onStateChanged(clickableItemHolder, value);
    }

    @Override
    public void onClick(EpoxyModel model, Object holder, View v, int position) {
        // Two positions reach the controller: this.position fixed at construction, and the last
        // argument, which is the position Epoxy reports for the click.
        ImagePickerController.onSuggestedImageClicked((ImagePickerController) target, this.position, (SnapImageEpoxyModel) model, (ImageEpoxyModel.ImageHolder) holder, v, position);
    }
}
