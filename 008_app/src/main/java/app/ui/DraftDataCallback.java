/*
 * Binds one draft to a one-argument callback, so that a later no-argument invoke calls the
 * callback with that draft.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DraftDataCallback extends LambdaBase implements Function0<Unit> {
    public final Function1<AIGEProjectDraftData, Unit> callback;
    public final AIGEProjectDraftData draftData;

    @Override
    public final Object invoke() {
        this.callback.invoke(this.draftData);
        return Unit.INSTANCE;
    }

    /**
     * Takes the draft first and the callback second; the fields are assigned in the opposite
     * order.
     */
    public DraftDataCallback(AIGEProjectDraftData aIGEProjectDraftData, Function1 function1) {
        super(0);
        this.callback = function1;
        this.draftData = aIGEProjectDraftData;
    }
}
