/*
 * Registers UserCardWidgetContainer for injection into the inbox fragment. It is always enabled,
 * uses the default widget scope, is keyed by UserCardIdentity, and returns its class as the
 * KClassRef from _02qW.LIZ.
 */
package com.ss.android.ugc.aweme.inbox.v2.container;

import X._02qW;

import app.ui.DefaultWidgetScope;
import app.ui.KClassRef;
import app.ui.UserCardIdentity;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class UserCardWidgetContainerInjector implements InboxFragmentWidgetInjectProtocol {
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
        return UserCardIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(UserCardWidgetContainer.class);
    }
}
