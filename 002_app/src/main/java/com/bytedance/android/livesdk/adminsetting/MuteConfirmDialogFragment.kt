/*
 * Shows a list of mute options either as a bottom sheet in portrait or as a panel at the end edge
 * in landscape, with isPortrait deciding the layout, style, gravity and size. onViewCreated finds
 * the list, header and footer views and caches them in fields. It then installs a MuteListAdapter,
 * asks IUserManageService for mute options with a callback built from this fragment and that
 * adapter, wires the footer click, and subscribes to LiveEndDismissDialogEvent. onDestroyView
 * clears the cached views, so the next onViewCreated looks them up again.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionButton3
import app.ui.CommentSwitchState
import app.ui.DialogParams2
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import app.ui.MuteListAdapter
import common.ResourceUtils
import app.ui.ServiceLocator7
import common.SurfaceCallbackHolder
import common.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import Y.ACListenerS99S0200000_17_I1
import online.lihon.tiktok.R

class MuteConfirmDialogFragment : LiveDialogFragment() {

    /**
     * Null until isPortrait first reads the configuration; from then on that first answer is
     * reused.
     */
    var portrait: Boolean? = null
    var recyclerView: RecyclerView? = null
    var titleView: SurfaceCallbackHolder? = null
    var footerView: ActionButton3? = null
    var onItemSelected: ((CommentSwitchState, CommentSwitchState) -> Unit)? = null
    var selectedItem: CommentSwitchState? = null

    // A negative value resolves the orientation through the lazy value instead of the configuration
    val orientationConfig: Int = FeatureFlags52.orientationConfig
    /**
     * Created only when orientationConfig is negative, which is the same case in which isPortrait
     * dereferences it with !!, so the two conditions must stay in step.
     */
    val portraitLazy: LazyValue? = if (orientationConfig < 0) LazyFactory.create(AwS520S0100000_17_I1(this, 159)) else null

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICHELIOSEgLTE4ICE0Zgg5PSoQJysqID0+DCwtJSA0DjctLiI2JjE="
    }

    override fun createParams(): DialogParams2 {
        return DialogParams2(
            if (isPortrait()) R.layout.git else R.layout.giu
        ).apply {
            style = if (isPortrait()) R.style.ahn else R.style.ahq
            dimBehind = isPortrait()
            background = ColorDrawable(0)
            gravity = if (isPortrait()) Gravity.BOTTOM else Gravity.END
            // Landscape gives a fixed width of 375dp at full height; on a density of 2.0 that is
            // 750px.
            width = if (isPortrait()) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ResourceUtils.dpToPx(375f).toInt()
            }
            height = if (isPortrait()) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            dimAmount = 0f
        }
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these lets the view be garbage-collected once destroyed.
        recyclerView = null
        titleView = null
        footerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if neither the cached field nor the inflated view provides the id gpb.
        val list = (recyclerView ?: this.view?.findViewById<RecyclerView>(R.id.gpb).also { recyclerView = it })!!
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = MuteListAdapter(context, isPortrait())
        list.adapter = adapter
        val header = titleView ?: this.view?.findViewById<SurfaceCallbackHolder>(R.id.od2).also {
            titleView = it
        }
        ViewUtils4.applyStyle(header)
        ServiceLocator7.getService(IUserManageService::class.java).fetchMuteOptions(AwS382S0200000_17_I1(this, adapter, 25))
        val footerButton = footerView ?: this.view?.findViewById<ActionButton3>(R.id.ez4).also {
            footerView = it
        }
        // The click listener is built from this fragment and the same adapter that the fetch
        // callback receives.
        ViewUtils.setClickListener(footerButton, ACListenerS99S0200000_17_I1(this, adapter, 14))

        // No subscription is made when dataChannel is null.
        dataChannel?.observeEvent(this, LiveEndDismissDialogEvent::class.java, AwS551S0100000_17_I1(this, 166))
    }

    fun isPortrait(): Boolean {
        if (orientationConfig < 0) {
            return portraitLazy!!.value as Boolean
        }
        // The cached value wins even after a later configuration change.
        portrait?.let { return it }
        // Without an attached activity the configuration is null, so the result is false
        // (landscape), and that false is cached.
        val configuration = activity?.resources?.configuration
        return (configuration?.orientation == Configuration.ORIENTATION_PORTRAIT).also {
            portrait = it
        }
    }

}
