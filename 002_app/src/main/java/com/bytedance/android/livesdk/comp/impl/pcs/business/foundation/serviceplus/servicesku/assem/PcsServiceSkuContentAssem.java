/*
 * Drives the header and footer of the service SKU page in a live room: title, back, info and help
 * icons, dividers, background and the FAQ and caution links. Page parameters come from a
 * PcsServiceSkuSource found in the source registry and cached after the first hit. Title text
 * comes from the PcsServiceSkuVM state payload, with the room owner as fallback. onViewCreated
 * styles and binds all views, reports the entry fluency monitor, registers page tracking and
 * subscribes to view model events. onDestroy stops the monitor and posts the matching hide event.
 * Both use the hosting fragment's hash code as the page id, so the show and hide reports pair up.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem;

import shared.AbilityHosts;
import shared.AssemMode;
import app.ui.AssemVMFactory;
import app.ui.AudiencePeriodTracker;
import shared.BackIconClick;
import app.ui.ComponentMarker;
import app.ui.DataPayload;
import shared.DeferredInit;
import shared.DividerPostTask;
import app.ui.DpConverter;
import app.ui.FluencyMonitor;
import shared.FragmentUtils;
import app.ui.GradientDrawableBuilder;
import shared.HelpIconClick;
import shared.InfoIconClick;
import app.ui.KClassRef;
import shared.KClassWrapper;
import shared.KProperty;
import shared.LayoutPostTask;
import shared.LazyFactory;
import shared.LazyValue;
import app.ui.LivePcsFormParams;
import shared.MapBuilder;
import shared.MapUtils;
import app.ui.NoopComponentMarker;
import app.ui.PcsServiceSkuSource;
import shared.PerfEvent;
import shared.PerfHideEvent;
import shared.PerfPageInfo;
import shared.PerfReporter;
import shared.PerfReporterProvider;
import shared.PerfTracker;
import shared.PlatformNameInfo;
import app.ui.PowerItemType;
import shared.PropertyReference;
import shared.Reflection;
import shared.RoomDataKey;
import shared.ScopeProvider;
import shared.ServiceLocator;
import shared.SkuAssemDefaults;
import shared.SkuChannelListener;
import shared.SkuChildFragment;
import shared.SkuEventHandler;
import shared.SkuEventTypes;
import shared.SkuTracker;
import shared.SkuViewState;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import shared.StyledTextView;
import app.ui.SubscribeHelper;
import shared.TitleClick;
import app.ui.TypefaceFactory;
import shared.UiHelper;
import shared.UserNameFormatter;
import app.ui.ViewPoster;
import shared.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.servicesku.PcsServiceSkuPageChannelEvent;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.viewmodel.PcsServiceSkuVM;
import com.bytedance.android.livesdk.livesetting.pcs.PcsCalendlyBookingFaq;
import com.bytedance.android.livesdk.livesetting.pcs.PcsCoursePageFaqSetting;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class PcsServiceSkuContentAssem extends UIContentAssem {
    /**
     * Cached result of getSource; it stays null until the registry returns a holder.
     */
    public PcsServiceSkuSource skuSource;
    /**
     * Lazy handle to the PcsServiceSkuVM, created in the constructor through AssemVMFactory with a
     * key derived from this assem and the VM class; getVm resolves it.
     */
    public final AssemVMLazy vmLazy;

    /**
     * Property metadata with one entry, a reference to the vm getter, built in the static block.
     */
    public static final KProperty<Object>[] delegates;

    public LinearLayout footerLayout;
    public LiveIconView infoIcon;
    public PcsDialogAbility dialogAbility;
    public LiveIconView helpIcon;
    public LiveIconView backIcon;
    public StyledTextView titleView;
    public StyledTextView titleLabel;
    /**
     * Built only when mode is negative; otherwise it stays null.
     */
    public final LazyValue deferredInit;
    public final int mode = AssemMode.VALUE;
    public View bottomDivider;
    public View footerDivider;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(PcsServiceSkuContentAssem.class, "vm",
                "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/servicesku/viewmodel/PcsServiceSkuVM;",
                0);
        properties[0] = reference;
        delegates = properties;
    }

    /**
     * Sets up the view model lazy with the default scope provider, a no-op component marker and
     * SkuAssemDefaults, and only then decides on deferredInit from mode.
     */
    public PcsServiceSkuContentAssem() {
        ScopeProvider scopeProvider = ScopeProvider.DEFAULT;
        KClassRef vmClass = Reflection.classOf(PcsServiceSkuVM.class);
        ComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassWrapper keyFactory = new KClassWrapper(vmClass);
        SkuAssemDefaults defaults = SkuAssemDefaults.INSTANCE;

        vmLazy = AssemVMFactory.create(
                this,
                AssemVMFactory.defaultKey(this, vmClass),
                scopeProvider,
                marker,
                keyFactory,
                defaults,
                null,
                true
        );

        deferredInit =
            mode < 0
                ? LazyFactory.lazy(new DeferredInit(this))
                : null;
    }

    /**
     * Each view getter looks its view up in the content view on first call and caches it. If the
     * content view or view is missing it returns null and tries again on the next call.
     */
    public final LiveIconView getBackIcon() {
        if (backIcon == null) {
            View root = getContentView();
            backIcon = root != null ? (LiveIconView) root.findViewById(online.lihon.tiktok.R.id.bsg) : null;
        }
        return backIcon;
    }

    public final LinearLayout getFooterLayout() {
        if (footerLayout == null) {
            View root = getContentView();
            footerLayout = root != null ? (LinearLayout) root.findViewById(online.lihon.tiktok.R.id.dr6) : null;
        }
        return footerLayout;
    }

    public final StyledTextView getTitleView() {
        if (titleView == null) {
            View root = getContentView();
            titleView = root != null ? (StyledTextView) root.findViewById(online.lihon.tiktok.R.id.dr9) : null;
        }
        return titleView;
    }

    public final LiveIconView getHelpIcon() {
        if (helpIcon == null) {
            View root = getContentView();
            helpIcon = root != null ? (LiveIconView) root.findViewById(online.lihon.tiktok.R.id.dr7) : null;
        }
        return helpIcon;
    }

    public final LiveIconView getInfoIcon() {
        if (infoIcon == null) {
            View root = getContentView();
            infoIcon = root != null ? (LiveIconView) root.findViewById(online.lihon.tiktok.R.id.u3w) : null;
        }
        return infoIcon;
    }

    /**
     * Resolves the page source from this assem's ability host under "source_default_key" and
     * caches it once found; callers must handle null until then.
     */
    public final PcsServiceSkuSource getSource() {
        if (skuSource == null) {
            SourceHolder holder = SourceRegistry.lookup(AbilityHosts.getAbilityHost(this), "source_default_key",
                    PcsServiceSkuSource.class, null);

            skuSource = holder != null ? (PcsServiceSkuSource) holder.getSource() : null;
        }
        return skuSource;
    }

    public final PcsServiceSkuVM getVm() {
        return (PcsServiceSkuVM) vmLazy.getValue();
    }

    /**
     * Builds the shared analytics parameters from the source's form params, with flags as "1" or
     * "0". An owner with isSingleSku false gives is_anchor "1" and is_single_sku "0". Without a
     * source or param it returns an empty mutable map.
     */
    public final Map<String, String> getAnalyticsParams() {
        PcsServiceSkuSource src = getSource();
        if (src != null) {
            LivePcsFormParams p = src.param;
            if (p != null) {
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("is_service_plus_revamp", "1");
                pairs[1] = new Pair(
                    "is_anchor",
                    String.valueOf(UiHelper.isTrue(Boolean.valueOf(p.isOwnedByCurrentUser())) ? 1 : 0)
                );
                pairs[2] = new Pair(
                    "is_single_sku",
                    String.valueOf(UiHelper.isTrue(Boolean.valueOf(p.isSingleSku)) ? 1 : 0)
                );

                return MapBuilder.mapOf(pairs);
            }
        }

        return new LinkedHashMap();
    }

    /**
     * Decides whether the page takes part in performance tracking: DM pages always do, FORM pages
     * do unless pending, and every other or missing status does not.
     */
    public final boolean isTrackable() {
        PcsServiceSkuSource src = getSource();
        if (src != null) {
            LivePcsFormParams p = src.param;
            if (p != null) {
                PowerItemType status = p.status;

                if (status != null) {
                    if (status != PowerItemType.DM) {
                        if (status != PowerItemType.FORM) {
                            return false;
                        }
                        // A pending form page is not tracked
                        PcsServiceSkuSource s2 = getSource();
                        if (s2 != null) {
                            LivePcsFormParams p2 = s2.param;
                            if (p2 != null && p2.isPending()) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Refreshes back icon visibility and title text from the view model's payload. The back icon
     * is only touched once a payload exists, and it shows (0) only when the params have a linked
     * SKU and the caution flag is off, else it is set to 8. The title names the payload's anchor,
     * or the room owner if that is absent, and uses the third-party platform name, defaulting to
     * empty.
     */
    public final void updateTitle() {
        DataPayload payload;
        String platformName;

        if (((SkuViewState) getVm().getState_2()).payloadData.getValue() != null) {
            LiveIconView back = getBackIcon();
            if (back != null) {
                PcsServiceSkuSource src = getSource();
                boolean visible = src != null &&
                              src.param != null &&
                              src.param.hasLinkedSku &&
                              !(Boolean) ((SkuViewState) getVm().getState_2()).hideCautionFlag.getValue();
                ViewUtils.setVisibility(back, visible ? 0 : 8);
            }
        }

        payload = (DataPayload) ((SkuViewState) getVm().getState_2()).payloadData.getValue();
        User user = payload != null && payload.response != null
                ? payload.response.anchorData
                : null;

        if (user == null) {
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
            user = room != null ? room.getOwner() : null;
        }

        String userName = UserNameFormatter.format(user);

        payload = (DataPayload) ((SkuViewState) getVm().getState_2()).payloadData.getValue();

        platformName =
            (payload != null &&
                    payload.response != null &&
                    payload.response.thirdPartyLinkInfo != null)
                ? payload.response.thirdPartyLinkInfo.platformName
                : null;

        String platform = platformName != null ? platformName : "";

        PlatformNameInfo nameInfo = new PlatformNameInfo(platform);

        // The title label is looked up lazily here, separately from getTitleView.
        if (titleLabel == null) {
            View root = getContentView();
            titleLabel = root != null ? (StyledTextView) root.findViewById(online.lihon.tiktok.R.id.title) : null;
        }
        TextView label = titleLabel;

        if (label != null) {
            // Stays empty when the source, params or status are missing or the status returns no
            // title, so stale text is cleared.
            String titleText = "";
            PcsServiceSkuSource src = getSource();

            if (src != null && src.param != null) {
                PowerItemType status = src.param.status;
                if (status != null) {
                    String t = status.getServiceSkuTitle(userName, nameInfo);
                    if (t != null) titleText = t;
                }
            }

            label.setText(titleText);
        }
    }

    /**
     * Routes the FAQ action by page status. CALENDLY opens the booking FAQ through the host action
     * schema, COURSE opens the course detail FAQ through the action handler, and FORM, DM and
     * third-party pages open the caution page. Other statuses and missing params do nothing.
     */
    public final void handleFaqClick() {
        PcsServiceSkuSource src = getSource();

        if (src == null ||
            src.param == null ||
            src.param.status == null) {

            return;
        }

        switch (src.param.status) {

            case CALENDLY: {
                String url =
                    PcsCalendlyBookingFaq.INSTANCE.getValue();

                ServiceLocator.get(IHostAction.class)
                    .handleSchema(getContext_2(), url, new Bundle());
                return;
            }

            case COURSE: {
                String url =
                    PcsCoursePageFaqSetting.INSTANCE.getValue().getCourseDetailFaq();

                ServiceLocator.get(IActionHandlerService.class)
                    .handle(getContext_2(), url);
                return;
            }

            case FORM:
            case DM:
            case THIRD_PARTY_SERVICE: {
                openUseCautionPage();
                return;
            }

            default:
                return;
        }
    }

    /**
     * Finds the child fragment in the host fragment's container; it returns null if there is no
     * host fragment, no child, or the child is not a SkuChildFragment.
     */
    public final SkuChildFragment getSkuChildFragment() {
        Fragment fragment =
            FragmentUtils.findFragment(this);

        FragmentManager fm =
            fragment != null ? fragment.getChildFragmentManager() : null;

        Fragment child =
            fm != null ? fm.findFragmentById(online.lihon.tiktok.R.id.wkp) : null;

        return child instanceof SkuChildFragment
            ? (SkuChildFragment) child
            : null;
    }

    /**
     * Dismisses the SKU child fragment first, then opens the use-caution disclaimer link for the
     * audience page.
     */
    public final void openUseCautionPage() {
        SkuChildFragment fragment = getSkuChildFragment();
        if (fragment != null) fragment.dismiss();

        String url =
            LiveSubscriptionFAQSetting.INSTANCE.getValue()
                .getSmbDisclaimerUseCaution("service_plus_audience_page");

        ServiceLocator.get(IActionHandlerService.class)
            .handle(getContext_2(), url);
    }

    /**
     * Stops the "service_sku_enter" monitor only if it is still running. Trackable pages then post
     * a hide event keyed by the host fragment's hash code, the same id onViewCreated used, along
     * with the current analytics params. super.onDestroy runs last so the fragment and source are
     * still reachable.
     */
    @Override
    public final void onDestroy() {

        FluencyMonitor monitor =
            AudiencePeriodTracker.INSTANCE.find("service_sku_enter");

        if (monitor != null && monitor.isRunning) {
            monitor.stop();
        }

        if (isTrackable()) {

            Fragment fragment =
                FragmentUtils.findFragment(this);

            if (fragment != null) {
                int id = fragment.hashCode();

                PerfReporter rep = PerfReporterProvider.get();

                if (rep != null) {
                    rep.post(
                        new PerfHideEvent(id, getAnalyticsParams())
                    );
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view) {

        // super runs first so getContentView returns this view for all the lookups below.
        super.onViewCreated(view);

        String type = null;
        PcsServiceSkuSource src = getSource();

        if (src != null &&
            src.param != null &&
            src.param.status != null) {

            switch (src.param.status) {
                case DM:
                    type = "dm";
                    break;
                case FORM:
                    type = "form";
                    break;
                default:
                    break;
            }
        }

        // Only DM and FORM pages report the entry monitor, tagged with sku_type "dm" or "form";
        // other statuses leave it unreported.
        if (type != null) {

            FluencyMonitor monitor =
                AudiencePeriodTracker.INSTANCE.find("service_sku_enter");

            if (monitor != null) {
                monitor.extra =
                    MapUtils.mapOf(
                        new Pair("sku_type", type)
                    );

                monitor.report(null);
            }
        }

        PowerItemType status =
            (getSource() != null && getSource().param != null)
                ? getSource().param.status
                : null;

        // DM pages use a different theme color attribute for the background than every other
        // status.
        int color =
            status == PowerItemType.DM
                ? online.lihon.tiktok.R.attr.f2r
                : online.lihon.tiktok.R.attr.f2v;

        View root = getContentView();

        GradientDrawableBuilder builder =
            new GradientDrawableBuilder();

        // Only the bottom corners are rounded, by 26dp converted to pixels.
        builder.bottomRightRadius = DpConverter.dpToPx(26);
        builder.bottomLeftRadius = DpConverter.dpToPx(26);

        builder.colorAttr = color;

        root.setBackground(builder.build(getContentView().getContext()));

        UiHelper.showView(getTitleView());

        StyledTextView titleView = getTitleView();

        if (titleView != null) {
            ViewUtils.bindClickListener(
                new TitleClick(this),
                titleView
            );
        }

        TextView titleText = getTitleView();

        if (titleText != null) {
            titleText.setTypeface(
                TypefaceFactory.create(
                    0f,
                    600,
                    0f,
                    0f,
                    null,
                    0f,
                    0,
                    null,
                    253
                )
            );
        }

        StyledTextView titleView2 = getTitleView();

        if (titleView2 != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 13dp regardless of font
            // scale.
            titleView2.setTextSize(1, 13f);
        }

        LinearLayout footer = getFooterLayout();

        if (footer != null) {
            // Posted to the footer's queue so LayoutPostTask runs after the view has been laid
            // out.
            ViewPoster.post(
                footer,
                new LayoutPostTask(footer, this)
            );
        }

        if (bottomDivider == null) {
            View content = getContentView();
            bottomDivider = content != null ? content.findViewById(online.lihon.tiktok.R.id.z8c) : null;
        }

        View divider = bottomDivider;

        if (divider != null) {
            // The bottom divider is looked up once and adjusted in a posted task, also after
            // layout.
            ViewPoster.post(
                divider,
                new DividerPostTask(divider, this)
            );
        }

        PcsServiceSkuSource src2 = getSource();

        if (src2 != null &&
            src2.param != null &&
            src2.param.showInfoIcon) {

            // The info icon is shown and clickable only when the params ask for it; in every other
            // case, including a missing source, it is hidden.
            UiHelper.showView(getInfoIcon());

            LiveIconView info = getInfoIcon();

            if (info != null) {
                ViewUtils.bindClickListener(
                    new InfoIconClick(this),
                    info
                );
            }

        } else {

            UiHelper.hideView(getInfoIcon());
        }

        LiveIconView back = getBackIcon();

        if (back != null) {
            // Auto-mirroring flips the back arrow for right-to-left layouts.
            back.setIconAutoMirrored(true);
        }

        LiveIconView back2 = getBackIcon();

        if (back2 != null) {
            ViewUtils.bindClickListener(
                new BackIconClick(this),
                back2
            );
        }

        // Called after the views are bound, so the title label and back icon already exist when
        // the title is first filled in.
        updateTitle();

        // With the aggregated style setting on, the footer is hidden and the help icon gets no
        // click listener; otherwise the footer shows and help is bound.
        if (LiveSmbServiceBioDesignOptSetting.INSTANCE
                .enableAggregatedSkuStyleWithoutCautionBtn()) {

            LinearLayout footer2 = getFooterLayout();

            if (footer2 != null) {
                UiHelper.hideView(footer2);
            }

        } else {

            LinearLayout footer2 = getFooterLayout();

            if (footer2 != null) {
                UiHelper.showView(footer2);
            }

            LiveIconView help = getHelpIcon();

            if (help != null) {
                ViewUtils.bindClickListener(
                    new HelpIconClick(this),
                    help
                );
            }
        }

        // isTrackable already confirmed a DM or FORM status, so status is non-null in the calls
        // below.
        if (isTrackable()) {

            PcsServiceSkuSource src3 = getSource();

            if (src3 != null && src3.param != null) {

                Fragment fragment =
                    FragmentUtils.findFragment(this);

                if (fragment != null) {

                    int id = fragment.hashCode();

                    String pageName =
                        src3.param.status.getPerfTrackerPageName();

                    int linkId =
                        src3.param.status.getPerfTrackerPageLinkId();

                    Map<String, String> params =
                        getAnalyticsParams();

                    // The channel listener is tied to this assem's lifecycle and captures the page
                    // id and the params at this moment, not later values.
                    DataChannelGlobal.INSTANCE.listen(
                        this,
                        this,
                        PcsServiceSkuPageChannelEvent.class,
                        new SkuChannelListener(
                            id,
                            this,
                            params
                        )
                    );

                    // Reports page show under the same fragment hash code that onDestroy uses for
                    // the hide event.
                    PerfTracker.track(
                        new PerfEvent(
                            new PerfPageInfo(
                                pageName,
                                linkId,
                                id
                            )
                        )
                    );
                }
            }
        }

        // Subscribes SkuEventHandler to the view model's default event stream for this assem.
        SubscribeHelper.bind(
            this,
            getVm(),
            SkuEventTypes.DEFAULT,
            null,
            new SkuEventHandler(this),
            6
        );

        PcsServiceSkuSource src4 = getSource();

        boolean isAnchor =
            src4 != null &&
                src4.param != null &&
                src4.param.isOwnedByCurrentUser();

        // The "show" event is logged only for viewers who do not own the page, including when the
        // source is missing.
        if (!isAnchor) {
            SkuTracker.log("show", null, getSource());
        }
    }
}
