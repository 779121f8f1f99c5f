/*
 * Declares report helpers around chat messages: showing a report dialog, submitting report text
 * through a callback, and checking whether a given message can be reported.
 */
package com.ss.android.ugc.aweme.im.report.api;

import common.ChatMessage2;
import common.HostActivity;
import common.ReportCallback;
import common.ReportDialogContext;
import app.ui.ReportServiceProvider;

import android.app.Activity;

import java.util.List;

public interface IReportUtils {

    ReportServiceProvider instance = ReportServiceProvider.INSTANCE;
    void showReportDialog(ReportDialogContext reportDialogContext, Activity activity, String text, ChatMessage2 messageVO, boolean isPraise);
    /**
     * reportText is a raw List, so its element type is not checked at compile time.
     */
    void submitReport(HostActivity activity, ReportCallback callback, List reportText);
    boolean isReportable(ChatMessage2 messageVO);

}
