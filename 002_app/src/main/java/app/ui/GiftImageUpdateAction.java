/*
 * Updates a gift's image in the gift manager's current gift pages when an image event arrives.
 * Each page is scanned for a gift whose id matches the event, and that gift's image is replaced in
 * place. Nothing happens while the panel isn't ready or before a gift list result exists.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftImageUpdateAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftImageUpdateAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke(Object obj) {
        Gift gift;
        GiftImageEvent event = (GiftImageEvent) obj;
        // The early checks make the whole update a no-op rather than a failure when the panel or
        // the data is missing.
        if (this.giftWidget.isPanelReady()) {
            GiftListResult giftListResult = GiftManager.Companion.getInstance().getGiftListResult();
            if (giftListResult != null) {
                List<GiftPage> giftPages = giftListResult.giftPages;
                if (giftPages != null) {
                    Iterator<GiftPage> page = giftPages.iterator();
                    // Every page is scanned, so a gift found on two pages is updated on both.
                    while (page.hasNext()) {
                        GiftPage gifts = page.next();
                        Iterator gift2 = gifts.gifts.iterator();
                        Object obj2 = null;
                        while (true) {
                            if (gift2.hasNext()) {
                                Object next = gift2.next();
                                // Only the first match in a page is changed: if id 5 appears twice
                                // on page 0 and once on page 2, the first entry on page 0 and the
                                // entry on page 2 get the new image.
                                if (((Gift) next).id == event.giftId) {
                                    obj2 = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        gift = (Gift) obj2;
                        if (gift != null) {
                            gift.image = event.image;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
