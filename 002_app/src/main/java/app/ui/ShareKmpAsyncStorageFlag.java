/*
 * No-argument function that reads the "ug_share_prop_kmp_async_storage" setting, which defaults to
 * false; a Throwable during the read also yields false. KmpAsyncStorageHolder wraps it in a
 * LazyValue.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class ShareKmpAsyncStorageFlag implements Function0 {
    @Override
    public final Object invoke() {
        Object obj;
        try {
            SettingsManager.getInstance();
            obj = SettingsManager.getBooleanValue("ug_share_prop_kmp_async_storage", false);
            Outcome.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new OutcomeFailure(e);
            Outcome.constructor_impl(obj);
        }
        return ((Boolean) (Outcome.isFailure_impl(obj) ? Boolean.FALSE : obj)).booleanValue();
    }
}
