package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Iterator;

/**
 * Represents a set of consent settings, one state per consent type.
 */
public final class ConsentSettings {
    // consent state per type: TRUE granted, FALSE denied, null unset
    public final EnumMap<ConsentType, Boolean> settings = new EnumMap<>(ConsentType.class);

    /**
     * Both types are unset, so isEnabled is true for each and merge or combine take the other
     * side's values.
     */
    public static final ConsentSettings EMPTY = new ConsentSettings((Boolean) null, (Boolean) null);

    public ConsentSettings(EnumMap<ConsentType,Boolean> inputSettings) {
        // The map is copied, so later changes to inputSettings do not affect this object.
        this.settings.putAll(inputSettings);
    }

    /**
     * Initializes consent state settings.
     * @param adStorage ad storage consent state, or null if unset.
     * @param analyticsStorage analytics storage consent state, or null if unset.
     */
    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.settings.put(ConsentType.AD_STORAGE, adStorage);
        this.settings.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    /**
     * Generates consent settings from the bundle string entries. A null bundle gives EMPTY.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return ConsentSettings.EMPTY;
        }
        EnumMap<ConsentType, Boolean> entries = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            // A missing or unrecognised string gives null, so every type is present in the map but
            // may be unset.
            entries.put(type, parseState(bundle.getString(type.key)));
        }
        return new ConsentSettings(entries);
    }

    /**
     * Generates consent settings from the serialized string. Any missing consent types
     * are unset.
     */
    public static ConsentSettings fromString(String settingsString) {
        EnumMap<ConsentType, Boolean> entries = new EnumMap<>(ConsentType.class);
        if (settingsString != null) {
            // Only the two types in ORDER are read; the prefix characters are not checked.
            for (int i = 0; i < 2; i++) {
                ConsentType type = ConsentType.ORDER[i];
                // Offset by 2 in the length check for the "G1" prefix.
                if (i + 2 < settingsString.length()) {
                    char stateChar = settingsString.charAt(i + 2);
                    Boolean state = null;
                    if (stateChar == '0') {
                        state = Boolean.FALSE;
                    } else if (stateChar == '1') {
                        state = Boolean.TRUE;
                    }
                    entries.put(type, state);
                }
            }
        }
        return new ConsentSettings(entries);
    }

    /**
     * Parses an input value (of a consent API parameter) into its specific consent state. If it
     * doesn't match any legal consent state, consent is uninitialized.
     */
    public static Boolean parseState(String s) {
        if (s == null) {
            return null;
        }
        if (s.equals("granted")) {
            return Boolean.TRUE;
        }
        if (s.equals("denied")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Returns whether consent is granted, or is unset, for the given consent type.
     */
    public boolean isEnabled(ConsentType type) {
        Boolean state = this.settings.get(type);
        // An unset state counts as enabled.
        return state == null || state.booleanValue();
    }

    /**
     * Checks if this object is stricter than the given settings for any of the given consent
     * types. All combinations are handled as follows:
     *    this    other    return
     *    DENIED  DENIED   false
     *    UNSET   DENIED   false
     *    GRANTED DENIED   false
     *    DENIED  UNSET    true
     *    UNSET   UNSET    false
     *    GRANTED UNSET    false
     *    DENIED  GRANTED  true
     *    UNSET   GRANTED  false
     *    GRANTED GRANTED  false
     */
    public boolean isStricterThan(ConsentSettings other,ConsentType... types) {
        for (ConsentType type : types) {
            Boolean thisSetting = this.settings.get(type);
            Boolean otherSetting = other.settings.get(type);
            // The logic of "thisSetting == DENIED && otherSetting != DENIED" is expanded below.
            if (thisSetting == Boolean.FALSE && otherSetting != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    /** Serializes the settings as "G1" followed by one character per consent type. */
    public String toSerializedString() {
        StringBuilder result = new StringBuilder();
        result.append("G1"); // Format prefix.

        // The output is always 4 characters, for example "G11-", and fromString reads the same
        // layout back.
        for (int i = 0; i < 2; i++) {
            ConsentType type = ConsentType.ORDER[i];
            Boolean state = this.settings.get(type);
            char stateChar;
            if (state == null) {
                stateChar = '-';
            } else if (state.booleanValue()) {
                stateChar = '1';
            } else {
                stateChar = '0';
            }

            result.append(stateChar);
        }
        return result.toString();
    }

    /**
     * Combines this consent settings object with the other. For each consent type, an UNSET
     * value takes the other's value; when both are set, the result is granted only if both
     * are granted.
     */
    public ConsentSettings combine(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> combinedSettings = new EnumMap<>(ConsentType.class);
        for (ConsentType type: ConsentType.values()) {
            Boolean thisSetting = this.settings.get(type);
            Boolean otherSetting = other.settings.get(type);
            if (thisSetting == null) {
                combinedSettings.put(type, otherSetting);
            } else {
                combinedSettings.put(type,
                        otherSetting == null ? thisSetting : thisSetting && otherSetting);
            }
        }
        return new ConsentSettings(combinedSettings);
    }

    /**
     * Merges this consent settings object with the other. For each consent type, this object's
     * value is used if set; otherwise the other's value is taken.
     */

    public final ConsentSettings merge(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> newSettings = new EnumMap<>(ConsentType.class);

        for(ConsentType type : ConsentType.values()) {
            Boolean setting = this.settings.get(type);
            if (setting == null) {
                setting = other.settings.get(type);
            }

            newSettings.put(type, setting);
        }

        return new ConsentSettings(newSettings);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings other = (ConsentSettings) o;
        for (ConsentType type : ConsentType.values()) {
            // Equality compares encoded states, so a missing key and an explicit null are both
            // treated as unset.
            boolean granted = ConsentSettings.encodeState(this.settings.get(type))
                    == ConsentSettings.encodeState(other.settings.get(type));
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 17;
        // The hash follows EnumMap value order, and an absent key is left out, while equals treats
        // it as null; maps with the same states but different key sets can be equal yet hash
        // differently.
        for (Boolean state : this.settings.values()) {
            h = 31 * h + ConsentSettings.encodeState(state);
        }
        return h;
    }

    /**
     * Checks if this object is stricter than the given settings for any consent type it holds.
     */
    public boolean isStricterThanAll(ConsentSettings other) {
        // Only keys present in this map are checked; absent types never count as stricter.
        ConsentType[] types = this.settings.keySet().toArray(new ConsentType[]{});

        return this.isStricterThan(other, types);

    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("settings: ");
        boolean first = true;
        for (ConsentType type : ConsentType.values()) {
            if (!first) {
                result.append(", ");
            }
            first = false;
            result.append(type.name());
            result.append("=");
            Boolean state = this.settings.get(type);
            if (state == null) {
                result.append("uninitialized");
            } else {
                result.append(state.booleanValue() ? "granted" : "denied");
            }
        }
        return result.toString();
    }

    public static boolean isLessOrEqual(int value, int threshold) {
        return value <= threshold;
    }


    /**
     * Unset is 0, granted 1 and denied 2.
     */
    public static final int encodeState(Boolean state) {
        if (state == null) {
            return 0;
        }
        return state.booleanValue() ? 1 : 2;
    }
}
