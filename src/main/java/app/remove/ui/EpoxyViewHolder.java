/*
 * Epoxy holder that keeps the item view Epoxy binds and hands out lazily resolved view properties.
 * Each delegate runs a ViewIdLookup on its first read, which searches the stored item view, and
 * returns the cached result after that. No delegate may be read before bindView(View) has run, or
 * the lookup throws.
 */
package app.remove.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

public abstract class EpoxyViewHolder extends EpoxyHolder {
   /**
    * Null until Epoxy calls bindView(View); ViewIdLookup reads it directly from the holder.
    */
   public View view;

   @Override
   public void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.view = itemView;
   }

   public final <V extends View> ReadOnlyProperty<EpoxyViewHolder, V> bindView(int id) {
      return new ViewBindingDelegate<>(new ViewIdLookup(id));
   }

   // The models' name for bindView(int): a delegate for the view with this id.
   public final <V extends View> ReadOnlyProperty<EpoxyViewHolder, V> bind(int id) {
      return bindView(id);
   }

   // Looks the view up once on first access and caches it.
   public static final class ViewBindingDelegate<V> implements ReadOnlyProperty {
      public final Function2<EpoxyViewHolder, KProperty<?>, V> initializer;
      /**
       * Holds the sentinel until the first successful read and the found view afterwards. It is
       * never reset, so a later bindView with a different item view does not refresh a delegate
       * that has already been read.
       */
      public Object value;

      public ViewBindingDelegate(Function2<? super EpoxyViewHolder, ? super KProperty<?>, ? extends V> initializer) {
         this.initializer = (Function2<EpoxyViewHolder, KProperty<?>, V>)(Function2)initializer;
         this.value = Uninitialized.UNINITIALIZED;
      }

      @Override
      public Object getValue(Object thisRef, KProperty property) {
         EpoxyViewHolder holder = (EpoxyViewHolder)thisRef;
         Intrinsics.checkNotNullParameter(property, "property");
         if (Intrinsics.areEqual(this.value, Uninitialized.UNINITIALIZED)) {
            this.value = this.initializer.invoke(holder, property);
         }

         return this.value;
      }

      public static final class Uninitialized {
         public static final Uninitialized UNINITIALIZED = new Uninitialized();
      }
   }
}
