/*
 * Registers InboxFilterBarWidget for the inbox fragment. It is always enabled, uses
 * ContainerWidgetScope, is keyed by InboxFilterBarIdentity, and passes its class as the KClassRef
 * from _02qW.LIZ.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import X._02qW;

import app.ui.ContainerWidgetScope;
import app.ui.InboxFilterBarIdentity;
import app.ui.KClassRef;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class InboxFilterBarWidgetInjector implements InboxFragmentWidgetInjectProtocol {
    @Override
    public final WidgetScope2 scope() {
        return ContainerWidgetScope.INSTANCE;
    }

    @Override
    public final WidgetIdentity identity() {
        return InboxFilterBarIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(InboxFilterBarWidget.class);
    }

    @Override
    public final boolean enable() {
        return true;
    }
}
