/*
 * Keeps the fallback InboxInvitationCellMeta and a lazy holder whose provider reads the setting
 * and falls back to that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.InboxInvitationCellMeta;

public final class InvitationCellMetaHolder {
    public static final InvitationCellMetaHolder INSTANCE = new InvitationCellMetaHolder();
    public static final InboxInvitationCellMeta defaultMeta = new InboxInvitationCellMeta(14, 3, 3);
    public static final LazyValue metaLazy = LazyFactory.lazy(new InvitationCellMetaProvider());
}
