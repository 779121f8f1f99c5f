/*
 * Action for the create click of a sticker panel: it calls the controller's getViewModel, then
 * reports a click event with "2" and AISELF_GENERATED, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 贴纸创建点击动作
 */
public final class StickerCreateClickAction extends Lambda implements Function0<Unit> {

    // $FF: synthetic field
    public final StickerPanelController4 this$0;

    public StickerCreateClickAction(StickerPanelController4 controller) {
        super(0);
        this.this$0 = controller;
    }

    @Override
    public final Object invoke() {
        this.this$0.getViewModel();
        AimeEventReporter.report("click", "2", EventSource5.AISELF_GENERATED);

        return Unit.INSTANCE;
    }
}
