/*
 * Menu click handler that only sets shouldDismiss on the dialog scope and does nothing else;
 * SkillMenuBuilder uses it for the cancel item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 菜单项点击：标记关闭 Dialog
public final class MenuDismissAction extends Lambda implements Function1<DialogHolder3, Unit> {
    public MenuDismissAction() {
        super(1);
    }

    @Override
    public final Unit invoke(DialogHolder3 scope) {
        scope.shouldDismiss = true;
        return Unit.INSTANCE;
    }
}
