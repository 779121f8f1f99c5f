/*
 * Registers ArchiveEntranceWidget for the inbox fragment in ContainerWidgetScope, keyed by
 * ArchiveEntranceIdentity.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import X._02qW;

import app.ui.ArchiveEntranceIdentity;
import app.ui.ContainerWidgetScope;
import app.ui.CopyLinkContext;
import app.ui.InboxModeCheck;
import app.ui.KClassRef;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class ArchiveEntranceWidgetInjector implements InboxFragmentWidgetInjectProtocol {
    @Override
    public final WidgetScope2 scope() {
        return ContainerWidgetScope.INSTANCE;
    }

    @Override
    public final boolean enable() {
        // Enabled outside the new inbox mode, and inside it only while CopyLinkContext is enabled;
        // for example, new mode with CopyLinkContext off gives false.
        if (!InboxModeCheck.isNewInboxMode() || CopyLinkContext.INSTANCE.isEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public final WidgetIdentity identity() {
        return ArchiveEntranceIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(ArchiveEntranceWidget.class);
    }
}
