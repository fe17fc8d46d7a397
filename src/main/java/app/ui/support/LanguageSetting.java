/*
 * Singleton that reads the default locale's language on every call, so a locale change shows up at
 * once; the value is Locale's code, such as "en".
 */
package app.ui.support;

import java.util.Locale;

/**
 * The language the app speaks to the server and the web pages: the device's.
 */
public class LanguageSetting {
    private static final LanguageSetting INSTANCE = new LanguageSetting();

    public static LanguageSetting getInstance() {
        return INSTANCE;
    }

    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
