/*
 * Function0 that calls the no-argument TTPreviewModeHandler constructor on every call, so invoking
 * it twice gives two separate handlers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler;

import kotlin.jvm.functions.Function0;

/**
 * PreviewModeHandlerFactory - Provides preview mode handler dependency.
 */
public final class PreviewModeHandlerFactory extends Lambda implements Function0<TTPreviewModeHandler> {
    public PreviewModeHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TTPreviewModeHandler();
    }


}
