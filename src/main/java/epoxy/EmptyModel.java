/*
 * The tile has no content to fill, only a listener. bind attaches clickListener to the holder's
 * root view; unbind sets it back to null and then defers to the superclass, so a view reused by
 * another model keeps no old callback.
 */
package epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;

/**
 * The empty-gallery tile; a tap goes to clickListener.
 */
public abstract class EmptyModel extends s_2<EmptyModel.EmptyHolder> {
    public View.OnClickListener clickListener;

    @Override
    public void bind(EmptyHolder holder) {
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(EmptyHolder holder) {
        holder.itemView.setOnClickListener(null);
        super.unbind(holder);
    }

    public static final class EmptyHolder extends EpoxyHolder {
        public View itemView;

        @Override
        public void bindView(View itemView) {
            this.itemView = itemView;
        }
    }
}
