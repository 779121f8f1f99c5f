/*
 * Forwards a message made of a type, two numeric arguments and text to the shared listener held in
 * StickerDownloadHelper.messageListener. If that field is null, the call first creates the
 * listener from StickerDownloadHelper.downloadConfig, using an effect provider and an event sink
 * bound to this receiver's view model. Later calls keep that listener, with the view model it was
 * built with.
 */
package app.ui;

import X._02pH;
import X._02qf;

import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;

import kotlin.Unit;

public final class IMRecordMessageReceiver extends _02pH implements _02qf<Long, Long, Long, String, Unit> {
    public final IMRecordCoreViewModel model;

    public IMRecordMessageReceiver(IMRecordCoreViewModel iMRecordCoreViewModel) {
        super(4);
        this.model = iMRecordCoreViewModel;
    }

    @Override
    public final Unit invoke(Long messageType, Long firstArg, Long secondArg, String text) {
        long longValue = messageType.longValue();
        long longValue2 = firstArg.longValue();
        long longValue3 = secondArg.longValue();
        RecordEffectProvider recordEffectProvider = new RecordEffectProvider(this.model);
        // The Long values are narrowed to int by plain casts, so out-of-range values wrap. For
        // example, 4294967297L becomes 1.
        int i = (int) longValue;
        RecordEffectEventSink recordEffectEventSink = new RecordEffectEventSink(this.model);
        // The listener is created once and shared afterwards.
        if (StickerDownloadHelper.messageListener == null) {
            StickerDownloadHelper.messageListener = StickerDownloadHelper.createDownloadTask(StickerDownloadHelper.downloadConfig, recordEffectProvider, recordEffectEventSink);
        }
        MessageListener5 messageListener5 = StickerDownloadHelper.messageListener;
        if (messageListener5 != null) {
            messageListener5.onMessageReceived(i, (int) longValue2, (int) longValue3, text);
        }
        return Unit.INSTANCE;
    }
}
