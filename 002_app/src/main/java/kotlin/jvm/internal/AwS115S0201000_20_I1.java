/*
 * Five zero-argument callbacks share one class, and the kind given to the constructor picks which
 * static body invoke() runs. Each body reads a receiver from l0, an int from i2 and a payload from
 * l1, and the meaning of each depends on the kind. The bodies cover an auto-cut progress update, a
 * download-progress refresh, a click on an effect, a category callback and a selection change in a
 * view model. Every body returns Unit.INSTANCE, and an unknown kind makes invoke() return null.
 */
package kotlin.jvm.internal;

import app.ui.AutoCutSource;
import app.ui.CircleProgressController;
import app.ui.ClickListener5;
import app.ui.DownloadState3;
import app.ui.EditAutoCutComponent;
import app.ui.EffectItemComponent;
import app.ui.EffectItemState;
import app.ui.EffectPairChangeEvent;
import app.ui.EffectSelection;
import app.ui.EffectSelectCallback;
import app.ui.EffectSourceComponent;
import app.ui.EffectViewModel;
import app.ui.LambdaBase;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AwS115S0201000_20_I1 extends LambdaBase implements Function0 {
    // selects which of the merged lambda bodies invoke() runs
    public final int $t;
    /**
     * Receiver for the chosen body. Each body casts it without checking, so its runtime type must
     * match the kind.
     */
    public Object l0;
    /**
     * Either a position or a progress value, depending on the body. Body 4 compares it against the
     * current selection index.
     */
    public int i2;
    /**
     * Payload that goes with the int: an Effect, an AutoCutSource or an EffectCategoryModel. Only
     * body 2 checks it for null.
     */
    public Object l1;

    public AwS115S0201000_20_I1(EffectViewModel viewModel, int index, Effect effect, int kind) {
        super(0);
        this.$t = kind;
        this.l0 = viewModel;
        this.i2 = index;
        this.l1 = effect;
    }

    public AwS115S0201000_20_I1(EffectItemComponent component, int index, Effect effect, int kind) {
        super(0);
        this.$t = kind;
        this.l0 = component;
        this.i2 = index;
        this.l1 = effect;
    }

    /**
     * The arguments come in a different order here, but the effect still goes into l1 and the
     * index into i2, so the bodies read them the same way.
     */
    public AwS115S0201000_20_I1(ClickListener5 listener, Effect effect, int index, int kind) {
        super(0);
        this.$t = kind;
        this.l0 = listener;
        this.l1 = effect;
        this.i2 = index;
    }

    public AwS115S0201000_20_I1(EditAutoCutComponent component, int index, AutoCutSource source, int kind) {
        super(0);
        this.$t = kind;
        this.l0 = component;
        this.i2 = index;
        this.l1 = source;
    }

    public AwS115S0201000_20_I1(Function2 callback, EffectCategoryModel model, int index, int kind) {
        super(0);
        this.$t = kind;
        this.l0 = callback;
        this.l1 = model;
        this.i2 = index;
    }

    public static final Object invoke$0(AwS115S0201000_20_I1 self) {
        // Sends a progress of 1.0 for the source at index i2, with null for the four remaining
        // arguments.
        EditAutoCutComponent.applyProgressUpdate(
            (EditAutoCutComponent) self.l0,
            self.i2,
            (AutoCutSource) self.l1,
            1.0F,
            null,
            null,
            null,
            null
        );
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS115S0201000_20_I1 self) {
        EffectItemState state = ((EffectItemComponent) self.l0).state;
        // The circular indicator is updated only when the component has state. The download-state
        // update below runs either way and records DOWNLOADING with the same value.
        if (state != null) {
            int progress = self.i2;
            CircleProgressController controller = state.progressController;
            // Here i2 serves as a progress amount, not a list position.
            controller.setProgress(progress);
        }

        ((EffectItemComponent) self.l0).updateDownloadState((Effect) self.l1, DownloadState3.DOWNLOADING, self.i2);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS115S0201000_20_I1 self) {
        ClickListener5 listener = (ClickListener5) self.l0;
        Effect effect = (Effect) self.l1;
        int index = self.i2;
        // A null effect turns the click into a no-op.
        if (effect != null) {
            EffectSourceComponent source = listener.source;
            // The same effect object fills both effect arguments of the select callback.
            source.invokeAtEffect(effect, new EffectSelectCallback(source, effect, effect, index));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS115S0201000_20_I1 self) {
        ((Function2) self.l0).invoke((EffectCategoryModel) self.l1, self.i2);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS115S0201000_20_I1 self) {
        EffectViewModel viewModel = (EffectViewModel) self.l0;

        EffectSelection current = viewModel.selectionLiveData.getValue();

        // A missing selection counts as index -1, so any i2 of 0 or more proceeds, and
        // re-selecting the current index does nothing. For example, current index 3 with i2 3
        // skips, while a null current selection with i2 0 updates.
        if ((current != null ? current.index : -1) != self.i2) {
            viewModel.effectLiveData.setValue((Effect) self.l1);

            // The selection is read again after the effect is set. When it is absent,
            // EffectSelection(0) stands in as the old side of the pair event.
            EffectSelection previous = viewModel.selectionLiveData.getValue();
            EffectSelection oldSelection = previous == null ? new EffectSelection(0) : previous;

            EffectSelection newSelection = new EffectSelection((Effect) self.l1, self.i2);
            // The new selection is stored before the pair event is posted, so observers of the
            // pair already find it in selectionLiveData.
            viewModel.selectionLiveData.setValue(newSelection);
            viewModel.pairLiveData.setValue(new EffectPairChangeEvent(oldSelection, newSelection));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }
}
