/*
 * Registers InboxNewEntranceWidgetContainer for the inbox fragment. It is always enabled, lives in
 * ContainerWidgetScope, is keyed by InboxNewEntranceIdentity, and returns its class as the
 * KClassRef from _02qW.LIZ.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import X._02qW;

import app.ui.ContainerWidgetScope;
import app.ui.InboxNewEntranceIdentity;
import app.ui.KClassRef;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class InboxNewEntranceWidgetContainerInjector implements InboxFragmentWidgetInjectProtocol {
    @Override
    public final WidgetScope2 scope() {
        return ContainerWidgetScope.INSTANCE;
    }

    @Override
    public final WidgetIdentity identity() {
        return InboxNewEntranceIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(InboxNewEntranceWidgetContainer.class);
    }

    @Override
    public final boolean enable() {
        return true;
    }
}
