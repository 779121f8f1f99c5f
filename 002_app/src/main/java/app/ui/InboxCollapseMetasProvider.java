/*
 * Reads the inbox_redesign_collapse_meta setting as InboxCollapseMetas, passing
 * InboxCollapseMetasHolder.defaultMetas as the fallback. If the lookup still yields null, it
 * returns that default again.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.InboxCollapseMetas;

import kotlin.jvm.functions.Function0;

public final class InboxCollapseMetasProvider extends LambdaBase implements Function0 {
    public InboxCollapseMetasProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object inboxCollapseMetas = SettingsManager.getInstance().getObject(InboxCollapseMetas.class, InboxCollapseMetasHolder.defaultMetas, "inbox_redesign_collapse_meta", true);
        return inboxCollapseMetas != null ? inboxCollapseMetas : InboxCollapseMetasHolder.defaultMetas;
    }
}
