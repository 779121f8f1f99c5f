/*
 * Checks browser pre-init under Robolectric by reading the step that BrowserPreInitExecutor
 * reports. The app's start has already begun pre-init, so idling the looper of the pre-init
 * HandlerThread runs the work queued there. runPreInit writes a JSON config into SdkSharedPrefs
 * and starts a new run with BrowserPreInitStarter. The executor is a single shared instance, so
 * each read of getPreInitStep sees the most recent run.
 */
package com.bytedance.ttwebview_aab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.ttwebview_aab.config.SdkSharedPrefs;
import com.bytedance.ttwebview_aab.extension.BrowserPreInitExecutor;
import com.bytedance.ttwebview_aab.extension.BrowserPreInitExecutor.PreInitAction;
import com.bytedance.ttwebview_aab.glue.GlueToSdkImpl;

import app.ui.BrowserPreInitStarter;
import app.ui.PreInitThreads;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browser pre-init as the app's start begins it, on its own thread and the main thread's idle time. */
@RunWith(RobolectricTestRunner.class)
public class PreInitTest {
    /**
     * The pre-init HandlerThread is held by PreInitThreads, and the tests idle its looper to run
     * the tasks posted to it.
     */
    static Looper preInitLooper() {
        return ((HandlerThread) PreInitThreads.preInitThread.getValue()).getLooper();
    }

    static void runPreInit(String config) {
        // commit stores the config synchronously, so it is in place before invoke starts the new
        // run.
        SdkSharedPrefs.getInstance().getPrefs().edit().putString("json_config", config).commit();
        new BrowserPreInitStarter().invoke();
        // Two idle passes on the pre-init looper let the work begun by invoke run there before the
        // caller reads the step.
        shadowOf(preInitLooper()).idle();
        shadowOf(preInitLooper()).idle();
    }

    @Test
    public void appStartBeginsPreInitOnItsThread() {
        shadowOf(preInitLooper()).idle();
        assertEquals(PreInitAction.START.ordinal(), BrowserPreInitExecutor.getInstance().getPreInitStep());

        List<String> threads = new ArrayList<>();
        GlueToSdkImpl.postTaskToPreInitThread(() -> threads.add(Thread.currentThread().getName()));
        shadowOf(preInitLooper()).idle();
        assertEquals("ttweb_browser_preInit", threads.get(0));
    }

    @Test
    public void configCapsTheStepsAndAMissingCoreFinishesWithFailure() {
        // A value of 5 stops the run at ENSURE_FACTORY_PROVIDER_CREATE, while 10 lets it go on
        // until it ends at FAILED_FINISH with a duration of zero or more.
        runPreInit("{\"sdk_start_web_engine_opt\":5}");
        assertEquals(PreInitAction.ENSURE_FACTORY_PROVIDER_CREATE.ordinal(), BrowserPreInitExecutor.getInstance().getPreInitStep());

        runPreInit("{\"sdk_start_web_engine_opt\":10}");
        assertEquals(PreInitAction.FAILED_FINISH.ordinal(), BrowserPreInitExecutor.getInstance().getPreInitStep());
        assertTrue(BrowserPreInitExecutor.getInstance().getPreInitDuration() >= 0);
    }

    @Test
    public void idleUiStepsWaitForTheMainQueueToGoIdle() {
        List<String> ran = new ArrayList<>();
        // The main looper is paused, so neither task runs until it is idled. The UIThread task
        // then runs first although it was posted second, because the IdleUIThread task waits for
        // the main queue to go idle.
        BrowserPreInitExecutor.getInstance().mInitTaskHandler.postTask(() -> ran.add("idle"),
                BrowserPreInitExecutor.TaskThreadType.IdleUIThread);
        BrowserPreInitExecutor.getInstance().mInitTaskHandler.postTask(() -> ran.add("ui"),
                BrowserPreInitExecutor.TaskThreadType.UIThread);
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ui", "idle"), ran);
    }
}
