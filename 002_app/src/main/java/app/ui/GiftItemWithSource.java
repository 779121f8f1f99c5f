/*
 * Gift item of kind three that also keeps the GiftDataChannelSource it was created with, and
 * passes the Gift up to CartItemKindThree.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

public final class GiftItemWithSource extends CartItemKindThree {
    public final GiftDataChannelSource sourceChannel;

    public GiftItemWithSource(GiftDataChannelSource sourceChannel, Gift data) {
        super(data);
        this.sourceChannel = sourceChannel;
    }
}
