/*
 * Asks the preview scene to reload when invoked and returns Unit, with no checks of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewReloadAction extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene this$0;

    public StylePreviewReloadAction(AIMEStylePreviewScene aIMEStylePreviewScene) {
        super(0);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Unit invoke() {
        this.this$0.reload();
        return Unit.INSTANCE;
    }
}
