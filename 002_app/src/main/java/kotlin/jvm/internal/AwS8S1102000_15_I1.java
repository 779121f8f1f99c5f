/*
 * One-argument function object that sets up an ActionButton2 with stored text, variant and size,
 * and installs a click listener bound to a TuxWebViewContainer. The three bodies differ only in
 * the int passed to ClickListener (17, 18 or 19), so the tag decides which listener variant the
 * button gets.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.LambdaBase;
import app.ViewUtils;

import listeners.ClickListener;

import com.bytedance.tux.container.TuxWebViewContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS8S1102000_15_I1 extends LambdaBase implements Function1 {

    // selects which lambda body invoke runs
    public final int tag;
    public String text;
    public int buttonVariant;
    public int buttonSize;
    public Object container;
    public AwS8S1102000_15_I1(String string, int n2, int n3, TuxWebViewContainer tuxWebViewContainer, int n4) {
        this.tag = n4;
        super(1);
        this.text = string;
        this.buttonVariant = n2;
        this.buttonSize = n3;
        this.container = tuxWebViewContainer;
    }

    /**
     * A null text becomes an empty string, so setText never receives null. The steps run in a
     * fixed order: text, variant, listener, then size.
     */
    public static Object bindFirstButton(AwS8S1102000_15_I1 tuxButtonBinder, Object object) {
        ActionButton2 actionButton2 = (ActionButton2)object;
        actionButton2.setText(tuxButtonBinder.text != null ? tuxButtonBinder.text : "");
        actionButton2.setButtonVariant(tuxButtonBinder.buttonVariant);
        // The listener holds a reference to the container, so the button keeps the container
        // reachable for as long as that listener stays attached.
        ViewUtils.setClickListener(actionButton2, new ClickListener((TuxWebViewContainer)tuxButtonBinder.container, 17));
        actionButton2.setButtonSize(tuxButtonBinder.buttonSize);
        return Unit.INSTANCE;
    }

    public static Object bindSecondButton(AwS8S1102000_15_I1 tuxButtonBinder, Object object) {
        ActionButton2 actionButton2 = (ActionButton2)object;
        actionButton2.setText(tuxButtonBinder.text != null ? tuxButtonBinder.text : "");
        actionButton2.setButtonVariant(tuxButtonBinder.buttonVariant);
        ViewUtils.setClickListener(actionButton2, new ClickListener((TuxWebViewContainer)tuxButtonBinder.container, 18));
        actionButton2.setButtonSize(tuxButtonBinder.buttonSize);
        return Unit.INSTANCE;
    }

    public static Object bindThirdButton(AwS8S1102000_15_I1 tuxButtonBinder, Object object) {
        ActionButton2 actionButton2 = (ActionButton2)object;
        actionButton2.setText(tuxButtonBinder.text != null ? tuxButtonBinder.text : "");
        actionButton2.setButtonVariant(tuxButtonBinder.buttonVariant);
        ViewUtils.setClickListener(actionButton2, new ClickListener((TuxWebViewContainer)tuxButtonBinder.container, 19));
        actionButton2.setButtonSize(tuxButtonBinder.buttonSize);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        // Tags 0, 1 and 2 select listener codes 17, 18 and 19; any other tag leaves the button
        // unchanged and returns null.
        switch (this.tag) {
            case 0: {
                return AwS8S1102000_15_I1.bindFirstButton(this, object);
            }
            case 1: {
                return AwS8S1102000_15_I1.bindSecondButton(this, object);
            }
            case 2: {
                return AwS8S1102000_15_I1.bindThirdButton(this, object);
            }
        }
        return null;
    }
}
