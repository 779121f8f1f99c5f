/*
 * Reads inbox_redesign_invitation_cell_meta as InboxInvitationCellMeta, passing
 * InvitationCellMetaHolder.defaultMeta as the fallback. When the lookup still gives null it
 * returns that same default, so a missing setting and an empty lookup end in the same value.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.InboxInvitationCellMeta;

import kotlin.jvm.functions.Function0;

public final class InvitationCellMetaProvider extends LambdaBase implements Function0 {
    public InvitationCellMetaProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object meta = SettingsManager.getInstance().getObject(InboxInvitationCellMeta.class, InvitationCellMetaHolder.defaultMeta, "inbox_redesign_invitation_cell_meta", true);
        if (meta != null) {
            return meta;
        }
        InvitationCellMetaHolder.INSTANCE.getClass();
        return InvitationCellMetaHolder.defaultMeta;
    }
}
