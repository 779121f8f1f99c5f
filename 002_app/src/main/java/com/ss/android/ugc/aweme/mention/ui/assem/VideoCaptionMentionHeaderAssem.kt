/*
 * Builds the header of the video-caption mention screen: a navigation bar with a title and a close
 * icon above a clearable search input. The bar and the input are found lazily in the container
 * view, so they are first read in onViewCreated, once that view exists. The state view model is
 * subscribed so that each change it reports sets the search bar height back to HIGH. The hint and
 * the text watcher are then attached to the input's edit text.
 */
package com.ss.android.ugc.aweme.mention.ui.assem

import android.app.Activity
import android.view.View
import app.ui.AssemVMFactory
import app.ui.ClearableInput
import app.ui.ClipFilter
import app.ui.ClipSource
import app.ui.DslBuilderHolder
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NoopComponentMarker
import app.ui.SearchBarHeight
import app.ui.SubscribeHelper
import app.ui.SwitchingTextWatcher
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionStateViewModel
import online.lihon.tiktok.R

class VideoCaptionMentionHeaderAssem : UIContentAssem() {
    /**
     * Created through AssemVMFactory with the owner that ownerOf resolves for this assem, keyed by
     * the view model's class name.
     */
    private val videoCaptionMentionStateVM: VideoCaptionMentionStateViewModel by run {
        val vmClass = VideoCaptionMentionStateViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            ClipSource.INSTANCE,
            null,
            true
        )
    }
    /**
     * Both lookups are lazy, so reading them before the container view exists would fail.
     */
    private val changeAvatarApi by lazy { containerView.findViewById<TuxNavBar>(R.id.ass) }
    private val apiComponent by lazy { containerView.findViewById<ClearableInput>(R.id.asw) }

    val inputView: ClearableInput
        get() = apiComponent

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val navBar = changeAvatarApi
        val navActions = NavActionsBuilder()
        val navTitle = NavTitle()
        navTitle.title = context?.getString(R.string.gyz).orEmpty()
        navActions.title = navTitle
        val iconAction = NavIconAction()
        iconAction.prepare()
        iconAction.iconRes = R.raw.icon_x_mark
        // Closing finishes the hosting activity; if the context is not an Activity, the click does
        // nothing.
        iconAction.setOnClick {
            (context as? Activity)?.finish()
        }
        navActions.setActions(arrayOf<NavAction>(iconAction))
        navActions.showBottomShadow = false
        navBar.setNavActions(navActions)

        SubscribeHelper.subscribe(this, videoCaptionMentionStateVM, ClipFilter.INSTANCE, null, {
            inputView.searchBarHeight = SearchBarHeight.HIGH
        }, 6)

        // Also set directly, so the height holds before the subscription callback first runs.
        inputView.searchBarHeight = SearchBarHeight.HIGH
        inputView.editTextView.hint = context?.resources?.getString(R.string.gyy).orEmpty()
        inputView.editTextView.addTextChangedListener(SwitchingTextWatcher(this, 6))
    }
}
