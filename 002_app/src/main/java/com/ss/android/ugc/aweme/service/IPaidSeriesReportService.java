/*
 * Single reporting method that takes an Activity and seventeen further values. Many are boxed
 * Long, Integer or Boolean, so each of those can be passed as null.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.SourceInfo;

import android.app.Activity;

import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams;

public interface IPaidSeriesReportService {
    void reportSeriesEvent(Activity activity, Long position, String seriesInfoModel, String selectEffectId, Boolean savePath, String coverUri, String enterFrom, String paymentLifecycle, Integer paymentResult, Boolean paymentType, Boolean showImageTip, Boolean animate, Boolean showBox, String aref, String ref, SourceInfo episode, String authorId, DramaExtraTrackingParams actions);
}
