/*
 * Creates a plain View for a given Context and attaches a touch listener that passes its touch
 * events through TouchForwarder3 to the stored SessionBinder.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TouchViewFactory2 extends LambdaBase implements Function1<Context, View> {
    public final SessionBinder touchHandler;

    public TouchViewFactory2(SessionBinder sessionBinder) {
        super(1);
        this.touchHandler = sessionBinder;
    }

    @Override
    public final View invoke(Context context) {
        // A new view and listener are made on each call; none are reused.
        View view = new View(context);
        view.setOnTouchListener(new TouchForwarder3(this.touchHandler));
        return view;
    }
}
