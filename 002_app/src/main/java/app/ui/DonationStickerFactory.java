/*
 * Zero-argument Kotlin function producing a donation sticker view model for the held wrapper
 * widget.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget;

import kotlin.jvm.functions.Function0;

public final class DonationStickerFactory extends LambdaBase implements Function0 {
    public final DonationStickerWrapperWidget widget;

    public DonationStickerFactory(DonationStickerWrapperWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh view model; nothing is cached.
        return new DonationStickerViewModel(this.widget);
    }
}
