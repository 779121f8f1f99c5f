/*
 * Sends a single directive to a speech engine, passing an empty string and a certificate found
 * through findCert with a fixed token and number.
 */
package app.ui;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.speech.speechengine.SpeechEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpeechDirectiveSender extends LambdaBase implements Function1<SpeechEngine, Unit> {

    public SpeechDirectiveSender() {
        super(1);
    }

    @Override
    public Unit invoke(Object speechEngine) {
        SpeechEngine speechEngine2 = (SpeechEngine) speechEngine;
        // A null engine is skipped quietly, so calling this before an engine exists sends nothing
        // and still returns Unit.
        if (speechEngine2 != null) {
            speechEngine2.sendDirective(1100, "", CertProviderManagerKt.findCert("bpea-tools_audio_record_start_publish_voice_input", 1476788510));
        }
        return Unit.INSTANCE;
    }
}
