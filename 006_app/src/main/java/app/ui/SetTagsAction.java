/*
 * Update lambda for a writable generation model that writes the tag list captured at construction
 * into the model through setTags; the captured list reference is handed over as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetTagsAction extends LambdaBase implements Function1<WritableAIGCGenerationModel, Unit> {
    public final List<String> $tags;

    public SetTagsAction(List<String> tags) {
        super(1);
        this.$tags = tags;
    }

    @Override
    public final Unit invoke(WritableAIGCGenerationModel model) {
        model.setTags(this.$tags);
        return Unit.INSTANCE;
    }
}
