/*
 * Suspend lambda that starts loading a purchase panel when run. It launches a
 * PurchasePanelLoadAction for the stored panel id in the view model's own coroutine scope. create
 * ignores its value argument and copies the view model and panel id into a new instance, which
 * invoke then runs.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.purchasepanel.viewmodel.PurchasePanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.purchasepanel.PurchasePanelKt$PurchasePanel$1$1", f = "PurchasePanel.kt", l = {}, m = "invokeSuspend")
public final class PurchasePanelCoroutine extends _03X7 implements Function2 {
    public final PurchasePanelViewModel viewModel;
    public final String panelId;

    public PurchasePanelCoroutine(PurchasePanelViewModel viewModel, String panelId, _03X3 continuation) {
        this.viewModel = viewModel;
        this.panelId = panelId;
        super(2, continuation);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
        // The value argument is dropped; only the captured view model and panel id carry over to
        // the new instance.
        return (_03X3<Unit>) (_03X3) new PurchasePanelCoroutine(this.viewModel, this.panelId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (_03X3) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PurchasePanelKt@6fd6.PurchasePanel$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        PurchasePanelViewModel purchasePanelViewModel = this.viewModel;
        String str = this.panelId;
        purchasePanelViewModel.getClass();
        // This step returns Unit right after handing the load to the view model's scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(purchasePanelViewModel), null, null, new PurchasePanelLoadAction(purchasePanelViewModel, str, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PurchasePanelKt@6fd6.PurchasePanel$1$1");
        return unit;
    }
}
