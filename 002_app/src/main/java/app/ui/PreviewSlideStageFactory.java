/*
 * The factory for the registry's preview_slide entry; each call returns a new PreviewSession named
 * preview_slide.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewSlideStageFactory extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new PreviewSession("preview_slide");
    }

    public PreviewSlideStageFactory() {
        super(0);
    }
}
