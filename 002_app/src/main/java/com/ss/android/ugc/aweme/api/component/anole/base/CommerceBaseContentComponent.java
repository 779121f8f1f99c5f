/*
 * Provides the base for a feed cell content component that shows an anole panel inside its own
 * view. A panel is shown only when the bound item's tags contain the component's panel name.
 * onBind stores the item and, for a matching item, binds and mounts the view through the anole
 * manager of a dispatcher built by the feed service. unBind unmounts it by panel name and then
 * drops the item. An ad event logger is kept from bind to unbind, but only for ad-traffic items.
 */
package com.ss.android.ugc.aweme.api.component.anole.base;

import app.ui.AdEventLogger;
import app.ui.AdEventType;
import app.ui.AdFeedSlotClearGate;
import helpers.AdLogPayload;
import app.ui.AdLogicRegistry2;
import helpers.AnoleViewBinder;
import app.ui.AwemeTagsExtractor;
import helpers.ComponentInitializer;
import helpers.ComponentLazyMode;
import app.ui.EventDispatcher6;
import helpers.FeedServiceInitializer;
import app.ui.FragmentHolder;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.MountCallback;
import app.ui.ParamsHolder;
import helpers.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.api.IFeedService;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import kotlin.text.StringsKt;

public abstract class CommerceBaseContentComponent extends BaseCellContentComponent {

    /**
     * Cached feed service for a non-negative lazyMode; it is filled from ServiceManager on first
     * use and reused afterwards.
     */
    public IFeedService feedService;
    /**
     * Set in onBind and cleared at the end of unBind; getFeedItemModule passes it to the
     * dispatcher, so it must still hold the bound item when the dispatcher is built.
     */
    public Aweme currentAweme;
    /**
     * Non-null only while the last bound item is ad traffic; unBind reports through it.
     */
    public AdEventLogger adEventLogger;
    // A negative mode resolves the feed service through the lazy holder instead of the cached field.
    public final int lazyMode = ComponentLazyMode.value;
    public final LazyValue feedServiceLazy = lazyMode < 0 ? LazyFactory.lazy(new FeedServiceInitializer()) : null;

    static {
        // Runs once when the class is loaded; the created instance is not kept.
        new ComponentInitializer();
    }

    /**
     * Takes the feed service from the lazy holder or the cached field, then builds a dispatcher
     * for the current item and the fragment holder's panel name, which is null when there is no
     * holder; callers null-check the result.
     */
    private final EventDispatcher6 getFeedItemModule() {
        IFeedService service;
        if (lazyMode < 0) {
            service = (IFeedService) feedServiceLazy.getValue();
        } else {
            service = this.feedService;
            if (service == null) {
                service = ServiceManager.get().getService(ICommerceService.class).getFeedService();
                this.feedService = service;
            }
        }
        Context context = this.getContext();
        FragmentHolder holder = this.getHierarchyData().fragmentHolder;
        String panelName = holder != null ? holder.panelName : null;
        return service.createDispatcher(context, this.currentAweme, panelName, true);
    }

    @Override
    public final void unBind() {
        // This is the same tag test onBind uses, so only items that got a panel are unmounted; a
        // blank panel name skips tag extraction. Example: panel "x" and tags ["x","y"] unmount
        // "x".
        if (StringsKt.isBlank(this.getPanelName()) ? false : AwemeTagsExtractor.extractTags(this.currentAweme).contains(this.getPanelName())) {
            EventDispatcher6 module = getFeedItemModule();
            if (module != null) {
                IAnoleManager iAnoleManager = module.getAnoleManager();
                if (iAnoleManager != null) {
                    iAnoleManager.unmount(getPanelName());
                }
            }
            AdEventLogger logger = this.adEventLogger;
            if (logger != null) {
                Aweme aweme = this.currentAweme;
                ParamsHolder holder = this.paramsHolder;
                // Reports the item this component held together with the item now in the params
                // holder.
                logger.reportAwemePair(aweme, ((VideoItemParams) (holder != null ? holder.item : null)).getAweme());
            }
        }
        // Cleared only after the unmount, so the dispatcher above was built for the item being
        // unbound.
        this.currentAweme = null;
    }

    @Override
    public final void onBind(Object o) {
        VideoItemParams item = (VideoItemParams) o;
        Aweme param = item.getAweme();
        boolean adTraffic = AwemeExtKt.isAdTraffic(param);
        ViewGroup group = null;
        // For a non-ad item, param becomes null, so no logger is created for this bind.
        if (!adTraffic) {
            param = null;
        }
        this.adEventLogger = param != null ? new AdEventLogger(this.getPanelName(), param) : null;
        // When the gate is on, leftovers from a previous bind are removed first. Example: two
        // children remaining → reportIndex(2), then both are cleared.
        if (AdFeedSlotClearGate.isEnabled()) {
            View v = this.getView();
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                int childCount = viewGroup.getChildCount();
                if (childCount > 0) {
                    AdEventLogger adEventLogger2 = this.adEventLogger;
                    if (adEventLogger2 != null) {
                        adEventLogger2.reportIndex(childCount);
                    }
                }
                ViewUtils.clearViews(viewGroup);
            }
        }
        // Uses the item itself, not param, so currentAweme is set for non-ad items too.
        this.currentAweme = item.getAweme();
        if (!StringsKt.isBlank(this.getPanelName()) && AwemeTagsExtractor.extractTags(this.currentAweme).contains(this.getPanelName())) {
            View view = this.getView();
            if (view instanceof ViewGroup) {
                group = (ViewGroup) view;
            }
            AdEventLogger adEventLogger2 = this.adEventLogger;
            if (adEventLogger2 != null) {
                // -1 is logged when the view is not a ViewGroup.
                int childCount = group != null ? group.getChildCount() : -1;
                adEventLogger2.logAd((AdEventType) AdLogicRegistry2.DEFAULT_EVENT, new AdLogPayload(adEventLogger2, childCount));
            }
            // The binder gets the view before its children are cleared; group may be null here and
            // is also passed to mount as null.
            AnoleViewBinder.bindView(group, this.currentAweme, getPanelName());
            if (group != null) {
                ViewUtils.clearViews(group);
            }
            EventDispatcher6 module = getFeedItemModule();
            if (module != null) {
                IAnoleManager manager = module.getAnoleManager();
                if (manager != null) {
                    manager.mount(group, this.getPanelName(), new MountCallback(this));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
    }

    public void onAnoleLayoutChanged(String panelName, String awemeId, View targetView, AnoleComponentLayoutModel data) {
    }

    /**
     * Must match one of the item's tags for a panel to mount; a blank name disables mounting.
     */
    public abstract String getPanelName();
}
