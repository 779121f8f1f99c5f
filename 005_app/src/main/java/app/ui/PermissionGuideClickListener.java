/*
 * Click handler on the permission guide: it looks up IPermissionSettingsAbility in the scope of
 * the assem's container view and asks it to open the permission settings.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.IPermissionSettingsAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.PermissionGuideAssem;

public final class PermissionGuideClickListener extends DebouncedClickListener3 {
    public final PermissionGuideAssem assem;

    public PermissionGuideClickListener(PermissionGuideAssem permissionGuideAssem) {
        super(700L);
        this.assem = permissionGuideAssem;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            IPermissionSettingsAbility iPermissionSettingsAbility = (IPermissionSettingsAbility) AbilityLocator.find(ViewScopeUtils.fromView(((UIAssem) this.assem).getContainerView(), null), IPermissionSettingsAbility.class, null);
            // If the view is null, or no ability is found for that view scope, the click does
            // nothing.
            if (iPermissionSettingsAbility != null) {
                iPermissionSettingsAbility.openPermissionSettings();
            }
        }
    }
}
