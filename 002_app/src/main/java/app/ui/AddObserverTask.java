package app.ui;

import lynx.LynxAppContext;

/**
 * Task to add an intersection observer.
 * Adds the observer to the list and initializes tracking if it's the first observer.
 */
public final class AddObserverTask implements Runnable {
    public final IntersectionObserverManager observerManager;
    public final IntersectionObserver observer;

    /**
     * Creates a task to add an intersection observer.
     *
     * @param manager The observer manager instance
     * @param observer The observer to add
     */
    public AddObserverTask(IntersectionObserverManager manager,
                    IntersectionObserver observer) {
        this.observerManager = manager;
        this.observer = observer;
    }

    /**
     * Only the first observer triggers setup; later observers just join the list.
     */
    public final void addObserver() {
        // 如果已经存在则不重复添加
        if (observerManager.observers.contains(observer)) {
            return;
        }

        observerManager.observers.add(observer);

        // 如果是第一个观察者，需要初始化
        if (observerManager.observers.size() == 1) {
            // The context comes from the first observer. Without one, the previous enabled flag is
            // kept.
            LynxAppContext lynxContext = observer.getContext();
            if (lynxContext != null) {
                observerManager.setContext(lynxContext);

                // 更新intersection observer启用状态
                PageConfig config = lynxContext.config;
                // A missing config turns observing off.
                observerManager.observerEnabled = config != null ? config.intersectionObserverEnabled : false;
            }

            // 如果enabled，立即开始触发
            if (observerManager.observerEnabled) {
                observerManager.startObserving();
            }
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("LynxIntersectionObserverManager@1299.addIntersectionObserver$1");
        try {
            addObserver();
        } catch (Throwable obj) {
            if (!CrashGuard.isHandled(obj)) {
                throw obj;
            }
        }
        TraceHelper.endSection("LynxIntersectionObserverManager@1299.addIntersectionObserver$1");
    }
}
