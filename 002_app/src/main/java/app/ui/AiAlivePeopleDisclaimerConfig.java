/*
 * Reads one boolean from the SettingsManager2 singleton on every call, passing two true flags, and
 * returns it without caching.
 */
package app.ui;

// Reads the "studio_fix_ai_alive_people_disclaimer_dynamic_string" setting.
public final class AiAlivePeopleDisclaimerConfig {

    public static boolean isAiAlivePeopleDisclaimerEnabled() {
        SettingsManager2 mgr = SettingsManager2.getInstance();
        boolean value = mgr.getBoolean(31744, "studio_fix_ai_alive_people_disclaimer_dynamic_string", true, true);
        return value;
    }
}
