/*
 * Sends a message to the view model's effect controller, passing the type, both long arguments and
 * the text through unchanged and requesting ThreadPolicy.Async_GLThread.
 */
package app.ui;

import X._02pH;
import X._02qf;

import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;

import kotlin.Unit;

public final class RecordEffectEventSink extends _02pH implements _02qf<Integer, Long, Long, String, Unit> {
    public final IMRecordCoreViewModel model;

    public RecordEffectEventSink(IMRecordCoreViewModel iMRecordCoreViewModel) {
        super(4);
        this.model = iMRecordCoreViewModel;
    }

    @Override
    public final Unit invoke(Integer messageType, Long firstArg, Long secondArg, String text) {
        // IMRecordMessageReceiver hands this sink to StickerDownloadHelper.createDownloadTask.
        this.model.getEffectController().sendMessage(messageType.intValue(), firstArg.longValue(), secondArg.longValue(), text, ThreadPolicy.Async_GLThread);
        return Unit.INSTANCE;
    }
}
