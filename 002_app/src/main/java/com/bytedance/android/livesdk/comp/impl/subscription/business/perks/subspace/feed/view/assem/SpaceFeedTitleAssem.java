/*
 * Builds the title row of a subscription-space feed: an icon, a "more" button and a title text,
 * each shown, hidden or wired to clicks depending on whether the view model reports space access,
 * whether the feed source came from a preview and whether it asks to hide actions. The feed source
 * is looked up through getSourceCache and kept once found, while the SubSpaceFeedVM is created
 * lazily and shared with the click and event handlers that receive this assem. onViewCreated sets
 * the starting state and then subscribes handlers so later view-model events can update the icon,
 * the more button and the title. openSubscribePage builds a deep-link scheme and hands it to the
 * action handler service.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem;

import app.ui.AbilityLocator;
import app.ui.AlphaViewWrapper;
import app.ui.AssemVMFactory;
import app.ui.ClickTracker2;
import app.ui.CurrentUser;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeedSourceData;
import app.ui.IconAttrEvent;
import app.ui.IconStateEvent;
import app.ui.IconStateHandler;
import app.ui.IconTintHandler;
import app.ui.KClass;
import app.ui.KProperty;
import app.ui.MapUtils2;
import app.ui.MoreButtonStateHandler;
import app.ui.MoreButtonVisibilityEvent;
import app.ui.NoopComponentMarker;
import app.ui.ParamsBuilder3;
import app.ui.PrivilegeEvent;
import app.ui.PrivilegeStateEvent;
import app.ui.PrivilegeStateHandler;
import app.ui.PrivilegeVisibilityHandler;
import app.ui.PropertyReference1Impl;
import app.ui.Reflection;
import app.ui.ResourceUtils;
import app.ui.SchemeBuilder;
import app.ui.ServiceLocator7;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.SubscribeHelper;
import app.ui.SubscribeSchemeBuilder;
import app.ui.SubscribeState;
import app.ui.TitleTextEvent;
import app.ui.TitleTextHandler;
import app.ui.TrackClickHandler;
import app.ui.ViewClickHandler;
import app.ui.ViewSubscribeHandler;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;
import app.ui.VmStateFactory;
import app.ui.VmStateKey;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubSuperFanHideMoreBtnSettings;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class SpaceFeedTitleAssem extends UIContentAssem {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(SpaceFeedTitleAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/subscription/business/perks/subspace/feed/vm/SubSpaceFeedVM;", 0)};
    /**
     * Cached feed source, null until a lookup succeeds, so a failed lookup is tried again on the
     * next getSourceCache call.
     */
    public FeedSourceData feed_source;
    /**
     * Lazy holder for the SubSpaceFeedVM, resolved on the first getVm call.
     */
    public final AssemVMLazy vm$delegate;

    public SpaceFeedTitleAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClass vmClass = Reflection.getOrCreateKotlinClass(SubSpaceFeedVM.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        VmStateFactory stateFactory = new VmStateFactory(vmClass);
        VmStateKey stateKey = VmStateKey.INSTANCE;
        // The view model is keyed by the SubSpaceFeedVM class and an owner derived from this
        // assem, with the state factory and key built just above.
        vm$delegate = AssemVMFactory.createLazy(this, AssemVMFactory.ownerOf(this, vmClass), marker, builder, stateFactory, stateKey, null, true);
    }

    /**
     * Finds the FeedSourceData registered under "source_default_key" in this assem's ability
     * scope, or returns null when none is registered; only a non-null result is stored.
     */
    public final FeedSourceData getSourceCache() {
        if (feed_source == null) {
            SourceHolder sourceHolder = SourceRegistry.findSource(AbilityLocator.of(this), "source_default_key", FeedSourceData.class, null);
            feed_source = sourceHolder != null ? (FeedSourceData) sourceHolder.getSource() : null;
        }
        return feed_source;
    }

    public final SubSpaceFeedVM getVm() {
        return (SubSpaceFeedVM) this.vm$delegate.getValue();
    }

    /**
     * Chooses one of three scheme shapes: with the preview-tab setting on, a subscribed user gets
     * the subscribe-state page and an unsubscribed one the privilege page, both with
     * preview_mode=true and target_tab=space; with the setting off, SubscribeSchemeBuilder builds
     * the scheme instead.
     */
    public final void openSubscribePage(boolean isSubscribed) {
        String scheme;
        if (LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewTab()) {
            String secUid = UserService.getInstance().user().getCurrentUser().getSecUid();
            if (isSubscribed) {
                SubscribeState state = SubscribeState.SUBSCRIBED_NOT_EXPIRED;
                Map<String, String> extraParams = MapUtils2.mapOf(new Pair("preview_mode", "true"), new Pair("target_tab", "space"));
                String userSubscribeStateScheme = LiveSubscribeLynxUrl.INSTANCE.getValue().getUserSubscribeStateScheme();
                // Fall back to the built-in Lynx page when no scheme is configured
                if (userSubscribeStateScheme.length() == 0) {
                    userSubscribeStateScheme = "sslocal://webcast_lynxview?url=https%3A%2F%2Flf16-gecko-source.tiktokcdn.com%2Fobj%2Fbyte-gurd-source-sg%2Ftiktok%2Ffe%2Flive%2Ftiktok_live_revenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=tiktok_live_revenue%2Fsubscription";
                }
                ParamsBuilder3 paramsBuilder3 = new ParamsBuilder3(userSubscribeStateScheme);
                // The same secUid is sent under three anchor keys, so the page reads the current
                // user as its anchor.
                paramsBuilder3.addParam("anchor_id", secUid);
                paramsBuilder3.addParam("log_anchor_id", secUid);
                paramsBuilder3.addParam("sec_anchor_id", secUid);
                paramsBuilder3.addParam("show_entrance", "");
                paramsBuilder3.addParam("subscribe_state", state.getState());
                // addLongParam takes the value before the key, the reverse of addParam.
                paramsBuilder3.addLongParam(System.currentTimeMillis(), "click_time");
                // The extras are appended after the fixed parameters, in the map's iteration
                // order.
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    paramsBuilder3.addParam(entry.getKey(), entry.getValue());
                }
                scheme = paramsBuilder3.build();
            } else {
                Map<String, String> extraParams2 = MapUtils2.mapOf(new Pair("show_entrance", ""), new Pair("preview_mode", "true"), new Pair("target_tab", "space"));
                // LinkedHashMap keeps insertion order, so sec_anchor_id and page_type iterate
                // before the extras, and putAll lets an extra with the same key replace a fixed
                // value.
                HashMap map = new LinkedHashMap();
                map.put("sec_anchor_id", secUid);
                map.put("page_type", "full_page");
                map.putAll(extraParams2);
                scheme = SchemeBuilder.build("sslocal://webcast_subscribe/privilege_page", map);
            }
        } else {
            CurrentUser currentUser = UserService.getInstance().user().getCurrentUser();
            String secUid2 = currentUser != null ? currentUser.getSecUid() : null;
            // A missing user or secUid becomes an empty string before the scheme is built.
            if (secUid2 == null) {
                secUid2 = "";
            }
            // The fourth argument is the inverse of isSubscribed ("true" when not subscribed), and
            // the preview title is one of four string resources chosen by isSubscribed and
            // isSuperFans.
            scheme = SubscribeSchemeBuilder.buildScheme(secUid2, "", "true", isSubscribed ? "false" : "true", MapUtils2.mapOf(new Pair("enter_from", ""), new Pair("hide_bottom_post", "true"), new Pair("hide_indicator", "true"), new Pair("hide_header", "true"), new Pair("hide_top_setting", "true"), new Pair("preview_title", isSubscribed ? ResourceUtils.getString(getVm().isSuperFans() ? 2131858860 : 2131850910) : ResourceUtils.getString(getVm().isSuperFans() ? 2131858859 : 2131850909)), new Pair("is_super_fans", getVm().isSuperFans() ? "true" : "false")));
        }
        // The finished scheme is dispatched with this assem's context.
        ServiceLocator7.getService(IActionHandlerService.class).handle(getContext_2(), scheme);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        LiveIconView liveIconView = (LiveIconView) view.findViewById(online.lihon.tiktok.R.id.cyq);
        FeedSourceData feedSourceData = getSourceCache();
        boolean isPreviewSource = feedSourceData != null && feedSourceData.fromPreview;
        FeedSourceData feedSourceData2 = getSourceCache();
        // hideActions hides the icon first; the access and preview checks below still run and may
        // set its icon attribute.
        if (feedSourceData2 != null && feedSourceData2.hideActions) {
            ViewUtils4.hide(liveIconView);
        }
        // With space access the icon gets attribute dx3, without it dqa; a preview source hides
        // the icon in both cases.
        if (getVm().hasSpaceAccess()) {
            if (isPreviewSource) {
                ViewUtils4.hide(liveIconView);
            } else {
                liveIconView.setIconAttr(online.lihon.tiktok.R.attr.dx3);
            }
        } else if (isPreviewSource) {
            ViewUtils4.hide(liveIconView);
        } else {
            liveIconView.setIconAttr(online.lihon.tiktok.R.attr.dqa);
        }
        // Later icon attribute and icon state events from the view model reach the icon through
        // these two handlers.
        SubscribeHelper.subscribe(this, getVm(), IconAttrEvent.INSTANCE, null, new IconTintHandler(liveIconView), 6);
        SubscribeHelper.subscribe(this, getVm(), IconStateEvent.INSTANCE, null, new IconStateHandler(liveIconView), 6);
        AlphaViewWrapper alphaViewWrapper = (AlphaViewWrapper) view.findViewById(online.lihon.tiktok.R.id.czv);
        // The more button is dropped for super fans only when the hide-more-button setting is also
        // on.
        boolean hideMoreButton = getVm().isSuperFans() && LiveFansClubSuperFanHideMoreBtnSettings.INSTANCE.getValue();
        FeedSourceData feedSourceData3 = getSourceCache();
        boolean isPreviewForMoreButton = feedSourceData3 != null && feedSourceData3.fromPreview;
        // The more button is set to GONE (8) unless the preview setting is enabled, the user has
        // space access, the source is not a preview, actions are not hidden and hideMoreButton is
        // false; only in that one case is it wired up.
        if (!LiveSubOnlySpacePreviewSetting.INSTANCE.enable() || !getVm().hasSpaceAccess() || isPreviewForMoreButton) {
            ViewUtils.setVisibility(alphaViewWrapper, 8);
        } else {
            FeedSourceData feedSourceData4 = getSourceCache();
            if (feedSourceData4 == null || !feedSourceData4.hideActions) {
                if (hideMoreButton) {
                    ViewUtils.setVisibility(alphaViewWrapper, 8);
                } else {
                    ViewUtils.bindClickListener(new ViewClickHandler(this), alphaViewWrapper);
                    // The click listener and three subscriptions are attached only here, and the
                    // two privilege handlers receive events on the main dispatcher.
                    SubscribeHelper.subscribe(this, getVm(), MoreButtonVisibilityEvent.INSTANCE, null, new MoreButtonStateHandler(alphaViewWrapper), 6);
                    SubscribeHelper.subscribe(this, getVm(), PrivilegeEvent.INSTANCE, DispatcherProvider.main(), new PrivilegeVisibilityHandler(this, alphaViewWrapper), 4);
                    SubscribeHelper.subscribe(this, getVm(), PrivilegeStateEvent.INSTANCE, DispatcherProvider.main(), new PrivilegeStateHandler(this, alphaViewWrapper), 4);
                }
            } else {
                ViewUtils.setVisibility(alphaViewWrapper, 8);
            }
        }
        FeedSourceData feedSourceData5 = getSourceCache();
        boolean isPreviewForIcon = feedSourceData5 != null && feedSourceData5.fromPreview;
        // With access and no preview the icon is tracked and gets TrackClickHandler; the icon is
        // found again through getContentView rather than through the view argument.
        if (getVm().hasSpaceAccess() && !isPreviewForIcon) {
            View iconView = getContentView().findViewById(online.lihon.tiktok.R.id.cyq);
            ClickTracker2.INSTANCE.track(10, iconView);
            ViewUtils.bindClickListener(new TrackClickHandler(this), iconView);
        }
        // Without access a tap on the icon goes to ViewSubscribeHandler, even when the icon was
        // hidden above.
        if (!getVm().hasSpaceAccess()) {
            ViewUtils.bindClickListener(new ViewSubscribeHandler(this), getContentView().findViewById(online.lihon.tiktok.R.id.cyq));
        }
        TextView textView = (TextView) view.findViewById(online.lihon.tiktok.R.id.title);
        // The title starts GONE (8) and is made VISIBLE (0) only when the user has access and the
        // source has a non-empty title; otherwise it gets a string resource but stays GONE here.
        ViewUtils.updateVisibility(8, textView);
        String titleText = "";
        FeedSourceData titleSource;
        String sourceTitle;
        if (getVm().hasSpaceAccess() && (titleSource = getSourceCache()) != null && (sourceTitle = titleSource.title) != null && sourceTitle.length() > 0) {
            ViewUtils.updateVisibility(0, textView);
            FeedSourceData feedSourceData6 = getSourceCache();
            String configuredTitle;
            // The condition above already proved the title non-null, so for a source titled
            // "Posts" with access the view shows "Posts"; without access it holds the resource
            // string instead.
            if (feedSourceData6 != null && (configuredTitle = feedSourceData6.title) != null) {
                titleText = configuredTitle;
            }
        } else {
            titleText = ResourceUtils.getString(2131845653);
        }
        textView.setText(titleText);
        // TitleTextHandler receives both the text view and this assem, so later title events can
        // update the text.
        SubscribeHelper.subscribe(this, getVm(), TitleTextEvent.INSTANCE, null, new TitleTextHandler(textView, this), 6);
    }
}
