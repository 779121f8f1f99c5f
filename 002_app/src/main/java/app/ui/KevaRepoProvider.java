/*
 * Opens the repository named "keva_applink_hook_enable" whenever invoked; KevaHolder wraps it
 * lazily so the lookup happens once.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider extends Lambda implements Function0<Keva> {

    public KevaRepoProvider() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        return Keva.getRepo("keva_applink_hook_enable");
    }
}
