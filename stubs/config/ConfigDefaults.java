// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package config;

public class ConfigDefaults {
    public static final app.core2.SettingsParser SETTINGS_PARSER = new app.core2.SettingsParser();
}
