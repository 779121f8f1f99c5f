/*
 * Reads the downgrade bitrate from the view model's current ShortVideoContext on every call,
 * through creativeModel and recordDowngradeModel. It applies no default or bounds here.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.jvm.functions.Function0;

public final class RecordBitrateProvider extends _02pH implements Function0<Float> {
    public final IMRecordCoreViewModel model;

    public RecordBitrateProvider(IMRecordCoreViewModel iMRecordCoreViewModel) {
        super(0);
        this.model = iMRecordCoreViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Float invoke() {
        return ((ShortVideoContext) this.model.shortVideoContext.getValue()).creativeModel.recordDowngradeModel.bitrate;
    }
}
