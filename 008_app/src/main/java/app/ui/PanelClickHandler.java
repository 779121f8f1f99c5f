/*
 * Click handler that starts FetchPanelDataCoroutine on the main dispatcher in the view model's
 * scope, then clears the fragment's pending-fetch flag.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final GanPanelFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        GanViewModel viewModel = this.fragment.getViewModel();
        GanPanelFragment fragment = this.fragment;
        // A fetch is requested only when one is pending and the data did not come from cache; for
        // example pendingFetch true and fromCache false gives true.
        boolean shouldFetch = fragment.pendingFetch && !fragment.fromCache;
        // Mask 2 supplies the main dispatcher and leaves start at its default.
        CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), AppDispatchers.MAIN, null, new FetchPanelDataCoroutine(viewModel, shouldFetch, null), 2);
        // Cleared after the launch, so a second click passes false unless pendingFetch is set
        // again.
        this.fragment.pendingFetch = false;
        return Unit.INSTANCE;
    }

    public PanelClickHandler(GanPanelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
