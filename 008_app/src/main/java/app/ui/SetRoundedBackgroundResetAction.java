/*
 * Sets the same fixed background resource as SetRoundedBackgroundAction and runs
 * ViewAnimUtils.applyTo on the view, so both actions leave the view in the same state.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.widget.RadiusLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetRoundedBackgroundResetAction extends FunctionBase implements Function1<RadiusLayout, Unit> {
    public SetRoundedBackgroundResetAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        it.setBackgroundResource(1678049493);
        View[] viewArr = new View[1];
        viewArr[0] = it;
        ViewAnimUtils.applyTo(viewArr);
        return Unit.INSTANCE;
    }
}
