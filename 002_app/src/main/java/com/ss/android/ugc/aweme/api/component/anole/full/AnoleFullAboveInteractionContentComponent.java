/*
 * Cell slot component that hosts the feed's above-interaction Anole panel for a bound video item.
 * onBind creates an ad event logger for ad-traffic items and may clear the container first,
 * reporting how many children other than one fixed view it held. It then mounts the slot chosen by
 * getAboveSlotName and, for ads tagged with it, the 3D foreground slot, through the Anole manager
 * of a feed item module. unBind unmounts both slots, reports the bound and current items to the
 * logger and clears currentAweme. Slot naming and the legacy-mode module lookup both read
 * currentAweme, so the order of bind and unbind matters.
 */
package com.ss.android.ugc.aweme.api.component.anole.full;

import common.AboveFeedServiceFactory;
import common.AboveMountListener;
import common.AbilityLookupMode;
import common.AdDataUtils;
import app.ui.AdEventLogger;
import app.ui.AdFeedSlotClearGate;
import common.AdUtils;
import common.AnoleSlotType;
import app.ui.AwemeTagsExtractor;
import common.CellHolder;
import app.ui.DebugUtil;
import common.FeatureGate;
import common.FeedItemModule;
import common.FeedServiceFactory;
import common.LazyFactory;
import common.LazyValue;
import common.LegacyFeedMode;
import common.ListFactory;
import common.PanelInfo;
import common.StringBuilderUtils;
import common.ViewChildIterator;
import common.ViewChildren;
import common.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.api.IFeedService;
import com.ss.android.ugc.aweme.api.component.CommerceInteractionAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import java.util.List;

import online.lihon.tiktok.R;

public final class AnoleFullAboveInteractionContentComponent extends BaseCellSlotComponent {
    public CommerceInteractionAbility interactionAbility;
    /**
     * Cache for the service-manager lookup, used only when abilityMode is non-negative and filled
     * on the first getFeedItemModule call.
     */
    public IFeedService feedService;
    /**
     * Item of the current bind, set during onBind and cleared at the end of unBind. The slot-name
     * choice and the legacy-mode module lookup depend on it.
     */
    public Aweme currentAweme;
    /**
     * Null for items that are not ad traffic; every use null-checks it.
     */
    public AdEventLogger adTracker;
    public final int abilityMode;
    /**
     * Built only in negative mode, and getFeedItemModule reads it only then.
     */
    public final LazyValue lazyFeedService;
    public final LazyValue lazyInteraction;

    public AnoleFullAboveInteractionContentComponent() {
        abilityMode = AbilityLookupMode.MODE;
        LazyValue serviceLazy = null;
        if (abilityMode < 0) {
            serviceLazy = LazyFactory.create(new FeedServiceFactory());
        }
        lazyFeedService = serviceLazy;
        LazyValue interactionLazy = null;
        if (abilityMode < 0) {
            interactionLazy = LazyFactory.create(new AboveFeedServiceFactory(this));
        }
        lazyInteraction = interactionLazy;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b8k;
    }

