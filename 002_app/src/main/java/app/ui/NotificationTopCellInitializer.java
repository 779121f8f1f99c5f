/*
 * Sets the page and cell type of an AvatarTextRequest to the notification page's top cell, then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationTopCellInitializer extends Lambda implements Function1 {
    public NotificationTopCellInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an AvatarTextRequest fails here with ClassCastException.
        AvatarTextRequest avatarTextRequest = (AvatarTextRequest) obj;
        avatarTextRequest.page = "notification_page";
        avatarTextRequest.cellType = "top_cell";
        return Unit.INSTANCE;
    }
}
