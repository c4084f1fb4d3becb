/*
 * Holder base for Epoxy rows that bind no data; the holder just keeps the item view passed to
 * bindView so subclasses can reach it.
 */
package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;

/**
 * Base for rows that show only their layout and bind no data, such as the loading row.
 */
public abstract class BaseEpoxyModel extends s_2<BaseEpoxyModel.Holder> {

    public static final class Holder extends EpoxyHolder {
        public View itemView;

        @Override
        public void bindView(View itemView) {
            this.itemView = itemView;
        }
    }
}
