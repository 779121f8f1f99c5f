/*
 * Runs browser pre-init as a chain of steps. start() stamps the start time and hands the first
 * action to BrowserPreInitExecutor.handleMessage. Each step then calls one operation on the glue
 * from TTWebContext and hands over the action that follows it. Steps whose glue call returns a
 * boolean or a number branch to FAILED_FINISH on false or a negative value. The other steps always
 * pass their fixed next action. The chain ends in SUCCESS_FINISH or FAILED_FINISH, and next()
 * stamps the end time when either is passed.
 */
package com.bytedance.ttwebview_aab.extension;

import android.os.SystemClock;

import com.android.webview.chromium.SdkToGlueImpl;
import com.bytedance.ttwebview_aab.TTWebContext;
import com.bytedance.ttwebview_aab.extension.BrowserPreInitExecutor.PreInitAction;

/**
 * The steps of browser pre-init. Each asks the web view core's glue to do its part, then asks the
 * executor for the next step, or for FAILED_FINISH when the glue reports a failure.
 */
public class BrowserPreInitializer {
    public static final BrowserPreInitializer sInstance = new BrowserPreInitializer();
    /**
     * Both times are volatile so a thread that reads them sees the latest stamps; they come from
     * uptimeMillis, which does not count deep sleep.
     */
    public volatile long mStartTime;
    public volatile long mEndTime;

    public static BrowserPreInitializer getInstance() {
        return sInstance;
    }

    /** From start to the finish step, in ms; 0 until pre-init has finished. */
    public long getPreInitDuration() {
        // start() resets mEndTime to 0, so a run in progress reports 0; starting at 1000 and
        // finishing at 1350 gives 350.
        return mEndTime > 0 ? mEndTime - mStartTime : 0;
    }

    public SdkToGlueImpl glue() {
        return TTWebContext.getInstance().getSdkToGlue();
    }

    public void next(PreInitAction action) {
        if (action == PreInitAction.FAILED_FINISH || action == PreInitAction.SUCCESS_FINISH) {
            // The end time is stamped before the finishing action is handed over, so the duration
            // covers every step but not the executor's handling of the finish.
            mEndTime = SystemClock.uptimeMillis();
        }
        BrowserPreInitExecutor.getInstance().handleMessage(action);
    }

    public void start() {
        mStartTime = SystemClock.uptimeMillis();
        // Clears the previous run's end time, so getPreInitDuration() reads 0 until this run
        // finishes.
        mEndTime = 0;
        next(PreInitAction.ENSURE_FACTORY_PROVIDER_CREATE);
    }

    public void ensureFactoryProviderCreateAnyThread() {
        next(glue().ensureFactoryProviderCreated() ? PreInitAction.CREATE_BROWSER_UI_EXECUTOR : PreInitAction.FAILED_FINISH);
    }

    public void CreateBrowserUITaskExecutor() {
        glue().CreateBrowserUITaskExecutor();
        next(PreInitAction.INIT_BROWSER_DEPENDENCIES);
    }

    public void initAwBrowserDependencies() {
        next(glue().initAwBrowserDependencies() ? PreInitAction.PRE_INIT_BROWSER_PROCESS : PreInitAction.FAILED_FINISH);
    }

    public void preInitAwBrowserAsync() {
        glue().preInitAwBrowserAsync();
        next(PreInitAction.FLUSH_TASKS_ON_UI);
    }

    public void flushTasksOnUI() {
        // A negative result from the glue counts as failure; 0 or more moves on to starting the
        // engine.
        next(glue().flushStartupTasksOnUI() >= 0 ? PreInitAction.START_ENGINE_ON_UI : PreInitAction.FAILED_FINISH);
    }

    public void startWebEngineOnUI() {
        glue().startWebEngineOnUiThread();
        next(PreInitAction.PRE_WARM_WEBVIEW);
    }

    public void preWarmWebView() {
        next(glue().preInitWebView() >= 0 ? PreInitAction.SUCCESS_FINISH : PreInitAction.FAILED_FINISH);
    }
}
