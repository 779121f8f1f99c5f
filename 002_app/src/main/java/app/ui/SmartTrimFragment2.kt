package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class SmartTrimFragment2 :
    BaseFragment2<SmartTrimStates, PanelEventData?>() {
    var trackView: TrackView? = null
    var frameCacheViewModel: FrameCacheViewModel? = null
    var timelineView: TrimTimelineView? = null

    val coldStartData: Int = AwarenessConfig.value

    val addYoursAbility: LazyValue<Any>? =
        if (coldStartData < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(508)) else null


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        val context = requireSceneContext()
        val green = LayoutInflaterUtils.inflate(context, R.layout.c4_, container, false)
        timelineView = green.findViewById(R.id.k7i)
        trackView = green.findViewById(R.id.k7l)
        return green as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        trackView?.apply {
            scrollContainer?.sliceController?.let { controller ->
                controller.frameScope?.let { scope ->
                    val source = controller.frameSource
                    // Clean up the frame cache on the controller's own scope
                    CoroutineLauncher.launch(
                        scope,
                        scope.dispatchContext,
                        null,
                        FrameCacheCleanupTask(scope, source, null),
                        2
                    )
                }
            }
            scrollContainer?.setScrollChangeListener(null)
            stateListener = null
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        val superStateFlow = stateFlow()
        observeState(
            superStateFlow,
            SmartTrimTitleSelector,
            Lifecycle.State.STARTED,
            AwS557S0100000_23_I1(this, 843)
        )
        observeState(
            stateFlow(),
            SmartTrimTrackSelector,
            Lifecycle.State.STARTED,
            AwS548S0100000_14_I1(this, 356)
        )
        observeState(
            stateFlow(),
            SmartTrimToolbarSelector,
            Lifecycle.State.STARTED,
            AwS557S0100000_23_I1(this, 844)
        )
        observeState(
            stateFlow(),
            SmartTrimScrollSelector,
            Lifecycle.State.STARTED,
            AwS557S0100000_23_I1(this, 845)
        )
    }
}
