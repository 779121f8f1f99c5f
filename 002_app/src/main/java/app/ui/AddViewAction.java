/*
 * Wraps a one-argument Kotlin function that appends the given view to a container found by id in
 * the host's root view. If that container is absent, the view is not added and the function still
 * returns Unit.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddViewAction extends LambdaBase implements Function1 {
    public final InnerPushHost host;

    public AddViewAction(InnerPushHost innerPushHost) {
        super(1);
        this.host = innerPushHost;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes the argument is a View; any other type throws ClassCastException.
        View view = (View) obj;
        ViewGroup viewGroup = (ViewGroup) this.host.getRootView().findViewById(online.lihon.tiktok.R.id.lbn);
        if (viewGroup != null) {
            viewGroup.addView(view);
        }
        return Unit.INSTANCE;
    }
}
