/*
 * Turns the landing page fragment's consumeUgcCommentEffect into a function over UgcCommentEffect.
 * An open effect wraps its aweme in a one-item adapter, registers it and routes to the aweme
 * detail page with comment parameters. An error effect shows a toast, and any other effect type
 * throws UnknownStateException.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment
import java.util.Collections

class UgcCommentEffectHandler(receiver: Any?) : FunctionReferenceBase(
    1, receiver,
    Top1AIGCLandingPageFragment::class.java,
    "consumeUgcCommentEffect",
    "consumeUgcCommentEffect(Lcom/ss/android/ugc/aweme/search/pages/result/aigc/ui/ugccomment/vm/Top1UgcCommentVM\$Effect;)V",
    0,
), (UgcCommentEffect) -> Unit {

    override fun invoke(p1: UgcCommentEffect) {
        val receiver = this.receiver as Fragment
        when {
            p1 is UgcCommentOpenEffect -> {
                // A fragment without a context drops the effect silently.
                val context = receiver.context ?: return
                val params = p1.params
                val aweme = p1.aweme
                // The effect is ignored unless the aweme's aid matches the requested id.
                if (aweme.aid != params.id) {
                    return
                }
                val adapter = AwemeListAdapter()
                adapter.setAwemes(Collections.singletonList(aweme))
                // The adapter is registered before the route opens.
                AdapterHolderRegistry.current = adapter
                // When params.cid is null, highlightCids is used as the comment id.
                val cid = params.cid ?: params.highlightCids
                val extra = Bundle()
                ViewUtils.putParam("id", params.id, extra)
                ViewUtils.putParam("refer", "general_search", extra)
                ViewUtils.putParam("comment_enter_method", "click_words_comment", extra)
                // Two extra keys are added only while the experiment value is true.
                if (CommentExperiment.enterMethodEnabled.value) {
                    ViewUtils.putParam("enter_method", "click_words_comment", extra)
                    ViewUtils.putParam("content_source", "top1_ugc_comment", extra)
                }
                ViewUtils.putParam("cid", cid, extra)
                ViewUtils.putParam("highlight_cids", params.highlightCids, extra)
                ViewUtils.putParam("video_from", "from_no_request", extra)
                SmartRouter.buildRoute(context, "aweme://aweme/detail/").withParam(extra).open()
            }
            p1 is UgcCommentErrorEffect -> {
                ToastBuilder(receiver).setTextRes(2131860677).show()
            }
            else -> {
                // Effect types other than open and error are treated as an invalid state.
                throw UnknownStateException()
            }
        }
    }
}
