/*
 * Reports the on-screen bounds of a layout to the activity-scoped panel host view model. It acts
 * only when the fragment is resumed and the layout's top edge is above zero. The report is a
 * PanelRect sent from a coroutine launched on the IO dispatcher in that view model's scope.
 */
package app.ui;

import android.graphics.Rect;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;
import com.ss.android.ies.ugc.cam.creator.base.CreatorBaseViewModel;
import com.ss.android.ies.ugc.cam.creator.panel.PanelHostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PanelRectUpdater extends LambdaBase implements Function0<Unit> {
    public final TTPanelHomeFragment fragment;
    public final LinearLayout layout;

    @Override
    public final Object invoke() {
        // When the fragment is not resumed, the view model and the layout are not touched at all.
        if (this.fragment.isResumed()) {
            // The lazy takes the activity's store, extras and factory, so the view model lives in
            // the activity's store; it is created or fetched only on getValue.
            ViewModelLazy lazy = OwnerResolver.createViewModelLazy(this.fragment, KClassFactory.toKClass(PanelHostViewModel.class), new ActivityViewModelStoreGetter2(this.fragment), new ActivityCreationExtrasGetter(null, this.fragment), new ActivityViewModelFactoryGetter3(this.fragment));
            Rect rect = ViewAnimUtils.getBoundsOnScreen(this.layout);
            // A top of 0 or less sends nothing. For example, bounds with top 0 are skipped, while
            // top 120 launches the update.
            if (rect.top > 0) {
                CreatorBaseViewModel value = (CreatorBaseViewModel) lazy.getValue();
                // The rect is wrapped before the launch, so the coroutine carries the bounds
                // measured at this moment.
                PanelRect panelRect = new PanelRect(rect);
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(value);
                BackgroundDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                // the last argument is the mask of parameters left at their defaults
                CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new PanelRectUpdateCoroutine(value, panelRect, null), 2);
            }
        }
        return Unit.INSTANCE;
    }

    public PanelRectUpdater(TTPanelHomeFragment fragment, LinearLayout layout) {
        super(0);
        this.fragment = fragment;
        this.layout = layout;
    }
}
