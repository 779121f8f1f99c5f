/*
 * Looks up the keyguard system service from the module's context each time it is invoked, rather
 * than caching it.
 */
package app.ui;

import android.app.KeyguardManager;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class KeyguardManagerProvider extends _02pH implements Function0<KeyguardManager> {
    public final CallkitModule module;

    public KeyguardManagerProvider(CallkitModule module) {
        super(0);
        this.module = module;
    }

    @Override
    public Object invoke() {
        return ViewUtils.getSystemService(this.module.getContext(), "keyguard");
    }
}
