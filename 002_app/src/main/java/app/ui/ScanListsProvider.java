/*
 * Reads four string lists from SettingsManager, each under its own key and with a built-in
 * default, and packs them into a FilterConfig. classifyAssetSources calls it once per run.
 */
package app.ui;

import java.util.List;

/**
 * Builds a [FilterConfig] from the auto-pick settings, falling back to the
 * built-in default lists when a setting is missing.
 */
public final class ScanListsProvider {

    public static FilterConfig loadConfig() {
        // The default list is passed to getValue and is used again if the lookup returns null; the
        // three reads below follow the same pattern.
        List whiteList = (List) SettingsManager.getInstance().getValue(List.class, ScanAlbumWhiteList.whiteList, "auto_pick_scan_album_white_list", true);
        if (whiteList == null) {
            whiteList = ScanAlbumWhiteList.whiteList;
        }
        List blackList = (List) SettingsManager.getInstance().getValue(List.class, ScanAlbumBlackList.blackList, "auto_pick_scan_album_black_list", true);
        if (blackList == null) {
            blackList = ScanAlbumBlackList.blackList;
        }
        List editingApps = (List) SettingsManager.getInstance().getValue(List.class, LemonDomainList.editingAppPackages, "auto_pick_editing_app_packages", true);
        if (editingApps == null) {
            editingApps = LemonDomainList.editingAppPackages;
        }
        List editingAppsBlackList = (List) SettingsManager.getInstance().getValue(List.class, EditingAppBlackList.blackList, "auto_pick_editing_app_packages_black_list", true);
        if (editingAppsBlackList == null) {
            editingAppsBlackList = EditingAppBlackList.blackList;
        }
        // The lists are passed by position together with the constant 135, so their order must
        // match FilterConfig's parameters.
        return new FilterConfig(whiteList, blackList, editingApps, editingAppsBlackList, 135);
    }
}
