/*
 * Routes image-loader callbacks for many unrelated screens through one listener, where the integer
 * kind fixed at construction decides how target is cast and what happens on failure, click and
 * final image set. Each callback is a when over kind. A kind with no branch falls through to the
 * base ImageLoadListener behaviour, while kinds listed with empty bodies suppress it. Target must
 * be the exact type its kind expects, or the cast throws ClassCastException.
 */
package app.ui

import Y.RunnableAdapter
import Y.ViewClickListener
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.commentpost.CommentPostDemoDialog
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.ShareEffectReusedUISlot
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.image.TakoNovelImageAssem
import com.ss.android.ugc.aweme.topic.book.creator.BookSearchItemCell
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

/** Image load listener shared by several screens; [kind] selects the behaviour for [target]. */
class ImageLoadCallback7(
    var target: Any?,
    val kind: Int
) : ImageLoadListener() {

    /**
     * Kinds 0, 3, 4, 5, 7, 9 and 11 to 13 do nothing here, so the base onFailure runs only for
     * kinds below 0 or above 13.
     */
    override fun onFailure(uri: Uri?, image: android.view.View?, error: Throwable?) {
        when (kind) {
            0 -> {
            }
            1 -> {
                // Reports only when FailureReportSetting is enabled; a null error is replaced by a
                // new Throwable, so the callback always gets a non-null cause.
                if (FailureReportSetting.isEnabled()) (target as MediaLoadCallback).onFailure(error ?: Throwable("Lighten thumbnail load failed"))
            }
            2 -> {      // TakoNovelImageAssem
                val a = target as TakoNovelImageAssem
                // Hides the same loading view and indicator pair that kind 2 shows in onClick and
                // hides again in onFinalImageSet.
                ViewVisibility4.hide(a.loadingView())
                ViewVisibility4.hide(a.loadingIndicator.value as android.view.View)
            }
            3, 4, 5 -> {
            }
            6 -> {      // ShareEffectReusedUISlot
                // 0 is the value of View.VISIBLE, so the preview image is made visible even though
                // loading failed.
                ViewUtils.setImageVisibility(0, (target as ShareEffectReusedUISlot).previewImage.value as SmartImageView)
            }
            7 -> {
            }
            8 -> {
                // Shows the kl8 child inside the target view; onFinalImageSet hides the same child
                // with 8, the value of View.GONE.
                ViewUtils.setViewVisibility(0, (target as android.view.View).findViewById<android.view.View>(R.id.kl8))
            }
            9 -> {      // BookSearchItemCell (empty)
            }
            10 -> {     // CommentPostDemoDialog
                val f = target as CommentPostDemoDialog
                // Views are looked up once in the dialog's root view and cached back into dialog
                // fields. If the dialog has no view yet, null is passed on and the cache stays
                // empty, so a later call looks again.
                var v73 = f.loadingView
                if (v73 == null) { val v = f.view; v73 = if (v != null) v.findViewById<android.widget.FrameLayout>(R.id.x73) else null; f.loadingView = v73 }
                ViewUtils.setVisibility(8, v73)
                // On failure the icon is made visible, the mirror of the success branch, which
                // hides it.
                f.presenter().start()
                var hrw = f.iconView
                if (hrw == null) { val v = f.view; hrw = if (v != null) v.findViewById<com.bytedance.tux.icon.TuxIconView>(R.id.hrw) else null; f.iconView = hrw }
                ViewUtils.setIconVisibility(hrw, 0)
                val start = f.startTimeMillis()
                // The duration event is sent only when a positive start time was recorded.
                // Example: a start at 1000 ms and a failure at 1350 ms log duration 350 with
                // is_success false.
                if (start != null && start > 0L) {
                    val dur = java.lang.System.currentTimeMillis() - start
                    val p = ParamBuilder()
                    p.putLong(dur, "duration"); p.putObject(false, "is_success")
                    CommentTracker.trackEvent(p, "comment_post_intro_duration")
                }
            }
            in 11..13 -> {}
            else -> super.onFailure(uri, image, error)
        }
    }

    /**
     * Kinds 1 and 2 run the base click first and then their own step; kind 6 suppresses the click
     * entirely.
     */
    override fun onClick(uri: Uri?, view: android.view.View?) {
        when (kind) {
            1 -> { super.onClick(uri, view); (target as MediaLoadCallback).onComplete() }
            2 -> { super.onClick(uri, view); val a = target as TakoNovelImageAssem; ViewVisibility2.show(a.loadingView()); ViewVisibility2.show(a.loadingIndicator.value as android.view.View) }
            6 -> {}
            else -> super.onClick(uri, view)
        }
    }

    override fun onFinalImageSet(uri: Uri?, view: android.view.View?, info: ImageInfo3?, anim: Animatable?) {
        when (kind) {
            // Defers the work to the view's message queue through HandlerHook.viewPost instead of
            // running it inline.
            0 -> { val v = target as SmartImageView; HandlerHook.viewPost(v, RunnableAdapter(v, 15)) }
            1 -> (target as MediaLoadCallback).onSuccess()
            2 -> { val a = target as TakoNovelImageAssem; ViewVisibility4.hide(a.loadingView()); ViewVisibility4.hide(a.loadingIndicator.value as android.view.View) }
            3 -> {
                // Sizes a cover from its aspect ratio: taller images get narrower width buckets,
                // and height follows the ratio but is capped at 90dp. With no image info, the
                // defaults 64 wide by 90 high give a ratio of 1.40625, which selects the 54dp
                // bucket and about 75.9dp of height.
                val target0 = target as SmartImageView
                val height = (info?.height ?: 90).toFloat()
                val width = (info?.width ?: 64)
                // Dividing a Float by an Int keeps the ratio fractional. For example, 100 wide by
                // 180 high gives 1.8, which is above 1.7, so the width is 50dp and the height is
                // 90dp, exactly at the cap.
                val div = height / width
                val d = div.toDouble()
                val widthDp = if (d > 1.7) DimenUtils.px(DpConverter.dp(50))
                    else if (d >= 1.4) DimenUtils.px(DpConverter.dp(54))
                    else if (d >= 1.2) DimenUtils.px(DpConverter.dp(58))
                    else DimenUtils.px(DpConverter.dp(64))
                val hDp = widthDp * div
                val maxHDp = 90
                // A ratio of 2.0 at 50dp would give 100dp, so the height is clipped to 90dp.
                val h: Number = if (hDp > DimenUtils.px(DpConverter.dp(maxHDp))) DimenUtils.px(DpConverter.dp(maxHDp)) else hDp
                val params = target0.getLayoutParams()
                params.width = widthDp
                params.height = h.toInt()
                ViewUtils.setLayoutParams(target0, params)
            }
            // Hands this kind's work to MainThreadExecutor instead of touching a view in the
            // callback.
            4 -> MainThreadExecutor.execute(AwS517S0100000_14_I1(target as VideoPreviewScene, 374))
            5 -> { val c = target as SmartImageView; HandlerHook.viewPost(c, RunnableAdapter(c, 131)) }
            6 -> ViewUtils.setAlpha((target as ShareEffectReusedUISlot).previewImage.value as SmartImageView, 1.0f)
            7 -> {
                // The background is applied only while the model has a delegate; otherwise the
                // load completes with no visible effect.
                val safeDelegate = (target as CommunityInboxChatModel1).safeDelegate
                if (safeDelegate != null) {
                    val builder = GradientDrawableBuilder()
                    // Uses a 0.5dp stroke and an 8dp corner radius, with stroke and fill colours
                    // taken from theme attributes resolved against the model's context.
                    builder.strokeWidth = DimenUtils.px(DpConverter.dp(0.5))
                    builder.strokeColorAttr = R.attr.a0p
                    builder.cornerRadius = ViewVisibility4.dp(8)
                    builder.colorAttr = R.attr.v1
                    safeDelegate.setBackground(builder.build((target as CommunityInboxChatModel1).context))
                }
            }
            8 -> ViewUtils.setViewVisibility(8, (target as android.view.View).findViewById<android.view.View>(R.id.kl8))
            // Same width buckets and 90dp cap as kind 3, applied to the cover view inside the
            // cell's item view.
            9 -> {
                val v = (target as BookSearchItemCell).itemView.findViewById<android.view.View>(R.id.cover)
                val height = (info?.height ?: 90).toFloat()
                val width = (info?.width ?: 64)
                val div = height / width
                val d = div.toDouble()
                val widthDp = if (d > 1.7) DimenUtils.px(DpConverter.dp(50))
                    else if (d >= 1.4) DimenUtils.px(DpConverter.dp(54))
                    else if (d >= 1.2) DimenUtils.px(DpConverter.dp(58))
                    else DimenUtils.px(DpConverter.dp(64))
                val hDp = widthDp * div
                val maxHDp = 90
                val h: Number = if (hDp > DimenUtils.px(DpConverter.dp(maxHDp))) DimenUtils.px(DpConverter.dp(maxHDp)) else hDp
                val params = v.getLayoutParams()
                params.width = widthDp
                params.height = h.toInt()
                // Params read from the cover found earlier are written to the cover found again by
                // the same id.
                ViewUtils.setLayoutParams((target as BookSearchItemCell).itemView.findViewById<SmartImageView>(R.id.cover), params)
            }
            10 -> {
                val f = target as CommentPostDemoDialog
                var v73 = f.loadingView
                if (v73 == null) { val v = f.view; v73 = if (v != null) v.findViewById<android.widget.FrameLayout>(R.id.x73) else null; f.loadingView = v73 }
                ViewUtils.setVisibility(8, v73)
                var hrw = f.iconView
                if (hrw == null) { val v = f.view; hrw = if (v != null) v.findViewById<com.bytedance.tux.icon.TuxIconView>(R.id.hrw) else null; f.iconView = hrw }
                ViewUtils.setIconVisibility(hrw, 8)
                f.presenter().start()
                var postButton = f.postButton
                if (postButton == null) { val v = f.view; postButton = if (v != null) v.findViewById<ActionButton2>(R.id.sj_) else null; f.postButton = postButton }
                // The post button gets this click listener only after a successful load, so a
                // failed load leaves it unset.
                ViewUtils.setOnClickListener(postButton, ViewClickListener(target as CommentPostDemoDialog, 169))
                val start = f.startTimeMillis()
                if (start != null && start > 0L) {
                    val dur = java.lang.System.currentTimeMillis() - start
                    val p = ParamBuilder()
                    // Same timing rule as the failure branch, flagged is_success true.
                    p.putLong(dur, "duration"); p.putObject(true, "is_success")
                    CommentTracker.trackEvent(p, "comment_post_intro_duration")
                }
            }
            // Passes width and then height, using 0 for both when no image info arrived.
            11 -> (target as kotlin.jvm.functions.Function2<Int, Int, kotlin.Unit>).invoke(info?.width ?: 0, info?.height ?: 0)
            12, 13 -> {
                val target0 = target as SmartImageView
                info?.let {
                    // Fixes the height at 44dp and scales the width in integer arithmetic,
                    // multiplying before dividing. A 200 by 100 image gets twice the 44dp pixel
                    // height as its width. The height layout param is left unchanged.
                    val drawableHeight = DimenUtils.px(DpConverter.dp(44))
                    val drawableWidth = drawableHeight * it.width / it.height
                    val params = target0.getLayoutParams()
                    params.width = drawableWidth
                    ViewUtils.setLayoutParams(target0, params)
                    // Only kind 12, and only in a right-to-left context, also gets an aspect ratio
                    // of -1f; kind 13 never does.
                    if (kind == 12 && RtlUtils.isRtl(target0.context)) {
                        ViewUtils.setAspectRatio(target0, -1f)
                    }
                }
            }
            else -> super.onFinalImageSet(uri, view, info, anim)
        }
    }
}
