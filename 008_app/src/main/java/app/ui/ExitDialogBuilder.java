/*
 * Fills the chat exit dialog through the given builder with two buttons labelled from the
 * context's string resources. The exit button is wired to LeaveChatHandler and the back button to
 * StayCurrentChatHandler, both bound to the same fragment.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitDialogBuilder extends Lambda implements Function1<ActionDialogBuilder, Unit> {
    public final Context context;
    public final AIGEComposeFragment fragment;

    public ExitDialogBuilder(Context context, AIGEComposeFragment composeFragment) {
        super(1);
        this.context = context;
        this.fragment = composeFragment;
    }

    @Override
    public final Unit invoke(ActionDialogBuilder builder) {
        // The first argument differs per button, 2 for exit and 1 for back; its meaning is defined
        // by ActionDialogBuilder.
        builder.addButton(2, this.context.getText(com.ss.effectcreatormobile.R.string.dialog_exit_btn), new LeaveChatHandler(this.fragment));
        builder.addButton(1, this.context.getText(com.ss.effectcreatormobile.R.string.dialog_back_btn), new StayCurrentChatHandler(this.fragment));
        return Unit.INSTANCE;
    }
}
