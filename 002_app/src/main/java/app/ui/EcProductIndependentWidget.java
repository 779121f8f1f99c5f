/*
 * Before-live e-commerce shop slot widget that reports fixed slot keys and types, hands out one
 * EcIconSlot, and shows the icon only when the loaded icon info allows it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.broadcast.model.GoLiveECIconInfo;

public final class EcProductIndependentWidget extends BubbleState4 {
    public final Context appContext;
    public final EcIconSlot iconSlot;

    public EcProductIndependentWidget(Context context) {
        super(context);
        this.appContext = context;
        // diContainer comes from BubbleState4 and is read only after super(context) has run, so
        // the icon slot sees whatever the base constructor set.
        this.iconSlot = new EcIconSlot(diContainer);
    }

    @Override
    public final String getSlotKey() {
        return "ec_shop";
    }

    @Override
    public final String getWidgetName() {
        return "ECProductBeforeLiveIndependentWidget";
    }

    @Override
    public final Context getHostContext() {
        return appContext;
    }

    @Override
    public final IconSlotBase getIconSlot() {
        return iconSlot;
    }

    @Override
    public final SlotType getBroadcastSlotType() {
        return SlotType.SLOT_BROADCAST_PREVIEW_EC_INDEPENDENT;
    }

    @Override
    public final boolean isEcIconVisible() {
        GoLiveECIconInfo info = defaultResult;
        // Both flags must hold. For example, displayEcIcon true with independentDisplayEcIcon
        // false hides the icon, and a null defaultResult hides it too.
        return info != null && info.displayEcIcon && info.independentDisplayEcIcon;
    }

    @Override
    public final Enum getSlotType() {
        // Returns the same constant as getBroadcastSlotType, so both type queries always agree.
        return SlotType.SLOT_BROADCAST_PREVIEW_EC_INDEPENDENT;
    }
}
