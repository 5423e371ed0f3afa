/*
 * Chooses the app's language code from the device's default locale, returning it only when it
 * matches one of the supported options and otherwise a fixed decoded default. One language is
 * special-cased by country before the lookup; getLanguageOptions rebuilds the option list on every
 * call, including each resolveLanguageCode call.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.settings.LanguageOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class LanguageUtils {
    public static String resolveLanguageCode() {
        // Default returned when no option matches the locale's language.
        String value = StringDecoder.decode("", "");
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        // Case-insensitive check for one language that needs the country to pick between two
        // codes: a country matching none of the three listed values gets the first code, any of
        // them the second.
        if (StringDecoder.decode("", "").equalsIgnoreCase(language)) {
            String country = locale.getCountry();
            if (!StringDecoder.decode("", "").equalsIgnoreCase(country)
                    && !StringDecoder.decode("", "").equalsIgnoreCase(country)
                    && !StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                language = StringDecoder.decode("", "");
            } else {
                language = StringDecoder.decode("", "");
            }
        }

        // Linear scan; unlike the checks above this comparison is case-sensitive, and the first
        // matching option ends it with the locale's code kept.
        Iterator<LanguageOption> iterator = getLanguageOptions().iterator();
        while (iterator.hasNext()) {
            LanguageOption option = iterator.next();
            if (language.equals(option.getLanguage())) {
                value = language;
                break;
            }
        }

        return value;
    }

    /**
     * Returns a new list of 22 options in a fixed order, each built from two decoded strings; the
     * lookup above matches against getLanguage().
     */
    public static ArrayList<LanguageOption> getLanguageOptions() {
        ArrayList<LanguageOption> list = new ArrayList<>();
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        list.add(new LanguageOption(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        return list;
    }
}
