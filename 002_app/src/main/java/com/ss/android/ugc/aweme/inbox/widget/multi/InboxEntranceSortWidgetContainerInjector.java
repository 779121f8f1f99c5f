/*
 * Registers InboxEntranceSortWidgetContainer for the inbox fragment. It is always enabled, lives
 * in ContainerWidgetScope, is keyed by InboxEntranceSortIdentity, and passes its class as the
 * KClassRef from _02qW.LIZ.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import X._02qW;

import app.ui.ContainerWidgetScope;
import app.ui.InboxEntranceSortIdentity;
import app.ui.KClassRef;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class InboxEntranceSortWidgetContainerInjector implements InboxFragmentWidgetInjectProtocol {
    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final WidgetScope2 scope() {
        return ContainerWidgetScope.INSTANCE;
    }

    @Override
    public final WidgetIdentity identity() {
        return InboxEntranceSortIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(InboxEntranceSortWidgetContainer.class);
    }
}
