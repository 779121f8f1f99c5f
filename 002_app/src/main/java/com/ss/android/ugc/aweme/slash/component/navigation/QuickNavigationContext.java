/*
 * Ability host contract for finding a navigation tab by key and reading the current tab index.
 */
package com.ss.android.ugc.aweme.slash.component.navigation;

import app.ui.AbilityHost2;
import app.ui.NavigationTab;

public interface QuickNavigationContext extends AbilityHost2 {
    NavigationTab findTab(String key);

    int getCurrentTabIndex();
}
