/*
 * Runs on the looper it is built with and reacts only to messages whose what is 1. When such a
 * message's payload resolves to a Fragment, it clears the controller's scheduled time and shows
 * the survey on that fragment. Messages with other codes, or payloads that are not fragments, do
 * nothing beyond the base handling. Every exit path closes the trace section opened at entry.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.npssurvey.core.viewmodel;

import app.ui.TraceLogger;
import app.ui.NPSSurveyViewController;

import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SearchNPSSurveyViewController$handler$2$1 extends BPEAHandler {
    public final NPSSurveyViewController controller;

    public SearchNPSSurveyViewController$handler$2$1(NPSSurveyViewController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        Object messageObj;
        TraceLogger.begin("SearchNPSSurveyViewController@ee5b.handler$2$1");
        super.handleMessage(message);
        if (message.what != 1) {
            TraceLogger.end("SearchNPSSurveyViewController@ee5b.handler$2$1");
            return;
        }
        // The raw obj goes through HandlerHook first, and the type check runs on the value it
        // returns.
        messageObj = HandlerHook.getMessageObj(message.obj);
        if (messageObj instanceof Fragment) {
            Fragment fragment = (Fragment) messageObj;
            if (fragment != null) {
                NPSSurveyViewController controller = this.controller;
                
                // scheduledTime is reset to 0 before showSurvey is called, so the controller no
                // longer holds a pending time while the survey is being shown.
                controller.scheduledTime = 0L;
                controller.showSurvey(fragment);
            }
            TraceLogger.end("SearchNPSSurveyViewController@ee5b.handler$2$1");
            return;
        }
        TraceLogger.end("SearchNPSSurveyViewController@ee5b.handler$2$1");
    }
}
