/*
 * Redraws one style item on the preview page. It calls renderItem with the captured item,
 * auto-edit flag and hub-page action, so a recomposition uses the same values the first render
 * had.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.AIMEStyleListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StylePreviewItemRenderer extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final boolean $autoEntryEdit;
    public final int $$changed;
    public final Function0<Unit> $goToHubPageLambda;
    public final AIMEStyleListItem $styleListItem;
    public final AIMEStylePreviewScene this$0;

    public StylePreviewItemRenderer(AIMEStylePreviewScene aIMEStylePreviewScene, AIMEStyleListItem aIMEStyleListItem, boolean z, Function0<Unit> function0, int i) {
        super(2);
        this.this$0 = aIMEStylePreviewScene;
        this.$styleListItem = aIMEStyleListItem;
        this.$autoEntryEdit = z;
        this.$goToHubPageLambda = function0;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(UiComposer composer, Integer i) {
        // The lowest bit is set before markChanged; a stored $$changed of 0 is sent as 1, and an
        // odd value such as 5 stays 5. The Integer argument is ignored.
        this.this$0.renderItem(this.$styleListItem, this.$autoEntryEdit, this.$goToHubPageLambda, composer, ChangedFlags.markChanged(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
