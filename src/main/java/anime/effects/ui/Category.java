/*
 * Pairs an optional category name with its list of effects as an immutable value. equals checks
 * the name first, then the effects list, using one shared comparison helper for both, and hashCode
 * mixes the same two fields.
 */
package anime.effects.ui;

import java.util.List;

import ixvelio.app.remove.data.Effect;

import z.Intrinsics;

public final class Category {
    public final String categoryName;

    public final List<Effect> effects;

    public Category(String categoryName, List<Effect> effects) {
        Intrinsics.g(effects, "effects");
        this.categoryName = categoryName;
        this.effects = effects;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Category)) {
            return false;
        }
        Category category = (Category) object;
        if (!Intrinsics.a(this.categoryName, category.categoryName)) {
            return false;
        }
        if (!Intrinsics.a(this.effects, category.effects)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A null categoryName hashes to zero, since the constructor and
        // equals accept null.
        int result = this.categoryName == null ? 0 : this.categoryName.hashCode();
        // Example: a null name and an empty effects list give 1 + 0 * 31 = 1, since an empty List
        // hashes to 1.
        return this.effects.hashCode() + result * 31;
    }

    public String toString() {
        return "Category(categoryName=" + this.categoryName + ", effects=" + this.effects + ')';
    }
}
