/*
 * Kotlin zero-argument function that builds a new ModeratorAbilityListener2 bound to the same
 * moderators widget each time it is invoked.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;

import kotlin.jvm.functions.Function0;

public final class ModeratorWidgetFactory extends LambdaBase implements Function0 {
    public final MultiGuestAsGuestModeratorsWidget widget;

    public ModeratorWidgetFactory(MultiGuestAsGuestModeratorsWidget multiGuestAsGuestModeratorsWidget) {
        super(0);
        this.widget = multiGuestAsGuestModeratorsWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ModeratorAbilityListener2(this.widget);
    }
}