    @Override
    public final void onBind(Object o) {
        VideoItemParams item = (VideoItemParams) o;
        Object extra = null;
        Aweme aweme = item.getAweme();
        boolean adTraffic = AwemeExtKt.isAdTraffic(aweme);
        // For items that are not ad traffic the logger is reset to null rather than keeping the
        // previous bind's logger.
        if (!adTraffic) {
            aweme = null;
        }
        if (aweme != null) {
            String panelName = getAboveSlotName();
            extra = new AdEventLogger(panelName, aweme);
        }
        this.adTracker = (AdEventLogger) extra;
        // With the clear gate on, whatever the container still holds is removed before anything is
        // mounted for this item.
        if (AdFeedSlotClearGate.isAdFeedSlotClearEnabled()) {
            View rootView = getContainerView();
            if (rootView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) rootView;
                if (viewGroup != null) {
                    // Count the children other than the R.id.zu7 view before clearing the container
                    ViewChildIterator children = (ViewChildIterator) new ViewChildren(viewGroup).iterator();
                    int childCount = 0;
                    while (children.hasNext()) {
                        View child = (View) children.next();
                        if (child.getId() != R.id.zu7) {
                            childCount++;
                            // The counter can only go negative by wrapping past the int maximum.
                            // In that case throwCountOverflow is called and the throw that follows
                            // keeps the method from continuing.
                            if (childCount < 0) {
                                ListFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Example: three children, one of them R.id.zu7, give childCount 2, which is
                    // reported. A container holding only that view reports nothing.
                    if (childCount > 0) {
                        AdEventLogger layout = this.adTracker;
                        if (layout != null) {
                            layout.reportIndex(childCount);
                        }
                    }
                    // Removal comes after counting so the report reflects what was held. The
                    // R.id.zu7 view is removed as well.
                    ViewUtils.removeAllViews(viewGroup);
                }
            }
        }
        // Must be set before the tag check below, because getAboveSlotName, and getFeedItemModule
        // in legacy mode, read this field.
        this.currentAweme = item.getAweme();
        // The slot mounts when its name appears in either tag list, so a name present only in the
        // other tags still triggers the mount.
        boolean flag = AwemeTagsExtractor.extractTags(item.getAweme()).contains(getAboveSlotName())
                || AwemeTagsExtractor.extractOtherTags(item.getAweme()).contains(getAboveSlotName());
        if (flag) {
            if (getContainerView() instanceof ViewGroup) {
                View view = getContainerView();
                ViewGroup viewGroup2 = null;
                if (view instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) view;
                }
                // In legacy mode the container is emptied again just before mounting, whatever the
                // clear gate says.
                if (LegacyFeedMode.isActive() && viewGroup2 != null) {
                    ViewUtils.removeAllViews(viewGroup2);
                }
                ViewGroup it = (ViewGroup) getContainerView();
                String panelName2 = getAboveSlotName();
                FeedItemModule module = getFeedItemModule();
                // A missing module or Anole manager skips the mount without error.
                if (module != null) {
                    IAnoleManager it2 = module.getAnoleManager();
                    if (it2 != null) {
                        it2.mount(it, panelName2, new AboveMountListener(it, this, panelName2));
                    }
                }
            }
        }
        Aweme it3 = item.getAweme();
        // This mount is independent of the one above. An ad tagged with the 3D foreground slot
        // gets that slot mounted into the same container, in addition to any above slot mounted
        // earlier.
        if (AdDataUtils.isAdAweme(it3)) {
            List<String> list2 = AwemeTagsExtractor.extractTags(it3);
            boolean flag2 = list2.contains(AnoleSlotType.TT_FEED_ABOVE_INTERACTION_3D_FOREGROUND.getSlotName());
            if (flag2) {
                boolean adFlag = getContainerView() instanceof ViewGroup;
                if (adFlag) {
                    ViewGroup it4 = (ViewGroup) getContainerView();
                    String str = AnoleSlotType.TT_FEED_ABOVE_INTERACTION_3D_FOREGROUND.getSlotName();
                    FeedItemModule module = getFeedItemModule();
                    if (module != null) {
                        IAnoleManager it5 = module.getAnoleManager();
                        if (it5 != null) {
                            it5.mount(it4, str, new AboveMountListener(it4, this, str));
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the slot name from currentAweme in priority order. First a raw ad that is a multi-show
     * card, then card insert type 13 (also the multi-show slot), then type 55 (the playable slot),
     * else the default above-interactive slot. Example: no raw ad with card type 55 returns the
     * playable slot name, and a null currentAweme returns the default.
     */
    public final String getAboveSlotName() {
        Aweme aweme = this.currentAweme;
        if (aweme != null) {
            AwemeRawAd rawAd = aweme.getAwemeRawAd();
            if (rawAd != null && AdUtils.isMultiShowCard(rawAd)) {
                String name = AnoleSlotType.TT_FEED_MULTI_SHOW_CARD.getSlotName();
                return name;
            }
        }
        Aweme aweme2 = this.currentAweme;
        if (aweme2 != null) {
            CardInsertInfo cardInsertInfo = aweme2.getCardInsertInfo();
            if (cardInsertInfo != null) {
                Integer cardType = cardInsertInfo.getCardType();
                if (cardType != null) {
                    if (cardType.intValue() == 13) {
                        String name2 = AnoleSlotType.TT_FEED_MULTI_SHOW_CARD.getSlotName();
                        return name2;
                    }
                    if (cardType.intValue() == 55) {
                        String name3 = AnoleSlotType.TT_FEED_PLAYABLE_CARD.getSlotName();
                        return name3;
                    }
                }
            }
        }
        String name4 = AnoleSlotType.FEED_ANOLE_ABOVE_INTERACTIVE_SLOT.getSlotName();
        return name4;
    }

    @Override
    public final void unBind() {
        // Both unmounts run before currentAweme is cleared. Clearing it first would make
        // getAboveSlotName fall back to the default name and miss a multi-show or playable slot
        // that was mounted.
        FeedItemModule module = getFeedItemModule();
        if (module != null) {
            IAnoleManager anoleManager = module.getAnoleManager();
            if (anoleManager != null) {
                anoleManager.unmount(getAboveSlotName());
            }
        }
        FeedItemModule foregroundModule = getFeedItemModule();
        if (foregroundModule != null) {
            IAnoleManager anoleManager = foregroundModule.getAnoleManager();
            if (anoleManager != null) {
                anoleManager.unmount(AnoleSlotType.TT_FEED_ABOVE_INTERACTION_3D_FOREGROUND.getSlotName());
            }
        }
        AdEventLogger adTracker = this.adTracker;
        if (adTracker != null) {
            Aweme aweme = this.currentAweme;
            CellHolder holder = cellHolder;
            // Reports the item kept from the bind together with the item currently held in the
            // cell holder's data.
            adTracker.reportAwemePair(aweme, ((VideoItemParams) (holder != null ? holder.data : null)).getAweme());
        }
        // Cleared last. Until the next bind, getAboveSlotName returns the default slot name.
        this.currentAweme = null;
    }

    @Override
    public final void onViewCreated(View container) {
        // Tags the container with the slot name as computed now. Before any bind currentAweme is
        // null, so the tag is the default slot name.
        getContainerView().setTag(getAboveSlotName());
    }

    @Override
    public final void hideView() {
        // 8 is View.GONE, so the hidden container also takes no layout space.
        ViewUtils.setVisibility(8, getContainerView());
    }

    /**
     * Asks the feed service for a module on each call, passing the context, the item, the panel
     * name and true. The Anole manager used by every mount and unmount in this class comes from
     * that module.
     */
    public final FeedItemModule getFeedItemModule() {
        Aweme data;
        // Legacy mode takes the item from currentAweme; otherwise it comes from the cell holder's
        // bound data.
        if (LegacyFeedMode.isActive()) {
            data = this.currentAweme;
        } else {
            CellHolder holder = cellHolder;
            data = ((VideoItemParams) (holder != null ? holder.data : null)).getAweme();
        }
        // The debug text is assembled and released back to StringBuilderUtils without affecting
        // the returned module. With the gate on, this happens only in debug builds; with it off,
        // it happens on every call.
        if (FeatureGate.isEnabled()) {
            if (DebugUtil.isDebug()) {
                StringBuilder mDebugStringBuilder = StringBuilderUtils.obtain().append("getFeedItemModule panel name = ");
                PanelInfo panel = getHierarchyData().panel;
                StringBuilder append = mDebugStringBuilder.append(panel != null ? panel.panelName : null).append(",item.aweme = ");
                CellHolder holder = cellHolder;
                StringBuilderUtils.release(append.append(((VideoItemParams) (holder != null ? holder.data : null)).getAweme()));
            }
        } else {
            StringBuilder mDebugStringBuilder2 = StringBuilderUtils.obtain().append("getFeedItemModule panel name = ");
            PanelInfo panel = getHierarchyData().panel;
            StringBuilder append2 = mDebugStringBuilder2.append(panel != null ? panel.panelName : null).append(",item.aweme = ");
            CellHolder holder = cellHolder;
            StringBuilderUtils.release(append2.append(((VideoItemParams) (holder != null ? holder.data : null)).getAweme()));
        }
        IFeedService feedService = null;
        // Negative mode reads the lazy value. Otherwise the ICommerceService lookup runs once and
        // its feed service is cached in feedService.
        if (abilityMode < 0) {
            LazyValue it = lazyFeedService;
            if (it != null) {
                Object value = it.getValue();
                feedService = (IFeedService) value;
            }
        } else {
            IFeedService it2 = this.feedService;
            if (it2 != null) {
                feedService = it2;
            } else {
                feedService = ServiceManager.get().getService(ICommerceService.class).getFeedService();
                this.feedService = feedService;
            }
        }
        Context context = getContext();
        PanelInfo panel = getHierarchyData().panel;
        // The panel name passed is null when the hierarchy data carries no panel info.
        return feedService.createFeedItemModule(context, data, panel != null ? panel.panelName : null, true);
    }
}
