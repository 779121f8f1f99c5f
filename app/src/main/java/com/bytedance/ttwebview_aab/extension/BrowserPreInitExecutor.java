/*
 * Runs a staged browser-engine pre-initialization through a lazily created singleton.
 * handleMessage records each PreInitAction's ordinal as the current step. It then posts the
 * matching BrowserPreInitializer call, wrapped in TraceLogger begin/end, through the injected
 * InitTaskHandler, which picks the thread for each TaskThreadType. The START task reads the config
 * key sdk_start_web_engine_opt into mPreInitOpt, which then caps how far later actions may go.
 * init must come before handleMessage, which calls the handler without a null check.
 * postTaskToPreInitThread instead runs its task inline when no handler is set.
 */
package com.bytedance.ttwebview_aab.extension;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import com.bytedance.ttwebview_aab.config.JsonConfigManager;

public class BrowserPreInitExecutor {

    /**
     * Scheduling hook supplied through init. The implementation chooses where each task runs based
     * on its TaskThreadType, and it receives a null task for PreInitFinish.
     */
    public interface InitTaskHandler {
        void postTask(Runnable task, TaskThreadType taskThreadType);
    }

    public InitTaskHandler mInitTaskHandler;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static BrowserPreInitExecutor sInstance;
    /**
     * Highest action ordinal allowed beyond START. It stays 0 until the START task has run, so
     * until then every action after START is dropped.
     */
    public int mPreInitOpt;
    /**
     * Ordinal of the last accepted action; dropped actions leave it unchanged.
     */
    public int mPreInitStep;

    public long getPreInitDuration() {
        return BrowserPreInitializer.getInstance().getPreInitDuration();
    }

    public static BrowserPreInitExecutor getInstance() {
        if (sInstance == null) {
            synchronized (BrowserPreInitExecutor.class) {
                if (sInstance == null) {
                    sInstance = new BrowserPreInitExecutor();
                }
            }
        }

        return sInstance;
    }

    public int getPreInitStep() {
        return mPreInitStep;
    }

    public void start() {
        // START always passes the gate in handleMessage, whatever mPreInitOpt holds.
        handleMessage(PreInitAction.START);
    }

    /**
     * Declaration order matters because ordinals are compared with mPreInitOpt. Ordinals run from
     * UN_PRE_INIT = 0 to SUCCESS_FINISH = 10. For example, an opt of 4 allows up to
     * INIT_BROWSER_DEPENDENCIES and drops PRE_INIT_BROWSER_PROCESS (5). Reordering or inserting
     * constants changes what each config value enables.
     */
    public enum PreInitAction {
        UN_PRE_INIT,
        START,
        ENSURE_FACTORY_PROVIDER_CREATE,
        CREATE_BROWSER_UI_EXECUTOR,
        INIT_BROWSER_DEPENDENCIES,
        PRE_INIT_BROWSER_PROCESS,
        FLUSH_TASKS_ON_UI,
        START_ENGINE_ON_UI,
        PRE_WARM_WEBVIEW,
        FAILED_FINISH,
        SUCCESS_FINISH
    }

    public enum TaskThreadType {
        UIThread,
        AnyThread,
        IdleUIThread,
        PreInitFinish,
    }

    public void handleMessage(final PreInitAction action) {

        // With opt 6, FLUSH_TASKS_ON_UI (6) passes but START_ENGINE_ON_UI (7) returns here.
        // UN_PRE_INIT and START always pass. The finish actions need an opt of at least 9 or 10.
        if (action.ordinal() > PreInitAction.START.ordinal() && action.ordinal() > mPreInitOpt) {
            return;
        }
        // The step is set when the action is accepted and before its task runs, so it reflects a
        // request, not a completion.
        mPreInitStep = action.ordinal();
        switch (action) {
            case START:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$1");
                        try {
                            // Assigned inside the posted task, so the cap affects only actions
                            // handled after this task runs. If reading the config throws, the
                            // initializer's start is skipped.
                            mPreInitOpt =
                                    JsonConfigManager.getInstance().getIntByKey("sdk_start_web_engine_opt");
                            BrowserPreInitializer.getInstance().start();
                        } catch (Throwable e) {
                            // Throwables that the filter swallows are dropped and the trace end
                            // still runs. Any other throwable propagates out of run before the
                            // trace end call.
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$1");
                    }
                }, TaskThreadType.AnyThread);
                break;
            case ENSURE_FACTORY_PROVIDER_CREATE:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$2");
                        try {
                            BrowserPreInitializer.getInstance().ensureFactoryProviderCreateAnyThread();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$2");
                    }
                }, TaskThreadType.AnyThread);
                break;
            case CREATE_BROWSER_UI_EXECUTOR:
                // This step and the later UI-side steps use IdleUIThread, while the dependency and
                // process steps use AnyThread.
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$3");
                        try {
                            BrowserPreInitializer.getInstance().CreateBrowserUITaskExecutor();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$3");
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case INIT_BROWSER_DEPENDENCIES:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$4");
                        try {
                            BrowserPreInitializer.getInstance().initAwBrowserDependencies();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$4");
                    }
                }, TaskThreadType.AnyThread);
                break;
            case PRE_INIT_BROWSER_PROCESS:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$5");
                        try {
                            BrowserPreInitializer.getInstance().preInitAwBrowserAsync();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$5");
                    }
                }, TaskThreadType.AnyThread);
                break;
            case FLUSH_TASKS_ON_UI:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$6");
                        try {
                            BrowserPreInitializer.getInstance().flushTasksOnUI();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$6");
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case START_ENGINE_ON_UI:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$7");
                        try {
                            BrowserPreInitializer.getInstance().startWebEngineOnUI();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$7");
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case PRE_WARM_WEBVIEW:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        TraceLogger.begin("BrowserPreInitExecutor@4d02.handleMessage$8");
                        try {
                            BrowserPreInitializer.getInstance().preWarmWebView();
                        } catch (Throwable e) {
                            if (!ExceptionFilter.shouldSwallow(e)) {
                                throw e;
                            }
                        }
                        TraceLogger.end("BrowserPreInitExecutor@4d02.handleMessage$8");
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case FAILED_FINISH:
            case SUCCESS_FINISH:
                // Success and failure post the same null task, so the handler cannot tell them
                // apart from this call. Only mPreInitStep, 9 or 10, records which one happened.
                mInitTaskHandler.postTask(null, TaskThreadType.PreInitFinish);
                break;
            default:
                // Only UN_PRE_INIT reaches here; its sole effect is setting the step to 0.
                break;
        }
    }

    public void init(InitTaskHandler initTaskHandler) {
        mInitTaskHandler = initTaskHandler;
    }

    public void postTaskToPreInitThread(Runnable runnable) {
        // Copied into a local so the null check and the post use the same handler.
        InitTaskHandler handler = mInitTaskHandler;
        if (handler != null) {
            handler.postTask(runnable, TaskThreadType.AnyThread);
        } else {
            // With no handler yet, the task runs synchronously on the calling thread.
            runnable.run();
        }
    }
}
