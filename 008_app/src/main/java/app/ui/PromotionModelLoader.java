/*
 * Launches a promotion data load in the view model's scope, passing the fragment's context to it.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionFragment;
import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromotionModelLoader extends LambdaBase implements Function0<Unit> {
    public final TTPromotionFragment fragment;

    @Override
    public final Unit invoke() {
        Context context = ((Fragment) this.fragment).getContext();
        // getContext is null when the fragment is detached, and in that case nothing is launched.
        if (context != null) {
            TTPromotionFragment fragment = this.fragment;
            TTPromotionViewModel model = fragment.getViewModel();
            // Launching in viewModelScope ties the load to the view model's life, so it is
            // cancelled when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new PromotionLoadCoroutine(model, context, null), 3);
        }
        return Unit.INSTANCE;
    }

    public PromotionModelLoader(TTPromotionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
