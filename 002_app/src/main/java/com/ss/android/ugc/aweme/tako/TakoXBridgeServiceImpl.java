/*
 * Lists the bridge method classes provided here, TakoOpenMethod then TakoShareMethod, by passing a
 * two-element class array to _02r0.LJIILJJIL and returning its result.
 */
package com.ss.android.ugc.aweme.tako;

import X._02r0;

import app.ui.BaseBridgeMethod;
import app.ui.TakoOpenMethod;
import app.ui.TakoShareMethod;

import com.ss.android.ugc.aweme.i18n.xbridge.ITakoXBridgeService;

import java.util.List;

public final class TakoXBridgeServiceImpl implements ITakoXBridgeService {
    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> provideXBridgetIDLMethodList() {
        return _02r0.LJIILJJIL(new Class[]{TakoOpenMethod.class, TakoShareMethod.class});
    }
}
