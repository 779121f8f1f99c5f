package app.ui;

import Y.MultiCaseFlowCollector;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;

import kotlin.Unit;

// Emits the upstream CreateState values that pass the handler's filter
public final class FilteredStateFlow implements _03Fu<CreateState> {
    public final _03Fu source;
    public final AILiveTaskHandler handler;

    public FilteredStateFlow(_03Fu source, AILiveTaskHandler handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final Object collect(_03Fx downstream, _03X3 cont) {
        // case 4 of the shared collector does the filtering
        Object result = source.collect(new MultiCaseFlowCollector(downstream, handler, 4), cont);
        // A result equal to _03Y4.LJFF() is returned as is. Every other outcome of collect is
        // reported as Unit.
        if (result == _03Y4.LJFF()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
