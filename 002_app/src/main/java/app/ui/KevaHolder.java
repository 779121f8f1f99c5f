/*
 * Holds two static applink-hook flags, both false at class load, and a key-value repository that
 * is opened only on first access to kevaRepo.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaHolder {

    public static boolean applinkHookEnabled = false;
    public static boolean applinkHookChecked = false;
    public static final LazyValue<Keva> kevaRepo = LazyFactory.create(new KevaRepoProvider());

    public KevaHolder() {
        new ApplinkHook();
    }
}
