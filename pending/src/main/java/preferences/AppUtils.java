/*
 * Collects static helpers used across the app: sRGB/linear color conversion, and color
 * interpolation built on it. It also covers clamping for floats, ints and Kotlin ranges, int
 * progression builders, array membership tests, and hex encoding and decoding of bytes. Further
 * helpers look up Cursor columns and build Koin modules, preference keys and a ViewModel coroutine
 * scope. interpolateColor chains the others: it unpacks ARGB, converts through srgbToLinear,
 * blends, then converts back with linearToSrgb. Instances act as a Converter whose createMap
 * yields a TreeMap and as a Supplier that reads a value from ServiceLocator.
 */
package preferences;

import common.JobFactory;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;

import app.core.Supplier;

import app.measurement.Dispatcher;
import measurement.DispatcherRegistry;
import app.measurement.Producer;

import kotlin.jvm.functions.Function1;

import convert.Converter;
import convert.ConverterFactory;

import org.koin.core.module.Module;

import services.ServiceLocator;

import kotlin.ranges.ClosedRange;
import ranges.ComparableRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import animation.Interpolator;

import compat.Objects2;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public class AppUtils implements Converter, Supplier, Producer {

    public static final byte[] emptyBytes = {};
    public static final AppUtils instance = new AppUtils();
    public static final AppUtils altInstance = new AppUtils();

    /**
     * Converts sRGB component that is not alpha to linear scale.
     * @param component sRGB component that is not alpha
     * @return linear scale
     */
    public static float srgbToLinear(float component) {
        // Example: 0.5 becomes ((0.5 + 0.055) / 1.055)^2.4, about 0.214, while 0.04 stays on the
        // linear segment as 0.04 / 12.92, about 0.0031.
        return component <= 0.04045f
                ? (component / 12.92f)
                : ((float)Math.pow(
                (component + 0.055f) / 1.055f, 2.4000000953674316));
    }

    /**
     * Converts linear component to sRGB scale
     * @param component Linear component
     * @return sRGB scale
     */
    public static float linearToSrgb(float component) {
        // The threshold 0.0031308 equals 0.04045 / 12.92, so both segments switch where
        // srgbToLinear's do. Example: 0.214 becomes 0.214^(1/2.4) * 1.055 - 0.055, about 0.5.
        return component <= 0.0031308f
                ? (component * 12.92f)
                : ((float)(Math.pow(component, 0.4166666567325592) * 1.0549999475479126 -
                0.054999999701976776));
    }

    public static final Preferences.Key createKey(final String name) {
        // A null name fails here with a Kotlin null-check exception. Keys built from equal names
        // compare equal, because Preferences.Key defines equality by name.
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    /**
     * Clamp a float value to a range.
     */
    public static final float clampFloat(float value, float min, float max) {
        // An inverted range is rejected before clamping; min == max is allowed.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else {
            // A NaN value fails both comparisons and is returned unchanged. Example:
            // clampFloat(1.5f, 0f, 1f) returns 1f.
            if (value < min) {
                value = min;
            } else if (value > max) {
                value = max;
            }

            return value;
        }
    }

    /**
     * Clamp an integer value to a range.
     */
    public static final int clampInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else {
            // Example: clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10) returns 0.
            if (value < min) {
                value = min;
            } else if (value > max) {
                value = max;
            }

            return value;
        }
    }

    /**
     * Clamp an integer value to a range.
     */
    public static final int coerceInRange(int value, ClosedRange range) {
        // Comparable ranges are compared through their own lessThanOrEquals. Every other range is
        // cast to IntRange, so any other ClosedRange type fails with ClassCastException.
        if (range instanceof ComparableRange) {
            Comparable coerced = value;
            ComparableRange comparableRange = (ComparableRange) range;
            if (comparableRange.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + comparableRange + ".");
            }
            // A strict less-than is built from two lessThanOrEquals checks: the value is below
            // start when value <= start holds but start <= value does not. A value equal to start
            // therefore stays unchanged.
            if (comparableRange.lessThanOrEquals(coerced, comparableRange.getStart())
                    && !comparableRange.lessThanOrEquals(comparableRange.getStart(), coerced)) {
                coerced = comparableRange.getStart();
            } else if (comparableRange.lessThanOrEquals(comparableRange.getEndInclusive(), coerced)
                    && !comparableRange.lessThanOrEquals(coerced, comparableRange.getEndInclusive())) {
                coerced = comparableRange.getEndInclusive();
            }
            // The coerced value may be the range's start or end object, so it is unboxed through
            // Number.
            return ((Number) coerced).intValue();
        }
        IntRange intRange = (IntRange) range;
        if (intRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        // Example: with 1..5, 0 becomes 1, 9 becomes 5 and 3 is returned as is.
        if (value < intRange.getStart().intValue()) {
            value = intRange.getStart().intValue();
        } else if (value > intRange.getEndInclusive().intValue()) {
            value = intRange.getEndInclusive().intValue();
        }
        return value;
    }

    public static boolean containsInt(int[] arr, int observer) {
        // A null array throws NullPointerException from the for-each loop; an empty array returns
        // false.
        for (int element : arr) {
            if (element == observer) return true;
        }
        return false;
    }

    public static boolean containsObject(Object[] arr, Object observer) {
        // A null array counts as empty and yields false. The first element that Objects2.equal
        // matches ends the scan with true.
        final int length = arr != null ? arr.length : 0;
        for (int i = 0; i < length; i++) {
            if (Objects2.equal(arr[i], observer)) {
                return i >= 0;
            }
        }
        return false;
    }

    public static final IntProgression progressionDown(int from, int to) {
        // Counts down by one from from to to inclusive. Example: progressionDown(5, 2) covers 5,
        // 4, 3, 2; a from below to gives an empty progression.
        return new IntProgression(from, to, -1);
    }

    /**
     * Interpolates between two colors in linear color space.
     */
    public static int interpolateColor(float fraction, int from, int to) {
        // Equal colors return at once, without the conversions and rounding below.
        if (from == to) {
            return from;
        }
        // Alpha is only scaled to 0..1, while each color channel also goes through srgbToLinear so
        // the blend happens in linear light. All four channels are then rounded back to 0..255 and
        // repacked with the same shifts.
        float fromA = ((from >> 24) & 0xff) / 255f;
        float fromR = srgbToLinear(((from >> 16) & 0xff) / 255f);
        float fromG = srgbToLinear(((from >> 8) & 0xff) / 255f);
        float fromB = srgbToLinear((from & 0xff) / 255f);

        float toA = ((to >> 24) & 0xff) / 255f;
        float toR = srgbToLinear(((to >> 16) & 0xff) / 255f);
        float toG = srgbToLinear(((to >> 8) & 0xff) / 255f);
        float toB = srgbToLinear((to & 0xff) / 255f);

        // Interpolate the linear RGBA values
        float a = Interpolator.interpolate(toA, fromA, fraction, fromA);
        float r = Interpolator.interpolate(toR, fromR, fraction, fromR);
        float g = Interpolator.interpolate(toG, fromG, fraction, fromG);
        float b = Interpolator.interpolate(toB, fromB, fraction, fromB);

        // Convert back to sRGB
        return Math.round(a * 255) << 24
                | Math.round(linearToSrgb(r) * 255) << 16
                | Math.round(linearToSrgb(g) * 255) << 8
                | Math.round(linearToSrgb(b) * 255);
    }

    /**
     * Returns the index of the column, retrying with the name escaped in backticks
     * and throwing if that is not found either.
     */
    public static int getColumnIndexCompat(final Cursor cursor,
                                           final String name) {
        final int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        } else {
            return cursor.getColumnIndexOrThrow("`" + name + "`");
        }
    }

    public static final CoroutineScope getViewModelScope(final ViewModel viewModel) {
        final String key = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY";
        // Whatever viewModel.b returns for the key is used when it is non-null; only otherwise is
        // a new scope built.
        final CoroutineScope scope = (CoroutineScope) viewModel.b(key);
        if (scope != null) {
            return scope;
        } else {
            CompletableJob job = JobFactory.createJob(null, 1);
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            MainCoroutineDispatcher immediate = MainDispatcherLoader.dispatcher.getImmediate();
            // The new context combines the job from JobFactory with the immediate variant of the
            // main dispatcher. The caller receives whatever viewModel.d returns for the new scope.
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((Job) job, immediate);
            return (CoroutineScope) viewModel.d(key, new androidx.lifecycle.CloseableCoroutineScope(context));
        }
    }

    public static Module createConfig(boolean enable, Function1 init, int mask) {
        // Bit 0 of mask overrides enable with false, whatever was passed. Example:
        // createConfig(true, init, 1) builds a disabled Module.
        if ((mask & 1) != 0) {
            enable = false;
        }

        final Module config = new Module(enable);
        // init runs on the module before it is returned, so whatever it declares is already in
        // place for the caller.
        init.invoke(config);
        return config;
    }

    public static final Object appendToList(final Object current, final Object element) {
        // One slot holds zero, one or many elements: null means none, a lone object means one, and
        // an ArrayList means several. The caller must keep the returned value, because the first
        // and last cases return an object other than current.
        if (current == null) return element;
        else if (current instanceof ArrayList) {
            ((ArrayList) current).add(element);
            return current;
        } else {
            // A second element promotes the single value to a list; capacity 4 leaves room for two
            // more appends before the list grows.
            final ArrayList list = new ArrayList(4);
            list.add(current);
            list.add(element);
            return list;
        }
    }

    public static final IntProgression stepProgression(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        boolean positive;
        // Only a positive step is accepted; zero or a negative step throws below.
        if (step > 0) {
            positive = true;
        } else {
            positive = false;
        }

        if (positive) {
            int first = progression.first;
            int last = progression.last;
            // The sign of the new step follows the receiver's direction, so a descending
            // progression gets it negated. Example: 10 down to 1 stepped by 3 yields 10, 7, 4, 1.
            if (progression.step <= 0) {
                step = -step;
                return new IntProgression(first, last, step);
            }

            return new IntProgression(first, last, step);
        } else {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
    }

    public static final IntRange untilRange(int from, int to) {
        // The range is half-open: untilRange(0, 3) is 0..2. When to is Integer.MIN_VALUE, to - 1
        // would wrap to Integer.MAX_VALUE, so the empty range is returned instead.
        return to <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(from, to - 1);
    }

    public static String toHexString(byte[] buf) {
        StringBuilder result = new StringBuilder();
        for (final byte bytes : buf) {
            int bt = bytes;
            // Masking with 0xFF maps negative bytes into 0..255, and values below 0x10 get a
            // leading zero so each byte yields exactly two characters. Example: -1 gives FF and 5
            // gives 05.
            if ((bt & 0xFF) < 0x10) {
                result.append("0");
            }
            result.append(Integer.toHexString(bt & 0xFF));
        }
        // A fixed locale keeps the upper-casing independent of the default locale; an empty array
        // gives an empty string.
        return result.toString().toUpperCase(Locale.ENGLISH);
    }

    public static byte[] fromHexString(String data) {
        // Each byte needs two digits, so an odd length is rejected before any parsing.
        if (data.length() % 2 != 0) {
            throw new IllegalArgumentException("purported base16 string has odd number of characters");
        }
        int k = 0;
        byte[] results = new byte[data.length() / 2];
        for (int i = 0; i < data.length(); ) {
            int first_digit = Character.digit(data.charAt(i), 16);
            i++;
            int second_digit = Character.digit(data.charAt(i), 16);
            i++;

            // Character.digit returns -1 for anything that is not a hex digit, and it accepts both
            // letter cases. Example: "7F" gives (7 << 4) + 15 = 127, and "ff" gives 255, stored as
            // the byte -1.
            if ((first_digit == -1) || (second_digit == -1)) {
                throw new IllegalArgumentException("purported base16 string has illegal char");
            }
            int octet = (first_digit << 4) + second_digit;
            results[k] = (byte)octet;
            k++;
        }
        return results;
    }

    public AppUtils() {
    }

    @Override
    public Object createMap() {
        // A TreeMap keeps its entries ordered by key, which requires keys that compare with each
        // other.
        return new TreeMap<>();
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = DispatcherRegistry.current;
        return ServiceLocator.instance.get().getValue();
    }

    public AppUtils(ConverterFactory factory) {
    }

    public static final float coerceAtLeast(float value, float minimum) {
        // A NaN value fails the comparison and is returned unchanged; the same holds for the two
        // coerceAtMost variants.
        return value < minimum ? minimum : value;
    }

    public static final float coerceAtMost(float value, float maximum) {
        return value > maximum ? maximum : value;
    }

    public static final long coerceAtMostLong(long value, long maximum) {
        return value > maximum ? maximum : value;
    }
}
