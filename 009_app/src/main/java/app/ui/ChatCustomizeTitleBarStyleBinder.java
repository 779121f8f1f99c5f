/*
 * On each bubble style update, installs a save end action, labelled "save", on the navigation bar
 * of the title bar captured at construction. Both invoke arguments are ignored. Each call builds a
 * fresh TitleBarSaveAction that wraps the title bar and replaces whatever end action the nav bar
 * had.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeTitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatCustomizeTitleBarStyleBinder extends LambdaBase implements Function2<UIAssem, MessageBubbleStyle, Unit> {
    public final ChatCustomizeTitleBar titleBar;

    public ChatCustomizeTitleBarStyleBinder(ChatCustomizeTitleBar chatCustomizeTitleBar) {
        super(2);
        this.titleBar = chatCustomizeTitleBar;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uIAssem, MessageBubbleStyle messageBubbleStyle) {
        ChatCustomizeTitleBar chatCustomizeTitleBar = this.titleBar;
        TuxNavBar tuxNavBar = chatCustomizeTitleBar.navBar;
        // navBar is read again on every invoke. When it is null the update is skipped silently,
        // and a later call sets the action once navBar holds a bar.
        if (tuxNavBar != null) {
            tuxNavBar.setEndAction(new TitleBarSaveAction(chatCustomizeTitleBar), "save");
        }
        return Unit.INSTANCE;
    }
}
