/*
 * Handles a click on the face fusion icon of a GanViewModel. It prepares the view model and then
 * launches one of two coroutines in the view model's scope, chosen by network availability and a
 * boolean setting.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FaceFusionIconClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public FaceFusionIconClickRef(Object obj) {
        super(0, obj, GanViewModel.class, "onFaceFusionIconClick", "onFaceFusionIconClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        GanViewModel ganViewModel = (GanViewModel) this.receiver;
        GanViewModelUtils.prepare(ganViewModel);
        // The upload-direct branch needs both the network check and the ame_enable_upload_direct
        // setting to pass, and if either fails the image tab toggle action runs instead.
        if (NetworkAvailability.isNetworkAvailable() && SettingsManager.getInstance().getBooleanValue(31744, "ame_enable_upload_direct", true, false)) {
            // Launching in viewModelScope ties the work to the view model, so it is cancelled when
            // that view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(ganViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaceFusionIconClickCoroutine(ganViewModel, null));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(ganViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFaceFusionImageTabAction(ganViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
