/*
 * Caches, once at class initialization, a boolean setting read under the
 * title_panel_search_word_merge_anchor key.
 */
package app.ui;

public final class SearchWordMergeConfig {
    public static final boolean mergeAnchorEnabled;

    static {
        mergeAnchorEnabled = SettingsManager.getInstance().getBoolean(31744, "title_panel_search_word_merge_anchor", true, false);
    }
}
