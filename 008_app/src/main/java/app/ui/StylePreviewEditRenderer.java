/*
 * Redraws the edit part of the preview by calling renderEdit on the scene with the captured edit
 * callback. The composer is passed through and the Integer argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StylePreviewEditRenderer extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final int $$changed;
    public final StyleEditCallback $editCallback;
    public final AIMEStylePreviewScene this$0;

    public StylePreviewEditRenderer(AIMEStylePreviewScene aIMEStylePreviewScene, StyleEditCallback styleEditCallback, int i) {
        super(2);
        this.this$0 = aIMEStylePreviewScene;
        this.$editCallback = styleEditCallback;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(UiComposer composer, Integer i) {
        // Bit 0 is forced on before markChanged; for example, a stored $$changed of 6 is sent as 6
        // | 1 = 7.
        this.this$0.renderEdit(this.$editCallback, composer, ChangedFlags.markChanged(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
