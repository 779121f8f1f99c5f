/*
 * Supplies Lynx with one behavior, the shared CartBehavior, as a single-element list.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.lynx;

import app.ui.CartBehavior;
import common.LynxBehavior;

import com.ss.android.ugc.aweme.ad.ucp.IUcpLynxBehaviorService;

import java.util.Collections;
import java.util.List;

public final class UcpLynxBehaviorServiceImpl implements IUcpLynxBehaviorService {
    /**
     * Static, so every service instance and every getBehaviors call hands out this same object.
     */
    public static final CartBehavior behavior = new CartBehavior();

    @Override
    public final List<LynxBehavior> getBehaviors() {
        return Collections.singletonList(behavior);
    }
}
