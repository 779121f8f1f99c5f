/*
 * Registers UserCardVisibleWidgetContainer for the inbox fragment, always enabled and keyed by
 * UserCardVisibleIdentity. Unlike the other user card injectors it uses ContainerWidgetScope
 * rather than the default scope.
 */
package com.ss.android.ugc.aweme.inbox.v2.container;

import X._02qW;

import app.ui.ContainerWidgetScope;
import app.ui.KClassRef;
import app.ui.UserCardVisibleIdentity;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class UserCardWidgetVisibleContainerInjector implements InboxFragmentWidgetInjectProtocol {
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
        return UserCardVisibleIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(UserCardVisibleWidgetContainer.class);
    }
}
