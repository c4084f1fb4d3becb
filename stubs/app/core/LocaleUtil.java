// Stand-in for GA v4's locale helper, under the name the copied code uses.
package app.core;

import java.util.Locale;

public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static String toLanguageTag(Locale locale) {
        if (locale == null) return null;
        String language = locale.getLanguage();
        if (language == null || language.isEmpty()) return null;
        StringBuilder sb = new StringBuilder(language.toLowerCase(Locale.ROOT));
        String country = locale.getCountry();
        if (country != null && !country.isEmpty()) {
            sb.append('-').append(country.toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }
}
