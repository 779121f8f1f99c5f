/*
 * Implements an event holder over EventSubject. setValue records the latest non-null value and
 * pushes it to the subject. Observers subscribe to the subject directly, and a lifecycle-bound
 * subscription is handed to RxLiveEvent$observe$1, which disposes it on ON_DESTROY. dispatchOnMain
 * posts a CleanupRunnable carrying the data to a main-thread handler chosen by the thread mode
 * read at construction.
 */
package com.bytedance;

import app.ui.CleanupRunnable;
import shared.Disposable2;
import app.ui.Disposable3;
import app.ui.EventLiveData2;
import shared.EventSubject;
import app.ui.FeatureFlags52;
import shared.LazyFactory;
import shared.LazyValue;
import shared.LifecycleObserverAdapter;
import shared.ObserverAdapter;
import shared.StringTable;
import app.ui.ValueObserver;
import shared.ViewUtils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RxLiveEvent<T> extends EventLiveData2<T> {
    public final int threadMode;
    public final EventSubject<T> subject;
    /**
     * Set only when threadMode is negative, and null otherwise.
     */
    public final LazyValue lazyMainHandler;
    /**
     * Created on the first dispatchOnMain call for a non-negative thread mode and reused
     * afterwards.
     */
    public Handler mainHandler;
    public T latestValue;

    @Override
    public final T getValue() {
        return latestValue;
    }

    public RxLiveEvent() {
        // The flag is read once, so an instance keeps the mode it was built with.
        int threadMode = FeatureFlags52.THREAD_MODE;
        // the lazily created handler is only used for a negative thread mode
        if (threadMode < 0) {
            lazyMainHandler = LazyFactory.create(StringTable.getEntry(55));
        } else {
            this.lazyMainHandler = null;
        }
        this.subject = new EventSubject<>();
        this.threadMode = threadMode;
    }

    @Override
    public final void observeForever(ValueObserver<T> observer) {
        // Observing without a lifecycle owner is refused, because such a subscription would have
        // no destroy event to dispose it.
        throw new RuntimeException("use lifecycleOwner instead");
    }

    @Override
    public final void observeInternal(ValueObserver<T> observer) {
        subject.subscribe(new ObserverAdapter<>(observer));
    }

    @Override
    public final void dispatchOnMain(final T data) {
        Handler handler;
        if (threadMode < 0) {
            // A negative mode takes the handler from the lazy value and never touches mainHandler.
            handler = (Handler) lazyMainHandler.getValue();
        } else {
            handler = mainHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                mainHandler = handler;
            }
        }
        ViewUtils.postTo(handler, new CleanupRunnable(this, data, 15));
    }

    @Override
    public final void setValue(T value) {
        // A null value is ignored, so latestValue and the subscribers see no change.
        if (value == null) {
            return;
        }
        latestValue = value;
        subject.onNext(value);
    }

    @Override
    public final void observe(LifecycleOwner owner, ValueObserver<T> observer) {
        if (owner == null || observer == null) {
            return;
        }
        // A destroyed owner gets no subscription, because it would never deliver the ON_DESTROY
        // that disposes it.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        final Disposable2 disposable = subject.subscribe(new LifecycleObserverAdapter<>(observer));
        // Ties the subscription's lifetime to the owner's lifecycle.
        owner.getLifecycle().addObserver(new RxLiveEvent$observe$1((Disposable3) disposable));
    }
}
