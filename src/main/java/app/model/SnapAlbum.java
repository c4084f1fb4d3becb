/*
 * Immutable album entry holding an id, a name, an optional thumbnail Uri and an image count, plus
 * albumId and albumName copies of id and name. Value equality covers only the four constructor
 * values.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapAlbum {
   public final String id;
   public final String name;
   public final int imageCount;
   public final Uri thumbnailUri;
   /** The same values as id and name, under the names the picker reads. */
   public final String albumId;
   public final String albumName;

   /**
    * Argument order is id, name, thumbnailUri, imageCount, which differs from the field
    * declaration order.
    */
   public SnapAlbum(String id, String name, Uri thumbnailUri, int imageCount) {
      super();
      this.id = id;
      this.name = name;
      this.thumbnailUri = thumbnailUri;
      this.imageCount = imageCount;
      this.albumId = id;
      this.albumName = name;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SnapAlbum)) {
         return false;
      } else {
         SnapAlbum other = (SnapAlbum)o;
         // albumId and albumName are left out because the constructor always sets them from id and
         // name.
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.thumbnailUri, other.thumbnailUri)) {
            return false;
         } else {
            return this.imageCount == other.imageCount;
         }
      }
   }

   @Override
   public int hashCode() {
      // id and name are hashed directly and must be non-null; a null thumbnail counts as 0.
      int result = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31);
      Uri thumbnail = this.thumbnailUri;
      return ((result + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31 + Integer.hashCode(this.imageCount));
   }

   @Override
   public String toString() {
      return "SnapAlbum(id=" + this.id + ", name=" + this.name + ", thumbnailUri=" + this.thumbnailUri + ", imageCount=" + this.imageCount + ')';
   }
}
