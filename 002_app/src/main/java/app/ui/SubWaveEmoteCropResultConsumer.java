/*
 * Takes the cropped image for a sub-wave emote cell, casts it to Bitmap and passes it to the
 * cell's onCropped, wrapping the call in a begin and end trace with the same label.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import X._02vk;

public final class SubWaveEmoteCropResultConsumer<T> implements _02vk {
    public final SubWaveEmoteListEmoteCell cell;
    public final IHostSubscription.Params params;

    public SubWaveEmoteCropResultConsumer(SubWaveEmoteListEmoteCell cell, IHostSubscription.Params params) {
        this.cell = cell;
        this.params = params;
    }

    @Override
    public final void accept(Object result) {
        TraceLogger.beginTrace("SubWaveEmoteListEmoteCell@f4f7.startCropFragment$1$2$2");
        // The params passed are the ones fixed at construction, not whatever the cell's params
        // field holds now.
        cell.onCropped(this.params, (Bitmap)result);
        TraceLogger.endTrace("SubWaveEmoteListEmoteCell@f4f7.startCropFragment$1$2$2");
    }
}
