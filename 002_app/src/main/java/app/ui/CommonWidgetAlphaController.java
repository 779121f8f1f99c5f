/*
 * Hides a widget group while a matching dialog is visible and restores it afterwards. It sets
 * visibility and alpha on the element's ConstraintProperty and publishes the hidden state on
 * GiftTrayVisibilityChannel. Subclasses override matches to narrow which dialogs count, while
 * onChanged handles every DialogStatusChange.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveGiftTrayPublicScreenTranslateSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public class CommonWidgetAlphaController extends AnimatedElementBase {
    public final ElementDataChannelHolder dataChannelHolder;

    public CommonWidgetAlphaController(ElementDataChannelHolder dataChannelHolder) {
        // When no group id is given, the controller uses GROUP_D.
        this(GroupIds.GROUP_D, dataChannelHolder);
    }

    public boolean matches(DialogStatusChange dialogStatusChange) {
        return LiveGiftTrayPublicScreenTranslateSetting.INSTANCE.canCommonWidgetsAlphaXfer(dialogStatusChange.current.elementType);
    }

    @Override
    public final void onChanged(Object obj) {
        DialogStatusChange dialogStatusChange = (DialogStatusChange) obj;
        if (!matches(dialogStatusChange)) {
            return;
        }
        // Hiding happens only if the property is missing or not already at 8 (View.GONE), so a
        // repeated event neither sets the state nor publishes TRUE again. If the property is null,
        // TRUE is still published.
        if (dialogStatusChange.current.visible) {
            ConstraintProperty property = getProperty();
            if (property == null || property.visibility() != 8) {
                ConstraintProperty property2 = getProperty();
                if (property2 != null) {
                    property2.visibility(8);
                }
                ConstraintProperty property3 = getProperty();
                if (property3 != null) {
                    property3.alpha(0.0f);
                }
                this.dataChannelHolder.getDataChannel().put(GiftTrayVisibilityChannel.class, Boolean.TRUE);
                return;
            }
            return;
        }
        // With no earlier dialog, FALSE is published first, and the widget is then shown at full
        // alpha with visibility 0 (View.VISIBLE).
        DialogStatusEvent dialogStatusEvent2 = dialogStatusChange.previous;
        if (dialogStatusEvent2 == null) {
            this.dataChannelHolder.getDataChannel().put(GiftTrayVisibilityChannel.class, Boolean.FALSE);
            ConstraintProperty property4 = getProperty();
            if (property4 != null) {
                property4.visibility(0);
            }
            ConstraintProperty property5 = getProperty();
            if (property5 != null) {
                property5.alpha(1.0f);
                return;
            }
            return;
        }
        // If the setting also allows the previous dialog's element type, nothing is restored and
        // the widget stays hidden. This check calls the setting directly, not the overridable
        // matches.
        if (!LiveGiftTrayPublicScreenTranslateSetting.INSTANCE.canCommonWidgetsAlphaXfer(dialogStatusEvent2.elementType)) {
            this.dataChannelHolder.getDataChannel().put(GiftTrayVisibilityChannel.class, Boolean.FALSE);
            ConstraintProperty property6 = getProperty();
            if (property6 != null) {
                property6.visibility(0);
            }
            ConstraintProperty property7 = getProperty();
            if (property7 != null) {
                property7.alpha(1.0f);
            }
        }
    }

    public CommonWidgetAlphaController(int i, ElementDataChannelHolder dataChannelHolder) {
        super(i, dataChannelHolder);
        this.dataChannelHolder = dataChannelHolder;
    }
}
