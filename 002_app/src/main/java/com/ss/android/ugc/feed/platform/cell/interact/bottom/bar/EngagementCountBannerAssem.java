/*
 * Shows the engagement-count banner in its slot only when the compliance service reports
 * compliance enabled and the "enable_engagement_count_banner_android" setting is true. When both
 * hold, the slot's old children are cleared and a new banner is built from the biz service using
 * the content view's context. The banner is then bound to the content view and the view is made
 * visible. In every other case the slot view is set to gone.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.CardBinder;
import app.ui.TucBanner;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService;

import online.lihon.tiktok.R;

public final class EngagementCountBannerAssem extends BaseCellSlotComponent {
    @Override
    public final int getLayoutId() {
        return R.layout.bc9;
    }

    @Override
    public final void onBind(Object obj) {
        boolean enabled;
        // The setting is read only after the compliance check passes, so either condition being
        // false leaves enabled false and hides the slot.
        if (ComplianceServiceProvider.getService().isComplianceEnabled()) {
            SettingsManager.getInstance();
            enabled = SettingsManager.getBooleanValue("enable_engagement_count_banner_android", false);
        } else {
            enabled = false;
        }
        if (enabled) {
            View contentView = getContentView();
            if (contentView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) contentView;
                if (viewGroup != null) {
                    // Removes any views left in the reused content view by a previous bind before
                    // the new banner is bound into it.
                    ViewUtils.clearChildren(viewGroup);
                }
            }
            TucBanner banner = ServiceManager.get().getService(ITUCBizService.class).createBanner(getContentView().getContext());
            banner.hostView = getContentView();
            CardBinder.bind(CardBinder.instance, banner, getContentView());
            // 0 and 8 are Android's View.VISIBLE and View.GONE, so the early return keeps the
            // fall-through line from hiding a banner that was just shown.
            ViewUtils.setVisibility(0, getContentView());
            return;
        }
        ViewUtils.setVisibility(8, getContentView());
    }
}
