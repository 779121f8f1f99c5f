/*
 * Gives the view a fixed background drawable resource, then passes the view in a one-element array
 * to ViewAnimUtils.applyTo.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.widget.RadiusLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetRoundedBackgroundAction extends FunctionBase implements Function1<RadiusLayout, Unit> {
    public SetRoundedBackgroundAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The declared RadiusLayout argument is only used through its View methods.
        View it = (View) obj;
        it.setBackgroundResource(1678049493);
        View[] viewArr = new View[1];
        viewArr[0] = it;
        ViewAnimUtils.applyTo(viewArr);
        return Unit.INSTANCE;
    }
}
