/*
 * Sets up a guest props panel: it inflates its layout, attaches view-tree owners, and then ties
 * the view model's loading, preview, error, empty, sticker and effect streams to observers bound
 * to this fragment. Its public fields are filled from outside. viewModel has to be set before the
 * view is created, because onViewCreated reads it only once. After the status view is reset, the
 * code registers the observers and the event subscription, then logs a report if a props session
 * is held.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.DelayedPageLoader
import app.ui.EffectPanelState
import app.ui.ErrorClickListener
import app.ui.LazyValue
import app.ui.PropsPanelView
import app.ui.PropsSession
import app.ui.ReportParams
import app.ui.Tracker
import app.ui.ViewUtils
import lambdas.ObserverLambda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.api.MultiGuestPreviewCameraOpenEvent

import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

/**
 * 嘉宾道具面板
 */
class MultiGuestGuestPropsPageFragment : Fragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSHELIOSwiZyI2LCwtZygmLTY4Zyo1LiAvPWEePSk4IAgmLTY4Djo2OzEcOyAjOxUtLioVOiQrJCo9PA=="
    }

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var stateHolder: DelayedPageLoader? = null

    /**
     * This is read only in onViewCreated. If it is still null there, no observer, event
     * subscription or report is set up.
     */
    @JvmField
    var viewModel: AbsMultiGuestEffectViewModel? = null

    @JvmField
    var statusView: PropsPanelView? = null

    @JvmField
    var effectPanel: EffectPanelState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result is treated as nullable. A null view skips the owner binding and is returned
        // unchanged.
        val view = ViewUtils.inflate(inflater, R.layout.hmj, container, false)
        // 为视图树绑定 Lifecycle、ViewModelStore 与 SavedStateRegistry 的 owner
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // An activity that is not an ActivityHost is passed as null.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusView = view.findViewById(R.id.tdg)
        // The status view is reset before any observer below is registered, so their callbacks
        // start from a known state.
        statusView?.reset()

        recyclerView = view.findViewById(R.id.xb6)

        viewModel?.run {
            // Each stream is observed only if its holder has a value at this moment. A holder that
            // is null here leaves that stream unobserved for this view.
            loadingLiveData.value?.observe(this@MultiGuestGuestPropsPageFragment, ObserverLambda(this@MultiGuestGuestPropsPageFragment, 40))
            previewVisible.value?.observe(this@MultiGuestGuestPropsPageFragment, ObserverLambda(this@MultiGuestGuestPropsPageFragment, 41))
            errorLiveData.value?.observe(this@MultiGuestGuestPropsPageFragment, ObserverLambda(this@MultiGuestGuestPropsPageFragment, 42))
            emptyLiveData.value?.observe(this@MultiGuestGuestPropsPageFragment, ObserverLambda(this@MultiGuestGuestPropsPageFragment, 10))
            stickerLiveData.value?.observe(this@MultiGuestGuestPropsPageFragment, ObserverLambda(this@MultiGuestGuestPropsPageFragment, 11))
            effectLiveData.value?.observe(this@MultiGuestGuestPropsPageFragment, ObserverLambda(this@MultiGuestGuestPropsPageFragment, 12))
            dataChannel?.observeEvent(
                this@MultiGuestGuestPropsPageFragment,
                MultiGuestPreviewCameraOpenEvent::class.java,
                AwS551S0100000_17_I1(this@MultiGuestGuestPropsPageFragment, 992)
            )
            // The session's preview flag is set to true before the report is logged. None of this
            // runs when no session is held.
            propsHolder.value?.let { session ->
                session.viewModel?.previewVisible?.value?.value = true
                val tracker: Tracker = session.tracker()
                val lazyKey: LazyValue<String> = PropsSession.lazyKey
                tracker.log(ReportParams.obtain(), session.argument)
            }
        }
        statusView?.setErrorClickListener(ErrorClickListener(this))
    }

}
