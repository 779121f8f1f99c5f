/*
 * Redraws the model part of the preview by calling renderModel with the captured modifier and edit
 * callback. The composer is passed through.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StylePreviewModelRenderer extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final StyleEditCallback $editCallback;
    public final int $$changed;
    public final UiModifier $modifier;
    public final AIMEStylePreviewScene this$0;

    public StylePreviewModelRenderer(AIMEStylePreviewScene aIMEStylePreviewScene, UiModifier modifier, StyleEditCallback styleEditCallback, int i) {
        super(2);
        this.this$0 = aIMEStylePreviewScene;
        this.$modifier = modifier;
        this.$editCallback = styleEditCallback;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(UiComposer composer, Integer i) {
        // $$changed | 1 sets bit 0 before markChanged, so 4 is sent as 5. The Integer argument is
        // not used.
        this.this$0.renderModel(this.$modifier, this.$editCallback, composer, ChangedFlags.markChanged(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
