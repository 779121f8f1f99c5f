/*
 * A photo-slide view holder. It sets up padding and touch handling for its item view, and it stops
 * or resets a lazily built list of view components. At construction it asks the owner container
 * for a cell adaption ability. If that ability gives no top padding, it pads the top of the item
 * view by the status bar height. It then installs a touch listener, a gesture tag and a layout
 * change listener. Most of the page, cover, overlay and gesture hooks it inherits are overridden
 * to do nothing or to return null or false.
 */
package com.ss.android.ugc.aweme.ui.feed.commerce;

import app.ui.Cancellable2;
import app.ui.ComponentsFactory;
import app.ui.ContainerUtils;
import app.ui.FeedContext;
import app.ui.GestureHelper;
import app.ui.GestureViewTags;
import app.ui.LayoutChangeHandler;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.PhotoBindData;
import app.ui.PhotoLoadCallback;
import app.ui.PhotoPageStateListener;
import app.ui.PhotoZoomView;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ScreenUtils3;
import app.ui.AbilityLocator;
import app.ui.CacheHolder2;
import app.ui.ThemeHolder2;
import app.ui.TouchHandler;
import app.ui.TouchTracker;
import app.ui.ViewComponent;
import app.ui.ViewStyle2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlidesAdapter$createAssemVHContainer$1;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class VSAMultiPhotoViewHolder extends PhotosViewHolderV3 {

    public final LazyValue components;
    public final List<Integer> photoViewIds;

    public VSAMultiPhotoViewHolder(View itemView,
                                   final TouchTracker touchTracker, PhotoZoomView photoZoomView,
                                   FeedContext feedContext, ViewGroup parent, PhotoLoadCallback loadCallback,
                                   PhotoPageStateListener pageListener, CacheHolder2 cacheHolder,
                                   FeedPhotoSlidesAdapter$createAssemVHContainer$1 slidesAdapterCallback) {
        super(itemView, photoZoomView, feedContext, parent, pageListener, cacheHolder,
                slidesAdapterCallback);

        // The ability is looked up from the container that owns this holder and may be null, so
        // every later step checks for null.
        CellAdaptionComponentAbility ability = (CellAdaptionComponentAbility)
                AbilityLocator.locate(ContainerUtils.ownerOf(this),
                        CellAdaptionComponentAbility.class, null);

        AdaptionPaddingValues padding = ability != null ? ability.getLayoutPadding() : null;

        // The status bar fallback is used when there is no ability, no padding values, or a top
        // padding of exactly zero. Left, right and bottom padding keep their current values.
        if (padding == null || padding.getTop() == 0) {
            int paddingLeft = itemView.getPaddingLeft();
            Context context = itemView.getContext();
            // Without a context the top padding becomes 0 rather than failing.
            int statusBarH = context != null ? ScreenUtils3.statusBarHeight(context) : 0;
            itemView.setPadding(paddingLeft, statusBarH,
                    itemView.getPaddingRight(), itemView.getPaddingBottom());
        }

        itemView.setOnTouchListener(new TouchHandler(touchTracker));
        GestureViewTags.setGestureTag(itemView, (ViewStyle2) ThemeHolder2.resumeFlag.getValue());
        itemView.addOnLayoutChangeListener(new LayoutChangeHandler(this));

        photoViewIds = ListUtils.listOf(R.id.zj3, R.id.ckl, R.id.zkg, R.id.cmk);

        // Components are built only on the first getValue call. Whichever of dispatchStop or
        // resetComponents runs first creates them.
        components = LazyFactory.create(new ComponentsFactory(
                this, itemView, feedContext, loadCallback, touchTracker));
    }

    // Returns the element at the index, or null when the index is out of range or the lookup fails.
    public static Object getOrNull(int index, List list) {
        // The bounds check runs before get. For example, index 3 on a three-element list returns
        // null without touching the list. A negative index or a null list also returns null.
        if (list != null && index >= 0 && index < list.size()) {
            Object result;
            try {
                result = list.get(index);
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }
            if (!Result2.isFailure_impl(result)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Page selection, cover load, cover clear and recycle are all no-ops in this holder.
     */
    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onCoverLoaded(Bitmap bitmap) {
    }

    @Override
    public final void onCoverCleared() {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void dispatchStop() {
        // The lazy value is cast to an ArrayList of components. Null entries are skipped, and
        // every other entry is stopped in list order.
        ArrayList<ViewComponent> list = (ArrayList<ViewComponent>) components.getValue();
        for (ViewComponent component : list) {
            if (component != null) {
                component.stop();
            }
        }
    }

    @Override
    public final void resetComponents() {
        // The parent reset runs first, then each non-null component is reset.
        super.resetComponents();
        ArrayList<ViewComponent> list = (ArrayList<ViewComponent>) components.getValue();
        for (ViewComponent component : list) {
            if (component != null) {
                component.reset();
            }
        }
    }

    /**
     * This holder supplies no overlay controller, gesture helper or touch listener, and it reports
     * the slide cover as disabled.
     */
    @Override
    public final Cancellable2 getOverlayController(PhotoBindData entity) {
        return null;
    }

    @Override
    public final GestureHelper getGestureHelper() {
        return null;
    }

    @Override
    public final boolean isSlideCoverEnabled() {
        return false;
    }

    @Override
    public final View.OnTouchListener getTouchListener() {
        return null;
    }
}
