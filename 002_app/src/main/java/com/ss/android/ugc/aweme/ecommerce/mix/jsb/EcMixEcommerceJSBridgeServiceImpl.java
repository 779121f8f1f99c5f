/*
 * Implements the internal ecommerce JS bridge service by handing out the fixed set of seven mix
 * bridge method classes.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.jsb;

import app.ui.ListUtils;
import app.ui.MixJsbMethod1;
import app.ui.MixJsbMethod2;
import app.ui.MixJsbMethod3;
import app.ui.MixJsbMethod4;
import app.ui.MixJsbMethod5;
import app.ui.MixJsbMethod6;
import app.ui.MixJsbMethod7;
import app.ui.XBridgeMethod;

import com.ss.android.ugc.aweme.ecommerce.service.IEcommerceInternalJSBridgeService;

import java.util.List;

public final class EcMixEcommerceJSBridgeServiceImpl
        implements IEcommerceInternalJSBridgeService {


    @Override
    public final List<Class<? extends XBridgeMethod>> getBridgeClasses() {
        // A new array is built on each call, and the returned list holds the seven classes in the
        // order written here.
        return ListUtils.fromArray(new Class[]{
                MixJsbMethod1.class,
                MixJsbMethod2.class,
                MixJsbMethod3.class,
                MixJsbMethod4.class,
                MixJsbMethod5.class,
                MixJsbMethod6.class,
                MixJsbMethod7.class
        });
    }

}
