/*
 * Provides the base for a feed slot component that mounts an anole panel found by id inside its
 * view. onBindView records the item and tags the panel view with the panel name. onBindView and
 * onBind then call mountPanel, and unBind calls unmountPanel before dropping the item. A mounted
 * flag stops a second mount until the next unmount. UnderWaterBottomBannerAssem subclasses are not
 * mounted or unmounted by these callbacks. The dispatcher's item comes from currentAweme or the
 * params holder, depending on FeatureSwitch.
 */
package com.ss.android.ugc.aweme.api.component.anole.base;

import app.ui.AdEventLogger;
import app.ui.AdEventType;
import helpers.AdLogPayload;
import app.ui.AdLogicRegistry2;
import helpers.AnoleViewBinder;
import helpers.ComponentLazyMode;
import app.ui.EventDispatcher6;
import helpers.FeatureSwitch;
import app.ui.FragmentHolder;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.ParamsHolder;
import helpers.SlotMountCallback;
import helpers.SlotServiceInitializer;
import helpers.StringBuilderUtils;
import helpers.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.ad.feed.bottombar.UnderWaterBottomBannerAssem;
import com.ss.android.ugc.aweme.api.IFeedService;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

public abstract class CommerceBaseSlotComponent extends BaseCellSlotComponent<CommerceBaseSlotComponent>  {

    public IFeedService feedService;
    /**
     * Found by getPanelViewId in onBindView; mountPanel does nothing unless this is a ViewGroup.
     */
    public View panelView;
    /**
     * Set before the mount call and cleared at the start of unmountPanel; it keeps onBindView and
     * onBind from mounting twice.
     */
    public boolean mounted;
    public Aweme currentAweme;
    /**
     * Replaced on every mount, and set to null when there is no current item; unmountPanel reports
     * through the last value.
     */
    public AdEventLogger adEventLogger;
    // A negative mode resolves the feed service through the lazy holder instead of the cached field.
    public final int lazyMode = ComponentLazyMode.value;
    public final LazyValue feedServiceLazy = lazyMode < 0 ? LazyFactory.lazy(new SlotServiceInitializer()) : null;

    /**
     * Example: the panel is a ViewGroup, the component is not mounted and an item is present → the
     * logger is built, the event is logged with the child count, the view is bound, cleared if the
     * switch is on, flagged mounted, then mounted.
     */
    public final void mountPanel() {
        View child = this.panelView;
        if (child instanceof ViewGroup && !this.mounted) {
            AdEventLogger logger = null;
            ViewGroup container = (ViewGroup) child;
            Aweme param = this.currentAweme;
            if (param != null) {
                logger = new AdEventLogger(this.getPanelName(), param);
            }
            this.adEventLogger = logger;
            if (logger != null) {
                int childCount = container != null ? container.getChildCount() : -1;
                logger.logAd((AdEventType) AdLogicRegistry2.DEFAULT_EVENT, new AdLogPayload(logger, childCount));
            }
            AnoleViewBinder.bindView(container, this.currentAweme, this.getPanelName());
            // Clearing happens after bindView and only under the feature switch.
            if (FeatureSwitch.isEnabled() && container != null) {
                ViewUtils.clearViews(container);
            }
            // The flag is set even if no dispatcher or manager is found below, so later binds skip
            // mounting until unmountPanel runs.
            this.mounted = true;
            EventDispatcher6 module = this.getFeedItemModule();
            if (module != null) {
                IAnoleManager manager = module.getAnoleManager();
                if (manager != null) {
                    manager.mount((ViewGroup) this.panelView, this.getPanelName(), new SlotMountCallback(this));
                }
            }
        }
    }

    /**
     * Clears the flag and unmounts by panel name unconditionally, even when nothing was mounted.
     */
    public final void unmountPanel() {
        this.mounted = false;
        EventDispatcher6 module = this.getFeedItemModule();
        if (module != null) {
            IAnoleManager manager = module.getAnoleManager();
            if (manager != null) {
                manager.unmount(this.getPanelName());
            }
        }
        AdEventLogger logger = this.adEventLogger;
        if (logger != null) {
            Aweme aweme = this.currentAweme;
            ParamsHolder holder = this.paramsHolder;
            // Pairs the item this component held with the item now in the params holder.
            logger.reportAwemePair(aweme, ((VideoItemParams) (holder != null ? holder.item : null)).getAweme());
        }
    }

    public final EventDispatcher6 getFeedItemModule() {
        // With the switch on, the dispatcher is built for currentAweme; otherwise it uses the
        // params holder's item.
        boolean useCurrent = FeatureSwitch.isEnabled();
        String fallbackName = null;
        Aweme param;
        if (useCurrent) {
            param = this.currentAweme;
        } else {
            ParamsHolder holder = this.paramsHolder;
            param = ((VideoItemParams) (holder != null ? holder.item : null)).getAweme();
        }
        // The debug line records the fragment panel name and the params holder's item.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("getFeedItemModule panel name = ");
        FragmentHolder fragmentHolder = this.getHierarchyData().fragmentHolder;
        StringBuilder builder1 = builder.append(fragmentHolder != null ? fragmentHolder.panelName : null).append(",item.aweme = ");
        ParamsHolder holder = this.paramsHolder;
        StringBuilderUtils.log(builder1.append(((VideoItemParams) (holder != null ? holder.item : null)).getAweme()));
        IFeedService service;
        // A negative lazyMode uses the lazy holder; otherwise the service is looked up once and
        // cached in the field.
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
        FragmentHolder fragmentHolder1 = this.getHierarchyData().fragmentHolder;
        // fallbackName is null, so a missing fragment holder passes a null panel name.
        return service.createDispatcher(context, param, fragmentHolder1 != null ? fragmentHolder1.panelName : fallbackName, true);
    }

    @Override
    public void unBind() {
        if (!(this instanceof UnderWaterBottomBannerAssem)) {
            // Unmount runs before currentAweme is cleared, because getFeedItemModule may read it.
            unmountPanel();
        }
        this.currentAweme = null;
    }

    @Override
    public void onBindView(View view) {
        ParamsHolder holder = this.paramsHolder;
        this.currentAweme = ((VideoItemParams) (holder != null ? holder.item : null)).getAweme();
        // The panel is searched inside the component's view by the subclass's id; a missing view
        // leaves panelView null and no tag is set.
        View child = this.getView().findViewById(this.getPanelViewId());
        this.panelView = child;
        if (child != null) {
            // The panel view is tagged with the panel name it will be mounted under.
            child.setTag(this.getPanelName());
        }
        if (!(this instanceof UnderWaterBottomBannerAssem)) {
            this.mountPanel();
        }
    }

    @Override
    public void onBind(VideoItemParams item) {
        // After updating the item, mountPanel does nothing if the panel is already mounted.
        this.currentAweme = item.getAweme();
        if (!(this instanceof UnderWaterBottomBannerAssem)) {
            mountPanel();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    public void onAnoleLayoutChanged(String panelName, String awemeId, View targetView, AnoleComponentLayoutModel data) {
    }

    public abstract String getPanelName();

    /**
     * View id searched inside this component's view to find the panel container.
     */
    public abstract int getPanelViewId();
}
