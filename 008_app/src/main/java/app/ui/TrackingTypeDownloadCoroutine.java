/*
 * Marks a TTTrackingPanelViewModel's successLiveData as true through StateViewModel.setState, with
 * begin and end trace calls around it. The body makes no suspending calls, so each start performs
 * that single state update and finishes.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelViewModel;
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelViewModel$downloadAndSetTrackingType$1$1", f = "TTTrackingPanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackingTypeDownloadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The only captured state, and create passes it to each new instance.
    public final TTTrackingPanelViewModel viewModel;

    public TrackingTypeDownloadCoroutine(TTTrackingPanelViewModel viewModel, Continuation<? super TrackingTypeDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new TrackingTypeDownloadCoroutine(this.viewModel, (Continuation<? super TrackingTypeDownloadCoroutine>) continuation);
    }

        @Override
        public final Object invoke(Object value, Object completion) {
        // create builds a fresh instance for the given completion, and the body then runs with
        // Unit as its ignored resume value.
        return ((TrackingTypeDownloadCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TTTrackingPanelViewModel@98d3.downloadAndSetTrackingType$1$1");
        // Only true is written here, and this body never sets a failure state.
        StateViewModel.setState(this.viewModel.successLiveData, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTTrackingPanelViewModel@98d3.downloadAndSetTrackingType$1$1");
        return unit;
    }
}
