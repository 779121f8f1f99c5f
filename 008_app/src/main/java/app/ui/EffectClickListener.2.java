/*
 * Applies the selected effect once the list has loaded, unless the editor's check rejects it, in
 * which case a dialog is shown instead. The controller must be a BaseEditFragment, because every
 * state read goes through that cast.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EffectClickListener extends ClickAction {
  public final AIStyleController controller;
  public final AIStyleView view;

  public EffectClickListener(AIStyleController aIStyleController, AIStyleView aIStyleView) {
    this.controller = aIStyleController;
    this.view = aIStyleView;
  }

  @Override
  public final void onClick(View view) {
    UiState5 value = ((EffectListDataVM) ((BaseEditFragment) this.controller).getListState().current).state;
    // Any other list state makes the click do nothing.
    if (value instanceof EffectListSuccess) {
        if (((EffectListDataVM) ((BaseEditFragment) this.controller).getListState().current).needsCheck) {
            EffectEditorState effectEditorState = (EffectEditorState) ((BaseEditFragment) this.controller).getEditorState();
            EffectListSuccess success = (EffectListSuccess) value;
            // Asks the editor state whether the effect at the current selection index may be
            // applied; a false answer stops the apply.
            if (!((Boolean) ((Function1) effectEditorState.canApplyEffect)
                .invoke(ListProtector.get(success.effects, this.controller.selection.index)))) {
                AIStyleController controller = this.controller;
                Context context = ((View) this.view.root).getContext();
                ThemedContext themedContext = ThemeResolver.wrap(context);
                // Builds a cancelable dialog with a string resource, and EffectMenuCallback gets
                // the context, the controller and the loaded list.
                DialogBuilder2 builder = new DialogBuilder2(themedContext);
                builder.setTextRes(2131820881);
                builder.cancelable = true;
                DialogHelper.setCallback(builder, new EffectMenuCallback(context, controller, success));
                DialogPresenter presenter = new DialogPresenter((DialogBuilderBase) builder);
                presenter.show();
                // Returning here skips the apply below, so this click never applies a rejected
                // effect.
                return;
            }
        }
        List<Effect> effects = ((EffectListSuccess) value).effects;
        AIStyleController aIStyleController = this.controller;
        // When the lookup returns null for the selection index, the click ends without applying
        // anything.
        Object item = CollectionHelper.getOrNull(aIStyleController.selection.index, effects);
        if (item != null) {
            ((Function2) ((EffectEditorState) ((BaseEditFragment) this.controller).getEditorState()).onApplyEffect)
                .invoke(((EffectListSuccess) value).group, item);
        }
    }
}
}
