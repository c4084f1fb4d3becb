/*
 * Reacts to a tab being chosen in a category tab bar. The chosen tab's position is written into
 * the view model's state flow as the category index. The tab's label is then logged as an
 * analytics event. Reselecting or unselecting a tab does nothing.
 */
package app.photo;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class CategoryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final EditBackgroundFragment fragment;

    public CategoryTabSelectedListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            Integer valueOf = Integer.valueOf(tab.getPosition());
            // A negative position becomes null, so the block below is skipped and neither the
            // state nor analytics change.
            if (!(valueOf.intValue() >= 0)) {
                valueOf = null;
            }
            if (valueOf != null) {
                int position = valueOf.intValue();
                MutableStateFlow state = fragment.getViewModel().getState();
                // Holds the snapshot read inside the loop. The copy is built from that snapshot,
                // so a failed compareAndSet rebuilds it from whatever value another writer stored.
                Object value;
                // retry until the category index is written without a concurrent change
                while (!state.compareAndSet(value = state.getValue(),
                        EditBackgroundUiModel.copy((EditBackgroundUiModel) value, null, null, position, null, 0.0F, 0.0F, null, null, false, 507))) {
                }
                CharSequence charSequence = tab.getText();
                String obj = charSequence != null ? charSequence.toString() : null;
                // A tab with no text logs an empty category_name instead of null.
                String str = obj != null ? obj : "";

                Pair[] entries = new Pair[1];
                entries[0] = new Pair<String, String>("category_name", str);
                Bundle bundle = BundleKt.bundleOf(entries);

                // The event is logged only after the state write has succeeded.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_CATEGORY", bundle);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
