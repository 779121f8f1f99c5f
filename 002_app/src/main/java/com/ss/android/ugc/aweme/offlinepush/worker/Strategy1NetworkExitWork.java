package com.ss.android.ugc.aweme.offlinepush.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.ui.OfflinePushContent;

/**
 * WorkManager worker for push strategy 1. It builds a push whose title comes from a string
 * resource and whose body comes from a plural resource chosen by count, tagged with strategy id 1.
 */
public final class Strategy1NetworkExitWork extends BaseOfflinePushWork {
    public final int strategyId;
    
    public Strategy1NetworkExitWork(Context context, WorkerParameters params) {
        super(context, params);
        strategyId = 1;
    }
    
    @Override
    public final int getStrategyId() {
        return this.strategyId;
    }
    
    @Override
    public final OfflinePushContent buildPushPayload(Context context, int count) {
        String title = context.getString(2131839676);
        // getPluralText picks the plural form from count, so the body wording follows the number
        // passed in.
        String content = getPluralText(2131755480, count, context);
        return new OfflinePushContent(this.strategyId, title, content);
    }
}
