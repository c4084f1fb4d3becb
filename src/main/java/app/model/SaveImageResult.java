/*
 * Immutable pair of Uris, savedUri and nonWatermarkUri, with value equality over both.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageResult {
   public final Uri nonWatermarkUri;
   public final Uri savedUri;

   /**
    * The constructor takes savedUri first, the reverse of the field declaration order, so
    * positional callers must pass the saved Uri first.
    */
   public SaveImageResult(Uri savedUri, Uri nonWatermarkUri) {
      super();
      this.savedUri = savedUri;
      this.nonWatermarkUri = nonWatermarkUri;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SaveImageResult)) {
         return false;
      } else {
         SaveImageResult other = (SaveImageResult)o;
         if (!Intrinsics.areEqual(this.savedUri, other.savedUri)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nonWatermarkUri, other.nonWatermarkUri)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Uri uri = this.savedUri;
      // savedUri may be null here and counts as 0, but nonWatermarkUri is hashed directly and must
      // be non-null.
      return ((uri != null ? uri.hashCode() : 0) * 31 + this.nonWatermarkUri.hashCode());
   }

   @Override
   public String toString() {
      return "SaveImageResult(savedUri=" + this.savedUri + ", nonWatermarkUri=" + this.nonWatermarkUri + ')';
   }
}
