/*
 * Handles a mention click in a repost description by opening the clicked schema through the router
 * ability held by the FriendsV3RepostDescAssem, using the assem's context. When that ability
 * resolves to null, the click is dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsV3RouterAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostDescAssem;

public final class RepostDescRouteHandler implements MentionClickListener2 {
    public final FriendsV3RepostDescAssem assem;

    public RepostDescRouteHandler(FriendsV3RepostDescAssem assem) {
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
