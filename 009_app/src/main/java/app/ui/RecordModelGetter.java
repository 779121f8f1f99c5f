/*
 * Supplier that fetches the record model from the RecordPanelHolder at each call, the same holder
 * type that ConfigSupplierA and ConfigSupplierB read from.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

import kotlin.jvm.functions.Function0;

public final class RecordModelGetter extends LambdaBase implements Function0<IMCreativeRecordModel> {
    public final RecordPanelHolder source;

    public RecordModelGetter(RecordPanelHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.getRecordModel();
    }
}
