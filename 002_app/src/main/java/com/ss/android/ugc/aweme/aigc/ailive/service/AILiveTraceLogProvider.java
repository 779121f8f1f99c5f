/*
 * Supplies the trace log descriptor for AI live photo editing, tagged with the EDIT_AI_LIVE_PHOTO
 * source.
 */
package com.ss.android.ugc.aweme.aigc.ailive.service;

import app.ui.BaseTraceLogProvider;
import app.ui.TraceConfigHolder;
import app.ui.TraceIdFactory;
import app.ui.TraceLogDescriptor;

import com.ss.android.ugc.aweme.aigc.ailive.experiment.AILiveTraceConfigExp;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public final class AILiveTraceLogProvider extends BaseTraceLogProvider {
    @Override
    public final TraceLogDescriptor createDescriptor() {
        // The experiment config is read on each call, so each descriptor carries the config value
        // current at its creation, together with an id from TraceIdFactory.create().
        AILiveTraceConfigExp.AILiveTraceConfig value = (AILiveTraceConfigExp.AILiveTraceConfig) AILiveTraceConfigExp.CONFIG.getValue();
        return new TraceLogDescriptor(Source.EDIT_AI_LIVE_PHOTO.getSource(), TraceIdFactory.create(), new TraceConfigHolder(value));
    }
}
