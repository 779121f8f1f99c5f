/*
 * Registers the channel-permission guide as a TOP_INBOX banner backed by UgTopInboxBannerAssem.
 * The banner may show only when the experiment's canShowBanner and
 * ChannelAuthHelper.isBannerEnabled both return true.
 */
package com.ss.android.ugc.aweme.unifiedauth.banner;

import app.ui.BannerType;
import app.ui.ChannelAuthHelper;
import app.ui.KClassRef;
import app.ui.KClassRefs;

import com.ss.android.ugc.aweme.inbox.banner.InboxBannerProtocol;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3;

public final class UgTopInboxBannerProtocol extends InboxBannerProtocol {
    public final KClassRef assemClass;
    public final BannerType channel;

    public UgTopInboxBannerProtocol() {
        BannerType bannerType = BannerType.TOP_INBOX;
        this.channel = bannerType;
        this.assemClass = KClassRefs.of(UgTopInboxBannerAssem.class);
    }

    @Override
    public final boolean canShow() {
        boolean canShowBanner = ChannelAuthEdmAndSmsGuideV3.INSTANCE.canShowBanner();
        // Both checks run before they are combined, so isBannerEnabled is called even when the
        // experiment already says no.
        boolean isBannerEnabled = ChannelAuthHelper.isBannerEnabled();
        return canShowBanner && isBannerEnabled;
    }

    @Override
    public final KClassRef getAssemClass() {
        return this.assemClass;
    }

    @Override
    public final BannerType getBannerType() {
        return this.channel;
    }
}
