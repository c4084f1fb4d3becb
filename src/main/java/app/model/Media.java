/*
 * Immutable record of one media item: its album name, its content Uri and its dateAddedSecond
 * number, with value equality over all three.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Media {
   public final String albumName;
   public final Uri uri;
   public final long dateAddedSecond;

   /**
    * Fields are stored as given; no validation happens here.
    */
   public Media(String albumName, Uri uri, long dateAddedSecond) {
      super();
      this.albumName = albumName;
      this.uri = uri;
      this.dateAddedSecond = dateAddedSecond;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Media)) {
         return false;
      } else {
         Media other = (Media)o;
         if (!Intrinsics.areEqual(this.albumName, other.albumName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
         } else {
            // dateAddedSecond is compared as a primitive long, the other two with the null-safe
            // areEqual.
            return this.dateAddedSecond == other.dateAddedSecond;
         }
      }
   }

   @Override
   public int hashCode() {
      // albumName and uri are hashed without null guards, so hashing needs both to be non-null
      // although equals accepts nulls.
      int result = this.albumName.hashCode() * 31;
      result = (this.uri.hashCode() + result) * 31;
      return Long.hashCode(this.dateAddedSecond) + result;
   }

   @Override
   public String toString() {
      return "Media(albumName=" + this.albumName + ", uri=" + this.uri + ", dateAddedSecond=" + this.dateAddedSecond + ')';
   }
}
