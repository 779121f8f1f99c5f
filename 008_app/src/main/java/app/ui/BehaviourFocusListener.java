/*
 * Commits a number typed into a behaviour edit field once the field loses focus. The text is
 * rounded to one decimal place and clamped by field kind. It is then written into the matching
 * trigger or action of the behaviour model, and the fragment's view model is refreshed and synced.
 * elementType picks the target. extraIndex locates a trigger, and durationIndex locates an action.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;

import java.text.DecimalFormat;
import java.util.List;

public final class BehaviourFocusListener implements View.OnFocusChangeListener {

    public final EditText editText;
    public final ElementType elementType;
    public final AnimationItem behaviourModel;
    public final int extraIndex;
    public final BehaviourEditFragment fragment;
    public final int durationIndex;

    public BehaviourFocusListener(EditText editText, ElementType elementType, AnimationItem behaviourModel,
                                  int extraIndex, BehaviourEditFragment fragment, int durationIndex) {
        this.editText = editText;
        this.elementType = elementType;
        this.behaviourModel = behaviourModel;
        this.extraIndex = extraIndex;
        this.fragment = fragment;
        this.durationIndex = durationIndex;
    }

    // Commits the typed value once the field loses focus.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; only losing focus commits the value.
        if (!hasFocus) {
            // A null text is replaced by an empty string, which falls through to the zero value
            // below.
            String text = InputTextUtils.orDefault(SafeTextAccess.getText(this.editText,
                    new EncodedText("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvknFgYyUGP/O1nWyPqWKGhQhNaOEejt1iyLkxDudBElCoGb2tr1c2ju0A1cdEu22F+9SDjiq0cNBiELhCelSD5O3HcCtr2oKX/F1DDS+mNHeS4yYzTD3PZcYxsOZXdloXE/Yi1i",
                            null)), "").toString();
            double value;
            if (text.length() != 0) {
                try {
                    // The text is parsed, formatted with "#.#" and parsed again, which rounds to
                    // one decimal; for example "2.46" becomes 2.5. Any parse failure is logged,
                    // and the value becomes 0.0.
                    value = CastDoubleProtector.parseDouble(new DecimalFormat("#.#")
                            .format(CastDoubleProtector.parseDouble(text)));
                } catch (Exception e) {
                    Logger41.e("BehaviourEditFragment",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("bindEditTextAction error: ").append(e)));
                    value = 0.0;
                }
            } else {
                value = 0.0;
            }
            // Only two element kinds are handled; any other kind leaves the model untouched and
            // skips the refresh.
            switch (this.elementType) {
                case VIEW_TYPE_TRIGGER_EXTRA: {
                    List triggers = this.behaviourModel.getTriggers();
                    // When no trigger exists at extraIndex, nothing is set, but the items are
                    // still refreshed and synced.
                    BehaviourTrigger trigger = (BehaviourTrigger) ListUtils3.getOrNull(this.extraIndex, triggers);
                    if (trigger != null) {
                        // Trigger extras are kept within 0 to 30, so an input of 45 is stored as
                        // 30 and -3 as 0.
                        trigger.setExtraValue(MathUtils2.coerceIn(value, 0.0, 30.0));
                    }
                    this.fragment.getBehaviourViewModel().refreshItems();
                    this.fragment.getBehaviourViewModel().syncBehaviour();
                    break;
                }
                case VIEW_TYPE_ACTION_EXTRA_DURATION: {
                    List actions = this.behaviourModel.getActions();
                    ActionHolder9 action = (ActionHolder9) ListUtils3.getOrNull(this.durationIndex, actions);
                    if (action != null) {
                        ActionExtra extra = action.getExtra();
                        if (extra != null) {
                            // Durations below 1 are raised to 1, so an empty field (0.0) or 0.4 is
                            // stored as 1.0; there is no upper bound.
                            extra.setDuration(value < 1.0 ? 1.0 : value);
                        }
                    }
                    // As with triggers, the refresh and sync run even when no action or extra was
                    // found.
                    this.fragment.getBehaviourViewModel().refreshItems();
                    this.fragment.getBehaviourViewModel().syncBehaviour();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
