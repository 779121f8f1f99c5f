/*
 * Zero-argument function that builds and returns a brand-new AICoverPluginServiceImpl each time it
 * is invoked, keeping no reference to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.aicover.AICoverPluginServiceImpl;

import kotlin.jvm.functions.Function0;

public final class AICoverServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new AICoverPluginServiceImpl();
    }

    public AICoverServiceFactory() {
        super(0);
    }
}
