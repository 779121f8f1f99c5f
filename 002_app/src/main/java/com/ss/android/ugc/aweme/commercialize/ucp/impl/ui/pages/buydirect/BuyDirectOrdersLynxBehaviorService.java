/*
 * Supplies Lynx behaviors for the buy-direct orders page. The general list is a new, empty list on
 * each call. The page list is an immutable list holding one newly created
 * BuyDirectOrdersLynxBehavior.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.buydirect;

import common.BuyDirectOrdersLynxBehavior;
import common.LynxBehavior;

import com.ss.android.ugc.aweme.ecommerce.service.IEComHybridLynxBehaviorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BuyDirectOrdersLynxBehaviorService implements IEComHybridLynxBehaviorService {
    @Override
    public final List<LynxBehavior> getLynxBehaviors() {
        return new ArrayList<LynxBehavior>();
    }

    @Override
    public final List<LynxBehavior> getLynxBehaviorsForPage() {
        return Collections.singletonList(new BuyDirectOrdersLynxBehavior());
    }
}
