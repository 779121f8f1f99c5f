/*
 * Defers building a GuestDataProvider until invoked, then hands it the widget's data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

import kotlin.jvm.functions.Function0;

public final class GuestDataProviderFactory extends LambdaBase implements Function0 {
    public final MultiGuestV3GuestWidget widget;

    public GuestDataProviderFactory(MultiGuestV3GuestWidget multiGuestV3GuestWidget) {
        super(0);
        this.widget = multiGuestV3GuestWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The data channel is read at each call, not at construction, so a channel set on the
        // widget later is still used, and each call builds a new provider.
        return new GuestDataProvider(this.widget.dataChannel);
    }
}
