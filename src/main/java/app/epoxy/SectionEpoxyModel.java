/*
 * Epoxy model for a section header that binds a title, a subtitle and an optional icon into
 * view_section through SectionHolder. The holder looks up its three views once in bindView, and
 * bind then copies the model's public fields into them. The pre-bind and post-bind hooks check
 * that these fields did not change after the model was added to a controller. Equality and
 * hashCode add title, icon resource and subtitle to the superclass comparison, so Epoxy rebinds
 * the row only when one of them differs.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.s_2;

import ixvelio.app.remove.R;

/**
 * Section header of the picker grid: a title, an optional icon (iconRes -1 hides it) and a
 * subtitle.
 */
public class SectionEpoxyModel extends s_2<SectionEpoxyModel.SectionHolder> implements GeneratedModel<SectionEpoxyModel.SectionHolder> {
    public String title;
    /**
     * The default of -1 means a model that never sets an icon renders without one.
     */
    public int iconRes = -1;
    public String subtitle;

    @Override
    public void bind(SectionHolder holder) {
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        // Both branches set the visibility because holders are recycled. Without the GONE branch,
        // a holder that once showed an icon would keep showing it for a section that has none.
        if (iconRes != -1) {
            holder.icon.setImageResource(iconRes);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the icon's space in the layout.
            holder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected SectionHolder createNewHolder(ViewParent parent) {
        return new SectionHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SectionHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SectionHolder object, int position) {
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
        if (!(o instanceof SectionEpoxyModel) || !super.equals(o)) {
            return false;
        }
        SectionEpoxyModel that = (SectionEpoxyModel) o;
        // A null title equals only another null title, so null and "" count as different.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (iconRes != that.iconRes) {
            return false;
        }
        return subtitle != null ? subtitle.equals(that.subtitle) : that.subtitle == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // iconRes is added as it is, so the -1 sentinel contributes -1 before the subtitle step
        // multiplies by 31.
        result = 31 * result + iconRes;
        return 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_section;
    }

    /**
     * Caches the three views so that each bind writes to fields without searching the view tree.
     */
    public static final class SectionHolder extends EpoxyHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;

        @Override
        public void bindView(View itemView) {
            // These ids must exist in view_section, or the fields stay null and bind throws.
            icon = itemView.findViewById(R.id.ivSectionIcon);
            title = itemView.findViewById(R.id.tvSectionTitle);
            subtitle = itemView.findViewById(R.id.tvSectionSubtitle);
        }
    }
}
