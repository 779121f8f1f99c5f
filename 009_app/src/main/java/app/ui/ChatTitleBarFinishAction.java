/*
 * Finishes the Activity that hosts the captured chat title bar when run.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeTitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatTitleBarFinishAction extends Lambda implements Function0<Unit> {
    public final ChatCustomizeTitleBar $titleBar;

    public ChatTitleBarFinishAction(ChatCustomizeTitleBar chatCustomizeTitleBar) {
        super(0);
        this.$titleBar = chatCustomizeTitleBar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The host Activity is found from the title bar view through UiUtils.findActivity; when
        // that returns null, nothing is finished and Unit is still returned.
        Activity activity = UiUtils.findActivity(this.$titleBar);
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
