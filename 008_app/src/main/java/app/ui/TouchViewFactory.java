/*
 * Builds a new blank View for a given context on each call. A TouchForwarder2 bound to the stored
 * session binder is installed as its touch listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TouchViewFactory extends LambdaBase implements Function1<Context, View> {
    public final SessionBinder sessionBinder;

    public TouchViewFactory(SessionBinder sessionBinder) {
        super(1);
        this.sessionBinder = sessionBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        View view = new View(context);
        // Every view gets its own forwarder, but all of them share the same sessionBinder.
        view.setOnTouchListener(new TouchForwarder2(this.sessionBinder));
        return view;
    }
}
