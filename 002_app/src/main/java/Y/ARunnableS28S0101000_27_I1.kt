/*
 * Packs thirteen small UI jobs into one Runnable that carries a target object and an int index,
 * with taskType choosing the job in run(). The index means something different per job: a
 * load-more page or position, a list or pager position, or a visibility code. Most branches
 * bracket their work with TraceLogger calls and pass any Throwable to
 * ExceptionFilter.shouldSwallow, rethrowing the ones it rejects. The target is cast to the type
 * each branch expects, so a caller must pair it with the matching task type.
 */
package Y

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AsyncImageElement
import app.ui.EffectListAdapter4
import app.ui.ExceptionFilter
import app.ui.FlattenImageView
import app.ui.LynxElementHelper
import app.ui.MynaAsyncImage
import app.ui.SafeExecutor
import app.ui.TraceLogger
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import com.lynx.tasm.LynxTemplateRender
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreViewPagerAssemV2
import com.ss.android.ugc.aweme.ui.adapter.powercells.CustomEmojiPageCell
import kotlin.jvm.internal.AwS139S0101000_27_I1

class ARunnableS28S0101000_27_I1 private constructor(
    @JvmField var target: Any?,
    @JvmField var index: Int,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * The public constructor takes the index before the target, and its third argument becomes
     * taskType.
     */
    constructor(index: Int, target: Any?, tag: Int) : this(target, index, tag)

    /**
     * A taskType outside 0..12 matches no branch, so run does nothing.
     */
    override fun run() {
        when (taskType) {
            // Types 0 and 2 both call loadMore(index), and types 1 and 3 both call
            // maybePreLoadMore(index). Each pair differs only in its trace label, which keeps the
            // two call sites apart in traces.
            0 -> {
                TraceLogger.beginTrace("RavenFragment@d0e1.powerPageConfig${'$'}2${'$'}1\$onLoadMore${'$'}9${'$'}4")
                try {
                    (target as RavenFragment).scrollOperator.operator.loadMore(index)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("RavenFragment@d0e1.powerPageConfig${'$'}2${'$'}1\$onLoadMore${'$'}9${'$'}4")
            }
            1 -> {
                TraceLogger.beginTrace("RavenFragment@d0e1.powerPageConfig${'$'}2${'$'}1\$onLoadMore${'$'}9${'$'}6")
                try {
                    (target as RavenFragment).maybePreLoadMore(index)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("RavenFragment@d0e1.powerPageConfig${'$'}2${'$'}1\$onLoadMore${'$'}9${'$'}6")
            }
            2 -> {
                TraceLogger.beginTrace("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$4\$3")
                try {
                    (target as RavenFragment).scrollOperator.operator.loadMore(index)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$4\$3")
            }
            3 -> {
                TraceLogger.beginTrace("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$4\$4")
                try {
                    (target as RavenFragment).maybePreLoadMore(index)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$4\$4")
            }
            4 -> {
                val id = index
                val owner = target as LynxTemplateRender
                TraceLogger.beginTrace("LynxTemplateRender@a577.getLynxElementRoot${'$'}1\$onSuccess${'$'}1L")
                if (id != 0) {
                    LynxElementHelper(owner)
                }
                throw NullPointerException()
            }
            5 -> {
                TraceLogger.beginTrace("CustomEmojiPageCell@e938.rebuildWithSpacer${'$'}1${'$'}1")
                try {
                    val cell = target as CustomEmojiPageCell
                    val layoutManager = cell.powerList.layoutManager
                    // Scrolls only for a grid layout. GridLayoutManager extends
                    // LinearLayoutManager, so the safe cast below succeeds whenever this branch is
                    // taken, and the position is pinned to the top with offset 0.
                    if (layoutManager is GridLayoutManager) {
                        val position = index
                        val manager = layoutManager as? LinearLayoutManager
                        manager?.scrollToPositionWithOffset(position, 0)
                    }
                    // The follow-up runnable is posted to the list's message queue whether or not
                    // a scroll happened, so it runs after the current pass.
                    HandlerHook.viewPost(cell.powerList, ARunnableS123S0100000_27_I1(cell, 56))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("CustomEmojiPageCell@e938.rebuildWithSpacer${'$'}1${'$'}1")
            }
            6 -> {
                // An index of 0, the value of View.VISIBLE, makes the drawable visible; any other
                // value hides it. Types 7 and 12 follow the same rule for their own drawables, and
                // the false argument asks the drawable not to restart its animation.
                TraceLogger.beginTrace("MynaAsyncImageElementView@fc00.setVisibility${'$'}1")
                try {
                    (target as MynaAsyncImage).drawable?.setVisible(index == 0, false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("MynaAsyncImageElementView@fc00.setVisibility${'$'}1")
            }
            7 -> {
                TraceLogger.beginTrace("MynaFlattenImageView@e577.setVisibility${'$'}1")
                try {
                    (target as FlattenImageView).drawable?.setVisible(index == 0, false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("MynaFlattenImageView@e577.setVisibility${'$'}1")
            }
            8 -> {
                TraceLogger.beginTrace("VCBaseAdapter@7fdb.scrollToPosition${'$'}1")
                try {
                    // Scrolls the adapter's list only when it uses a linear layout, pinning the
                    // item at index to the top with offset 0. With no recycler view or another
                    // layout type, nothing happens.
                    if ((target as EffectListAdapter4).recyclerView?.layoutManager is LinearLayoutManager) {
                        val target = (target as EffectListAdapter4).recyclerView?.layoutManager
                        if (target is LinearLayoutManager) {
                            target.scrollToPositionWithOffset(index, 0)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("VCBaseAdapter@7fdb.scrollToPosition${'$'}1")
            }
            9 -> {
                // Passing false to setCurrentItem jumps straight to the page instead of animating,
                // and a null viewPager skips the call.
                TraceLogger.beginTrace("StoreViewPagerAssemV2@1a70.updateTabsWithLegacyLogic${'$'}2")
                try {
                    (target as StoreViewPagerAssemV2).viewPager?.setCurrentItem(index, false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("StoreViewPagerAssemV2@1a70.updateTabsWithLegacyLogic${'$'}2")
            }
            10 -> {
                TraceLogger.beginTrace("ECReferralManager@1d57.uploadButtonAction$1")
                try {
                    // Types 10 and 11 build the same AwS139S0101000_27_I1 runnable from the index
                    // and the banner, differing only in the tag 24 or 25, and hand it to
                    // SafeExecutor.execute.
                    AwS139S0101000_27_I1(index, target as ReferralFeedBanner, 24).apply { SafeExecutor.execute(this) }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("ECReferralManager@1d57.uploadButtonAction$1")
            }
            11 -> {
                TraceLogger.beginTrace("SpecialCardPictureManager@8a59.uploadAction$1")
                try {
                    AwS139S0101000_27_I1(index, target as ReferralFeedBanner, 25).apply { SafeExecutor.execute(this) }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("SpecialCardPictureManager@8a59.uploadAction$1")
            }
            12 -> {
                TraceLogger.beginTrace("ECMynaAsyncImageElementView@131.setVisibility$1")
                try {
                    (target as AsyncImageElement).imageDrawable?.setVisible(index == 0, false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("ECMynaAsyncImageElementView@131.setVisibility$1")
            }
        }
    }

    /**
     * Prefixes the default description with taskType, so two queued instances with different jobs
     * print differently.
     */
    override fun toString(): String {
        return "${taskType}_${super.toString()}"
    }
}
