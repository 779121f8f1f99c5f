/*
 * Base for reusable UI assems that track creation and view readiness and hold per-item properties.
 * onCreate reports a create-view event through track$assem_release and marks the assem created;
 * performViewCreated reports the view-created event, sets viewCreated, then runs and clears work
 * queued by runWhenViewCreated inside perf-monitor begin/end calls. A failure in either tracking
 * call is logged and rethrown unless catchException is set, in which case it is handed to an async
 * error task. runWhenReady defers the inherited ready handling until the view is created.
 */
package com.bytedance.assem.arch.reused;

import android.view.View;

import app.ui.ActualReceiver;
import app.ui.AssemLogConfig;
import app.ui.AssemLogger;
import app.ui.AsyncTasks;
import app.ui.CreateViewAction;
import app.ui.ErrorWrapper;
import app.ui.ItemBindable;
import app.ui.ParentViewAware;
import app.ui.PerfMonitor;
import app.ui.PropertyKey;
import app.ui.PropertyStore;
import app.ui.PropertyValue;
import app.ui.ScopeProvider;
import app.ui.ViewCreatedAction;
import app.ui.ViewEventType;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ReusedUIAssem<RECEIVER extends ActualReceiver> extends ReusedAssem<RECEIVER> implements ItemBindable, ParentViewAware {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Backs addProperties and getProperties; getProperties hands out the store's properties field
     * directly, so later additions show through it.
     */
    public final PropertyStore propertyStore = new PropertyStore();

    /**
     * Not assigned in this class; hasView and getView4 report whatever value is set from
     * elsewhere.
     */
    public View rootView;

    // 控制是否onViewCreated，用以挂靠View生命周期
    public boolean viewCreated;

    public boolean created;

    // view创建前挂起的任务
    public final CopyOnWriteArrayList<Function0<Unit>> pendingViewActions = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            track$assem_release(ViewEventType.ON_CREATE_VIEW, new CreateViewAction(this));
        } catch (Throwable t) {
            // 未开启异常捕获时记录后重新抛出
            if (!AssemLogConfig.catchException) {
                AssemLogger logger = AssemLogConfig.logger;
                if (logger != null) {
                    logger.error("assem catch exception", new Exception(t));
                }
                // Rethrowing skips created = true, so the assem stays marked as not created.
                throw t;
            }
            // With catchException on, the error is reported asynchronously and created is still
            // set to true.
            AsyncTasks.launch(ScopeProvider.getScope(), new ErrorWrapper(t));
        }

        created = true;
    }

    /**
     * 默认实现保留，Impl按需override即可
     */
    public void onBindView(View view) {
    }

    public abstract void onViewCreated(View view);

    /**
     * Final and empty, so subclasses cannot react to the parent view being created.
     */
    @Override
    public final void onParentViewCreated() {

    }

    @Override
    public final void handleOnParentViewCreated$assem_release() {

    }

    public abstract void initLayout();

    @Override
    public final void addProperties(Map<PropertyKey<?>, ? extends PropertyValue<?>> data) {
        propertyStore.putAll(data);
    }

    @Override
    public final Map<PropertyKey<?>, PropertyValue<?>> getProperties() {
        return propertyStore.properties;
    }

    public final boolean hasView() {
        return rootView != null;
    }

    @Override
    public final View getView4() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only created is reset; viewCreated stays true, so later runWhenViewCreated calls still
        // run at once.
        created = false;
    }

    // 入口
    public final void performViewCreated(View view) {
        PerfMonitor monitor = AssemLogConfig.perfMonitor;
        if (monitor != null) {
            monitor.begin();
        }

        try {
            track$assem_release(ViewEventType.ON_VIEW_CREATED, new ViewCreatedAction(this, view));
        } catch (Throwable t) {
            // 未开启异常捕获时记录后重新抛出
            if (!AssemLogConfig.catchException) {
                AssemLogger logger = AssemLogConfig.logger;
                if (logger != null) {
                    logger.error("assem catch exception", new Exception(t));
                }
                // Rethrowing skips viewCreated, the queued actions and the monitor's end call, so
                // queued work stays pending.
                throw t;
            }
            AsyncTasks.launch(ScopeProvider.getScope(), new ErrorWrapper(t));
        }

        // Set before draining the queue, so an action that calls runWhenViewCreated runs its new
        // action immediately instead of queueing it.
        viewCreated = true;

        // runWhenViewCreated 挂起的任务在此执行
        for (Function0<Unit> action : pendingViewActions) {
            action.invoke();
        }
        // The copy-on-write list iterates a snapshot, so the loop is unaffected by changes made
        // during it; clearing afterward makes each queued action run once.
        pendingViewActions.clear();

        PerfMonitor monitor2 = AssemLogConfig.perfMonitor;
        if (monitor2 != null) {
            // The timing is recorded under the concrete subclass's simple name with the
            // assem_createView_ label.
            monitor2.end(getClass().getSimpleName(), "assem_createView_");
        }
    }

    /**
     * Called before performViewCreated, the action waits in pendingViewActions; called after it,
     * the action runs at once on the calling thread.
     */
    public final void runWhenViewCreated(Function0<Unit> action) {
        if (viewCreated) {
            action.invoke();
        } else {
            pendingViewActions.add(action);
        }
    }

    @Override
    public final void runWhenReady() {
        // Wraps the inherited runWhenReady in a deferred action, so readiness handling waits for
        // performViewCreated.
        runWhenViewCreated(() -> {
            ReusedUIAssem.super.runWhenReady();
            return Unit.INSTANCE;
        });
    }
}
