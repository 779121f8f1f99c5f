/*
 * Declares one provider returning XBridgeMethod classes, not instances.
 */
package com.ss.android.ugc.aweme.inbox.service;

import app.ui.XBridgeMethod;

import java.util.List;

public interface IInboxXBridgeService {
    List<Class<? extends XBridgeMethod>> provideXBridgetIDLMethodList();
}
