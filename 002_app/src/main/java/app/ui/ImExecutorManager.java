/*
 * Owns four lazily created executors for sending, receiving, default work and events, each guarded
 * by its own lock object. When the settings enable gate executors, the getters return
 * NamedSerialExecutor gates; on each execute call a gate creates or reuses the same field under
 * the same lock. Otherwise the getters create or reuse the executor directly under that lock.
 * shutdownAll shuts each executor down and nulls its field, so the next getter or gate call builds
 * a new one.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImExecutorManager {
    public final ImExceptionReporter eventTracker;
    public final ImSdkConfigProvider sdkConfig;
    public final ImSdkSettings settings;
    public volatile ExecutorService sendExecutor;
    public volatile ExecutorService receiveExecutor;
    public volatile ExecutorService defaultExecutor;
    public volatile ExecutorService eventExecutor;
    /**
     * Each lock is shared by the direct getter, the matching gate and shutdownAll, so those three
     * serialize the creation and teardown of that executor.
     */
    public final Object sendLock = new Object();
    public final Object receiveLock = new Object();
    public final Object defaultLock = new Object();
    public final Object eventLock = new Object();
    /**
     * The locks are declared above the gates so their initializers run first. Moving the gates
     * earlier would pass null locks into them.
     */
    public final DefaultExecutorGate defaultGate = new DefaultExecutorGate(this, this.defaultLock);
    public final SendExecutorGate sendGate = new SendExecutorGate(this, this.sendLock);
    public final ReceiveExecutorGate receiveGate = new ReceiveExecutorGate(this, this.receiveLock);
    public final EventExecutorGate eventGate = new EventExecutorGate(this, this.eventLock);
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public final Executor getEventExecutor() {
        // On the direct path, builds a new single-thread executor when none exists or the last one
        // was shut down.
        if (!this.settings.executorConfig.useGateExecutors) {
            synchronized (this.eventLock) {
                if (this.eventExecutor == null || this.eventExecutor.isShutdown()) {
                    this.eventExecutor = ViewUtils.newSingleThreadExecutor(new TypeHelper(this, "IM-EventSingle"));
                }
                return this.eventExecutor;
            }
        }
        return this.eventGate;
    }

    public final Executor getDefaultExecutor() {
        if (this.settings.executorConfig.useGateExecutors) {
            return this.defaultGate;
        }
        synchronized (this.defaultLock) {
            return getOrCreateDefaultExecutor();
        }
    }

    public final Executor getReceiveExecutor() {
        this.sdkConfig.getOptions();
        if (this.settings.executorConfig.useGateExecutors) {
            return this.receiveGate;
        }
        synchronized (this.receiveLock) {
            if (this.receiveExecutor == null || this.receiveExecutor.isShutdown()) {
                this.receiveExecutor = ViewUtils.newSingleThreadExecutor(new TypeHelper(this, "IM-ReceiveMsg"));
            }
            return this.receiveExecutor;
        }
    }

    public final Executor getSendExecutor() {
        if (this.settings.executorConfig.useGateExecutors) {
            return this.sendGate;
        }
        synchronized (this.sendLock) {
            if (this.sendExecutor == null || this.sendExecutor.isShutdown()) {
                this.sendExecutor = ViewUtils.newSingleThreadExecutor(new TypeHelper(this, "IM-SendMsg"));
            }
            return this.sendExecutor;
        }
    }

    /**
     * Reports TRUE when no receive executor has been created yet, or after shutdownAll has nulled
     * it.
     */
    public final Boolean isReceiveExecutorShutdown() {
        synchronized (this.receiveLock) {
            if (this.receiveExecutor == null) {
                return Boolean.TRUE;
            }
            return Boolean.valueOf(this.receiveExecutor.isShutdown());
        }
    }

    public ImExecutorManager(ImSdkConfigProviderImpl configProvider, ImExceptionReporter imExceptionReporter, ImSdkSettings imSdkSettings) {
        this.sdkConfig = configProvider;
        this.eventTracker = imExceptionReporter;
        this.settings = imSdkSettings;
    }

    /**
     * Sizes the pool from the processor count, except that one processor or fewer gets 4 threads;
     * for example, 8 processors give 8 threads. getDefaultExecutor and DefaultExecutorGate call
     * this while holding defaultLock.
     */
    public final ExecutorService getOrCreateDefaultExecutor() {
        if (this.defaultExecutor == null) {
            this.sdkConfig.getOptions();
        }
        if (this.defaultExecutor == null || this.defaultExecutor.isShutdown()) {
            int processors = Runtime.getRuntime().availableProcessors();
            this.defaultExecutor = ViewUtils.newFixedThreadPool(processors <= 1 ? 4 : processors, new TypeHelper(this, "IM-Default"));
        }
        return this.defaultExecutor;
    }

    /**
     * Takes each lock in turn, not all at once. Each executor is stopped with shutdown, which lets
     * queued work finish, and its field is nulled so that later calls recreate it.
     */
    public final void shutdownAll() {
        synchronized (this.sendLock) {
            ExecutorService executorService = this.sendExecutor;
            if (executorService != null) {
                executorService.shutdown();
                this.sendExecutor = null;
            }
        }
        synchronized (this.receiveLock) {
            ExecutorService executorService2 = this.receiveExecutor;
            if (executorService2 != null) {
                executorService2.shutdown();
                this.receiveExecutor = null;
            }
        }
        synchronized (this.defaultLock) {
            ExecutorService executorService3 = this.defaultExecutor;
            if (executorService3 != null) {
                executorService3.shutdown();
                this.defaultExecutor = null;
            }
        }
        synchronized (this.eventLock) {
            ExecutorService executorService4 = this.eventExecutor;
            if (executorService4 != null) {
                executorService4.shutdown();
                this.eventExecutor = null;
            }
        }
    }
}
