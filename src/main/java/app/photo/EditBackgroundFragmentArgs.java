/*
 * Navigation arguments for the edit-background screen, holding one required string, editFilePath,
 * in a map. fromBundle checks the value and copies it in from a Bundle. equals, hashCode and
 * toString all read it back through getEditFilePath.
 */
package app.photo;

import android.os.Bundle;

import java.util.HashMap;

public class EditBackgroundFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Map from argument name to value. In this class only "editFilePath" is ever put into it.
     */
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public static EditBackgroundFragmentArgs fromBundle(Bundle bundle) {
        EditBackgroundFragmentArgs editBackgroundFragmentArgs = new EditBackgroundFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents.
        bundle.setClassLoader(EditBackgroundFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null throw different IllegalArgumentExceptions. So any
        // instance this method returns holds a non-null path.
        if (bundle.containsKey("editFilePath")) {
            String string = bundle.getString("editFilePath");
            if (string != null) {
                editBackgroundFragmentArgs.values.put("editFilePath", string);
                return editBackgroundFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"editFilePath\" is missing and does not have an android:defaultValue");
    }

    public String getEditFilePath() {
        return (String) values.get("editFilePath");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EditBackgroundFragmentArgs.class != object.getClass()) {
            return false;
        }
        EditBackgroundFragmentArgs editBackgroundFragmentArgs = (EditBackgroundFragmentArgs) object;
        // An instance built without the key differs from one that has it, even when both getters
        // return null.
        if (values.containsKey("editFilePath") != editBackgroundFragmentArgs.values.containsKey("editFilePath")) {
            return false;
        }
        return getEditFilePath() == null ? editBackgroundFragmentArgs.getEditFilePath() == null : getEditFilePath().equals(editBackgroundFragmentArgs.getEditFilePath());
    }

    @Override
    public int hashCode() {
        // This is 31 * 1 + the path's hash. A null path gives 31.
        return 31 + (getEditFilePath() != null ? getEditFilePath().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditBackgroundFragmentArgs{editFilePath=" + getEditFilePath() + "}";
    }
}
