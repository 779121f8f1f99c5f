/*
 * Stateless consumer, shared through INSTANCE, that logs the error_code of a successful
 * interactive-switch response under the "guide_out_push_pmpt" tag. Its message prefix matches
 * GuideSwitchErrorConsumer's except for "success" in place of "error", so both outcomes can be
 * found under one search.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class InteractiveSwitchSuccessConsumer<T> implements Consumer2 {
    public static final InteractiveSwitchSuccessConsumer INSTANCE = new InteractiveSwitchSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("GuideUserSwitchVM@22de.turnOnInteractiveSwitch$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        int level = LogConfig.logLevel;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("GuideUserSwitchVM#TurnOffOnoInteractiveSettingsItem success it:");
        builder.append(baseResponse.error_code);
        Logger4.log("guide_out_push_pmpt", StringBuilderUtils.release(builder));
        TraceLogger.endSection("GuideUserSwitchVM@22de.turnOnInteractiveSwitch$2");
    }
}
