/*
 * Function that asks the gift repository for the gift list of the widget's current room.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftQueryAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftQueryAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored; only the widget's room decides whether a request goes out.
        Room room = this.giftWidget.room;
        if (room != null) {
            // Passes the room id and the widget's anchor flag, with a null argument and an empty
            // string for the last two.
            GiftManager.Companion.getInstance().getGiftRepository().requestGiftList(23, room.getId(), this.giftWidget.isAnchor(), null, "");
        }
        return Unit.INSTANCE;
    }
}
