/*
 * Kotlin no-argument function that builds the guest component array for the
 * MultiGuestV3GuestWidget stored in widget.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

import kotlin.jvm.functions.Function0;

public final class GuestWidgetsProvider extends LambdaBase<GuestComponent[]> implements Function0<GuestComponent[]> {
    @Override
    public final Object invoke() {
        // Each call makes a fresh four-element array. The view component gets the whole widget,
        // two components get only its dataChannel, and the placeholder gets nothing.
        return new GuestComponent[]{new GuestViewComponent(this.widget), new GuestPlaceholderComponent(), new GuestDataComponent(this.widget.dataChannel), new GuestStateComponent(this.widget.dataChannel)};
    }

    public final MultiGuestV3GuestWidget widget;

    public GuestWidgetsProvider(MultiGuestV3GuestWidget widget) {
        super(0);
        this.widget = widget;
    }
}
