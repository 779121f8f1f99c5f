/*
 * Wraps the process's Instrumentation in a RecycleInstrumentation and can then subscribe to
 * activity and app event streams. The current Instrumentation is read by reflection from the
 * mInstrumentation field of ActivityThread, and the wrapper is built around it. install() returns
 * at once when the recycle_main_activity_opt value from RecycleOptHolder is zero or below. The
 * swap runs under a lock on RecycleInstrumentation's companion and is guarded by the static
 * installed flag, so repeated calls never wrap twice. It is tried only on API level 30 and above,
 * and any reflection failure is swallowed, leaving installed unset.
 */
package app.ui;

import android.app.Instrumentation;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecycleInstaller {
    public static void install() {
        // getValue() performs the lazy settings read on its first call, and any value of 0 or less
        // means the feature is off.
        if (((Number) RecycleOptHolder.recycleMainActivityOpt.getValue()).intValue() <= 0) {
            return;
        }

        RecycleInstrumentationCompanion instrumentationLock = RecycleInstrumentation.companion;
        InstrumentationInstalledCallback callback = new InstrumentationInstalledCallback();

        // Holding the companion's monitor makes the installed check and the field swap a single
        // step, so two threads cannot both wrap the instrumentation.
        synchronized (instrumentationLock) {
            if (!RecycleInstrumentation.installed) {
                // API 30 is Android 11 (R); below it nothing is swapped and installed stays false.
                boolean isR = Build.VERSION.SDK_INT >= 30;

                if (isR) {
                    try {
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

                        // currentActivityThread is static, hence invoke(null); a null result skips
                        // the swap entirely.
                        Method currentThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                        currentThreadMethod.setAccessible(true);
                        Object activityThread = currentThreadMethod.invoke(null);

                        if (activityThread != null) {
                            Field instrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
                            instrumentationField.setAccessible(true);

                            Object originalInstrumentation = instrumentationField.get(activityThread);

                            if (originalInstrumentation instanceof Instrumentation) {
                                Instrumentation instrumentation = (Instrumentation) originalInstrumentation;
                                if (instrumentation != null) {
                                    // If the field already holds the wrapper, only the flag and
                                    // callback are set, so a RecycleInstrumentation is never
                                    // wrapped inside another.
                                    if (instrumentation instanceof RecycleInstrumentation) {
                                        RecycleInstrumentation.installed = true;
                                        callback.invoke();
                                    } else {
                                        instrumentationField.set(activityThread, new RecycleInstrumentation(instrumentation));
                                        RecycleInstrumentation.installed = true;
                                        callback.invoke();
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        // quiet
                    }
                }
            }
        }

        // Observation depends only on ActivityRecycleState.observeEnabled, not on whether the swap
        // succeeded, and it runs outside the lock.
        if (ActivityRecycleState.observeEnabled) {
            // Activity events pass ActivityEventFilter before reaching ActivityEventHandler;
            // stream errors go to ActivityErrorHandler.
            ActivityProvider
                    .shared
                    .observeActivities()
                    .filter(ActivityEventFilter.INSTANCE)
                    .subscribe(ActivityEventHandler.INSTANCE, ActivityErrorHandler.INSTANCE);

            ActivityProvider
                    .observeApp()
                    .filter(AppEventFilter.INSTANCE)
                    .subscribe(AppEventHandler.INSTANCE, AppErrorHandler.INSTANCE);
        }
    }
}
