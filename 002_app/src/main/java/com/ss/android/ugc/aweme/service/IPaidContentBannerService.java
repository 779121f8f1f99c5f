/*
 * Contract for a paid-content banner that fetches info and status by string key, binds into a
 * FrameLayout within an ActivityScope, and shows or updates the banner.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.ActivityScope;
import app.ui.ApiCall;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface IPaidContentBannerService {
    ApiCall<BaseResponse> fetchBannerInfo(String curfingerPrint);

    ApiCall<BaseResponse> fetchBannerStatus(String order);

    void bindBanner(ActivityScope scope, FrameLayout holder);

    void showBanner();

    /**
     * Takes the wanted visibility and returns a boolean result for the update.
     */
    boolean updateBannerState(boolean show);
}
