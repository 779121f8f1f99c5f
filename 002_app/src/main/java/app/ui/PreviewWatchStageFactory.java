/*
 * The factory for the registry's preview_watch entry; each call returns a new PreviewSession named
 * preview_watch.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewWatchStageFactory extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new PreviewSession("preview_watch");
    }

    public PreviewWatchStageFactory() {
        super(0);
    }
}
