/*
 * Registers InboxUserCardWidgetContainer for injection into the inbox fragment. It is always
 * enabled, lives in the default widget scope, is keyed by InboxUserCardIdentity, and hands over
 * its class as the KClassRef returned by _02qW.LIZ.
 */
package com.ss.android.ugc.aweme.inbox.v2.container;

import X._02qW;

import app.ui.DefaultWidgetScope;
import app.ui.InboxUserCardIdentity;
import app.ui.KClassRef;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class InboxUserCardWidgetContainerInjector implements InboxFragmentWidgetInjectProtocol {
    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final WidgetScope2 scope() {
        return DefaultWidgetScope.INSTANCE;
    }

    @Override
    public final WidgetIdentity identity() {
        return InboxUserCardIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(InboxUserCardWidgetContainer.class);
    }
}
