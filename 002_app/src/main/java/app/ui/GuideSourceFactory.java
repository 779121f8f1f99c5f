/*
 * Zero-argument supplier that builds a new GuideSource each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GuideSourceFactory extends LambdaBase implements Function0<GuideSource> {
    public GuideSourceFactory() {
        super(0);
    }

    @Override
    public final GuideSource invoke() {
        GuideSource controller = new GuideSource();
        return controller;
    }
}
