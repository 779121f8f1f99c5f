/*
 * Shows the invitee dialog of a catch-beans competition invitation, whose two buttons accept or
 * reject through a CatchBeansViewModel. The host must assign viewModel and showGuide before the
 * view is created. onViewCreated reads them to show the optional guide image, wire debounced
 * clicks and observe the view model's flags. The first two flags drive the buttons' loading and
 * enabled states through updateButtons, and a change in the fifth flag dismisses the dialog once
 * both are false.
 */
package com.bytedance.android.live.liveinteract.competition.game.connection.invitee

import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimatedImageView
import app.ui.CatchBeansViewModel
import app.ui.CompetitionType
import app.ui.PanelConfig
import app.ui.RemoteImageLoader
import app.ui.ResUtil
import app.ui.UserInfoViewGroup
import app.ui.ViewHelper
import app.ui.ViewUtils

import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import online.lihon.tiktok.R

class CatchBeansInviteeFragment : CatchBeansInviteeContract.AbsView() {
    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiHELIOSZygyJSBiKiA9JiAvPSY8JmslJzk6PCApZwwyPCYkCyoyJjYFJzk6PCApDz0yLygpJzs="
    }

    var viewModel: CatchBeansViewModel? = null
    var dialogConfig: PanelConfig? = null
    var guideView: View? = null
    var guideImage: AnimatedImageView? = null
    var userInfoGroup: UserInfoViewGroup? = null
    var firstButton: ActionButton? = null
    var secondButton: ActionButton? = null
    var thirdButton: ActionButton? = null
    var showGuide = false
    var onClose: () -> Unit = {}

    /**
     * Uptime, not wall-clock time, captured when the fragment is constructed rather than when it
     * is shown.
     */
    val startTime = SystemClock.uptimeMillis()

    val scene: CompetitionType = CompetitionType.CATCH_BEANS

    /**
     * Both panel actions finish the hosting activity, and the built config is kept in dialogConfig
     * so later code can reach it.
     */
    override fun createConfig(): PanelConfig {
        return PanelConfig().apply {
            title = SpannableString.valueOf(ResUtil.getString(2131853336))
            showCloseButton = false
            showBackground = false
            isDismissible = true
            onFirstAction = { activity?.finish() }
            onSecondAction = { activity?.finish() }
        }.also {
            dialogConfig = it
        }
    }

    /**
     * Only explicit false values count: a flag that has not been set yet reads as null, so the
     * result is false and the dialog stays open.
     */
    fun areBothFlagsOff(): Boolean {
        return viewModel?.firstFlag?.value == false && viewModel?.secondFlag?.value == false
    }

    /**
     * The first flag wins when both are true. While either is set, both buttons are disabled and
     * only the matching one shows a spinner. When both are false or unset, both buttons are
     * enabled again. The third button is never touched here.
     */
    fun updateButtons() {
        val first = viewModel?.firstFlag?.value == true
        val second = viewModel?.secondFlag?.value == true
        when {
            first -> {
                firstButton?.showLoading()
                firstButton?.isEnabled = false
                secondButton?.hideLoading()
                secondButton?.isEnabled = false
            }
            second -> {
                firstButton?.hideLoading()
                firstButton?.isEnabled = false
                secondButton?.showLoading()
                secondButton?.isEnabled = false
            }
            else -> {
                firstButton?.hideLoading()
                firstButton?.isEnabled = true
                secondButton?.hideLoading()
                secondButton?.isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.gc6, container, false) as? View
        // Any failure while wiring the view-tree owners is swallowed, so the inflated view is
        // still returned.
        kotlin.runCatching {
            view?.apply {
                // Registering the lifecycle, ViewModel store and saved-state owners on the root
                // view lets code that looks these up from the view tree resolve them to this
                // fragment.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@CatchBeansInviteeFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@CatchBeansInviteeFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        guideView = view.findViewById(R.id.ijc)
        guideImage = view.findViewById(R.id.lz3)
        userInfoGroup = view.findViewById(R.id.user_info_view_group)
        firstButton = view.findViewById(R.id.ct0)
        secondButton = view.findViewById(R.id.cw2)
        thirdButton = view.findViewById(R.id.d3y)

        // showGuide is read only once, here, so changing it after the view exists has no effect.
        if (showGuide) {
            RemoteImageLoader.loadImage(
                guideImage,
                "tiktok_live_interaction_demand_10",
                "ttlive_icon_catch_beans_invitee_dialog_guide_top_right.png",
                ImageView.ScaleType.FIT_XY
            )
            ViewHelper.show(guideView)
        } else {
            ViewHelper.hide(guideView)
        }

        // Clicks within 500 ms of each other are dropped. The view model is looked up at click
        // time, so one assigned later still receives the click.
        firstButton?.let { ViewHelper.setDebouncedClickListener(500L, it) { viewModel?.accept() } }
        secondButton?.let { ViewHelper.setDebouncedClickListener(500L, it) { viewModel?.reject() } }
        // Observers are registered only if viewModel is already set and are tied to the view's
        // lifecycle, so they stop when the view is destroyed.
        viewModel?.let { vm ->
            vm.firstFlag.observe(viewLifecycleOwner, {
                updateButtons()
            })
            vm.secondFlag.observe(viewLifecycleOwner, {
                updateButtons()
            })
            vm.thirdFlag.observe(viewLifecycleOwner, { countdown ->
            })
            vm.fourthFlag.observe(viewLifecycleOwner, { instruction ->
            })
            // Any emission of the fifth flag dismisses the dialog, but only once both the first
            // and second flags are explicitly false.
            vm.fifthFlag.observe(viewLifecycleOwner, {
                if (areBothFlagsOff()) {
                    dismiss()
                }
            })
        }
    }
}
