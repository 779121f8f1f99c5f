/*
 * Attaches a FilterSwipeScene to a RecordAdapterApi from the DI container while a lifecycle owner
 * lives: the scene is set on create and cleared to null on destroy. Each DefaultLifecycleObserver
 * callback first passes the owner to LifecycleDispatcher, and the adapter API is obtained through
 * its delegate each time it is needed.
 */
package com.ss.android.ugc.aweme.social;

import app.ui.DiContainer;
import app.ui.DiProvider;
import app.ui.FilterSwipeScene;
import app.ui.KProperty;
import app.ui.LifecycleDispatcher;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.RecordAdapterApi;
import app.ui.ViewModelDelegate;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class SocialRecordPageFactory$create$2$29$1$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * One-element table; entry 0 names recordAdapterApi for the delegate's getValue calls.
     */
    public static final KProperty<Object>[] $$delegateProperty;
    public final FilterSwipeScene filterSwipeScene;
    /**
     * Resolved once at construction; used only by onCreate and onDestroy.
     */
    public final ViewModelDelegate recordAdapterApi$delegate;

    // Property metadata for the delegated recordAdapterApi
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(SocialRecordPageFactory$create$2$29$1$1.class,
                "recordAdapterApi",
                "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0);
        Reflection.factory.getClass();
        properties[0] = reference;
        $$delegateProperty = properties;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The dispatcher is notified first, then the scene is handed to the adapter API.
        LifecycleDispatcher.onCreate(this, owner);
        ((RecordAdapterApi) this.recordAdapterApi$delegate.getValue(this, $$delegateProperty[0])).setFilterSwipeScene(this.filterSwipeScene);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Null replaces the scene after dispatch, so the adapter API no longer holds it past the
        // owner's destruction.
        LifecycleDispatcher.onDestroy(this, owner);
        ((RecordAdapterApi) this.recordAdapterApi$delegate.getValue(this, $$delegateProperty[0])).setFilterSwipeScene(null);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LifecycleDispatcher.onPause(this, owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LifecycleDispatcher.onResume(this, owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LifecycleDispatcher.onStart(this, owner);
    }

    /**
     * No body; only the named lifecycle callbacks do work here.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        LifecycleDispatcher.onStop(this, owner);
    }

    /**
     * Only stores the scene and prepares the delegate; the adapter API receives nothing until
     * onCreate runs.
     */
    public SocialRecordPageFactory$create$2$29$1$1(DiContainer diContainer, FilterSwipeScene filterSwipeScene) {
        this.filterSwipeScene = filterSwipeScene;
        this.recordAdapterApi$delegate = DiProvider.provide(diContainer, RecordAdapterApi.class, null);
    }
}
