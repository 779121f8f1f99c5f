/*
 * Routes each consumed value to one of five handlers chosen by the switch index, and every handler
 * uses the string payload given at construction. Indices 0 and 1 log whether clearing a shared
 * background succeeded or failed; success also logs the response's status code. Index 2 stores the
 * payload as the translation language. Indices 3 and 4 log a finish-game outcome and report it to
 * analytics along with the payload. Other indices do nothing.
 */
package Y;

import X.Consumer2;
import X.LetsDanceAnalytics;
import X.Logger13;
import X.ServiceLocator11;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.TraceLogger2;

import com.bytedance.android.live.network.response.BaseResponse;

public class MultiActionConsumer2 implements Consumer2 {

    public final int switchIndex;

    /**
     * Appears in log lines and analytics for indices 0, 1, 3 and 4, but becomes the stored
     * language value for index 2.
     */
    public String payload;

    public MultiActionConsumer2(String roomId, int i) {
        this.switchIndex = i;
        this.payload = roomId;
    }

    public static final void onClearSharedBgSuccess(MultiActionConsumer2 consumer, Object it) {
        TraceLogger.enter("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$1");
        BaseResponse response = (BaseResponse) it;
        TraceLogger2.logInfo("anchor_shared_bg_viewmodel", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("clearSharedBgInSettings ").append(consumer.payload).append(" success, statusCode = ").append(response.statusCode)));
        TraceLogger.exit("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$1");
    }

    public static final void onClearSharedBgFail(MultiActionConsumer2 consumer, Object it) {
        TraceLogger.enter("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$2");
        TraceLogger2.logInfo("anchor_shared_bg_viewmodel", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("clearSharedBgInSettings ").append(consumer.payload).append(" fail")));
        TraceLogger.exit("MultiGuestSharedBgAnchorViewModel@72.clearSharedBgInSettings$2");
    }

    public static final void onTranslationLanguageUpdated(MultiActionConsumer2 consumer, Object it) {
        TraceLogger.enter("TranslationLanguageViewModel@2d2e.updateSelectedTranslationLanguage$disposable$1");
        // The consumed value is not read. Receiving any value sets the language to the payload.
        ServiceLocator11.get().setTranslationLanguage(consumer.payload);
        TraceLogger.exit("TranslationLanguageViewModel@2d2e.updateSelectedTranslationLanguage$disposable$1");
    }

    public static final void onFinishGameSuccess(MultiActionConsumer2 consumer, Object it) {
        TraceLogger.enter("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$2");
        String str = "AnchorLetsDanceBizViewModel";
        Logger13.info(str, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("finishGame success ").append(it)));
        // The success report passes "success", a null message and 12. The error path below passes
        // "fail", the throwable's message and 8.
        LetsDanceAnalytics.report(consumer.payload, "success", null, 12);
        TraceLogger.exit("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$2");
    }

    public static final void onFinishGameError(MultiActionConsumer2 consumer, Object it) {
        TraceLogger.enter("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$3");
        Throwable tr = (Throwable) it;
        String str = "AnchorLetsDanceBizViewModel";
        Logger13.error(str, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("finishGame error ").append(tr)));
        // The throwable is logged in full above, but only its message, which may be null, goes
        // into the analytics report.
        LetsDanceAnalytics.report(consumer.payload, "fail", tr.getMessage(), 8);
        TraceLogger.exit("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$3");
    }

    // Dispatches to the handler selected by switchIndex.
    @Override
    public final void accept(Object it) {
        switch (this.switchIndex) {
            case 0:
                onClearSharedBgSuccess(this, it);
                return;
            case 1:
                onClearSharedBgFail(this, it);
                return;
            case 2:
                onTranslationLanguageUpdated(this, it);
                return;
            case 3:
                onFinishGameSuccess(this, it);
                return;
            case 4:
                onFinishGameError(this, it);
                return;
            default:
        }
    }
}
