/*
 * Supplies a SpeechEngine by calling SpeechEngineGenerator.getInstance each time it is invoked.
 * Whether the engine is fresh or shared is up to the generator.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;

import kotlin.jvm.functions.Function0;

public final class SpeechEngineFactory extends LambdaBase
        implements Function0<SpeechEngine> {
    public SpeechEngineFactory() {
        super(0);
    }

    @Override
    public final SpeechEngine invoke() {
        return SpeechEngineGenerator.getInstance();
    }
}
