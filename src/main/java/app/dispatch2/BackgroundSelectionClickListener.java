/*
 * One object serving two dispatch roles, both driven by the stored target and tag. As a
 * ListenerSet event, invoke reports the tag to an ItemClickReceiver for a clickable item holder.
 * As an Epoxy click listener, onClick forwards a color item click to
 * BackgroundSelectionController. The target must match the role it is used in.
 */
package app.dispatch2;

import android.view.View;

import androidx.media3.common.util.ListenerSet;

import app.photo.ColorItemView;
import app.photo.ColorItemViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;

public final class BackgroundSelectionClickListener implements ListenerSet.Event, OnModelClickListener {
    public final Object target;
    public final String tag;

    /**
     * target is kept as Object so the same instance can be built for either role.
     */
    public BackgroundSelectionClickListener(Object target, String tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void invoke(Object listener) {
        // Both casts throw ClassCastException if the listener or target is of the wrong type for
        // this role.
        ItemClickReceiver itemClickReceiver = (ItemClickReceiver) listener;
        String value = tag;
        ItemClickReceiver.ClickableItemHolder clickableItemHolder = (ItemClickReceiver.ClickableItemHolder) target;
        itemClickReceiver.onNameReported(clickableItemHolder, value);
    }

    @Override
    public void onClick(EpoxyModel model, Object holder, View v, int position) {
        // The tag captured at construction goes along with the clicked model, its view holder, the
        // view and its adapter position.
        BackgroundSelectionController.onColorItemClick((BackgroundSelectionController) target, tag, (ColorItemViewModel) model, (ColorItemView) holder, v, position);
    }
}
