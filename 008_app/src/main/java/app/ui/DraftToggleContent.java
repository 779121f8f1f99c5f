/*
 * Replays AigeChatMessagesKt.renderDraftToggle with a stored draft model, selection state, draft
 * callback and input queue, plus stored flags. Each invoke redraws with the composer it is given
 * and returns Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DraftToggleContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final DraftModel draftModel;
    public final boolean selected;
    public final Function1<AIGEProjectDraftData, Unit> onDraft;
    public final InputQueue inputQueue;
    public final int changed;

    /**
     * The callback is declared to accept a supertype of AIGEProjectDraftData and is narrowed to
     * the exact type with an unchecked cast; it is only stored and passed on.
     */
    public DraftToggleContent(DraftModel draftModel, boolean z, Function1<? super AIGEProjectDraftData, Unit> function1, InputQueue inputQueue, int i) {
        super(2);
        this.draftModel = draftModel;
        this.selected = z;
        this.onDraft = (Function1<AIGEProjectDraftData, Unit>) function1;
        this.inputQueue = inputQueue;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming integer is dropped; the stored flags are sent with their lowest bit set,
        // e.g. 2 becomes 3.
        AigeChatMessagesKt.renderDraftToggle(this.draftModel, this.selected, this.onDraft, this.inputQueue, composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
