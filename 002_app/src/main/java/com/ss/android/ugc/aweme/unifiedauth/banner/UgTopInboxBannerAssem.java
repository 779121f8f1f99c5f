/*
 * Drives a top inbox banner that guides the user toward granting an SMS or email channel
 * permission. onCreate publishes a dismiss state through diContainer. Until the banner has been
 * shown, each onResume builds a BannerHighlight from localized default texts, overridden by the
 * banner title and button title of the popup instance at the config's currentIndex, and publishes
 * it as TOP_SHOW. The first onBannerShown sets guideShown, opens the guide popup and logs one show
 * event whose name and fields depend on SMS mode and consent mode.
 */
package com.ss.android.ugc.aweme.unifiedauth.banner;

import app.ui.AttrResolver;
import app.ui.BannerAction2;
import app.ui.BannerClickListener;
import app.ui.BannerContent;
import app.ui.BannerHighlight;
import app.ui.BannerIcon;
import app.ui.BannerLink;
import app.ui.ChannelAuthHelper;
import app.ui.EmptyActionProvider;
import app.ui.EmptyIconProvider;
import app.ui.EventTracker2;
import app.ui.GuideActionProvider;
import app.ui.IconProvider;
import app.ui.MutableStateFlow2;
import app.ui.ParamBuilder;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.inbox.banner.InboxBannerAssem;
import com.ss.android.ugc.aweme.unifiedauth.manager.PushUserGuidePopupManager;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupElementsConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;

import java.util.List;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class UgTopInboxBannerAssem extends InboxBannerAssem {
    /**
     * Set by the first onBannerShown and never cleared here. It blocks a second popup and a second
     * event log, and makes later onResume calls return without republishing.
     */
    public boolean guideShown;

    @Override
    public final boolean get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The initial state is a dismiss action with no model. onResume later replaces it with
        // TOP_SHOW and a model.
        this.diContainer.setValue(new Pair<>(BannerAction2.DISMISS, null));
    }

    @Override
    public final void onBannerShown() {
        boolean alreadyShown = this.guideShown;
        if (alreadyShown) {
            return;
        }
        this.guideShown = true;
        Context context = getContext();
        // Without a context the popup is skipped, but the show event below is still logged.
        if (context != null) {
            PushUserGuidePopupManager.showPopup(ChannelAuthHelper.getPopupConfig(), context);
        }
        String eventName = "subscription";
        String eventName2 = "tiktok_sms_permission_banner_show";
        String channelType = "edm";
        String traceContext = "new_message";
        String enterFrom = "homepage_message";
        // SMS mode logs the SMS banner event with page_name. Otherwise a channel-permission event
        // is logged with enter_from and channel_type edm. In both cases pop_up_type is consent
        // when consent mode is off and subscription when it is on.
        if (ChannelAuthHelper.isSmsMode()) {
            String pageName = enterFrom;
            if (!ChannelAuthHelper.isConsentMode()) {
                eventName = "consent";
            }
            String popupAction = eventName;
            ParamBuilder paramBuilder = new ParamBuilder();
            paramBuilder.putString("page_name", pageName);
            paramBuilder.putString("trigger", traceContext);
            paramBuilder.putString("pop_up_type", popupAction);
            EventTracker2.logEvent(eventName2, paramBuilder.values);
            return;
        }
        String enterFrom2 = enterFrom;
        String traceContext2 = traceContext;
        String popupAction2 = !ChannelAuthHelper.isConsentMode() ? "consent" : eventName;
        String channelType2 = channelType;
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putString("enter_from", enterFrom2);
        paramBuilder.putString("trigger", traceContext2);
        paramBuilder.putString("pop_up_type", popupAction2);
        paramBuilder.putString("channel_type", channelType2);
        EventTracker2.logEvent("show_channel_permission_banner", paramBuilder.values);
    }

    @Override
    public final void onResume() {
        BannerContent custom;
        Integer num;
        String title;
        String popupAction;
        super.onResume();
        if (this.guideShown) {
            return;
        }
        Context context = getContext();
        // With no context, the content gets an empty title, an empty button text and the Empty
        // providers, yet a banner is still published below.
        if (context == null) {
            EmptyIconProvider iconProvider = new EmptyIconProvider();
            EmptyActionProvider actionProvider = new EmptyActionProvider();
            custom = new BannerContent("", "", iconProvider, actionProvider);
        } else {
            // The default title is chosen from string resources by SMS mode first, then consent
            // mode. The server config just below can replace it.
            String contentTitle = ChannelAuthHelper.isSmsMode() ? context.getString(2131850176) : ChannelAuthHelper.isConsentMode() ? context.getString(2131834286) : context.getString(2131834285);
            List<PopupInstanceConfig> listOrNull = ChannelAuthHelper.getPopupConfig().popupInstances;
            if (listOrNull != null) {
                // If the indexed instance, its elements config or its bannerTitle is null, the
                // default title stays.
                PopupInstanceConfig element = ListProtector.get(listOrNull, ChannelAuthHelper.getPopupConfig().currentIndex);
                if (element != null) {
                    PopupElementsConfig popupElementsConfig = element.popupElementsConfig;
                    if (popupElementsConfig != null && (title = popupElementsConfig.bannerTitle) != null) {
                        contentTitle = title;
                    }
                }
            }
            String buttonTitle = context.getString(2131834280);
            // The same lookup is repeated for the button title, re-reading the popup config, with
            // the same fallback to the default string.
            List<PopupInstanceConfig> listOrNull2 = ChannelAuthHelper.getPopupConfig().popupInstances;
            if (listOrNull2 != null) {
                PopupInstanceConfig element2 = ListProtector.get(listOrNull2, ChannelAuthHelper.getPopupConfig().currentIndex);
                if (element2 != null) {
                    PopupElementsConfig popupElementsConfig2 = element2.popupElementsConfig;
                    if (popupElementsConfig2 != null && (popupAction = popupElementsConfig2.bannerButtonTitle) != null) {
                        buttonTitle = popupAction;
                    }
                }
            }
            IconProvider iconProvider2 = new IconProvider(context);
            GuideActionProvider actionProvider2 = new GuideActionProvider();
            custom = new BannerContent(contentTitle, buttonTitle, iconProvider2, actionProvider2);
        }
        BannerContent showTopBannerContent = custom;
        MutableStateFlow2 diContainer = this.diContainer;
        BannerAction2 bannerAction = BannerAction2.TOP_SHOW;
        String title2 = showTopBannerContent.title;
        // The icon follows SMS mode independently of the content, so even the no-context fallback
        // gets an SMS or envelope icon. Its tint attribute is resolved only when a context exists
        // and is null otherwise.
        int iconRes = ChannelAuthHelper.isSmsMode() ? R.raw.icon_sms : R.raw.icon_envelope;
        Context context2 = getContext();
        if (context2 != null) {
            num = AttrResolver.resolveAttr(R.attr.a0r, context2);
        } else {
            num = null;
        }
        BannerIcon icon2 = new BannerIcon(iconRes, num);
        BannerLink link = new BannerLink(showTopBannerContent.buttonTitle, null);
        // The click listener receives both the shown content and this assem.
        BannerClickListener clickListener = new BannerClickListener(showTopBannerContent, this);
        BannerHighlight model = new BannerHighlight("ug_channel_auth_guide", "ug_channel_auth_guide", title2, null, icon2, null, null, link, true, clickListener, null, 9176);
        // Publishes the show action with its model, replacing the dismiss pair set in onCreate or
        // the pair from an earlier resume.
        diContainer.setValue(new Pair<>(bannerAction, model));
    }
}
