/*
 * Two one-argument callbacks, chosen by $t, that each receive a DialogBuilder4 and add buttons at
 * positions 0 and 1. Kind 0 labels its first button from the ConfirmModal's confirm resource id
 * and binds it to a callback built from the controller, source, node and gen callback, while the
 * second button gets a callback over the reference in l5. Kind 1 labels both buttons through
 * StringResolver11 and builds their callbacks from the session, node and three stored functions,
 * also giving the dialog itself to the first one.
 */
package kotlin.jvm.internal;

import X._02y2;

import app.ui.AiChatController;
import app.ui.AiChatGenCallback;
import app.ui.AiChatSessionInfo;
import app.ui.DialogBuilder4;
import app.ui.LambdaBase;
import app.ui.StringResolver11;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.data.ConfirmModal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS9S1500000_37_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public Object l1;
    public Object l2;
    public String s0;
    public Object l3;
    public Object l4;
    public Object l5;

    /**
     * Kind 0 constructor: l1 supplies the host context used to resolve both button labels.
     */
    public AwS9S1500000_37_I1(AiChatController controller, ConfirmModal modal, String source, AIChatGenNode node,
            AiChatGenCallback callback, _02y2 ref, int kind) {
        super(1);
        $t = kind;
        l1 = controller;
        l2 = modal;
        s0 = source;
        l3 = node;
        l4 = callback;
        l5 = ref;
    }

    /**
     * Kind 1 constructor: l3 and l4 go into the first button's callback, l5 into the second's, and
     * the session and node go into both.
     */
    public AwS9S1500000_37_I1(AiChatSessionInfo session, String source, AIChatGenNode node, Function0 function,
            Function0 function1, Function0 function2, int kind) {
        super(1);
        $t = kind;
        l1 = session;
        s0 = source;
        l2 = node;
        l3 = function;
        l4 = function1;
        l5 = function2;
    }

    public static final Object invoke$0(AwS9S1500000_37_I1 self, Object arg) {
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        Context context = ((AiChatController) self.l1).requireHostContext();
        ConfirmModal modal = (ConfirmModal) self.l2;
        dialog.addButton(0, context.getString(modal != null ? modal.confirmBtnResId : 0),
                new AwS59S1300000_37_I1((AiChatController) self.l1, self.s0, (AIChatGenNode) self.l3,
                        (AiChatGenCallback) self.l4, 4));
        dialog.addButton(1, ((AiChatController) self.l1).requireHostContext().getString(2131828703),
                new AwS547S0100000_13_I1((_02y2) self.l5, 116));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS9S1500000_37_I1 self, Object arg) {
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        dialog.addButton(0, StringResolver11.getString(2131838172),
                new AwS27S1400000_37_I1((AiChatSessionInfo) self.l1, self.s0, (AIChatGenNode) self.l2,
                        (Function0) self.l3, dialog, (Function0) self.l4, 1));
        dialog.addButton(1, StringResolver11.getString(2131838173),
                new AwS228S0300000_37_I1((Function0) self.l5, (AiChatSessionInfo) self.l1, (AIChatGenNode) self.l2, 16));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0:
                return invoke$0((AwS9S1500000_37_I1) this, arg);
            case 1:
                return invoke$1((AwS9S1500000_37_I1) this, arg);
            default:
                return null;
        }
    }
}
