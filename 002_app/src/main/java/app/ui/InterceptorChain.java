/*
 * An immutable chain of responsibility. Each proceed() runs the interceptor at index and hands it
 * a new chain one position further on, sharing the same list and context.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class InterceptorChain<T> implements ContextProvider<T> {
    public static final int INITIAL_INDEX = 0;

    public final List<Interceptor3<T>> interceptors;
    public final T context;
    public final int index;

    public final void proceed() {
        // Past the end of the list proceed just returns, so the last interceptor can call it
        // without effect.
        if (index >= interceptors.size()) return;

        Interceptor3<T> interceptor = ListProtector.get(interceptors, index);
        // A new chain object is built instead of incrementing index, so each interceptor keeps its
        // own position even if it calls proceed more than once.
        InterceptorChain<T> next = new InterceptorChain<>(interceptors, index + 1, context);

        interceptor.intercept(next);
    }

    @Override
    public final T context() {
        return context;
    }

    /**
     * The context is cast to T without a check; a wrong type only fails later, at the point of
     * use.
     */
    public InterceptorChain(List interceptors, int index, Object context) {
        this.interceptors = interceptors;
        this.context = (T) context;
        this.index = index;
    }
}
