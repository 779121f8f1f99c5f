/*
 * Answers two explore feed questions. With ExploreSwitch on, both ask ExploreTabHelper afresh on
 * every call; with it off, both compare exploreFeedMode, fixed in the static block, where 1 means
 * feed enabled and 2 explore-only.
 */
package app.ui;

/**
 * Holds the explore feed mode, resolved once at class load.
 */
public final class ExploreFeedConfig {
    static {
        int resolved;
        if (ExploreSwitch.isEnabled()) {
            ExploreFeedSettings exploreFeedSettings =
                    AppContext.INSTANCE.getServices().getExploreFeedSettings();
            int mode;
            // Candidate mode is 2 if the explore tab is active, else 1 if it is enabled, else 0;
            // resolveMode then turns it into the stored value.
            if (ExploreTabHelper.isTabActive(SearchTabType.EXPLORE, null)) {
                mode = 2;
            } else {
                mode = ExploreTabHelper.isTabEnabled(ExploreTabHelper.INSTANCE, SearchTabType.EXPLORE) ? 1 : 0;
            }
            resolved = exploreFeedSettings.resolveMode(mode);
        } else {
            ExploreFeedSettings exploreFeedSettings =
                    AppContext.INSTANCE.getServices().getExploreFeedSettings();
            AppSettings appSettings = SettingsManager2.getSettings();
            // With the switch off, the candidate comes straight from the enable_explore_feed
            // setting instead of the tab state.
            resolved = exploreFeedSettings.resolveMode(
                    appSettings.getInt(31744, 0, "enable_explore_feed", true)
            );
        }
        exploreFeedMode = resolved;
    }
    /**
     * Final and assigned once in the static block, so later switch or setting changes never reach
     * it.
     */
    public static final int exploreFeedMode;

    public static boolean isExploreFeedEnabled() {
        if (ExploreSwitch.isEnabled()) {
            return ExploreTabHelper.isTabEnabled(ExploreTabHelper.INSTANCE, SearchTabType.EXPLORE);
        }
        return exploreFeedMode == 1;
    }

    public static boolean isExploreOnlyMode() {
        if (ExploreSwitch.isEnabled()) {
            return ExploreTabHelper.isTabActive(SearchTabType.EXPLORE, null);
        }
        return exploreFeedMode == 2;
    }
}
