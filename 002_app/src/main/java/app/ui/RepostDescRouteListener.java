/*
 * Opens a clicked mention's schema through the router ability that the FriendsV3RepostDescAssem
 * provides, using the assem's context. The click is dropped when the ability is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsV3RouterAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostDescAssem;

public final class RepostDescRouteListener implements MentionClickListener2 {
    public final FriendsV3RepostDescAssem assem;

    public RepostDescRouteListener(FriendsV3RepostDescAssem assem) {
        this.assem = assem;
    }

    @Override // app.ui.MentionClickListener2
    public final void onMentionClick(String schema) {
        IFriendsV3RouterAbility iFriendsV3RouterAbilityKtInstance = (IFriendsV3RouterAbility) assem.descLazy.getValue();
        if (iFriendsV3RouterAbilityKtInstance != null) {
            iFriendsV3RouterAbilityKtInstance.openUrl(assem.getAssemContext(), schema);
        }
    }
}
