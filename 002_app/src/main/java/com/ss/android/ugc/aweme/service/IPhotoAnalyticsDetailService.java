/*
 * Contract that supplies a DetailTracker built from a Context, and a
 * PhotoAnalyticsDetailInterceptor.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.DetailTracker;

import android.content.Context;

import com.ss.android.ugc.aweme.inteceptor.PhotoAnalyticsDetailInterceptor;

public interface IPhotoAnalyticsDetailService {
    DetailTracker createDetailTracker(Context context);

    PhotoAnalyticsDetailInterceptor getDetailInterceptor();
}
