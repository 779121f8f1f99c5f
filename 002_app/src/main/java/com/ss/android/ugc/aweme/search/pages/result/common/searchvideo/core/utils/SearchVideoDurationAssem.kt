/*
 * Shows a video's length as minutes:seconds on a search result card, and hides it for
 * vision-search and ad items. Two sources set the container's visibility: each bind, and a show
 * flag selected from SearchVideoHolderVM through DurationEventHandler. Whichever of the two runs
 * last decides what is shown.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils

import android.view.View
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.CardBindData
import app.ui.DslBuilderHolder
import app.ui.DurationEventHandler
import app.ui.DurationVmProvider
import app.ui.PowerItemHolder
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM
import online.lihon.tiktok.R
import java.util.Locale

class SearchVideoDurationAssem : ReusedUIContentAssem<SearchVideoDurationAssem>(),
    AssemBindable {
    val searchVideoHolderVM: SearchVideoHolderVM by SearchVideoHolderVM::class.let { vmClass ->
        ViewModelLazyFactory.create(
            this,
            ViewModelScope.of(this, vmClass),
            AssemVMFactory.INSTANCE,
            DslBuilderHolder.INSTANCE,
            { vmClass.java.name },
            null,
            DurationVmProvider.INSTANCE
        )
    }

    var durationContainer: View? = null

    var durationText: TuxTextView? = null

    override fun onViewCreated(view: View) {
        // runCatching turns a failed lookup into null. Every later use of both views is null-safe,
        // so a layout without them just shows nothing.
        durationContainer = runCatching {
            view.findViewById<View>(R.id.il1)
        }.getOrNull()
        durationText = runCatching {
            view.findViewById<TuxTextView>(R.id.tv_video_duration)
        }.getOrNull()

        // Starts visible until a bind or the VM subscription changes it.
        durationContainer?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }

        // Only the container's visibility follows the flag; the text is left as it is.
        SubscribeHelper.selectSubscribe(
            this,
            searchVideoHolderVM,
            DurationEventHandler.INSTANCE,
            null,
            { isShow: Boolean ->
                durationContainer?.let {
                    ViewUtils.updateVisibility(if (isShow) View.VISIBLE else View.GONE, it)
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
                // The duration is divided by 1000, then split into minutes and zero-padded
                // seconds: 125400 gives 125, shown as 2:05. There is no hour field, so 3725000
                // shows as 62:05. With no video, the text becomes null but the container is still
                // shown.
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
        // Payloads are ignored and the whole card binds again.
        onBind(data)
    }
}
