/*
 * Shows a keyword-filter sheet where the user adds, deletes and confirms keywords, and every
 * action is forwarded to DmRiskyKeywordsViewModel. onCreateView creates the view model and ties
 * the inflated view to this fragment's lifecycle and view-model store. onStart begins collecting
 * sharedKwdsFlow and onStop cancels that collection, so the flow is collected only while the
 * fragment is started. onViewCreated logs a show event with the resolved enter method, wires the
 * close icon, tag view and action button, then styles the button from enabled. The enter method
 * comes from the enter_method integer argument, read through a lazy or cached on first use
 * depending on FeatureFlags.lazyMode.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ActionButton
import app.ui.ActivityBinder
import app.AttrResolver
import app.DensityUtils
import app.ui.DpConverter
import app.EnterMethod
import app.EnterMethodUtils
import app.EventParams
import app.EventSender
import app.FeatureFlags
import app.ui.GradientDrawableBuilder
import app.HostActivity
import app.KeywordTagView
import app.NoOpTouchListener
import app.ui.ResourceDrawables
import app.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class DmFilterAddKeywordsBottomSheet : BaseFragment() {

    companion object {
        /**
         * Reset to null in onDetach.
         */
        private var instance: DmFilterAddKeywordsBottomSheet? = null

        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZyw7KTEgIDwnZiwhOSHELIOSN9LCg+IDw4MWsIJAk6JDEpOw43LA4pMDg8OiE/CyAnPCohGic2LTE="
    }

    /**
     * Cache for the non-lazy path of resolveEnterMethod, filled on its first call.
     */
    private var enterMethod: EnterMethod? = null

    /**
     * Read once when the fragment is constructed; a negative value selects the lazy path both here
     * and in resolveEnterMethod.
     */
    private val enterMethodCode: Int = FeatureFlags.lazyMode

    /**
     * Built only when the code is negative, otherwise null. The lookup throws if arguments are
     * missing or the integer has no entry in EnterMethod.map.
     */
    private val enterMethodLazy: Lazy<EnterMethod>? = if (enterMethodCode < 0) lazy {
        val enterMethodVal = requireNotNull(arguments) {
            "Must have enter_method"
        }.getInt("enter_method")
        EnterMethod.map[enterMethodVal] ?: throw IllegalArgumentException()
    } else null

    private lateinit var viewModel: DmRiskyKeywordsViewModel

    /**
     * Dismissed by the close icon; because of the ?. call, the click does nothing while this is
     * null.
     */
    private var sheet: TuxSheet? = null

    private var keywordTagView: KeywordTagView? = null

    /**
     * Assigned in onViewCreated before applyStyle reads it; reading it any earlier throws.
     */
    private lateinit var actionButton: ActionButton

    /**
     * Job for the collection launched in onStart and cancelled in onStop.
     */
    private var startedJob: Job? = null

    /**
     * Drives both the confirm click and the button's look. applyStyle reads it only from
     * onViewCreated, so a later change does not restyle the button, though each click still checks
     * it.
     */
    var enabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Scoped to this fragment, which is also set below as the view tree's store owner, so
        // views in the tree get the same store.
        viewModel = ViewModelProvider(this).get(DmRiskyKeywordsViewModel::class.java)
        val view: View? = ViewUtils.inflate(inflater, R.layout.ckm, container, false)
        // Any failure while attaching owners is swallowed by runCatching, and the view is still
        // returned.
        runCatching {
            if (view != null) {
                // Lets code inside the view hierarchy find this fragment's view lifecycle and its
                // view-model store.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Sets the saved-state registry owner through the view tag under the library's
                // key, pointing at this fragment.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDetach() {
        // Drops the companion reference so the detached fragment is no longer held there.
        instance = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // collect() with no action only keeps a subscriber on the shared flow while started; the
        // values are discarded here.
        startedJob = lifecycleScope.launch { viewModel.sharedKwdsFlow.collect() }
    }

    override fun onStop() {
        // onStart launches a fresh job each time, so cancelling here keeps at most one collector
        // alive per start/stop cycle.
        startedJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if enter_method is missing or unknown, before any view is wired.
        resolveEnterMethod().let { enterMethod ->
            EventSender.get().sendEvent(
                "show_dm_filtered_keyword_banner", EventParams.of(
                    "enter_method" to EnterMethodUtils.toEventValue(enterMethod)
                )
            )
        }
        ViewUtils.setIconClickListener(view.findViewById<TuxIconView>(R.id.m04), View.OnClickListener {
            sheet?.dismiss()
        })
        keywordTagView = view.findViewById<KeywordTagView>(R.id.h6g).apply {
            // Added keywords go straight to the view model; the view keeps no list of its own
            // here.
            setAddTagAction { kwds->
                viewModel.handleShareKeywordsAdd(kwds)
            }
            setDeleteTagAction { keyword ->
                viewModel.handleShareKeywordsDelete(keyword)
            }
            setOnTouchListener(NoOpTouchListener)
        }
        actionButton = view.findViewById<ActionButton>(R.id.v2n).apply {
            ViewUtils.setButtonClickListener(this, View.OnClickListener {
                // Checked at click time, so a disabled sheet ignores confirms whatever the
                // button's clickable state is.
                if (!enabled) return@OnClickListener
                viewModel.handleShareKeywordsConfirm()
            })
        }
        // Must run after actionButton is assigned above, because applyStyle reads it.
        this.applyStyle()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun resolveEnterMethod(): EnterMethod {
        // A negative code takes the lazy value, and the !! holds because the lazy exists exactly
        // when the code is negative. Otherwise the argument is read once, cached in enterMethod
        // and reused on later calls.
        return if (enterMethodCode < 0) {
            enterMethodLazy!!.value
        } else {
            enterMethod ?: requireNotNull(arguments) {
                "Must have enter_method"
            }.getInt("enter_method").let { enterMethodVal ->
                EnterMethod.map[enterMethodVal] ?: throw IllegalArgumentException()
            }.also {
                enterMethod = it
            }
        }
    }

    /**
     * Enabled gives the drawable background, the er text color and clicks on. Disabled gives a
     * rounded solid fill in the bs color, the ur text color, and clicks and long clicks off. A
     * text color that fails to resolve leaves the current color in place.
     */
    private fun applyStyle() {
        val btn = actionButton
        btn.background = if (enabled) {
            ResourceDrawables.getDrawable(R.drawable.ccn, btn.context)
        } else {
            // a solid color background here
            GradientDrawableBuilder().apply {
                // The 8dp corner radius is converted to whole pixels.
                cornerRadius = DensityUtils.roundToPx(DpConverter.dp(8)).toFloat()
                color = AttrResolver.resolveColor(R.attr.bs, btn.context)
            }.build(btn.context)
        }
        val textColor = if (enabled) {
            AttrResolver.resolveColor(R.attr.er, btn.context)
        } else {
            AttrResolver.resolveColor(R.attr.ur, btn.context)
        }
        if (enabled) {
            btn.isClickable = true
            btn.isLongClickable = true
        } else {
            btn.isClickable = false
            btn.isLongClickable = false
        }
        if (textColor != null) {
            btn.setTextColor(textColor)
        }
    }

}
