/*
 * Callback taking a Boolean result: it re-enables the layout, then sets the switch to the
 * requested state when the result is true and to the opposite state when it is false.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchToggleCallback extends LambdaBase implements Function1 {

    public SwitchToggleCallback(FrameLayout layout, SwitchView2 view, boolean isChecked) {
        super(1);
        this.layout = layout;
        this.switchView = view;
        this.enabled = isChecked;
    }

    public final FrameLayout layout;
    public final SwitchView2 switchView;
    public final boolean enabled;

    @Override
    public final Object invoke(Object obj) {
        layout.setEnabled(true);
        // For example, a requested state of true with a false result leaves the switch unchecked;
        // an argument that is not a Boolean fails the cast.
        if (((Boolean) obj).booleanValue()) {
            switchView.setChecked(enabled);
        } else {
            switchView.setChecked(!enabled);
        }
        // The toast appears whenever the requested state was off, whatever the result.
        if (!enabled) {
            ToastUtils.showToast(2131852545);
        }
        return Unit.INSTANCE;
    }
}
