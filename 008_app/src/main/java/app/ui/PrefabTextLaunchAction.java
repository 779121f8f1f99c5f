/*
 * Callback taking an effect index. It starts a PrefabEditRefreshCoroutine for that index in the
 * prefab edit view model's scope and returns at once without waiting for it.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefabTextLaunchAction extends LambdaBase implements Function1<Integer, Unit> {
    public final PrefabTextEditPageFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int effectIndex = ((Number) obj).intValue();
        PrefabTextEditPageFragment fragment = this.fragment;

            PrefabEditViewModel viewModel = (PrefabEditViewModel) fragment.viewModel.getValue();
            // Launching in viewModelScope ties the work to the view model, so it is cancelled when
            // that view model is cleared, not when the fragment's view goes away.
            CoroutineLauncher.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    null,
                    new PrefabEditRefreshCoroutine(viewModel, effectIndex, null),
                    3
            );
        return Unit.INSTANCE;
    }

    public PrefabTextLaunchAction(PrefabTextEditPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
