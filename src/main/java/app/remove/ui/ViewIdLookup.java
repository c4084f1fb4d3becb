/*
 * Lookup run by EpoxyViewHolder's binding delegate: given the holder and the property being read,
 * it searches the holder's bound item view for the stored id and returns the match.
 */
package app.remove.ui;

import android.support.v4.media.StringBuilders;
import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public final class ViewIdLookup extends Lambda implements Function2 {
   public final int id;

   public ViewIdLookup(int id) {
      super(2);
      this.id = id;
   }

   @Override
   public Object invoke(Object first, Object second) {
      EpoxyViewHolder holder = (EpoxyViewHolder)first;
      KCallable prop = (KProperty)second;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(prop, "prop");
      View itemView = holder.view;
      // Reading a property before bindView(View) has stored a view throws an
      // uninitialized-property exception that names view.
      if (itemView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         throw null;
      } else {
         View found = itemView.findViewById(this.id);
         // A missing id throws IllegalStateException with the id and the property name in its
         // message. The delegate then keeps its sentinel and tries the lookup again on the next
         // read.
         if (found == null) {
            StringBuilder builder = StringBuilders.create("View ID ");
            builder.append(this.id);
            builder.append(" for '");
            builder.append(prop.getName());
            builder.append("' not found.");
            throw new IllegalStateException(builder.toString());
         } else {
            return found;
         }
      }
   }
}
