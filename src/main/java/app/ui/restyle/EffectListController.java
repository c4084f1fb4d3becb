/*
 * Builds one Epoxy row model per effect, in list order, when run as the withModels block of an
 * EpoxyController. Each model gets the effect's style id as its Epoxy id, its thumbnail URL and
 * name (null becomes an empty string), a selected flag, and a click listener. The effect list, the
 * selected id and the activity are captured at construction and read on each rebuild.
 */
package app.ui.restyle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.dispatch2.RestyleClickHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.models.EffectItemModel;
import kotlin.Unit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

/**
 * One-argument Kotlin function whose argument is the EpoxyController receiving the models.
 */
public final class EffectListController extends Lambda implements Function1 {
    public final List<Effect> effects;
    public final String selectedStyleId;
    public final RestyleActivity activity;
    
    @Override
    public final Object invoke(final Object withModels) {
        EpoxyController controller = (EpoxyController) withModels;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        Iterable effectsToShow = this.effects;
        String selected = this.selectedStyleId;
        List effectList = this.effects;
        RestyleActivity restyleActivity = this.activity;
        Iterator iterator = effectsToShow.iterator();
        while (iterator.hasNext()) {
            Effect effect = (Effect) iterator.next();
            EffectItemModel model = new EffectItemModel();
            model.id(effect.getStyleId());
            String thumbnailUrl = effect.getThumbnailUrl();
            if (thumbnailUrl == null) {
                thumbnailUrl = "";
            }
            
            model.markMutation();
            model.thumbnailUrl = thumbnailUrl;
            String name = effect.getName();
            if (name == null) {
                name = "";
            }
            
            model.markMutation();
            model.name = name;
            // areEqual accepts null on either side: a null selectedStyleId matches only an effect
            // whose style id is also null, and otherwise equals decides.
            boolean isSelected = Intrinsics.areEqual(effect.getStyleId(), selected);
            model.markMutation();
            model.selected = isSelected;
            // Each model gets its own listener built over the whole effect list and the activity,
            // with action code 3.
            WrappedEpoxyModelClickListener clickListener = new WrappedEpoxyModelClickListener(new RestyleClickHandler(effectList, restyleActivity, 3));
            model.markMutation();
            model.clickListener = clickListener;
            // Setting every field before addTo means the controller receives a fully set model.
            model.addTo(controller);
        }
        
        // Kotlin functions returning nothing must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    public EffectListController(List<Effect> effects, String selectedStyleId, RestyleActivity activity) {
        super(1);
        this.effects = effects;
        this.selectedStyleId = selectedStyleId;
        this.activity = activity;
    }
}
