/*
 * Declares the reporting contract for IM: reporting a user with a result callback, and a general
 * report launched from an activity with a URI builder and bundle parameters.
 */
package com.ss.android.ugc.aweme.im.report.api;

import common.ReportCallback;
import common.ReportServiceHolder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public interface IIMReportService {

    ReportServiceHolder instance = ReportServiceHolder.INSTANCE;
    void reportUser(Context context, String reportType, IMUser user, ReportCallback callback);
    void report(Activity activity, Uri.Builder uriBuilder, Bundle params);
}
