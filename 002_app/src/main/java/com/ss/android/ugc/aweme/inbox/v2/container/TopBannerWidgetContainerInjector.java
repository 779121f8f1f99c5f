/*
 * Registers TopBannerWidgetContainer for the inbox fragment in the default widget scope, keyed by
 * TopBannerIdentity, with its class passed as the KClassRef from _02qW.LIZ.
 */
package com.ss.android.ugc.aweme.inbox.v2.container;

import X._02qW;

import app.ui.DefaultWidgetScope;
import app.ui.KClassRef;
import app.ui.SettingsGate2;
import app.ui.TopBannerIdentity;
import app.ui.WidgetIdentity;
import app.ui.WidgetScope2;

import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;

public final class TopBannerWidgetContainerInjector implements InboxFragmentWidgetInjectProtocol {
    @Override
    public final WidgetScope2 scope() {
        return DefaultWidgetScope.INSTANCE;
    }

    @Override
    public final boolean enable() {
        // Enabled only while SettingsGate2.isHidden() returns false, so the container is injected
        // only when that gate is off.
        return !SettingsGate2.isHidden();
    }

    @Override
    public final WidgetIdentity identity() {
        return TopBannerIdentity.INSTANCE;
    }

    @Override
    public final KClassRef widgetClass() {
        return _02qW.LIZ(TopBannerWidgetContainer.class);
    }
}
