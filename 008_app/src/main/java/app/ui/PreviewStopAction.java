/*
 * Callback that resets the preview handler's hint handler and touches nothing else.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewStopAction extends LambdaBase implements Function0 {

    public final TTPreviewModeHandler handler;

    public PreviewStopAction(TTPreviewModeHandler tTPreviewModeHandler) {
        super(0);
        this.handler = tTPreviewModeHandler;
    }

    @Override
    public final Object invoke() {
        // getHintHandler must return a non-null handler, or this call throws NullPointerException.
        this.handler.getHintHandler().reset();
        return Unit.INSTANCE;
    }
}
