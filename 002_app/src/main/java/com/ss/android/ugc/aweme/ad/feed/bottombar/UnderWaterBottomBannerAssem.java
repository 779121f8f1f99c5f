/*
 * Slot component that mounts the under-water banner panel and forwards item selection indexes from
 * a holder-select owner to the feed item module. The owner is registered as an observer when the
 * view is created and unregistered when it is destroyed. An index that arrives before the panel is
 * mounted is kept in selectedIndex with selectPending set. Both onBindView and onBind mount the
 * panel and then replay it once. onBind also makes the container view visible, either directly or
 * by posting to the view.
 */
package com.ss.android.ugc.aweme.ad.feed.bottombar;

import android.os.Looper;
import android.view.View;

import common.AbilityLocator;
import app.ui.AnoleInteractiveSlot;
import app.ui.ContainerViewShowRunnable;
import app.ui.EventDispatcher6;
import app.ui.FeatureFlags52;
import common.LazyFactory;
import common.LazyValue;
import common.OwnerProvider;
import common.SelectableSlot;
import common.ViewPoster;
import common.ViewUtils;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.IOnHolderSelectOwner;

import online.lihon.tiktok.R;

public final class UnderWaterBottomBannerAssem extends CommerceBaseSlotComponent implements SelectableSlot {
    public IOnHolderSelectOwner holderSelectOwner;
    /**
     * Set when an index arrives while unmounted; cleared as soon as that index is forwarded.
     */
    public boolean selectPending;
    public final int ownerMode = FeatureFlags52.holderOwnerMode;
    /**
     * -1 means no index has arrived yet, and replay requires a value of 0 or more.
     */
    public int selectedIndex = -1;
    // The owner is resolved lazily only when the owner mode is negative.
    public final LazyValue lazyOwner = ownerMode < 0 ? LazyFactory.create(new OwnerProvider(this)) : null;

    @Override
    public final int getLayoutId() {
        return R.layout.b8i;
    }

    @Override
    public final int getPanelViewId() {
        return R.id.zu_;
    }

    @Override
    public final String getPanelName() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_BOTTOM_BANNER_UNDER_WATER_SLOT.getSlotName();
    }

    @Override
    public final void onDestroyView() {
        IOnHolderSelectOwner owner = getOwner();
        if (owner != null) {
            owner.unregisterSelectObserver(this);
        }
    }

    @Override
    public final void unBind() {
        unmountPanel();
        super.unBind();
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        mountPanel();
        // Replays an index that arrived before mounting, clearing the flag first so it is
        // forwarded only once.
        if (this.selectPending && this.selectedIndex >= 0) {
            this.selectPending = false;
            EventDispatcher6 feedItemModule = getFeedItemModule();
            if (feedItemModule != null) {
                feedItemModule.selectIndex(this.selectedIndex);
            }
        }
    }

    @Override
    public final void onBind(VideoItemParams data) {
        super.onBind(data);
        mountPanel();
        // Same replay as in onBindView, since either bind path may be the first to mount the
        // panel.
        if (this.selectPending && this.selectedIndex >= 0) {
            this.selectPending = false;
            EventDispatcher6 feedItemModule = getFeedItemModule();
            if (feedItemModule != null) {
                feedItemModule.selectIndex(this.selectedIndex);
            }
        }
        View view = getContainerView();
        // Show the view directly on the main thread, otherwise post it to the view.
        if (ViewUtils.currentThread() == Looper.getMainLooper().getThread()) {
            ViewUtils.setVisibility(0, view);
            return;
        }
        ViewPoster.post(view, new ContainerViewShowRunnable(view));
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        IOnHolderSelectOwner owner = getOwner();
        if (owner != null) {
            owner.registerSelectObserver(this);
        }
    }

    @Override
    public final void onIndexChanged(int i, Aweme data) {
        this.selectedIndex = i;
        // Before mounting, the index is stored for the next bind instead of being forwarded.
        if (!this.mounted) {
            this.selectPending = true;
            return;
        }
        this.selectPending = false;
        EventDispatcher6 feedItemModule = getFeedItemModule();
        if (feedItemModule != null) {
            feedItemModule.selectIndex(i);
        }
    }

    /**
     * A negative owner mode uses the lazy value. Otherwise the owner is looked up through
     * AbilityLocator in this component's scope and cached. A null lookup result is not cached, so
     * the lookup runs again on the next call.
     */
    public final IOnHolderSelectOwner getOwner() {
        if (this.ownerMode < 0) {
            return (IOnHolderSelectOwner) this.lazyOwner.getValue();
        }
        IOnHolderSelectOwner iOnHolderSelectOwner = this.holderSelectOwner;
        if (iOnHolderSelectOwner == null) {
            iOnHolderSelectOwner = AbilityLocator.find(AbilityLocator.scopeOf(this), IOnHolderSelectOwner.class, null);
            this.holderSelectOwner = iOnHolderSelectOwner;
        }
        return iOnHolderSelectOwner;
    }
}
