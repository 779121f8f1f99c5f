/*
 * Retries the crop upload when clicked, but only while the device reports a network connection;
 * otherwise it logs a message and does nothing.
 */
package app.ui;

import X._03Sw;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.effectimgcreator.crop.EffectImgCropFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropRetryClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final EffectImgCropFragment fragment;

    @Override
    public final Unit invoke(View it) {
        // requireContext throws if the fragment is not attached, so this handler relies on the
        // fragment being attached when clicked.
        if (NetworkUtils3.isConnected(((Fragment) this.fragment).requireContext())) {
            EffectImgCropFragment fragment = this.fragment;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
            _03Sw coroutineDispatcher0 = Dispatchers2.dispatcher;
            // The upload coroutine runs on the IO dispatcher inside the fragment's lifecycle
            // scope, so it is cancelled together with that lifecycle.
            CoroutineLauncher.launch(lifecycleScope, IoDispatcher.dispatcher, null, new CropUploadCoroutine(fragment, null), 2);
        } else {
            Logger41.log("EffectImgCropFragment", "will not retry when network disconnected");
        }
        return Unit.INSTANCE;
    }

    public CropRetryClickHandler(EffectImgCropFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
