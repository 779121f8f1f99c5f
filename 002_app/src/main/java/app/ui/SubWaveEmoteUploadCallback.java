/*
 * Turns upload events for a sub-wave emote cell into view-model actions. A cancel deletes the
 * cell's emote, a result crops the returned bitmap after fitting it to the host's limits, and
 * start does nothing. Cancel and result act only when the cell has both emote data and host
 * params; otherwise the event is dropped.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

public final class SubWaveEmoteUploadCallback extends UploadCallbackBase {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteUploadCallback(SubWaveEmoteListEmoteCell cell) {
        super();
        this.cell = cell;
    }

    @Override
    public void onCancel() {
        SubWaveEmoteData data = cell.emoteData;
        // Cancelling removes the emote through the same SubWaveEmoteDeleteAction that the delete
        // button uses.
        if ((data != null) && (cell.params != null)) {
            SubWaveEmotePageViewModel model = cell.getViewModel();
            model.withState(new SubWaveEmoteDeleteAction(data, model));
        }
    }

    @Override
    public void onResult(UploadResult result) {
        SubWaveEmoteData data = cell.emoteData;
        if (data != null) {
            IHostSubscription.Params params = this.cell.params;
            if (params != null) {
                SubWaveEmotePageViewModel model = this.cell.getViewModel();
                Resources resources = this.cell.itemView.getContext().getResources();
                Bitmap bitmap = result.bitmap;
                LiveSubMediaModel media = result.media;
                Integer text = (media != null) ? media.getWithTextSticker() : null;
                // A result without a bitmap is ignored.
                if (bitmap != null) {
                    IHostSubscription.Params select = params;
                    // Scale down to the maximum size the host allows
                    if ((bitmap.getWidth() > select.max_width) || (bitmap.getHeight() > select.max_height)) {
                        // Exceeding either bound rescales to exactly max_width by max_height, so
                        // the aspect ratio is not kept; 1000x500 with 512x512 limits becomes
                        // 512x512.
                        bitmap = Bitmap.createScaledBitmap(bitmap, select.max_width, select.max_height, true);
                    }

                    // This check runs on the scaled bitmap and only shows a toast; the crop action
                    // below still runs when the bitmap is too large.
                    if (bitmap.getByteCount() > select.max_size) {
                        ToastHelper2.showToast(2131842813);
                    }

                    new IHostSubscription.Result.PhotoFile();
                    bitmap.getByteCount();
                    if (text != null) {
                        text.intValue();
                    }

                    SubWaveEmoteCropAction action = new SubWaveEmoteCropAction(
                        data, bitmap, model, resources);
                    model.withState(action);
                }
            }
        }
    }

    @Override
    public void onStart() {}
}
