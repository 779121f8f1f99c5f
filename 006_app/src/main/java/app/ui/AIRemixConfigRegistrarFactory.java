/*
 * Zero-argument supplier that creates a new AIRemixConfigRegistrar on every invoke call, with
 * nothing cached between calls.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.config.AIRemixConfigRegistrar;

import kotlin.jvm.functions.Function0;

public final class AIRemixConfigRegistrarFactory extends Lambda implements Function0<AIRemixConfigRegistrar> {
    public AIRemixConfigRegistrarFactory() {
        super(0);
    }

    @Override
    public final AIRemixConfigRegistrar invoke() {
        return new AIRemixConfigRegistrar();
    }
}
