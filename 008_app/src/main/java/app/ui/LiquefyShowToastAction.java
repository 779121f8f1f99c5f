/*
 * Shows the generic error toast for the liquefy page using the fragment's current context. When
 * the fragment returns no context, nothing is shown and no error is raised, so this callback can
 * run at any point in the fragment's life.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiquefyShowToastAction extends LambdaBase implements Function0<Unit> {
    public final LiquefyV2PageFragment fragment;

    @Override
    public final Object invoke() {
        Context context = this.fragment.getContext();
        if (context != null) {
            ToastUtils2.INSTANCE.show(R.string.ame_generic_error, context);
        }
        return Unit.INSTANCE;
    }

    public LiquefyShowToastAction(LiquefyV2PageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
