/*
 * Declares an Ability2 with a single operation that opens permission settings.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission;

import app.ui.Ability2;

public interface IPermissionSettingsAbility extends Ability2 {
    void openPermissionSettings();
}
