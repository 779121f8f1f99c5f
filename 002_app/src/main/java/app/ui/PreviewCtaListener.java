/*
 * Decision callback for the live preview call-to-action config. Show, event and hide are ignored.
 * A response updates LivePreviewCTASmartDisplayManager's delay settings, and both response and
 * error end by passing "live_preview_cta_show_config" to the decision service's o00.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.ss.android.ugc.aweme.feed.util.LivePreviewCTASmartDisplayManager;

import org.json.JSONObject;

public final class PreviewCtaListener implements DecisionCallback {

    @Override
    public final void onShow() {
    }

    @Override
    public final void onEvent(CtaEvent ctaEvent, CtaState ctaState) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onError(String message, DecisionError decisionError) {
        ServiceLocator7.get(ILiveDecisionService.class).o00("live_preview_cta_show_config");
    }

    @Override
    public final void onResponse(CtaResponse ctaResponse) {
        // -1 marks a missing delay; it stays -1 when the body, payload, JSON or "enter_btn_show"
        // object is absent.
        long delayDuration = -1;
        CtaResponseBody body = ctaResponse.body;
        CtaConfigPayload ctaConfigPayload = null;
        Object data = (body == null) ? null : body.data;
        boolean delayEnabled = false;
        // Body data that is not a CtaConfigPayload is handled like no payload.
        if (data instanceof CtaConfigPayload) {
            ctaConfigPayload = (CtaConfigPayload) data;
        }
        if (ctaConfigPayload != null) {
            JSONObject json = ctaConfigPayload.json;
            if (json != null) {
                JSONObject showConfig = json.optJSONObject("enter_btn_show");
                delayDuration = (showConfig == null) ? -1 : showConfig.optLong("enter_btn_show_delay_duration", -1);
                if (showConfig != null) {
                    delayEnabled = showConfig.optBoolean("enter_btn_show_delay_enable", false);
                }
                // The enable flag is written whenever the JSON exists, defaulting to false.
                LivePreviewCTASmartDisplayManager.smartResultEnable = delayEnabled;
                // Enabled with a positive delay such as 3000 sets smartResult and the stored
                // "cta_delay_show_time" to 3000; enabled with 0 or -1 leaves both alone; disabled
                // resets both to 0.
                if (delayEnabled) {
                    if (delayDuration > 0) {
                        LivePreviewCTASmartDisplayManager.smartResult = delayDuration;
                        LivePreviewCTASmartDisplayManager.INSTANCE.getKeva().storeLong("cta_delay_show_time", delayDuration);
                    }
                } else {
                    LivePreviewCTASmartDisplayManager.smartResult = 0;
                    LivePreviewCTASmartDisplayManager.INSTANCE.getKeva().storeLong("cta_delay_show_time", 0);
                }
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("previewCTAUseNewModel result enable ").append(delayEnabled)
                        .append(" delayTime ").append(delayDuration)
                );
            }
        }
        // Runs for every response, including those without usable config.
        ServiceLocator7.get(ILiveDecisionService.class).o00("live_preview_cta_show_config");
    }
}
