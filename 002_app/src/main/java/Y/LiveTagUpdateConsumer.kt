/*
 * Applies the result of a live tag content request to a GameLiveBottomBarAssemTriggerV2. Type 0
 * parses a JSON string into a RelatedLiveTagStruct, stores it on the current aweme, retitles the
 * banner view, and posts a LiveTagRunnable carrying the previous tag, the hidden state and the
 * time window. Type 1, like any exception inside type 0, logs the error and calls reportLiveTag
 * with the same fixed arguments. timeStart and timeEnd are only passed through to those calls.
 */
package Y

import android.view.View
import app.AssemLogger
import app.Consumer2
import app.JsonParser
import app.LiveTagEventHelper
import app.LiveTagHelper
import app.LiveTagRunnable
import app.LogScope
import app.ui.PlaylistBannerView
import app.TraceLogger
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.live.RelatedLiveTagStruct
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemTriggerV2
import kotlin.jvm.internal.AwS152S1100000_26_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS522S0100000_19_I1
import online.lihon.tiktok.R

// type 0 handles the loaded live tag content, type 1 handles the request failure
class LiveTagUpdateConsumer(
    var bottomBar: GameLiveBottomBarAssemTriggerV2,
    var timeStart: Long,
    var timeEnd: Long,
    val type: Int,
) : Consumer2 {

    /**
     * A type other than 0 or 1 does nothing.
     */
    override fun accept(o: Any?) {
        when (type) {
            0 -> onContentLoaded(o)
            1 -> onContentFailed(o)
        }
    }

    fun onContentLoaded(o: Any?) {
        TraceLogger.begin("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$3")
        val res = o as String
        try {
            AssemLogger.info(
                LogScope.INSTANCE,
                "GameLiveBottomBarAssemTest",
                AwS152S1100000_26_I1(res, bottomBar, 3),
            )
            // The old tag is captured before the new one is stored below, so the runnable receives
            // the tag that was replaced.
            val previousTag = bottomBar.videoParams?.aweme?.relatedLiveTag
            val tag = JsonParser.fromJson(res, RelatedLiveTagStruct::class.java) as RelatedLiveTagStruct
            val content = tag.content
            // A null or empty content is turned into an exception, so it takes the same catch path
            // as a parse failure or a failed view cast.
            if (content == null || content.length == 0) {
                throw Exception("content is empty")
            }

            // Hidden state is read before the banner is retitled.
            val hidden = LiveTagHelper.isHidden(bottomBar.rootView())

            val params = bottomBar.videoParams
            // With no params or no aweme, the tag is not stored, but the banner is still updated.
            if (params != null) {
                val aweme = params.aweme
                aweme?.let {
                    aweme.relatedLiveTag = tag
                }
            }

            val banner = bottomBar.rootView().findViewById<View>(R.id.uud) as PlaylistBannerView?
            if (banner != null) {
                banner.setTitle(tag.content ?: "")
            }
            (bottomBar.rootView().findViewById<View>(R.id.uud) as PlaylistBannerView).invalidate()
            val postTarget = bottomBar.rootView().findViewById<View>(R.id.uud) as PlaylistBannerView?
            postTarget?.let {
                val runnable = LiveTagRunnable(
                    bottomBar,
                    previousTag,
                    hidden,
                    timeStart,
                    timeEnd,
                )
                // The runnable is posted to the banner's message queue, so it runs after this
                // callback and the invalidate have finished.
                HandlerHook.viewPost(postTarget, runnable)
            }
        } catch (t: Exception) {
            // If the exception came after the tag was stored, previousTag below reads the new tag
            // rather than the old one.
            AssemLogger.error(
                LogScope.INSTANCE,
                "GameLiveBottomBarAssemTest",
                AwS517S0100000_14_I1(t, 624),
            )
            val params = bottomBar.videoParams
            val previousTag = params?.aweme?.relatedLiveTag
            val hidden = LiveTagHelper.isHidden(bottomBar.rootView())
            val start = timeStart
            val end = timeEnd
            val aid = bottomBar.videoParams?.aweme?.aid
            // Uses the same arguments as the failure path in onContentFailed, so both failures
            // report identically.
            LiveTagHelper.reportLiveTag(
                params, previousTag, false, hidden, true, start, end, false,
                LiveTagEventHelper.resolveByAid(aid), 264,
            )
        }
        TraceLogger.end("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$3")
    }

    fun onContentFailed(o: Any?) {
        TraceLogger.begin("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$4")
        // The argument must be a Throwable; the error is logged and reported without touching the
        // view or the stored tag.
        val throwable = o as Throwable
        AssemLogger.error(
            LogScope.INSTANCE,
            "GameLiveBottomBarAssemTest",
            AwS522S0100000_19_I1(throwable, 34),
        )
        val params = bottomBar.videoParams
        val previousTag = params?.aweme?.relatedLiveTag
        val hidden = LiveTagHelper.isHidden(bottomBar.rootView())
        val start = timeStart
        val end = timeEnd
        val aid = bottomBar.videoParams?.aweme?.aid
        LiveTagHelper.reportLiveTag(
            params, previousTag, false, hidden, true, start, end, false,
            LiveTagEventHelper.resolveByAid(aid), 264,
        )
        TraceLogger.end("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$4")
    }
}
