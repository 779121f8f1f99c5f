/*
 * Text-change callback that forwards each new string to the input error reporter with the prefab
 * edit session id and the field kind "text". It changes no state.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefabTextChangedHandler extends LambdaBase implements Function1<String, Unit> {
    public final PrefabTextEditPageFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        PrefabTextEditPageFragment fragment = this.fragment;

            // The view model is read through its lazy holder on every call, so the session id is
            // the one current at each change.
            EffectInputErrorReporter.reportInputError(
                    ((PrefabEditViewModel) fragment.viewModel.getValue()).getSessionId(),
                    "text",
                    text
            );
        return Unit.INSTANCE;
    }

    public PrefabTextChangedHandler(PrefabTextEditPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
