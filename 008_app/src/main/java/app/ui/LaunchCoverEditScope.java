/*
 * No-argument function that launches CoverEditLaunchCoroutine for the held AMECoverEditViewModel
 * inside that view model's viewModelScope. The launched work is therefore tied to the view model's
 * lifetime, and invoke returns at once without waiting for it.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoverEditScope extends LambdaBase implements Function0<Unit> {
    public final AMECoverEditViewModel $model;

    @Override
    public final Unit invoke() {
        launchCoverEdit();
        return Unit.INSTANCE;
    }

    public LaunchCoverEditScope(AMECoverEditViewModel aMECoverEditViewModel) {
        super(0);
        this.$model = aMECoverEditViewModel;
    }

    public final void launchCoverEdit() {
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this.$model), null, null, new CoverEditLaunchCoroutine(this.$model, null), 3);
    }
}
