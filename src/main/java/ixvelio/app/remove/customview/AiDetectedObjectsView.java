/*
 * Panel that lists detected objects under a people tab and an others tab. bindObjects keeps the
 * full list in objects and counts the persons in it. If there are none, it moves to the others
 * tab; it then runs filterObjects. filterObjects refills the adapter with the objects of the
 * current type and toggles the empty-state view. updateSelectAllButton then sets the select-all
 * control from the adapter's not-removed items. The selection callbacks are held in fields for the
 * listeners attached in the constructor.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import compat.DrawableLoader;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.objects.ui.DetectedObjectsState;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ObjectType;

import tabs.TabItemBinding;

import app.remove.click.EditorTabListener;
import app.remove.click.ObjectSelectionHandler;
import app.remove.click.ScreenClickListener;

public final class AiDetectedObjectsView extends ConstraintLayout {
   public static final int STABILITY;
   public final LayoutBinding binding;
   /**
    * Holds only the filtered items shown in rcvObjects; filterObjects replaces them, and
    * updateSelectAllButton reads its not-removed items.
    */
   public final DetectedObjectsState adapter = new DetectedObjectsState();
   /**
    * Full result of the last bindObjects call; filterObjects always filters from this list, never
    * from the adapter.
    */
   public List<DetectObjectModel> objects = new ArrayList<>();
   /**
    * Current tab filter, person by default; bindObjects switches it to other when no person was
    * found.
    */
   public ObjectType objectType;
   public Function0<Unit> onPeopleSelect;
   public Function0<Unit> onOtherSelect;
   /**
    * Set through setOnObjectSelect and read back through getOnObjectSelect; this class never calls
    * it itself.
    */
   public Function2<? super String, ? super Boolean, Unit> onObjectSelect;
   public Function2<? super List<String>, ? super Boolean, Unit> onSelectAll;

   static {
      STABILITY = 0;
   }

   public AiDetectedObjectsView(Context context, AttributeSet set) {
      super(context, set, 0);
      this.objectType = ObjectType.person;
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater.from(context).inflate(R.layout.ai_detected_object_layout, this);
      // missingId always holds the id being looked up, so a failed lookup names that view. The
      // views are checked in this order: loading, rcvObjects, select_all, tab_layout, vNoObjects.
      int missingId = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(this, R.id.loading);
      if (loading != null) {
         missingId = R.id.rcvObjects;
         RecyclerView objectList = ViewBindings.findChildViewById(this, R.id.rcvObjects);
         if (objectList != null) {
            missingId = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(this, R.id.select_all);
            if (selectAll != null) {
               missingId = R.id.tab_layout;
               TabLayout tabLayout = ViewBindings.findChildViewById(this, R.id.tab_layout);
               if (tabLayout != null) {
                  missingId = R.id.vNoObjects;
                  LinearLayout noObjects = ViewBindings.findChildViewById(this, R.id.vNoObjects);
                  if (noObjects != null) {
                     this.binding = new LayoutBinding(this, loading, objectList, selectAll, tabLayout, noObjects);
                     // Being clickable with an opaque white background (-1 is ARGB 0xFFFFFFFF)
                     // keeps touches from reaching views underneath.
                     this.setClickable(true);
                     this.setBackgroundColor(-1);
                     objectList.setLayoutManager(new LinearLayoutManager(this.getContext()));
                     objectList.setAdapter(this.adapter);
                     // Tab 0 is treated as people and tab 1 as others; each gets a text view
                     // inflated from TabItemBinding as its custom view, and a tab absent from the
                     // layout is skipped.
                     TabLayout.Tab peopleTab = tabLayout.getTabAt(0);
                     if (peopleTab != null) {
                        String peopleTitle = this.getResources().getString(R.string.editor_segment_people);
                        Intrinsics.checkNotNullExpressionValue(peopleTitle, "resources.getString(R.st\u2026ng.editor_segment_people)");
                        TextView peopleView = (TextView) TabItemBinding.inflate(LayoutInflater.from(this.getContext())).root;
                        peopleView.setText(peopleTitle);
                        peopleTab.setCustomView(peopleView);
                     }

                     TabLayout.Tab otherTab = tabLayout.getTabAt(1);
                     if (otherTab != null) {
                        String otherTitle = this.getResources().getString(R.string.editor_segment_others);
                        Intrinsics.checkNotNullExpressionValue(otherTitle, "resources.getString(R.st\u2026ng.editor_segment_others)");
                        TextView otherView = (TextView) TabItemBinding.inflate(LayoutInflater.from(this.getContext())).root;
                        otherView.setText(otherTitle);
                        otherTab.setCustomView(otherView);
                     }

                     EditorTabListener tabListener = new EditorTabListener(this);
                     tabLayout.addOnTabSelectedListener(tabListener);

                     this.adapter.selectionListener = new ObjectSelectionHandler(this);
                     selectAll.setOnClickListener(new ScreenClickListener(this, 0));
                     return;
                  }
               }
            }
         }
      }
      // Reached only when a lookup above returned null; getResourceName turns missingId into a
      // readable name for the message.
      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Compares each object's type string with the enum constant's name, so a type spelled any other
    * way appears on neither tab.
    */
   public final void filterObjects(ObjectType type) {
      ArrayList<DetectObjectModel> filtered = new ArrayList<>();
      Iterator<DetectObjectModel> iterator = this.objects.iterator();

      while (iterator.hasNext()) {
         DetectObjectModel object = iterator.next();
         if (Intrinsics.areEqual(object.getType(), type.name())) {
            filtered.add(object);
         }
      }

      boolean empty = filtered.isEmpty();
      ((LinearLayout) this.binding.noObjects).setVisibility(empty ? 0 : 4);
      DetectedObjectsState adapter = this.adapter;
      // The adapter's list is replaced in place. Its removed and selected state methods run on the
      // new items before notifyDataSetChanged redraws the whole list.
      adapter.items.clear();
      adapter.items.addAll(filtered);
      adapter.applyRemovedState();
      adapter.applySelectedState();
      adapter.notifyDataSetChanged();
      // Runs last so the button reflects the refreshed adapter items.
      this.updateSelectAllButton();
   }

   /**
    * When every not-removed item is selected, shows the unselect-all text in ink500 with no icon.
    * Otherwise it shows the select-all text in blue_500 with a check icon on the left.
    */
   public final void updateSelectAllButton() {
      ArrayList<DetectObjectModel> items = (ArrayList) this.adapter.getNotRemovedItems();
      // An empty list counts as fully selected
      boolean allSelected = true;
      Iterator<DetectObjectModel> iterator = items.iterator();

      while (iterator.hasNext()) {
         if (!iterator.next().isSelected()) {
            allSelected = false;
            break;
         }
      }

      if (allSelected) {
         ((TextView) this.binding.selectAll).setText(R.string.common_unselect_all);
         ((TextView) this.binding.selectAll).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         TextView selectAll = (TextView) this.binding.selectAll;
         Context context = this.getContext();
         Object lock = DrawableLoader.lock;
         selectAll.setTextColor(DrawableLoader.ColorApi.getColor(context, R.color.ink500));
      } else {
         ((TextView) this.binding.selectAll).setText(R.string.common_select_all);
         ((TextView) this.binding.selectAll).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked_blue, 0, 0, 0);
         TextView selectAll = (TextView) this.binding.selectAll;
         Context context = this.getContext();
         Object lock = DrawableLoader.lock;
         selectAll.setTextColor(DrawableLoader.ColorApi.getColor(context, R.color.blue_500));
      }

      View selectAllView = (TextView) this.binding.selectAll;
      Intrinsics.checkNotNullExpressionValue(selectAllView, "binding.selectAll");
      // GONE when there are no not-removed items, so the all-selected state of an empty list is
      // never shown.
      selectAllView.setVisibility(((ArrayList) this.adapter.getNotRemovedItems()).isEmpty() ? View.GONE : View.VISIBLE);
   }

   public final Function2<String, Boolean, Unit> getOnObjectSelect() {
      return (Function2) this.onObjectSelect;
   }

   public final Function0<Unit> getOnOtherSelect() {
      return this.onOtherSelect;
   }

   public final Function0<Unit> getOnPeopleSelect() {
      return this.onPeopleSelect;
   }

   public final Function2<List<String>, Boolean, Unit> getOnSelectAll() {
      return (Function2) this.onSelectAll;
   }

   /**
    * 8 is View.GONE, so the hidden overlay takes no space; bindObjects hides it once data arrives.
    */
   public final void setLoadingVisibility(boolean visible) {
      View loading = (FrameLayout) this.binding.loading;
      Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
      loading.setVisibility(visible ? 0 : 8);
   }

   public final void setOnObjectSelect(Function2<? super String, ? super Boolean, Unit> listener) {
      this.onObjectSelect = listener;
   }

   public final void setOnOtherSelect(Function0<Unit> action) {
      this.onOtherSelect = action;
   }

   public final void setOnPeopleSelect(Function0<Unit> action) {
      this.onPeopleSelect = action;
   }

   public final void setOnSelectAll(Function2<? super List<String>, ? super Boolean, Unit> listener) {
      this.onSelectAll = listener;
   }

   /**
    * Copies the elements of data into objects, so later changes to the caller's list do not alter
    * this view.
    */
   public final void bindObjects(List<DetectObjectModel> data) {
      this.objects.clear();
      this.objects.addAll(data);
      int peopleCount;
      if (data.isEmpty()) {
         peopleCount = 0;
      } else {
         Iterator<DetectObjectModel> iterator = data.iterator();
         peopleCount = 0;
         while (iterator.hasNext()) {
            // Counts objects whose type equals the person constant's name; the ArithmeticException
            // fires only if the int count wraps below zero.
            if (Intrinsics.areEqual(iterator.next().getType(), ObjectType.person.name()) && ++peopleCount < 0) {
               throw new ArithmeticException("Count overflow has happened.");
            }
         }
      }

      // Everything that is not a person counts as other. For example, two objects with no person
      // give peopleCount 0 and otherCount 2, so the view moves to the others tab. An empty list
      // gives otherCount 0 and keeps the current tab.
      int otherCount = data.size() - peopleCount;
      // Switch to the "other" tab when only non-person objects were detected
      if (peopleCount == 0 && otherCount > 0) {
         this.objectType = ObjectType.other;
         TabLayout.Tab otherTab = this.binding.tabLayout.getTabAt(1);
         if (otherTab != null) {
            otherTab.select();
         }
      }

      // Uses objectType after any switch above; bindObjects never sets it back to person.
      this.filterObjects(this.objectType);
      this.setLoadingVisibility(false);
   }
}
