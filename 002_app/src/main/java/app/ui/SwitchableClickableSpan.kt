/*
 * One ClickableSpan class serves many links: the type number picks both the click behavior and the
 * drawing style. The target must have the type that number expects, or a ClassCastException
 * follows. Clicks open routes, dialogs, toasts or stored callbacks, and some are throttled or
 * debounced in time. Type 2 and types outside 0 to 10 draw with the default style, and types
 * outside 0 to 10 do nothing on click.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell.FeedbackGuideCell
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelAuthorFragment
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R
import Y.ARunnableS110S0100000_14_I1

/**
 * Expected target per type: 0 StoryNotePanelAuthorFragment, 1 CouponExplainView, 2 and 4 an
 * optional no-argument lambda, 3 a Context, 5 and 6 a (View) -> Unit, 7 LinkSpanData, 8
 * FeedbackGuideCell, 9 and 10 AdSettingsActivity.
 */
open class SwitchableClickableSpan(@JvmField var target: Any?, @JvmField val type: Int) : ClickableSpan() {

    final override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as StoryNotePanelAuthorFragment
                // Only an explicit false counts as disabled; a null value goes on to the dialog
                // path.
                val isDisabled = fragment.viewModel().editStickerScene.value == false
                if (isDisabled) {
                    fragment.context?.let { ctx ->
                        ContextUtils.getActivity(ctx)?.let { activity ->
                            val toast = ToastBuilder(activity)
                            toast.setText(2131850663)
                            toast.show()
                        }
                    }
                } else {
                    val now = SystemClock.elapsedRealtime()
                    // Allows one dialog per 2000 ms of elapsed realtime: with lastClickTime 10000,
                    // a click at 11500 is ignored and a click at 12500 opens the dialog and stores
                    // 12500. Ignored clicks leave the time unchanged.
                    if (now - fragment.lastClickTime > 2000L) {
                        fragment.lastClickTime = now
                        fragment.context?.let { ctx ->
                            val builder = ConfirmDialogBuilder(ctx)
                            builder.setTitle(2131850658)
                            builder.cancelable = true
                            ConfirmDialogActions.attach(builder, AwS548S0100000_14_I1(fragment, 21))
                            ConfirmDialog(builder).show()
                        }
                    }
                }
            }

            1 -> (target as CouponExplainView).let { view2 ->
                view2.feedView?.invoke()
            }

            // A null target makes the click a no-op.
            2 -> (target as (() -> Unit)?)?.invoke()

            3 -> {
                // Opens the chat-control settings route, tagged with its entry source and method.
                // It then posts the shared delayed action on the clicked view 200 ms later.
                val route = SmartRouter.buildRoute(target as Context, "//chatcontrol/setting")
                route.withParam("enter_from", "notification_page")
                route.withParam("enter_method", "dm_permission_updated")
                route.open()
                HandlerHook.viewPostDelay(view, ChatSettingsRunnables.delayedAction, 200L)
            }

            4 -> {
                val lambda = AwS517S0100000_14_I1(target as (() -> Unit)?, 535)
                // Only the latest click stays pending; it runs after 500 ms.
                ClickDebouncer.pendingRunnable?.let { ClickDebouncer.handler.removeCallbacks(it) }
                // The pending runnable lives in ClickDebouncer, not in the span, so a type-4 click
                // on any span replaces another span's pending one. For clicks at 0 and 300 ms,
                // only the second runs, at 800 ms.
                val runnable = ARunnableS110S0100000_14_I1(lambda, 210)
                ClickDebouncer.pendingRunnable = runnable
                ViewUtils.postDelayed(500L, ClickDebouncer.handler, runnable)
            }

            5 -> (target as (View) -> Unit).invoke(view)
            6 -> (target as (View) -> Unit).invoke(view)

            7 -> {
                val route = SmartRouter.buildRoute(view.context, (target as LinkSpanData).url)
                route.open()
            }

            // Nothing runs when the cell has no item or the item has no onAction.
            8 -> ((target as FeedbackGuideCell).getItem() as FeedbackGuideItem?)?.onAction?.invoke()

            9 -> {
                val adSettingsActivity = target as AdSettingsActivity
                val sb = StringBuilderUtils.newBuilder()
                SettingsManager.LIZLLL()
                // Reads the detail url setting with a built-in default; an empty result also falls
                // back to that same default.
                val detailUrl = SettingsManager.LJI(
                    "branded_content_detail_url",
                    "aweme://webview?url=https%3A%2F%2Fwww.tiktok.com%2Ffalcon%2Ftcm%2Fh5%2Fvideo_appeal%3Fhide_nav_bar%3D1%26from%3Dapp"
                )
                // %26item_id%3D is the percent-encoded form of &item_id=, so the item id becomes
                // part of the url embedded in the route, not a separate route parameter.
                sb.append(
                    if (!TextUtils.isEmpty(detailUrl)) detailUrl
                    else "aweme://webview?url=https%3A%2F%2Fwww.tiktok.com%2Ffalcon%2Ftcm%2Fh5%2Fvideo_appeal%3Fhide_nav_bar%3D1%26from%3Dapp"
                )
                    .append("%26item_id%3D")
                SmartRouter.buildRoute(adSettingsActivity,
                    StringBuilderUtils.toStringOf(sb.append(AdSettingsActivity.currentAweme?.aid))
                ).open()
            }

            10 -> (target as AdSettingsActivity).openSettingsPage()
        }
    }

    /**
     * Types that call super get the standard link color first; types 1, 3, 4, 9 and 10 skip it, so
     * the paint keeps its color unless one is set here.
     */
    final override fun updateDrawState(textPaint: TextPaint) {
        when (type) {
            0 -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                val ftyStoryNotePanelAuthorFragment = target as StoryNotePanelAuthorFragment
                // The theme color applies only when the fragment has a context and the attribute
                // resolves; otherwise the link color set by super stays.
                ftyStoryNotePanelAuthorFragment.context?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.a2e, ctx)?.let { color ->
                        textPaint.color = color
                    }
                }
            }

            1, 3, 4 -> {
                textPaint.isUnderlineText = false
            }

            5, 6, 7 -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }

            8 -> {
                super.updateDrawState(textPaint)
                val context2 = (target as FeedbackGuideCell).context
                textPaint.color = ResourceUtils.getThemeColor(R.attr.f4u, context2)
                textPaint.isUnderlineText = false
            }

            9 -> {
                textPaint.isUnderlineText = false
                val adSettingsActivity = target as AdSettingsActivity
                textPaint.color = DarkModeChecker.resolveColor(R.attr.a2c, adSettingsActivity)
                val iconTypeface = IconTypeface()
                // Types 9 and 10 share this icon typeface setup and differ only in their color
                // attribute.
                iconTypeface.setCode(82)
                textPaint.typeface = iconTypeface.typeface
            }

            10 -> {
                textPaint.isUnderlineText = false
                val adSettingsActivity2 = target as AdSettingsActivity
                textPaint.color = DarkModeChecker.resolveColor(R.attr.a2a, adSettingsActivity2)
                val iconTypeface = IconTypeface()
                iconTypeface.setCode(82)
                textPaint.typeface = iconTypeface.typeface
            }

            else -> super.updateDrawState(textPaint)
        }
    }
}
