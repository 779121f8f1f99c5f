/*
 * Switches the playground view model between two page states. A value identical to
 * IMRecordPageEnum.PLAYGROUND sets PlaygroundPageState; any other value, null included, sets
 * RecordPageState.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum;
import com.ss.android.ugc.aweme.im.creative.record.impl.playground.IMRecordPlaygroundVM;

import kotlin.Unit;

public final class PlaygroundStateCollector<T> implements FlowCollector {
    public final IMRecordPlaygroundVM vm;

    public PlaygroundStateCollector(IMRecordPlaygroundVM vm) {
        this.vm = vm;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (value == IMRecordPageEnum.PLAYGROUND) {
            ((AssemViewModel) this.vm).setState(new PlaygroundPageState());
        } else {
            ((AssemViewModel) this.vm).setState(new RecordPageState());
        }
        return Unit.INSTANCE;
    }
}
