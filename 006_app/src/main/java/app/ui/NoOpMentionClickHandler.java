/*
 * Fallback mention-click handler: it accepts a mention item, ignores it and returns Unit, so
 * callers can invoke the hook without a null check.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpMentionClickHandler extends LambdaBase implements Function1<MentionDataItem, Unit> {
    public NoOpMentionClickHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
