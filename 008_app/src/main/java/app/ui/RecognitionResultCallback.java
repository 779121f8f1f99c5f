/*
 * Delivers a speech-recognition response to the controller's result listener. It takes the text of
 * the first VoiceSearchResult in the response, falling back to an empty string. It wraps that text
 * in a RecognitionResult with empty second and third fields and 1 as its last value, and passes
 * the isFinal flag through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.model.VoiceSearchResponse;
import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.model.VoiceSearchResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecognitionResultCallback extends Lambda implements Function0<Unit> {
    public final VoiceResultController controller;
    public final boolean isFinal;
    public final VoiceSearchResponse response;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String text;
        List<VoiceSearchResult> list;
        ResultListener3 resultListener = this.controller.resultListener;
        // The listener is read at invocation time; if none is set then, the response is dropped
        // without any call.
        if (resultListener != null) {
            VoiceSearchResponse voiceSearchResponse = this.response;
            // A null response or a null result list gives null text without touching ListUtils3.
            if (voiceSearchResponse == null || (list = voiceSearchResponse.result) == null) {
                text = null;
            } else {
                VoiceSearchResult voiceSearchResult = (VoiceSearchResult) ListUtils3.getOrNull(0, list);
                if (voiceSearchResult != null) {
                    text = voiceSearchResult.text;
                } else {
                    text = null;
                }
            }
            // Normalising to "" means onResult never gets null text; for example, a null response
            // still yields onResult with text "" and the given isFinal.
            if (text == null) {
                text = "";
            }
            resultListener.onResult(new RecognitionResult(text, "", "", 1), this.isFinal);
        }
        return Unit.LIZ;
    }

    public RecognitionResultCallback(VoiceResultController voiceResultController, VoiceSearchResponse voiceSearchResponse, boolean isFinal) {
        super(0);
        this.controller = voiceResultController;
        this.response = voiceSearchResponse;
        this.isFinal = isFinal;
    }
}
