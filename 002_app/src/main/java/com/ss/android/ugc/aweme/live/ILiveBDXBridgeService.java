/*
 * Supplies lists of bridge method classes: one general list and one for Lynx prefetch.
 */
package com.ss.android.ugc.aweme.live;

import app.ui.BaseBridgeMethod;

import java.util.List;

public interface ILiveBDXBridgeService {

    List<Class<? extends BaseBridgeMethod<?, ?>>> provideXBridgetIDLMethodListForLynxPrefetch();

    List<Class<? extends BaseBridgeMethod<?, ?>>> provideXBridgetIDLMethodList();
}
