/*
 * Navigation action for R.id.to_edit_background with one required editFilePath string argument.
 * The argument is kept in a HashMap and copied into a Bundle by getArguments. equals, hashCode and
 * toString follow the ToCropDirections pattern with one key instead of two.
 */
package app.removebg.editor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public class ToEditBackgroundDirections implements NavDirections {
   public final HashMap arguments;

   public ToEditBackgroundDirections(String editFilePath, k7.g_2 marker) {
      super();
      this.arguments = new HashMap();
      // A null path throws IllegalArgumentException before anything is stored, so every
      // constructed instance holds an editFilePath entry.
      if (editFilePath != null) {
         this.arguments.put("editFilePath", editFilePath);
      } else {
         throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Only a present key is written, so a map without the key yields an empty Bundle rather than
      // a null string.
      if (this.arguments.containsKey("editFilePath")) {
         bundle.putString("editFilePath", (String)this.arguments.get("editFilePath"));
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      return R.id.to_edit_background;
   }

   public String getEditFilePath() {
      return (String)this.arguments.get("editFilePath");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ToEditBackgroundDirections.class == other.getClass()) {
         ToEditBackgroundDirections directions = (ToEditBackgroundDirections)other;
         // Differing key presence fails first. After that, paths are compared with String.equals,
         // and two nulls are treated as equal.
         if (this.arguments.containsKey("editFilePath") != directions.arguments.containsKey("editFilePath")) {
            return false;
         } else {
            if (this.getEditFilePath() != null) {
               if (!this.getEditFilePath().equals(directions.getEditFilePath())) {
                  return false;
               }
            } else if (directions.getEditFilePath() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int editFilePathHash;
      if (this.getEditFilePath() != null) {
         editFilePathHash = this.getEditFilePath().hashCode();
      } else {
         editFilePathHash = 0;
      }

      // Computes (pathHash + 31) * 31 + actionId. A path hash of 0 gives 961 + actionId.
      return (editFilePathHash + 31) * 31 + this.getActionId();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ToEditBackground(actionId=").append(R.id.to_edit_background).append("){editFilePath=");
      builder.append(this.getEditFilePath());
      builder.append("}");
      return builder.toString();
   }
}
