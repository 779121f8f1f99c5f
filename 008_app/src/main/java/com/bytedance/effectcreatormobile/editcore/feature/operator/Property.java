/*
 * Base for observable values bound to Android lifecycles. Subclasses supply get(), while set() in
 * this class only pushes a value to observers in registration order and stores nothing. observe()
 * links each observer to a lifecycle observer in the map, delivers the current value at once and
 * then adds the observer to the list. Both links are dropped when that owner is destroyed.
 */
package com.bytedance.effectcreatormobile.editcore.feature.operator;

import app.ui.Observable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Property<T> implements Observable<T> {
    /**
     * Maps each observer to the lifecycle observer that removes it on destroy. Observing the same
     * observer again replaces its map entry, while the list gains a second copy.
     */
    public final Map<Observer<T>, LifecycleEventObserver> lifecycleObservers = new LinkedHashMap();
    public final List<Observer<T>> observers = new ArrayList();

    @Override
    public final void removeAllObservers(LifecycleOwner owner) {
        Iterator<Observer<T>> it = this.observers.iterator();
        while (it.hasNext()) {
            Observer<T> observer = it.next();
            LifecycleObserver it2 = this.lifecycleObservers.get(observer);
            if (it2 != null) {
                owner.getLifecycle().removeObserver(it2);
            }
            this.lifecycleObservers.remove(observer);
        }
        this.observers.clear();
    }

    @Override
    public void set(T t) {
        Iterator<Observer<T>> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onChanged(t);
        }
    }

    @Override
    public final void observe(final LifecycleOwner owner, final Observer<T> observer) {
        // Unregisters the observer when the owner is destroyed.
        LifecycleEventObserver observer2 = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    List<Observer<T>> list = Property.this.observers;
                    Observer<T> observer3 = observer;
                    list.remove(observer3);
                    LifecycleObserver it = Property.this.lifecycleObservers.get(observer);
                    if (it != null) {
                        owner.getLifecycle().removeObserver(it);
                    }
                    Property.this.lifecycleObservers.remove(observer);
                }
            }
        };
        this.lifecycleObservers.put(observer, observer2);
        owner.getLifecycle().addObserver(observer2);
        // The observer gets the current value right away, before it joins the list that set()
        // notifies.
        observer.onChanged(get());
        this.observers.add(observer);
    }
}
