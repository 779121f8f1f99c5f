/*
 * Exposes one accessor returning a KClassRef, with Companion bound to
 * DeepLinkHandlerProvider.INSTANCE.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.DeepLinkHandlerProvider;
import app.ui.KClassRef;

public interface IIMDeepLinkHandlerService {
    DeepLinkHandlerProvider Companion = DeepLinkHandlerProvider.INSTANCE;

    KClassRef getDeepLinkHandler();
}
