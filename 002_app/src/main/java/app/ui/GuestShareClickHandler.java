/*
 * Runs when the guest empty-container event reaches the share panel. It logs the receipt under the
 * voice_chat tag, marks the panel as opened from the guest container, and then clicks the panel's
 * share button.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestShareClickHandler implements Function1 {
    public final SharePanel owner;
    public final ButtonHolder holder;

    public GuestShareClickHandler(SharePanel sharePanel, ButtonHolder buttonHolder) {
        this.owner = sharePanel;
        this.holder = buttonHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        SharePanel sharePanel = this.owner;
        ButtonHolder buttonHolder = this.holder;
        LiveLogger.info("voice_chat", StringBuilderUtils.release(StringBuilderUtils.obtain().append(SharePanel.class.getSimpleName()).append("_guestClickEmptyContainer receive MultiGuestGuestShowSharePanelEvent")));
        // The flag is set before onClick runs, so it is already true during that click.
        sharePanel.openedFromGuestContainer = true;
        sharePanel.onClick(buttonHolder.getButton());
        // The function type requires a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
