/*
 * Models the two kinds of background a user can pick: a photo entry with its list of
 * PhotoBackground values and a local flag, or a color entry with a list of color strings. Each
 * subclass passes its name up to the abstract base, which stores it in name, and each overrides
 * getName to return its own copy of that name. Equality and hashing compare every subclass field
 * by value, so two lists with equal contents count as equal. ColorItemViewModel and
 * PhotoItemViewModel rely on this when deciding whether a view needs rebinding.
 */
package app.photo;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvelio.app.remove.data.PhotoBackground;

public abstract class BackgroundItem {

  public final String name;

  /**
   * The marker argument is ignored; both subclasses pass null, and only the name is kept.
   */
  public BackgroundItem(String name, DefaultConstructorMarker marker) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public static final class Photo extends BackgroundItem {

    public final String photoName;

    @NonNull public final List<PhotoBackground> backgrounds;

    public final boolean isLocalPhoto;

    public Photo(
        String photoName, @NonNull List<PhotoBackground> backgrounds, boolean isLocalPhoto) {
      super(photoName, null);
      this.photoName = photoName;
      this.backgrounds = backgrounds;
      this.isLocalPhoto = isLocalPhoto;
    }

    @Override
    public String getName() {
      return photoName;
    }

    @NonNull
    @Override
    public String toString() {
      return "Photo(" +
          "name=" + photoName +
          ", backgrounds=" + backgrounds +
          ", isLocalPhoto=" + isLocalPhoto +
          ')';
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      // The instanceof test also rejects null and any Color item, so a photo and a color with the
      // same name are never equal.
      if (!(obj instanceof Photo)) return false;

      Photo other = (Photo) obj;

      if (!Objects.equals(this.photoName, other.photoName)) return false;
      if (!Objects.equals(this.backgrounds, other.backgrounds)) return false;
      return this.isLocalPhoto == other.isLocalPhoto;
    }

    @Override
    public int hashCode() {
      // hashCode dereferences photoName directly, so it needs a non-null name, while equals
      // accepts null names through Objects.equals.
      int hash = photoName.hashCode();
      hash = 31 * hash + backgrounds.hashCode();
      // The flag adds 1 or 0. For example, if the hash is 5 after the list step and isLocalPhoto
      // is true, the result is 31 * 5 + 1 = 156.
      return 31 * hash + (isLocalPhoto ? 1 : 0);
    }
  }

  public static final class Color extends BackgroundItem {

    public final String colorName;

    @NonNull public final List<String> colors;

    public Color(String colorName, @NonNull List<String> color) {
      super(colorName, null);
      this.colorName = colorName;
      this.colors = color;
    }

    @Override
    public String getName() {
      return colorName;
    }

    @NonNull
    @Override
    public String toString() {
      return "Color(" +
          "name=" + colorName +
          ", colors=" + colors +
          ')';
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof Color)) return false;

      Color other = (Color) obj;

      if (!Objects.equals(this.colorName, other.colorName)) return false;
      return Objects.equals(this.colors, other.colors);
    }

    @Override
    public int hashCode() {
      // As in Photo, colorName must be non-null here, since its hashCode is called without a null
      // check.
      int hash = colorName.hashCode();
      return 31 * hash + colors.hashCode();
    }
  }
}
