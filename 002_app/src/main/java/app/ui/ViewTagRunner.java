/*
 * Runs the Runnable stored in a view's tag and ignores the second argument.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class ViewTagRunner extends LambdaBase implements Function2 {
    public ViewTagRunner() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        // A null view, or a tag that is absent or not a Runnable, does nothing; the call always
        // returns Unit.
        if (view != null) {
            Object tag = view.getTag(R.id.vcs);
            if (tag instanceof Runnable) {
                Runnable runnable = (Runnable) tag;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
