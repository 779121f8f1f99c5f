package com.ss.android.ugc.aweme.offlinepush.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.ui.OfflinePushContent;

/**
 * WorkManager worker for push strategy 2. Title and body come from its own string and plural
 * resources, the body chosen by count, and the payload is tagged with strategy id 2.
 */
public final class Strategy2WifiToCellularWork extends BaseOfflinePushWork {
    public final int strategyId;
    
    public Strategy2WifiToCellularWork(Context context, WorkerParameters params) {
        super(context, params);
        strategyId = 2;
    }
    
    @Override
    public final int getStrategyId() {
        return this.strategyId;
    }
    
    @Override
    public final OfflinePushContent buildPushPayload(Context context, int count) {
        String title = context.getString(2131839677);
        // The plural form is chosen from count.
        String content = getPluralText(2131755481, count, context);
        return new OfflinePushContent(this.strategyId, title, content);
    }
}
