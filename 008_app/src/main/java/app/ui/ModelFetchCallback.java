/*
 * Two-argument callback for the default-model fetch result, taking the model name and a success
 * flag. On failure or an empty name it logs a warning and leaves the model mode unchanged;
 * otherwise it posts a ModelSwapRunnable carrying the held state and name onto the fragment's view
 * so the swap runs on the UI thread.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelFetchCallback extends LambdaBase implements Function2 {

    public final TTNewCreatorFragment fragment;
    public final ModelState state;

    public ModelFetchCallback(TTNewCreatorFragment tTNewCreatorFragment, ModelState state) {
        super(2);
        this.fragment = tTNewCreatorFragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        String modelName = (String) arg;
        boolean success = (Boolean) arg1;
        // Example: ("", true) logs and skips because the name is empty, and ("m", false) skips
        // because the fetch failed; only ("m", true) posts the swap.
        if (!success || modelName.length() == 0) {
            Logger.warn(
                    "TTNewCreatorFragment",
                    "AIGE fetchDefaultModel failed; skip model mode swap");
        } else {
            Fragment base = (Fragment) this.fragment;
            View view = base.getView();
            // With no view the swap is dropped without any log.
            if (view != null) {
                HandlerHook.viewPost(view, new ModelSwapRunnable(this.state, modelName));
            }
        }
        return Unit.INSTANCE;
    }
}
