/*
 * Navigation action for R.id.to_crop that carries a bitmap path and a mask path as string
 * arguments. The constructor fills a HashMap with both paths. getArguments copies whichever keys
 * are present into a Bundle for the navigation component, and equals, hashCode and toString work
 * from the same entries and the action id.
 */
package app.removebg.editor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public class ToCropDirections implements NavDirections {
   /**
    * Keys are the argument names bitmapPath and maskPath, and each value is the path string the
    * constructor stored.
    */
   public final HashMap arguments;

   public ToCropDirections(String bitmapPath, String maskPath, k7.g_2 marker) {
      super();
      this.arguments = new HashMap();
      // bitmapPath is checked first, so if both paths are null the exception names bitmapPath. A
      // failed constructor never yields an instance, so a half-filled map is never seen.
      if (bitmapPath != null) {
         this.arguments.put("bitmapPath", bitmapPath);
         if (maskPath != null) {
            this.arguments.put("maskPath", maskPath);
         } else {
            throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // containsKey skips a missing key instead of writing a null string into the Bundle.
      if (this.arguments.containsKey("bitmapPath")) {
         bundle.putString("bitmapPath", (String)this.arguments.get("bitmapPath"));
      }

      if (this.arguments.containsKey("maskPath")) {
         bundle.putString("maskPath", (String)this.arguments.get("maskPath"));
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      return R.id.to_crop;
   }

   public String getBitmapPath() {
      return (String)this.arguments.get("bitmapPath");
   }

   public String getMaskPath() {
      return (String)this.arguments.get("maskPath");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ToCropDirections.class == other.getClass()) {
         ToCropDirections directions = (ToCropDirections)other;
         // A key present on only one side makes the directions unequal. Otherwise the values are
         // compared with String.equals, and two nulls count as equal.
         if (this.arguments.containsKey("bitmapPath") != directions.arguments.containsKey("bitmapPath")) {
            return false;
         } else {
            if (this.getBitmapPath() != null) {
               if (!this.getBitmapPath().equals(directions.getBitmapPath())) {
                  return false;
               }
            } else if (directions.getBitmapPath() != null) {
               return false;
            }

            if (this.arguments.containsKey("maskPath") != directions.arguments.containsKey("maskPath")) {
               return false;
            } else {
               if (this.getMaskPath() != null) {
                  if (!this.getMaskPath().equals(directions.getMaskPath())) {
                     return false;
                  }
               } else if (directions.getMaskPath() != null) {
                  return false;
               }

               return true;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int bitmapPathHash;
      if (this.getBitmapPath() != null) {
         bitmapPathHash = this.getBitmapPath().hashCode();
      } else {
         bitmapPathHash = 0;
      }

      int maskPathHash;
      if (this.getMaskPath() != null) {
         maskPathHash = this.getMaskPath().hashCode();
      } else {
         maskPathHash = 0;
      }

      // Computes ((bitmapPathHash + 31) * 31 + maskPathHash) * 31 + actionId. With both path
      // hashes 0 this is 29791 + actionId.
      return ((bitmapPathHash + 31) * 31 + maskPathHash) * 31 + this.getActionId();
   }

   @Override
   public String toString() {
      // The output reads ToCrop(actionId=<id>){bitmapPath=<path>, maskPath=<path>}.
      StringBuilder builder = new StringBuilder("ToCrop(actionId=").append(R.id.to_crop).append("){bitmapPath=");
      builder.append(this.getBitmapPath());
      builder.append(", maskPath=");
      builder.append(this.getMaskPath());
      builder.append("}");
      return builder.toString();
   }
}
