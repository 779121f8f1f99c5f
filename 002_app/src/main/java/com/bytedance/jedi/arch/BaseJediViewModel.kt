/*
 * Ties a subscription to one selected state property to the lifetime of a LifecycleOwner.
 * selectSubscribe does nothing on an owner that is already destroyed. Otherwise it subscribes
 * through subscribeSelection and registers a SelectSubscribeObserver that disposes the returned
 * handle when ON_DESTROY arrives. The caller gets that same handle, so it can also dispose it
 * earlier. The companion gives Java callers a static entry point that supplies a fresh default
 * SubscribeConfig3.
 */
package com.bytedance.jedi.arch

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.AsyncState
import app.ui.Disposable2
import app.ui.EmptyApiCall
import app.FlowScope
import app.ui.JediState
import app.PropertyReference
import app.ui.SubscribeConfig3

abstract class BaseJediViewModel<S : JediState>
    : JediViewModel<S>() {

    fun getState(): S = currentState

    // Disposes the subscription once the owner is destroyed
    class SelectSubscribeObserver(val disposable: Disposable2)
        : GenericLifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Checking isDisposed first means a handle the caller already disposed is not disposed
            // a second time.
            if (!disposable.isDisposed()) {
                disposable.dispose()
            }
        }

        /**
         * Every lifecycle event arrives here, and only ON_DESTROY leads to disposal.
         */
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy()
            }
        }
    }

    fun <A> selectSubscribe(
            owner: LifecycleOwner,
            prop: FlowScope<S, out A>,
            config: SubscribeConfig3<AsyncState<A>>,
            onNext: (A) -> Unit): Disposable2 {
        // A destroyed owner gets an empty disposable, and subscribeSelection is never called,
        // because an observer added now would not receive ON_DESTROY.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return EmptyApiCall.featureEnabledCache.emptyDisposable()
        val disposable = subscribeSelection(prop, config, onNext)
        val observer = SelectSubscribeObserver(disposable)
        owner.lifecycle.addObserver(observer)
        return disposable
    }

    companion object {

        /**
         * A new SubscribeConfig3 is built on each call, and the PropertyReference is passed as the
         * selected property.
         */
        @JvmStatic
        fun <S : JediState, A> selectSubscribeWithDefaultConfig(
                model: BaseJediViewModel<S>,
                owner: LifecycleOwner,
                prop: PropertyReference<S, A>,
                onNext: (A) -> Unit): Disposable2 = model.selectSubscribe(owner, prop, SubscribeConfig3()) {
            onNext(it)
        }
    }
}
