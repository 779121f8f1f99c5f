/*
 * Returns the effect controller's currentEffect at call time. IMRecordMessageReceiver passes it,
 * together with RecordEffectEventSink, to StickerDownloadHelper.createDownloadTask.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function0;

public final class RecordEffectProvider extends _02pH implements Function0<Effect> {
    public final IMRecordCoreViewModel model;

    public RecordEffectProvider(IMRecordCoreViewModel iMRecordCoreViewModel) {
        super(0);
        this.model = iMRecordCoreViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Effect invoke() {
        return this.model.getEffectController().currentEffect;
    }
}
