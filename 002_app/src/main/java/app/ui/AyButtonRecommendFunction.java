/*
 * Wraps TextStickerEditView2's clickAyButtonRecommendAYList as a no-argument Kotlin function.
 * Invoking it rebuilds the recommendation uiModel from the host edit state's ayList and marks that
 * model changed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AyButtonRecommendFunction extends FunctionReferenceBase implements Function0 {
    public AyButtonRecommendFunction(TextStickerEditView2 textStickerPanel) {
        super(0, textStickerPanel, TextStickerEditView2.class, "clickAyButtonRecommendAYList", "clickAyButtonRecommendAYList()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecommendAyState recommendAyState = ((TextStickerEditView2) this.receiver).recommendAyState;
        // With no recommendAyState the call changes nothing but still returns Unit.
        if (recommendAyState != null) {
            recommendAyState.uiModel = EditViewUiModel.create(recommendAyState.host.editState.ayList, null, null, null, null, null, null, 63);
            recommendAyState.uiModelChanged = true;
        }
        return Unit.INSTANCE;
    }
}
