/*
 * Dismisses the sheet of the captured chat title bar when run.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeTitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatTitleBarDismissAction extends Lambda implements Function0<Unit> {
    public final ChatCustomizeTitleBar $titleBar;

    public ChatTitleBarDismissAction(ChatCustomizeTitleBar chatCustomizeTitleBar) {
        super(0);
        this.$titleBar = chatCustomizeTitleBar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // getSheet() is called at run time, so the sheet the title bar returns at that moment is
        // the one dismissed.
        this.$titleBar.getSheet().dismiss();
        return Unit.INSTANCE;
    }
}
