/*
 * Reads one custom attribute from an XML element into a typed value, and later pushes stored
 * values onto a view by calling its setters through reflection. parseAttributes reads the styled
 * attributes of the parser's current element and keeps the last name and the last typed value it
 * finds. It stores one CustomAttribute under that name in the caller's map. applyAttributes turns
 * each key into a method name and calls the public method whose parameter matches the stored type.
 * setValue fills one value field chosen by the type.
 */
package view.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import res.Styleable;
import text.StringConcat;
import util.Ordinals;

public class CustomAttribute {

    /**
     * Holds the value for the integer cases of setValue, 0 and 7.
     */
    public int intValue;

    /**
     * Shared by the two float cases, 1 and 6.
     */
    public float floatValue;
    public String stringValue;
    public boolean booleanValue;
    /**
     * Used by cases 2 and 3; when case 3 is applied, the color is wrapped in a ColorDrawable.
     */
    public int colorValue;
    /**
     * When true, the map key is used as the method name exactly as stored; when false,
     * applyAttributes adds the "set" prefix.
     */
    public boolean methodNameDefined = false;
    public String name;
    /**
     * Type code written by parseAttributes; setValue and applyAttributes both switch on
     * Ordinals.ordinal of it.
     */
    public int type;

    /**
     * Copy with a new value: the name and type come from the source, but methodNameDefined is not
     * copied and stays false.
     */
    public CustomAttribute(CustomAttribute customAttribute, Object obj) {
        this.name = customAttribute.name;
      this.type = customAttribute.type;
        // obj must be the boxed type that setValue expects for this type, or the cast throws
        // ClassCastException.
        setValue(obj);
    }

    public CustomAttribute(String name, int type, Object value, boolean methodNameDefined) {
        this.name = name;
        this.type = type;
        this.methodNameDefined = methodNameDefined;
        setValue(value);
    }


    public static void parseAttributes(Context context, XmlPullParser xmlPullParser, HashMap<String, CustomAttribute> map) {
        int i;

        String str = null;

        Object obj = null;
        // Reads the element's attributes against the Styleable.CustomAttribute set; the indices
        // below are positions in that set.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), Styleable.CustomAttribute);
        int indexCount = obtainStyledAttributes.getIndexCount();
// type stays 0 until a value-bearing index is read, and then holds the code of the last one.
int type = 0;
        boolean methodNameDefined = false;
        // Each pass overwrites str and obj, so an element that declares two values keeps only the
        // last; each call produces at most one map entry.
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            if (index == 0) {
                // Attribute name; its first letter is upper-cased to build the setter name
                str = obtainStyledAttributes.getString(index);
                if (str != null && str.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Character.toUpperCase(str.charAt(0)));

                    sb.append(str.substring(1));

                    str = sb.toString();
                }
            } else if (index != 10) {
                if (index == 1) {
                    obj = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));

                    i = 6;
                } else if (index == 3) {
                    obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));

                    i = 3;
                } else if (index == 2) {
                    obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));

                    i = 4;
                } else if (index == 7) {
                    // Indices 7 and 4 both store a Float with code 7; index 7 also passes its
                    // value through applyDimension with unit 1, the dip unit.
                    obj = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));

                    i = 7;
                } else if (index == 4) {
                    obj = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));

                    i = 7;
                } else if (index == 5) {
                    // A missing float reads as NaN and a missing integer as -1, and these defaults
                    // go to setValue unchanged.
                    obj = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));

                    i = 2;
                } else if (index == 6) {
                    obj = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));

                    i = 1;
                } else if (index == 9) {
                    obj = obtainStyledAttributes.getString(index);

                    i = 5;
                } else if (index == 8) {
                    i = 8;
                    // A reference is kept as its resource id; if the value is not a reference,
                    // getInt reads it as a plain integer, with -1 when it is absent.
                    int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                    if (resourceId == -1) {
                        obj = Integer.valueOf(obtainStyledAttributes.getInt(index, -1));
                    } else {
                        obj = Integer.valueOf(resourceId);
                    }
                } else {
                    // Unknown indices leave obj and type as they were.
                    continue;
                }
                type = i;
            } else {
                // Explicit method name, used without the "set" prefix
                str = obtainStyledAttributes.getString(index);
                methodNameDefined = true;
            }
        }
        // Nothing is stored unless both a name and a value were read; a repeated name replaces the
        // earlier map entry.
        if (!(str == null || obj == null)) {
            map.put(str, new CustomAttribute(str, type, obj, methodNameDefined));
        }
        // Recycling returns the TypedArray to the framework, so it must not be read after this.
        obtainStyledAttributes.recycle();
    }

    // Calls the matching setter on the view for every attribute through reflection.
    public static void applyAttributes(View view, HashMap<String, CustomAttribute> hashMap) {
        Class cls = view.getClass();
        for (String str : hashMap.keySet()) {
            CustomAttribute customAttribute = (CustomAttribute) hashMap.get(str);
            if (!customAttribute.methodNameDefined) {
         // With an upper-cased name such as "TextSize", this builds "setTextSize".
         str = StringConcat.concat("set", str);
            }
            try {
                // getMethod finds only public methods, inherited ones included, whose parameter
                // type matches exactly.
                switch (Ordinals.ordinal(customAttribute.type)) {
                    case 0:
                        cls.getMethod(str, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(customAttribute.intValue)});
                        break;
                    case 1:
                        cls.getMethod(str, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(customAttribute.floatValue)});
                        break;
                    case 2:
                        cls.getMethod(str, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(customAttribute.colorValue)});
                        break;
                    case 3:
                        // The color is wrapped in a new ColorDrawable so that it can be passed to
                        // a setter that takes a Drawable.
                        Method method = cls.getMethod(str, new Class[]{Drawable.class});
                        ColorDrawable drawable = new ColorDrawable();
                        drawable.setColor(customAttribute.colorValue);
                        method.invoke(view, new Object[]{drawable});
                        break;
                    case 4:
                        cls.getMethod(str, new Class[]{CharSequence.class}).invoke(view, new Object[]{customAttribute.stringValue});
                        break;
                    case 5:
                        cls.getMethod(str, new Class[]{Boolean.TYPE}).invoke(view, new Object[]{Boolean.valueOf(customAttribute.booleanValue)});
                        break;
                    case 6:
                        cls.getMethod(str, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(customAttribute.floatValue)});
                        break;
                    case 7:
                        cls.getMethod(str, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(customAttribute.intValue)});
                        break;
                }
            } catch (NoSuchMethodException e) {
                // A view without the setter is skipped with no output, and the loop moves on to
                // the next attribute.
                e.getMessage();
            } catch (IllegalAccessException e2) {
                // Access failures and exceptions thrown by the setter are printed and do not stop
                // the remaining attributes.
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        }
    }

    public void setValue(Object obj) {
        // Each case stores obj into a single field; a null obj throws on unboxing in the numeric
        // and boolean cases, while case 4 stores null.
        switch (Ordinals.ordinal(this.type)) {
            case 0:
                this.intValue = ((Integer) obj).intValue();
                return;
            case 1:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 2:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.booleanValue = ((Boolean) obj).booleanValue();
                return;
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 7:
                this.intValue = ((Integer) obj).intValue();
                return;
            // An ordinal outside 0 to 7 leaves every field unchanged.
            default:
                return;
        }
    }
}
