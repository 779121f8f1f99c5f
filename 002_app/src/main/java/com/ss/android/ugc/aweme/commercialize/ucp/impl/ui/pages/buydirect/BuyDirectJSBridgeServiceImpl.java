/*
 * Registers the buy-direct bridge by returning an immutable one-element list that holds the
 * BuyDirectBridgeMethod class.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.buydirect;

import common.BuyDirectBridgeMethod;
import app.ui.XBridgeMethod;

import com.ss.android.ugc.aweme.ecommerce.service.IEcommerceInternalJSBridgeService;

import java.util.Collections;
import java.util.List;

public final class BuyDirectJSBridgeServiceImpl implements IEcommerceInternalJSBridgeService {
    @Override
    public final List<Class<? extends XBridgeMethod>> getJsBridgeClasses() {
        return Collections.singletonList(BuyDirectBridgeMethod.class);
    }
}
