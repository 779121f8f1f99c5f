/*
 * Builds the link-mic service provider for a guest widget when invoked, wrapping the widget in a
 * holder and passing that holder to LinkMicServiceProviderCreator.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

import kotlin.jvm.functions.Function0;

public final class LinkMicServiceProviderFactory extends LambdaBase implements Function0 {
    public final MultiGuestV3GuestWidget widget;

    public LinkMicServiceProviderFactory(MultiGuestV3GuestWidget multiGuestV3GuestWidget) {
        super(0);
        this.widget = multiGuestV3GuestWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new holder is made on every call, so each invoke gives the creator its own wrapper
        // around the same widget.
        GuestWidgetHolder holder = new GuestWidgetHolder(this.widget);
        return LinkMicServiceProviderCreator.create(holder);
    }
}
