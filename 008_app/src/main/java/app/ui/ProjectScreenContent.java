/*
 * Replays AigeChatMessagesKt.renderProjectScreen with everything it needs: the create UI state,
 * draft, text and text-list callbacks, three plain actions, the input queue, action and sheet
 * helpers, an effect tracker and a modifier. All of these are captured at construction. Each
 * invoke redraws with the composer it is given and sends three flag values. Only the first flag
 * value gets extra adjustment; the other two stay as stored.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProjectScreenContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final CreateUiState uiState;
    public final Function1<AIGEProjectDraftData, Unit> onDraft;
    public final Function0<Unit> onPrimaryAction;
    public final Function1<String, Unit> onText;
    public final Function1<List<String>, Unit> onTextList;
    public final Function0<Unit> onSecondaryAction;
    public final Function0<Unit> onTertiaryAction;
    public final InputQueue inputQueue;
    public final A2UIActions a2uiActions;
    public final AutoPickSheetScope autoPickSheetScope;
    public final EffectTracker3 effectTracker;
    public final Modifier2 modifier;
    /**
     * Its lowest bit is set before FlagUtils.updateChangedFlags, e.g. 0 becomes 1.
     */
    public final int changed;
    /**
     * Goes through FlagUtils.updateChangedFlags without the lowest bit set.
     */
    public final int changed1;
    /**
     * Passed through unchanged.
     */
    public final int defaults;

    public ProjectScreenContent(CreateUiState createUiState, Function1<? super AIGEProjectDraftData, Unit> function1, Function0<Unit> function0, Function1<? super String, Unit> function12, Function1<? super List<String>, Unit> function13, Function0<Unit> function02, Function0<Unit> function03, InputQueue inputQueue, A2UIActions a2UIActions, AutoPickSheetScope autoPickSheetScope, EffectTracker3 effectTracker3, Modifier2 modifier, int i, int i2, int i3) {
        super(2);
        this.uiState = createUiState;
        // Callbacks declared with super wildcards are narrowed by unchecked casts; the list
        // callback goes through a raw Function1 first because a direct cast between the two
        // generic types would not compile.
        this.onDraft = (Function1<AIGEProjectDraftData, Unit>) function1;
        this.onPrimaryAction = function0;
        this.onText = (Function1<String, Unit>) function12;
        this.onTextList = (Function1<List<String>, Unit>) (Function1) function13;
        this.onSecondaryAction = function02;
        this.onTertiaryAction = function03;
        this.inputQueue = inputQueue;
        this.a2uiActions = a2UIActions;
        this.autoPickSheetScope = autoPickSheetScope;
        this.effectTracker = effectTracker3;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument from the caller is read and discarded before this call.
        AigeChatMessagesKt.renderProjectScreen(this.uiState, this.onDraft, this.onPrimaryAction, this.onText, this.onTextList, this.onSecondaryAction, this.onTertiaryAction, this.inputQueue, this.a2uiActions, this.autoPickSheetScope, this.effectTracker, this.modifier, composer, FlagUtils.updateChangedFlags(this.changed | 1), FlagUtils.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
