/*
 * Shows a search card's video duration and can swap it for a countdown. A bind fills in
 * minutes:seconds, and hides the duration for vision-search and ad items. When the view is
 * created, if the host provides ISearchVideoHolderAbility with a player view, the player gets a
 * callback and a listener tied to SearchCountdownVM. That VM's show flag then toggles the
 * container and the text in opposite directions, and SearchVideoHolderVM's countdown value
 * rewrites the text.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils

import android.view.View
import app.ui.AbilityCallback
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.BasePlayerView
import app.ui.CardBindData
import app.ui.CountdownClickEvent
import app.ui.CountdownObserver
import app.ui.CountdownShowEvent
import app.ui.CountdownVmProvider
import app.ui.DslBuilderHolder
import app.ui.HolderVmProvider
import app.ui.PowerItemHolder
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchCountdownVM
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM
import online.lihon.tiktok.R
import java.util.Locale

class SearchVideoDurationCountdownAssem : ReusedUIContentAssem<SearchVideoDurationCountdownAssem>(),
    AssemBindable {

    /**
     * Resolved through HolderVmProvider; the countdown VM below uses CountdownVmProvider instead.
     */
    val searchVideoHolderVM: SearchVideoHolderVM by SearchVideoHolderVM::class.let { vmClass ->
        ViewModelLazyFactory.create(
            this,
            ViewModelScope.of(this, vmClass),
            AssemVMFactory.INSTANCE,
            DslBuilderHolder.INSTANCE,
            { vmClass.java.name },
            null,
            HolderVmProvider.INSTANCE
        )
    }

    var durationContainer: View? = null

    var durationText: TuxTextView? = null

    val searchCountdownVM: SearchCountdownVM by SearchCountdownVM::class.let { vmClass ->
        ViewModelLazyFactory.create(
            this,
            ViewModelScope.of(this, vmClass),
            AssemVMFactory.INSTANCE,
            DslBuilderHolder.INSTANCE,
            { vmClass.java.name },
            null,
            CountdownVmProvider.INSTANCE
        )
    }

    override fun onViewCreated(view: View) {
        durationContainer = runCatching {
            view.findViewById<View>(R.id.il1)
        }.getOrNull()
        durationText = runCatching {
            view.findViewById<TuxTextView>(R.id.tv_video_duration)
        }.getOrNull()

        durationContainer?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }

        // The same VM instance feeds both player hooks below.
        val countdownVM = searchCountdownVM
        val abilityHost: AbilityHost = AbilityLocator.hostOf(this)
        val videoVMAbility =
            AbilityLocator.find(abilityHost, ISearchVideoHolderAbility::class.java, null)
        // Without the ability or its player view, nothing is registered, so the countdown VM gets
        // no player events from here. The subscriptions below are set up either way.
        if (videoVMAbility != null) {
            val abilityCallback = AbilityCallback(videoVMAbility, countdownVM)
            val countdownObserver = CountdownObserver(countdownVM)
            val basePlayerView: BasePlayerView? = videoVMAbility.getPlayerView()
            if (basePlayerView != null) {
                // The AbilityCallback goes to addCallback and the CountdownObserver goes to the
                // player's listener list; both wrap the countdown VM.
                basePlayerView.addCallback(abilityCallback)
                basePlayerView.listeners.add(countdownObserver)
            }
        }

        SubscribeHelper.selectSubscribe(
            this,
            searchCountdownVM,
            CountdownShowEvent.INSTANCE,
            null,
            { isShow: Boolean ->
                durationContainer?.let {
                    // While the countdown shows, the container is hidden and the text is shown;
                    // when it stops, the two swap back.
                    ViewUtils.updateVisibility(if (isShow) View.GONE else View.VISIBLE, it)
                }
                durationText?.let {
                    ViewUtils.updateVisibility(if (isShow) View.VISIBLE else View.GONE, it)
                }
            },
            6
        )

        SubscribeHelper.selectSubscribe(
            this,
            searchVideoHolderVM,
            CountdownClickEvent.INSTANCE,
            null,
            { countdown: Int ->
                if (countdown > 0) {
                    durationText?.text = countdown.toString()
                }
            },
            6
        )
    }

    override fun onBind(data: Any) {
        (data as CardBindData).let { bindParams ->
            // 隐藏时长的条件：1. 视觉搜索 2. 广告
            if (bindParams.aweme.hasVisionSearchEntry() || bindParams.aweme.isAd) {
                durationText?.text = null
                durationContainer?.let { ViewUtils.updateVisibility(View.GONE, it) }
            } else {
                // Same arithmetic as a plain duration: 125400 / 1000 = 125 seconds, formatted as
                // 2:05. A bind replaces any countdown number with the duration and shows the
                // container. It leaves the text view's own visibility as the show flag last set
                // it.
                durationText?.text = bindParams.aweme.video?.let { video: Video ->
                    val duration = (video.duration / 1000).let { psTime ->
                        ViewUtils.format(Locale.ENGLISH, "%d:%02d", psTime / 60, psTime % 60)
                    }
                    duration
                }
                durationContainer?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }
            }
        }
    }

    override fun unBind() {
    }

    override fun canBind(data: Any?): Boolean {
        return true
    }

    override fun onAttach() {
    }

    override fun onRecycle(data: Any?) {
    }

    override fun onBindPayload(data: PowerItemHolder, payloads: MutableList<Any>) {
        // Ignores payloads and runs the full bind again.
        onBind(data)
    }
}
