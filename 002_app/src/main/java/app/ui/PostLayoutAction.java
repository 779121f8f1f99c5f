/*
 * Posts a runnable to the view's message queue when that view is still the fragment's root view,
 * and always returns Unit.
 */
package app.ui;

import Y.ARunnableS65S0200000_14_I1;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostLayoutAction extends LambdaBase implements Function0 {
    public final TakoBaseFragment fragment;
    public final View view;

    @Override
    public final Object invoke() {
        TakoBaseFragment fragment = this.fragment;
        // Compares by reference, so a root view replaced after this action was built is ignored.
        if (fragment.rootView == view) {
            View v = this.view;
            HandlerHook.viewPost(v, new ARunnableS65S0200000_14_I1(v, fragment, 38));
        }
        return Unit.INSTANCE;
    }

    public PostLayoutAction(TakoBaseFragment fragment, View view) {
        super(0);
        this.fragment = fragment;
        this.view = view;
    }
}
