/*
 * Reacts to a gift-reminder flag. When the flag is true, resources are ready and the room allows
 * gifts, it updates the reminder service and then either opens a configured link or shows a modal
 * banner dialog. The dialog path may first log a toast event and always marks the reminder as
 * shown. ReminderTracker's static state supplies the link, texts, order id and limit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.gift.IGiftReminderService;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftLimitNotificationAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftLimitNotificationAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isReminded = (Boolean) obj;
        Boolean bool = null;
        // A null or false flag, or resources that aren't ready, skip everything below.
        if (ResourceUtils.isReady() && ViewUtils4.isTrue(isReminded)) {
            Room room = this.giftWidget.room;
            if (room != null) {
                RoomAuthStatus roomAuthStatus = room.mRoomAuthStatus;
                if (roomAuthStatus != null) {
                    bool = roomAuthStatus.enableGift;
                }
            }
            // A missing room or missing auth status leaves bool null, which counts as not enabled.
            if (ViewUtils4.isTrue(bool)) {
                ServiceLocator7.getService(IGiftReminderService.class).updateReminder(-4);
                GiftWidgetKotlin widget = this.giftWidget;

                // Open-the-link and show-the-dialog are exclusive branches; the link path never
                // logs the toast event or marks the reminder as shown.
                if (ReminderTracker.useSchema) {
                    ParamsBuilder3 linkParamBuilder = new ParamsBuilder3(ReminderTracker.schemaUrl);
                    // The link gets is_anchor as 1 or 0 from the widget's anchor check.
                    linkParamBuilder.appendParam(widget.isAnchor() ? 1 : 0, "is_anchor");
                    ServiceLocator7.getService(IActionHandlerService.class).handle(widget.context, linkParamBuilder.build());
                } else {
                    Context context = widget.context;
                    DataChannel dataChannel = widget.dataChannel;
                    // The event is sent only when a current reminder and an order id both exist;
                    // the dialog is shown either way.
                    if (ReminderTracker.currentReminder != null) {
                        String orderId = ReminderTracker.orderId;
                        if (orderId != null) {
                            // The anchor flag here comes from ReminderTracker, not from the widget
                            // as in the link branch.
                            int isAnchor = ReminderTracker.isAnchor() ? 1 : 0;
                            LiveEvent event = LiveEventLogger.obtain("livesdk_gift_limit_notification_toast");
                            event.putParam(isAnchor, "is_anchor");
                            event.putParam("basic", "reminder_type");
                            event.putParam("Gift_limit_notification", "toast_type");
                            event.putParam(orderId, "order_id");
                            event.putParam(Clock.now(), "timestamp");
                            event.appendCommonParams();
                            event.send();
                        }
                    }
                    // Marked as shown before the dialog is built, so this runs even if building or
                    // showing fails later.
                    ReminderTracker.onReminderShown();
                    DialogBuilder builder = new DialogBuilder(context);
                    // The dialog can't be cancelled, so it closes only through its buttons or
                    // footer link.
                    builder.cancelable = false;
                    ImageSource banner = new RemoteImageSource(
                            ResourcePaths.getChannelDir("tiktok_live_interaction_resource", "tiktok_live_revenue_demand_1"),
                            "ttlive_gift_limit_notification_banner.png");
                    // Fixed 303 x 130 dp header size converted to pixels; on a screen with density
                    // 2 this gives 606 x 260.
                    int width = (int) ResourceUtils.dp2px(303.0F);
                    int height = (int) ResourceUtils.dp2px(130.0F);
                    builder.useImageHeader();
                    banner.scaleType = 2;
                    builder.image = banner;
                    builder.imageWidth = width;
                    builder.imageHeight = height;
                    builder.title = ReminderTracker.title;
                    builder.setMessage(ReminderTracker.message);
                    builder.setPositiveButton(ResourceUtils.getString(2131843261), GiftLimitButtonListener.INSTANCE);
                    // Arrays.copyOf builds a one-element argument array holding the gift limit,
                    // which fills the formatted button text.
                    builder.setNegativeButton(ViewUtils.formatString(ResourceUtils.getString(2131843255),
                            Arrays.copyOf(new Object[]{Integer.valueOf(ReminderTracker.giftLimit)}, 1)), GiftLimitCountButtonListener.INSTANCE);
                    LiveDialog dialog = builder.build();
                    // The footer link action gets the data channel and the dialog it belongs to.
                    DialogLinkConfig linkConfig = new DialogLinkConfig();
                    linkConfig.text = ResourceUtils.getString(2131843260);
                    linkConfig.action = new GiftLimitLinkAction(dataChannel, dialog);
                    dialog.addFooter(new DialogFooterLink(linkConfig));
                    ViewUtils.showDialog(dialog);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
