/*
 * Function that, given a writable generation model, hands it the captured tag list through setTags
 * and returns Unit. Each call passes the same list reference, and a null list is passed through as
 * is.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the captured list onto the generation model.
 */
public final class ModelTagListApplier extends LambdaBase implements Function1<WritableAIGCGenerationModel, Unit> {
    public final List<String> tags;

    public ModelTagListApplier(List<String> tags) {
        super(1);
        this.tags = tags;
    }

    @Override
    public final Object invoke(Object m) {
        ((WritableAIGCGenerationModel) m).setTags(tags);
        return Unit.INSTANCE;
    }
}
