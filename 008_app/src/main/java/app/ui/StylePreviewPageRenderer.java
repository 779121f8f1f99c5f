/*
 * Redraws the whole preview page by calling renderPage with the captured hub-page action and the
 * given composer. The Integer argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StylePreviewPageRenderer extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final int $$changed;
    public final Function0<Unit> $goToHubPageLambda;
    public final AIMEStylePreviewScene this$0;

    public StylePreviewPageRenderer(AIMEStylePreviewScene aIMEStylePreviewScene, Function0<Unit> function0, int i) {
        super(2);
        this.this$0 = aIMEStylePreviewScene;
        this.$goToHubPageLambda = function0;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(UiComposer composer, Integer i) {
        // Bit 0 is set on the stored flags before markChanged, so 2 becomes 3 while 3 stays 3.
        this.this$0.renderPage(this.$goToHubPageLambda, composer, ChangedFlags.markChanged(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
