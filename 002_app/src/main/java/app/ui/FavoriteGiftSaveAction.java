/*
 * Saves the favourite gift ids for the current user and spreads the updated list. The widget's id
 * list is updated from the incoming gifts, and the serialized ids are stored with a toast
 * callback. A copy goes to the gift manager, and the root widget's favourite state gets the same
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.GiftLeafRootWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class FavoriteGiftSaveAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public FavoriteGiftSaveAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke(Object obj) {
        List gifts = (List) obj;
        GiftWidgetKotlin widget = this.giftWidget;
        // This is the widget's own list, changed in place, so the widget's field shows the update
        // too.
        ArrayList<Long> list = (ArrayList) widget.favoriteGiftIds;
        ItemDiffUtil.updateList(list, gifts, 1);
        // The ids are stored without the surrounding JSON array brackets
        String json = b0.LJJL("]", b0.LJJJLL("[", GsonProtectorUtils.toJson(GsonHolder3.gson, gifts)));
        GiftManagerCompanion companion = GiftManager.Companion;
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        // The record is keyed by the current user's id; GiftWidgetToastCallback holds the widget
        // for feedback.
        GiftRepository.saveFavoriteGift(currentUserId, json, new GiftWidgetToastCallback(widget), 1);
        // The gift manager gets a separate copy, so later changes to the widget's list don't reach
        // it through this call.
        companion.getInstance().updateFavoriteGift(new ArrayList(list));
        GiftLeafRootWidget giftLeafRootWidget = widget.giftLeafRootWidget;
        if (giftLeafRootWidget != null) {
            // Unlike the manager, the root widget's state shares the same list instance as the
            // widget.
            giftLeafRootWidget.favoriteGiftState.favoriteGiftIds = list;
        }
        return Unit.INSTANCE;
    }
}
