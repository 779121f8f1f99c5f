/*
 * Adjusts a user agent string; DowngradeInstance is the pass-through variant that returns its
 * input unchanged, null included.
 */
package com.ss.android.ugc.aweme.web.service;

import X.AppDiffProtocolHolder;

public interface IAdUserAgentAppDiffProtocol {
    AppDiffProtocolHolder DEFAULT_INSTANCE = AppDiffProtocolHolder.INSTANCE;

    String adjustUserAgent(String originalUserAgent);

    final class DowngradeInstance implements IAdUserAgentAppDiffProtocol {
        @Override
        public final String adjustUserAgent(String originalUserAgent) {
            return originalUserAgent;
        }
    }
}
