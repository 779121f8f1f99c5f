/*
 * Callback for a new screen model: it sets the fragment's state view model to loading, launches
 * ScreenModelCoroutine in the view lifecycle scope, and, when the model has a non-empty name,
 * posts a PageStateRunnable with that name on the fragment's view after 5000 ms.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenModelCallback extends LambdaBase implements Function1 {

    public final TTNewCreatorFragment fragment;

    public ScreenModelCallback(TTNewCreatorFragment tTNewCreatorFragment) {
        super(1);
        this.fragment = tTNewCreatorFragment;
    }

    @Override
    public final Object invoke(Object screenModel) {

        ScreenModelStore store = this.fragment.getStateViewModel();
        // Loading is flagged before the coroutine is launched and before the model is inspected,
        // so it happens even for a null model.
        store.setLoading(true);

        TTNewCreatorFragment frag = this.fragment;

        // The view lifecycle scope cancels the coroutine when the view is destroyed;
        // getViewLifecycleOwner throws if the fragment has no view.
        LifecycleOwner viewOwner = ((Fragment) frag).getViewLifecycleOwner();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(viewOwner);
        ScreenModelCoroutine coroutine = new ScreenModelCoroutine(frag, null);
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);

        ScreenModel typedModel = (ScreenModel) screenModel;
        // A null model and a null name both become "", which skips the delayed post; a name such
        // as "A" is posted.
        String modelTitle = typedModel != null ? typedModel.name : null;
        if (modelTitle == null) {
            modelTitle = "";
        }

        if (modelTitle.length() != 0) {
            Fragment base = (Fragment) this.fragment;
            View view = base.getView();
            // Without a view nothing is posted; otherwise the runnable runs on the view's handler
            // 5000 ms later.
            if (view != null) {
                PageStateRunnable pageStateRunnable = new PageStateRunnable(modelTitle);
                HandlerHook.viewPostDelay(view, pageStateRunnable, 5000L);
            }
        }

        return Unit.INSTANCE;
    }
}
