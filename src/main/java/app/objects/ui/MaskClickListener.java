/*
 * Click handler for one detected object's mask. It flips that mask's selection in the shared
 * DetectedObjectsState and reports the new state to the state's selectionListener when one is set.
 */
package app.objects.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.network.model.DetectObjectModel;

public final class MaskClickListener implements View.OnClickListener {
    public final DetectedObjectsState owner;
    public final DetectObjectModel obj;
    public final int index;

    @Override
    public final void onClick(View view) {
        DetectedObjectsState owner = this.owner;
        DetectObjectModel obj = this.obj;
        int index = this.index;
        z.e_2.g(owner, "this$0");
        z.e_2.g(obj, "$obj");
        // Clicks on masks listed in removedMaskIds are ignored, so neither the state nor the
        // listener hears of them.
        if (!owner.removedMaskIds.contains(obj.getRequiredMaskId())) {
            // The state is read from items at index but written by mask id, so index and obj must
            // refer to the same entry.
            boolean selected = !owner.items.get(index).isSelected();
            owner.setMaskSelected(obj.getRequiredMaskId(), selected);
            Function2 listener = owner.selectionListener;
            if (listener != null) {
                listener.invoke(obj.getRequiredMaskId(), selected);
            }
        }
    }

    public MaskClickListener(DetectedObjectsState owner, DetectObjectModel obj, int index) {
        this.owner = owner;
        this.obj = obj;
        this.index = index;
    }
}
