/*
 * Abstract base for photo-slide indicators. Its view model is resolved lazily and shared through
 * PhotoViewModelV2. In onViewCreated it subscribes page-count and index-change subscribers that
 * receive this component, and on bind it pushes a known page count to the subclass through
 * setPageCount.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ui.ActualReceiver;
import app.ClassResolver;
import app.ui.DispatcherProvider;
import app.LazyValue;
import app.PhotoCountProperty;
import app.PhotoCountSubscriber;
import app.PhotoIndexChangeProperty;
import app.PhotoIndexChangeSubscriber;
import app.PhotoIndexSelectedListener;
import app.PhotoSlideViewModelProperty;
import app.ui.SubscribeHelper;
import app.ui.ViewModelLazyFactory;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

public abstract class PhotoSlideIndicatorAssem<RECEIVER extends ActualReceiver> extends BaseCellSlotComponent<RECEIVER> {

    public final LazyValue viewModelLazy = ViewModelLazyFactory.create(this, ClassResolver.resolve(PhotoViewModelV2.class), PhotoSlideViewModelProperty.INSTANCE);

    public final PhotoViewModelV2 getViewModel() {
        return (PhotoViewModelV2) viewModelLazy.getValue();
    }

    @Override
    public final void onSlotUpdate(int type) {
        // Reads the view model's current state once and hands it to a PhotoIndexSelectedListener
        // built for this slot.
        SubscribeHelper.withState(getViewModel(), new PhotoIndexSelectedListener(this));
    }

    @Override
    public void onBind(VideoItemParams data) {
        // The count is null until the view model knows it; in that case setPageCount is not
        // called.
        Integer pageCount = getViewModel().getPageCount();
        if (pageCount != null) {
            setPageCount(pageCount);
        }
    }

    public abstract void setPageCount(int count);

    @Override
    public void onViewCreated(View contentView) {
        SubscribeHelper.subscribe(this,
                getViewModel(),
                PhotoCountProperty.INSTANCE,
                DispatcherProvider.main(),
                new PhotoCountSubscriber(this),
                4);
        SubscribeHelper.subscribe(this,
                getViewModel(),
                PhotoIndexChangeProperty.INSTANCE,
                DispatcherProvider.main(),
                new PhotoIndexChangeSubscriber(this),
                4);
        // super.onViewCreated runs after both subscriptions are registered.
        super.onViewCreated(contentView);

    }

    /**
     * No-op by default; subclasses override it to react to index changes.
     */
    public void onIndexChanged(int newIndex) {

    }
}
