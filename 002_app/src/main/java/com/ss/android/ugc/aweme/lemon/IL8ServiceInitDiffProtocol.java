/*
 * Declares a single initialize() contract, with DowngradeInstance as an implementation whose
 * initialize does nothing, and exposes ServiceDefaults.INSTANCE as a shared constant.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.ServiceDefaults;

public interface IL8ServiceInitDiffProtocol {
    public static final ServiceDefaults defaults = ServiceDefaults.INSTANCE;

    public static final class DowngradeInstance implements IL8ServiceInitDiffProtocol {
        @Override
        public final void initialize() {
        }
    }

    void initialize();
}
