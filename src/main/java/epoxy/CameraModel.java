/*
 * Binds nothing but a click listener onto the tile's root view. bind sets clickListener, and
 * unbind clears it before calling super.unbind, so a recycled view keeps no stale listener.
 */
package epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;

/**
 * The camera tile; a tap goes to clickListener.
 */
public abstract class CameraModel extends s_2<CameraModel.CameraHolder> {
    public View.OnClickListener clickListener;

    @Override
    public void bind(CameraHolder holder) {
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(CameraHolder holder) {
        holder.itemView.setOnClickListener(null);
        super.unbind(holder);
    }

    public static final class CameraHolder extends EpoxyHolder {
        public View itemView;

        @Override
        public void bindView(View itemView) {
            this.itemView = itemView;
        }
    }
}
