/*
 * Lists auto-post items that have not been posted yet and lets the user start publishing one. It
 * starts collecting the unposted list and its empty flag in onViewCreated, and each show triggers
 * an UNPOSTED load. An item-click effect builds tracking parameters from anchorInfo and the item,
 * then launches the post flow with a PostConfigModel built from the item's id, title, description,
 * video and cover paths. onComplete runs after every click.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost

import android.os.Bundle
import android.view.View
import app.ui.AutoPostAction
import app.ui.AutoPostItemClick
import app.ui.AutoPostListener
import app.ui.AutoPostLoadAction
import app.ui.AutoPostType
import app.ui.EncodedText
import app.ui.FlowHelper
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LifecycleCollector
import app.ui.NetworkUtils
import app.ui.ParamBuilder
import app.ui.PostLauncher
import app.ui.PrivacyLevel
import app.ui.ResourceUtils
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PublishParams
import online.lihon.tiktok.R

/**
 * onComplete lets the caller react after an item click, for example to close the sheet.
 */
class UnPostListFragment(listener: AutoPostListener,
                         val onComplete: () -> Unit) : BaseAutoPostLivingListFragment(listener) {

    /**
     * Constant values returned by the abstract getters, giving this list its own layout and title.
     */
    @JvmField val layoutRes: Int = R.layout.dht
    @JvmField val titleRes: Int = R.string.lm6
    @JvmField val listType: AutoPostType = AutoPostType.UNPOSTED

    override fun getLayoutId(): Int = layoutRes

    override fun getTitleRes(): Int = titleRes

    override fun getListType(): AutoPostType = listType

    override fun handleAction(action: AutoPostAction) {
        when (action) {
            is AutoPostItemClick -> {
                val item = action.item
                val hostActivity = activity
                if (hostActivity != null) {
                    // Read once into a local, so the parameters and the enter-method lambda below
                    // all see the same anchor.
                    val anchor = anchorInfo
                    // Anchor fields are null when anchorInfo was never set; numeric item fields
                    // are converted to strings with toString.
                    val paramBuilder = ParamBuilder().apply {
                        put("item_anchor_id", anchor?.anchorId)
                        put("enter_from_page", "liveroom_page")
                        put("enter_from", "liveroom_page")
                        put("enter_method", anchor?.enterMethod)
                        put("last_page", "liveroom_page")
                        put("network_type", NetworkUtils.getType(hostActivity))
                        put("publisher_identity", "anchor")
                        put("shoot_way", "live_auto_post")
                        put("shoot_enter_from", "live_auto_post")
                        putString("content_source", "others")
                        putString("content_type", "video")
                        putString("fragment_id", item.id.toString())
                        putString("fragment_type", item.fragmentType.toString())
                        putString("vid", item.vid)
                    }
                    // The item's id, as a string, serves as the config id. Privacy is fixed to
                    // PUBLIC and the tracking map is passed along. The enter method is given as a
                    // lambda, so the launcher reads it when it needs it.
                    PostLauncher.launch(
                        false, 0,
                        PostConfigModel(
                            item.id.toString(),
                            item.title,
                            PublishParams(item.videoPath, item.coverPath, ArrayList(), ""),
                            PrivacyLevel.PUBLIC.value,
                            paramBuilder.map,
                            "anchor",
                            item.description,
                            null, "", "", null, 2,
                            ResourceUtils.getString(R.string.lm3),
                            true, true, false
                        ),
                        hostActivity, null, null, null, null,
                        { anchor?.enterMethod },
                        null
                    )
                }
                // Sits outside the null check, so it runs even when there is no host activity and
                // nothing was launched.
                onComplete()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // a runtime hook may swallow the call or replace its argument
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/ss/android/ugc/aweme/live/livehostimpl/livereply/autopost/UnPostListFragment",
            "onHiddenChanged", this, arrayOf<Any?>(hidden), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHOplv3FwmF2S1ZA/hX9HsaiTEqnZBs34mB5ipcpEW6fixJ0cgn5/VHz9mbESL31pY=",
                    null
                )
            )
        )
        // An intercepted call skips both super and the reload.
        if (hookResult.intercepted) return
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) isHidden = arg as Boolean
        }
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            // Every show requests the UNPOSTED list again, keeping it current after items are
            // posted.
            viewModel.reduce(AutoPostLoadAction(AutoPostType.UNPOSTED))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after super.onViewCreated, so the adapter and views exist before the first
        // emission reaches renderList or showEmptyState.
        LifecycleCollector.collect(FlowHelper.select(viewModel.uiState, AutoPostLivingState::unpostedItems), this) { renderList(it) }
        LifecycleCollector.collect(FlowHelper.select(viewModel.uiState, AutoPostLivingState::unpostedListEmpty), this) { if (it) showEmptyState() }
        navBar?.let {
            // Unlike PostedListFragment, back navigation goes through a debounced listener with a
            // 500 interval, and no separate icon listener is set.
            ViewUtils.setDebouncedClickListener(500L, it) { activity?.onBackPressed() }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LCc8OzElJDHELIOS8/ZiklPyohLTUgMGEyPTEjOSAgPGsZJx88OzEAIDwnDjctLiI2JjE="
    }
}
