/*
 * Reads the boolean setting "tt_story_status_repo_memory_leak_fix" with a default of false, and
 * turns any throwable from the lookup into false so the flag never raises an error.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class MemoryLeakFixProvider extends Lambda implements Function0<Boolean> {

    public MemoryLeakFixProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        Object result;
        try {
            result = SettingsManager.getInstance().getBooleanValue("tt_story_status_repo_memory_leak_fix", false);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        if (Result2.isFailure_impl(result)) {
            return Boolean.FALSE;
        }
        return (Boolean) result;
    }
}
