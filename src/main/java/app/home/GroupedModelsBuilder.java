/*
 * Builds the home grid's service models on an Epoxy controller, choosing each model's span from
 * the list size so every row fills a width of 6. Each model is made by
 * HomeActivity.buildServiceModel with the service, its span and a second number, 1 or 2.
 */
package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import app.functions.Initializer;
import kotlin.Unit;
import app.model.SnapService;
import app.support.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class GroupedModelsBuilder extends Lambda implements Initializer {
    /**
     * Services to show, in display order; this class only reads the list.
     */
    public final List<SnapService> models;
    public final HomeActivity activity;

    public GroupedModelsBuilder(List<SnapService> list, HomeActivity homeActivity) {
        super(1);
        this.models = list;
        this.activity = homeActivity;
    }

    @Override
    public Object buildModels(Object obj) {
        com.airbnb.epoxy.EpoxyController withModels = (com.airbnb.epoxy.EpoxyController) obj;
        // The controller must be non-null; requireParam fails at once otherwise.
        Intrinsics.requireParam(withModels, "$this$withModels");
        // Up to three services share one row: 6 / size gives 6, 3 or 2. An empty list adds no
        // model.
        if (this.models.size() <= 3) {
            int spanCount = 6 / Math.max(1, this.models.size());
            Iterable services = this.models;
            HomeActivity activity = this.activity;
            for (Object service : services) {
                HomeActivity.buildServiceModel(activity, withModels, (SnapService) service, spanCount, 1);
            }
        } else if (this.models.size() == 4) {
            Iterable services = this.models;
            HomeActivity activity = this.activity;
            for (Object service : services) {
                HomeActivity.buildServiceModel(activity, withModels, (SnapService) service, 3, 2);
            }
        } else {
            Iterable firstServices = CollectionsKt.take(this.models, 3);
            HomeActivity activity = this.activity;
            for (Object service : firstServices) {
                HomeActivity.buildServiceModel(activity, withModels, (SnapService) service, 2, 1);
            }
            // The last two services are shown in a row of their own
            List<SnapService> list = this.models;
            Intrinsics.requireParam(list, "<this>");
            int size = list.size();
            Iterable lastServices;
            if (2 >= size) {
                lastServices = CollectionsKt.toList(list);
            } else {
                ArrayList lastTwo = new ArrayList(2);
                // Random-access lists are read by index; others start a list iterator two from the
                // end so the tail is reached without walking from the head. E.g. size 5 picks
                // indexes 3 and 4.
                if (list instanceof RandomAccess) {
                    for (int i = size - 2; i < size; i++) {
                        lastTwo.add(list.get(i));
                    }
                } else {
                    Iterator it = list.listIterator(size - 2);
                    while (it.hasNext()) {
                        lastTwo.add(it.next());
                    }
                }
                lastServices = lastTwo;
            }
            HomeActivity activity2 = this.activity;
            for (Object service : lastServices) {
                HomeActivity.buildServiceModel(activity2, withModels, (SnapService) service, 3, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
