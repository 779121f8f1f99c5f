/*
 * Contract for a paid-content awareness banner: it binds the banner into a FrameLayout within an
 * ActivityScope, fetches the banner and its status as ApiCall<BaseResponse>, and shows the banner
 * or checks whether it is shown.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.ActivityScope;
import app.ui.ApiCall;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface IPaidContentAwareBannerService {
    void bindAwareBanner(ActivityScope scope, FrameLayout holder);

    ApiCall<BaseResponse> fetchAwareBanner();

    ApiCall<BaseResponse> fetchAwareBannerStatus();

    boolean isAwareBannerShown();

    void showAwareBanner();
}
