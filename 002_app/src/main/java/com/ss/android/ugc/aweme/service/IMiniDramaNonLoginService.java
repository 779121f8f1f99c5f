/*
 * Contract with enter and exit hooks for a non-login mode. COMPANION exposes
 * NonLoginDefault.INSTANCE, and DowngradeInstance offers an implementation whose hooks do nothing.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.NonLoginDefault;

public interface IMiniDramaNonLoginService {
    // Companion instance
    NonLoginDefault COMPANION = NonLoginDefault.INSTANCE;

    void onEnterNonLogin();

    void onExitNonLogin();

    /**
     * Both overrides have empty bodies, so calling either one has no effect.
     */
    public static final class DowngradeInstance implements IMiniDramaNonLoginService {
        @Override // com.ss.android.ugc.aweme.service.IMiniDramaNonLoginService
        public final void onEnterNonLogin() {
        }

        @Override // com.ss.android.ugc.aweme.service.IMiniDramaNonLoginService
        public final void onExitNonLogin() {
        }
    }
}
