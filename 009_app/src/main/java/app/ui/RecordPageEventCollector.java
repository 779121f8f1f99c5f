/*
 * Collects record page values. Only PLAYGROUND binds a new playground page action to the record
 * page assembly through the lifecycle binder; every other page is ignored. Each emission finishes
 * at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum;
import com.ss.android.ugc.aweme.im.creative.record.impl.framework.IMRecordPageAssem;

import kotlin.Unit;

public final class RecordPageEventCollector<T> implements FlowValueCollector {
    public final IMRecordPageAssem assembly;

    public RecordPageEventCollector(IMRecordPageAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final Object emit(Object value, CoroutineContinuation continuation) {
        IMRecordPageEnum page = (IMRecordPageEnum) value;
        switch (page) {
            case PLAYGROUND: {
                IMRecordPageAssem assembly = this.assembly;
                // A fresh action is bound every time PLAYGROUND is emitted, so repeated emissions
                // of that page bind again.
                LifecycleBinder.bind(assembly, new PlaygroundPageAction(assembly));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
