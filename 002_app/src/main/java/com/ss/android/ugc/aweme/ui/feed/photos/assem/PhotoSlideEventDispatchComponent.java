/*
 * Fans out photo-slide events for one feed cell. When the view is created it finds the slide pager
 * and its adapter. It then attaches page-change listeners, including any queued before the pager
 * existed, and subscribes to three photo view-model properties. Image-load events go first to one
 * provider callback and then to each callback in a list, and render events go to the render
 * listeners kept in a shared dispatch-state object. The component publishes itself as two
 * abilities, one in the photo-slide scope and one in the video-cell scope, so other components can
 * register listeners through it.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.Ability;
import app.AbilityHost;
import app.AbilityLocator;
import app.ui.AbilityProvider;
import app.AddPageListenerTask;
import app.ui.AwemeShowSurveyTask;
import app.ClassResolver;
import app.ui.ContainerLayout;
import app.ui.DispatcherProvider;
import app.FeatureFlags;
import app.FeedItemAware;
import app.LazyFactory;
import app.LazyValue;
import app.ui.MainThreadCheck;
import app.ui.MainThreadExecutor;
import app.ui.PageChangeListener;
import app.PhotoGestureListener;
import app.PhotoIndexProperty;
import app.PhotoIndexSubscriber;
import app.ui.PhotoLoadCallback;
import app.PhotoLoadCallbackProvider;
import app.PhotoLoadProperty;
import app.PhotoLoadSubscriber;
import app.ui.PhotoPageChangeListener;
import app.PhotoRenderListener;
import app.ui.PhotoSlideAdapter;
import app.ui.PhotoSlideCallback;
import app.PhotoSlideDispatchState;
import app.PhotoSlideStateFactory;
import app.PhotoSlideViewPager;
import app.PhotoSlideViewPagerListener;
import app.PhotoStateListener;
import app.PhotoStateProperty;
import app.PhotoStateSubscriber;
import app.PhotoViewModelFactory;
import app.RemovePageListenerTask;
import app.ui.ScopeChecker;
import app.ui.SubscribeHelper;
import app.ui.ViewModelLazyFactory;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;
import com.ss.android.ugc.aweme.scope.PhotoSlideScope;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import online.lihon.tiktok.R;

import org.json.JSONObject;

public final class PhotoSlideEventDispatchComponent extends BaseCellContentComponent implements
        PhotoLoadCallback, PhotoSlideCallback, IPhotoSlidesEventDispatchAbility, AbilityProvider,
        FeedItemAware {

    /**
     * Read once at construction. A negative value makes getDispatchState use the lazy factory; any
     * other value makes it use a field allocated on demand.
     */
    public final int sdkMode = FeatureFlags.stateMode;

    public PhotoSlideViewPager viewPager;

    public PhotoSlideAdapter photoAdapter;

    public final LazyValue photoViewModelLazy = ViewModelLazyFactory.create(
            this, ClassResolver.resolve(PhotoViewModelV2.class), PhotoViewModelFactory.INSTANCE);

    /**
     * Both ability fields are this component, bound under two different interfaces in
     * bindAbilities.
     */
    public final PhotoSlideEventDispatchComponent photoSlideAbility = this;

    public final PhotoSlideEventDispatchComponent dispatchAbility = this;

    /**
     * This is null when sdkMode is not negative, and getDispatchState only reads it when sdkMode
     * is negative.
     */
    public final LazyValue dispatchStateLazy = sdkMode < 0 ? LazyFactory.lazy(new PhotoSlideStateFactory()) : null;

    public PhotoSlideDispatchState dispatchState;

    /**
     * A single extra callback set by setLoadCallback; it is notified before every entry in
     * loadCallbacks.
     */
    public PhotoLoadCallback loadCallback;

    /**
     * Copy-on-write, so a callback added or removed while an event is being dispatched does not
     * disturb the running loop. add is used rather than addIfAbsent, so a callback added twice
     * receives each event twice.
     */
    public final CopyOnWriteArrayList<PhotoLoadCallback> loadCallbacks = new CopyOnWriteArrayList<>();

    public int index = -1;

    // Listeners registered before the view pager exists; attached in onViewCreated.
    public final List<PageChangeListener> pendingPageListeners = new ArrayList<>();

    @Override
    public void onBind(Object data) {

    }

    @Override
    public void onViewCreated(View contentView) {
        // The pager may be null if the layout lacks this id; every later use checks for null.
        viewPager = contentView.findViewById(R.id.r99);
        PagerAdapter a = viewPager != null ? viewPager.getAdapter() : null;
        // photoAdapter is kept only if the adapter is a PhotoSlideAdapter; otherwise it stays null
        // and the photo page listener methods do nothing.
        photoAdapter = a instanceof PhotoSlideAdapter ? (PhotoSlideAdapter) a : null;

        ContainerLayout containerLayout = viewPager;
        if (containerLayout != null) {
            // The internal pager listener is added before the queued ones.
            containerLayout.addPageChangeListener(new PhotoSlideViewPagerListener(this));
        }
        // The queue is cleared even when the pager is null, so in that case the queued listeners
        // are dropped without being attached.
        if (!pendingPageListeners.isEmpty()) {
            for (PageChangeListener listener : pendingPageListeners) {
                ContainerLayout containerLayout2 = viewPager;
                if (containerLayout2 != null) {
                    containerLayout2.addPageChangeListener(listener);
                }
            }
            pendingPageListeners.clear();
        }

        // The state subscription passes no dispatcher. The index and load subscriptions below
        // deliver on the main dispatcher.
        SubscribeHelper.subscribe(this,
                (AssemViewModel) photoViewModelLazy.getValue(),
                PhotoStateProperty.INSTANCE,
                null,
                new PhotoStateSubscriber(),
                6);
        SubscribeHelper.subscribe(this,
                (AssemViewModel) photoViewModelLazy.getValue(),
                PhotoIndexProperty.INSTANCE,
                DispatcherProvider.main(),
                new PhotoIndexSubscriber(),
                4);
        SubscribeHelper.subscribe(this,
                (AssemViewModel) photoViewModelLazy.getValue(),
                PhotoLoadProperty.INSTANCE,
                DispatcherProvider.main(),
                new PhotoLoadSubscriber(),
                4);

    }

    @Override
    public void onBeforeDestroy() {
        // Only the list is cleared; the single loadCallback stays set.
        loadCallbacks.clear();

    }

    @Override
    public void onDetachState() {
        // Clears four of the listener lists but not renderListeners, so render listeners survive a
        // detach. The call creates the state if it does not exist yet.
        PhotoSlideDispatchState state = getDispatchState();
        state.stateListeners.clear();
        state.showSurveyTasks.clear();
        state.gestureListeners.clear();
        state.extraListeners.clear();

    }

    @Override
    public void unbindAbilities(AbilityHost host) {
        // Mirrors bindAbilities with the same scope and interface pairs, so a bind followed by an
        // unbind leaves neither ability registered.
        ScopeChecker.resolve(host, new Class[]{PhotoSlideScope.class}).unbindAbility(photoSlideAbility, PhotoSlideCallback.class);
        ScopeChecker.resolve(host, new Class[]{VideoCellScope.class}).unbindAbility(dispatchAbility, IPhotoSlidesEventDispatchAbility.class);
    }

    @Override
    public void bindAbilities(AbilityHost bind) {
        ScopeChecker.resolve(bind, new Class[]{PhotoSlideScope.class}).bindAbility(photoSlideAbility, PhotoSlideCallback.class);
        ScopeChecker.resolve(bind, new Class[]{VideoCellScope.class}).bindAbility(dispatchAbility, IPhotoSlidesEventDispatchAbility.class);
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        AbilityLocator.attach(this);
    }

    /**
     * With sdkMode -1, every call returns the single value of the lazy factory. With sdkMode 0,
     * the first call allocates a state and later calls return that same object.
     */
    public final PhotoSlideDispatchState getDispatchState() {
        if (sdkMode < 0) {
            return (PhotoSlideDispatchState) dispatchStateLazy.getValue();
        } else {
            if (dispatchState == null) {
                dispatchState = new PhotoSlideDispatchState();
            }
            return dispatchState;
        }
    }

    @Override
    public boolean addStateListener(PhotoStateListener listener) {
        // addIfAbsent returns false and changes nothing when the listener is already present.
        return getDispatchState().stateListeners.addIfAbsent(listener);
    }

    @Override
    public void removeStateListener(PhotoStateListener listener) {
        getDispatchState().stateListeners.remove(listener);
    }

    @Override
    public boolean addShowSurveyTask(AwemeShowSurveyTask listener) {
        return getDispatchState().showSurveyTasks.addIfAbsent(listener);
    }

    @Override
    public boolean addGestureListener(PhotoGestureListener listener) {
        return getDispatchState().gestureListeners.addIfAbsent(listener);
    }

    @Override
    public void removeGestureListener(PhotoGestureListener listener) {
        getDispatchState().gestureListeners.remove(listener);
    }

    @Override
    public boolean addRenderListener(PhotoRenderListener listener) {
        return getDispatchState().renderListeners.addIfAbsent(listener);
    }

    @Override
    public void removeRenderListener(PhotoRenderListener listener) {
        getDispatchState().renderListeners.remove(listener);
    }

    @Override
    public void addLoadCallback(PhotoLoadCallback callback) {
        loadCallbacks.add(callback);
    }

    @Override
    public void removeLoadCallback(PhotoLoadCallback callback) {
        loadCallbacks.remove(callback);
    }

    @Override
    public void addPhotoPageListener(PhotoPageChangeListener listener) {
        // Before onViewCreated, or when the adapter is not a PhotoSlideAdapter, the listener is
        // ignored. Unlike page-change listeners, it is not queued.
        if (photoAdapter != null) {
            photoAdapter.pageListeners.add(listener);
        }
    }

    @Override
    public void removePhotoPageListener(PhotoPageChangeListener listener) {
        if (photoAdapter != null) {
            photoAdapter.pageListeners.remove(listener);
        }
    }

    @Override
    public void setPrimaryPageListener(PhotoPageChangeListener listener) {
        if (photoAdapter != null) {
            // Replaces any earlier primary listener; passing null clears it.
            photoAdapter.primaryListener = listener;
        }
    }

    @Override
    public void setLoadCallback(PhotoLoadCallbackProvider provider) {
        // Replaces the previous single callback; null turns it off.
        this.loadCallback = provider;
    }

    @Override
    public void addPageChangeListener(PageChangeListener listener) {
        // A listener added before the view exists is queued, and onViewCreated attaches it.
        if (viewPager == null) {
            pendingPageListeners.add(listener);
            return;
        }

        if (MainThreadCheck.isMainThread()) {
            ContainerLayout containerLayout = viewPager;
            if (containerLayout != null) {
                containerLayout.addPageChangeListener(listener);
            }
        } else {
            // Off the main thread the listener is attached later by a posted task, so it is not
            // yet attached when this method returns.
            MainThreadExecutor.post(new AddPageListenerTask(this, listener));
        }
    }

    @Override
    public void removePageChangeListener(PageChangeListener listener) {
        if (viewPager == null) {
            // Undoes a registration that is still queued.
            pendingPageListeners.remove(listener);
            return;
        }

        if (MainThreadCheck.isMainThread()) {
            ContainerLayout containerLayout = viewPager;
            if (containerLayout != null) {
                containerLayout.removePageChangeListener(listener);
            }
        } else {
            MainThreadExecutor.post(new RemovePageListenerTask(this, listener));
        }
    }

    @Override
    public void onImageLoadEvent(int errCode, JSONObject obj) {
        // Delivery order: loadCallback first, then the list in insertion order, skipping null
        // entries. The same order holds for onImageLoadStart and onImageLoadEnd.
        if (loadCallback != null) {
            loadCallback.onImageLoadEvent(errCode, obj);
        }
        for (PhotoLoadCallback callback: loadCallbacks) {
            if (callback != null) {
                callback.onImageLoadEvent(errCode, obj);
            }
        }
    }

    @Override
    public void onImageLoadStart(SlidesImageLoadParams data) {
        if (loadCallback != null) {
            loadCallback.onImageLoadStart(data);
        }
        for (PhotoLoadCallback callback : loadCallbacks) {
            if (callback != null) {
                callback.onImageLoadStart(data);
            }
        }
    }

    @Override
    public void onImageLoadEnd(SlidesImageLoadParams data) {
        if (loadCallback != null) {
            loadCallback.onImageLoadEnd(data);
        }
        for (PhotoLoadCallback callback : loadCallbacks) {
            if (callback != null) {
                callback.onImageLoadEnd(data);
            }
        }
    }

    @Override
    public void onDrawableReady(Drawable drawable, String callerId) {
        PhotoSlideDispatchState state = getDispatchState();
        // Render events go only to renderListeners, and entries are not null-checked here.
        for (PhotoRenderListener listener : state.renderListeners) {
            listener.onDrawableReady(drawable, callerId);
        }
    }

    @Override
    public void onImageBounds(int width, int height, int x, int y, String callerId) {
        PhotoSlideDispatchState state = getDispatchState();
        for (PhotoRenderListener listener : state.renderListeners) {
            listener.onImageBounds(width, height, x, y, callerId);
        }
    }

    @Override
    public Ability provideAbility(String slotName) {
        // Matches on the slot name's hash alone. A single hash value returns the dispatch ability,
        // and any other name returns null. A null slotName throws.
        switch (slotName.hashCode()) {
            case 1334075177: return this.dispatchAbility;
            default: return null;
        }
    }
}
