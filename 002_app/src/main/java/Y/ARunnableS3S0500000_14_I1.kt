/*
 * Bundles five unrelated UI tasks into one Runnable and picks the one to run from taskIndex. The
 * fields are untyped, and each task casts them to its own types, so whoever builds an instance
 * must pass values that match the index or the casts throw ClassCastException. run() goes to a
 * static wrapper, which opens a trace section, calls the instance method, swallows throwables that
 * ExceptionFilter reports as ignorable and rethrows the rest. The tasks start five animators
 * together, shift a guide view vertically, launch a template editor from a fetched asset, fly a
 * span image toward an anchor view, and poll a player until playback enters a slot. Only the
 * polling task keeps state across runs: it reposts the same instance and marks completion in a
 * shared BooleanRef.
 */
package Y

import app.ui.ArrayUtils
import app.ui.BooleanRef
import app.ui.CreativeInfoIntents
import app.ui.CutsameContextFactory
import app.ui.CutsameLauncher
import app.ui.CutsameParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBitmapUtil
import app.ui.DrawableSpan
import app.ui.DragStateB
import app.ui.EmptyList
import app.ui.EntrySource3
import app.ui.ExceptionFilter
import app.ui.FeatureFlags64
import app.ui.FlyInUpdateListener
import app.ui.ListUtils3
import app.ui.ObjectRef
import app.ui.ParamChecker2
import app.ui.PowerListView
import app.ui.PreviewTemplateProcessor
import app.ui.TraceLogger
import app.ui.InterpolatorFactory
import app.ui.ViewUtils
import app.ui.ViewUtils2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse

import cutsame.CutsameFlowHelper

import kotlin.jvm.functions.Function0

// Holds five captured values; taskIndex selects which task run() performs.
class ARunnableS3S0500000_14_I1(
    @JvmField var primary: Any?,
    @JvmField var host: Any?,
    @JvmField var source: Any?,
    @JvmField var container: Any?,
    @JvmField var anchor: Any?,
    @JvmField val taskIndex: Int
) : Runnable {

    /**
     * Index 0. All five fields must be ObjectAnimator instances, and playTogether starts them in
     * the same frame rather than one after another.
     */
    fun playRevealAnimators() {
        val animatorList = ArrayUtils.asList(
            primary as ObjectAnimator,
            host as ObjectAnimator,
            source as ObjectAnimator,
            container as ObjectAnimator,
            anchor as ObjectAnimator
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorList)
        animatorSet.start()
    }

    fun positionGuide() {
        // Target line is the list's top plus 12dp, rounded to whole pixels. For example, a top of
        // 100px at density 2 gives 100 + 24 = 124.
        val topMargin = (host as PowerListView).top + DimenUtils.roundToInt(DpConverter.dpToPx(12))
        val targetView = (this.source as ObjectRef<*>).element as View?
        val centerOffset = targetView?.let { it.top } ?: ((this.container as DragStateB).top - DimenUtils.roundToInt(DpConverter.dpToPx(20)))
        // The offset is the referenced view's top when the ObjectRef holds a view, otherwise the
        // DragStateB top minus 20dp. For example, with topMargin 124, an empty ref and a container
        // top of 300 at density 2, the offset is 260 and targetY is -136.
        val targetY = (topMargin - centerOffset).toFloat()
        val anchorView = this.anchor as View
        ViewUtils.setTranslationY(anchorView, targetY)
        // The anchor and the background get the same translation, so they stay aligned after the
        // shift.
        val backgroundView = this.container as DragStateB
        ViewUtils2.prepareView(backgroundView)
        backgroundView.translationY = targetY
    }

    fun loadTemplateAlbum() {
        // Loading is dismissed before the response is examined, so both the failure and launch
        // paths start with it closed.
        CutsameFlowHelper.dismissLoading(this.host as Activity, this.container as ObjectRef<*>, this.anchor as BooleanRef, false)
        val assetItemResponse = this.primary as AssetItemResponse?
        val assetItemList = assetItemResponse?.data?.asset_list
        // Only the first asset is used. A null response, null data or null list leaves asset null
        // and leads to the failure message.
        val asset = assetItemList?.let { ListUtils3.firstOrNull(it) }

        if (asset == null) {
            CutsameFlowHelper.showLoadFailed(this.host as Activity)
        } else {
            // Under the flag, a valid resource_id that differs from asset_id overwrites asset_id
            // on the asset object itself, before the conversion below reads it.
            if (FeatureFlags64.useResourceId.value as Boolean) {
                if (ParamChecker2.isValid(asset.resource_id) && asset.resource_id != asset.asset_id) {
                    asset.asset_id = asset.resource_id
                }
            }
            val cutsameDataItem = AutoCutHelper.toCutsameDataItem(asset)
            // A conversion that yields null is treated the same as a missing asset.
            if (cutsameDataItem == null) {
                CutsameFlowHelper.showLoadFailed(this.host as Activity)
            } else {
                // Hashtags default to empty and otherwise keep only the entries ParamChecker2
                // accepts, so the context is always built with a non-null list.
                var parsedHashtags: List<String> = EmptyList
                val hashtags = asset.business_extra.hashtag
                if (!hashtags.isNullOrEmpty()) {
                    val allHashtags = ArrayList<String>()
                    allHashtags.addAll(asset.business_extra.hashtag ?: EmptyList)
                    parsedHashtags = allHashtags.filter { entry ->
                        ParamChecker2.isValid(entry)
                    }
                }
                val activity = this.host as Activity
                val cutsameParams = this.source as CutsameParams
                val shortVideoContext = CutsameContextFactory.createContext(cutsameParams, parsedHashtags)
                CreativeInfoIntents.writeCreativeInfoToBundle(Bundle(), shortVideoContext.creativeInfo)
                // Only the exact source string "template_schema" selects the H5 entry source; any
                // other value, including a different case, falls to OTHER.
                if (cutsameParams.source == "template_schema") {
                    CutsameLauncher.launch(activity, shortVideoContext, cutsameDataItem, true, EntrySource3.H5)
                } else {
                    CutsameLauncher.launch(activity, shortVideoContext, cutsameDataItem, true, EntrySource3.OTHER)
                }
                // Runs after launch returns, with the same context and params that were used to
                // start the editor.
                CutsameContextFactory.afterLaunch(shortVideoContext, cutsameParams)
            }
        }
    }

    /**
     * Index 3. The fields are read as an overlay FrameLayout (host), the text view holding the
     * span (primary), a context source (container), the destination view (anchor) and a completion
     * callback (source). Several early exits return without calling the callback.
     */
    fun playReplyAnimation() {
        val frameLayout = this.host as FrameLayout
        val textView = this.primary as TuxTextView
        val sourceText = textView.getText()
        if (sourceText is Spanned) {
            // Takes the first DrawableSpan in the whole text and casts it to ImageSpan. Text with
            // no such span ends the task with nothing shown.
            val imageSpan = ArrayUtils.getOrNull(0, sourceText.getSpans(0, sourceText.length, DrawableSpan::class.java)) as ImageSpan?
            if (imageSpan != null) {
                val drawable = imageSpan.getDrawable()
                // An overlay with no parent ends the task here, and the callback is not called.
                if (frameLayout.getParent() != null) {
                    val width = drawable.getIntrinsicWidth()
                    if (width > 0) {
                        val height = drawable.getIntrinsicHeight()
                        if (height > 0) {
                            // A bitmap conversion that throws becomes null, which falls through to
                            // calling the callback instead of propagating.
                            val drawableBitmap = runCatching {
                                DrawableBitmapUtil.toBitmap(drawable, width, height, Bitmap.Config.ARGB_8888)
                            }.getOrNull()
                            if (drawableBitmap != null) {
                                var imageView = ImageView((container as ViewGroup).getContext())
                                imageView.setImageBitmap(drawableBitmap)
                                var layoutParams = FrameLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                                ViewUtils.setLayoutParams(imageView, layoutParams)
                                val targetSpannableString = textView.getText()
                                if (targetSpannableString is Spanned) {
                                    val spanStart = targetSpannableString.getSpanStart(imageSpan)
                                    var layout = textView.getLayout()
                                    if (layout != null) {
                                        val line = layout.getLineForOffset(spanStart)
                                        val primaryHorizontal = layout.getPrimaryHorizontal(spanStart)
                                        val lineTop = layout.getLineTop(line)
                                        val textViewLocation = IntArray(2)
                                        textView.getLocationOnScreen(textViewLocation)
                                        val frameLayoutLocation = IntArray(2)
                                        frameLayout.getLocationOnScreen(frameLayoutLocation)
                                        // Converts the span's left edge and line top from
                                        // text-view space into overlay space using screen
                                        // positions. For example, a text view at x 40, a
                                        // horizontal offset of 30 and an overlay at x 10 give x
                                        // 60.
                                        val spanStartPoint = PointF(
                                            (textViewLocation[0] + primaryHorizontal - frameLayoutLocation[0]),
                                            (textViewLocation[1] + lineTop - frameLayoutLocation[1]).toFloat()
                                        )
                                        val anchorView = this.anchor as View
                                        val anchorLocation = IntArray(2)
                                        val windowOffset = IntArray(2)
                                        anchorView.getLocationInWindow(anchorLocation)
                                        frameLayout.getLocationInWindow(windowOffset)
                                        // Measures the anchor relative to the overlay using window
                                        // positions, whereas the start point uses screen
                                        // positions.
                                        val anchorOffset = PointF(
                                            (anchorLocation[0] - windowOffset[0]).toFloat(),
                                            (anchorLocation[1] - windowOffset[1]).toFloat()
                                        )
                                        // The start center is the span point plus half the
                                        // drawable's intrinsic size.
                                        var startCenter = PointF(
                                            spanStartPoint.x + drawable.getIntrinsicWidth() / 2.0f,
                                            spanStartPoint.y + drawable.getIntrinsicHeight() / 2.0f
                                        )
                                        var endCenter = PointF(
                                            anchorOffset.x + anchorView.getWidth() / 2.0f,
                                            anchorOffset.y + anchorView.getHeight() / 2.0f
                                        )
                                        // The control point's x lies 90% of the way from the end
                                        // toward the start, and its y is 100dp above the higher
                                        // center. For start (60,500), end (300,100) and density 2,
                                        // controlX = 300 - 216 = 84 and controlY = 100 - 200 =
                                        // -100.
                                        val controlX = endCenter.x + (startCenter.x - endCenter.x) * 0.9f
                                        val controlY = Math.min(startCenter.y, endCenter.y) - DimenUtils.roundToInt(DpConverter.dpToPx(100))
                                        val controlPoint = PointF(controlX, controlY)
                                        val drawableOffsetX = startCenter.x - (drawable.getIntrinsicWidth() / 2.0f)
                                        ViewUtils.setX(imageView, drawableOffsetX)
                                        ViewUtils.setY(imageView, startCenter.y - (drawable.getIntrinsicHeight() / 2.0f))
                                        // The image is placed so its center sits on startCenter
                                        // and begins fully transparent.
                                        ViewUtils.setAlpha(imageView, 0.0f)
                                        frameLayout.addView(imageView)
                                        val totalDistance = Math.abs(endCenter.y - startCenter.y)
                                        // Duration is 0.4 ms per pixel of vertical travel, so
                                        // 400px gives 160 ms. Equal start and end heights give a
                                        // zero duration.
                                        val animationDuration = (totalDistance * 0.4).toLong()
                                        val animationEnded = BooleanRef()
                                        val dimmingApplied = BooleanRef()
                                        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                                        animator.setDuration(animationDuration)
                                        animator.setInterpolator(InterpolatorFactory.create())
                                        // With a 160 ms duration, the listener receives 80, 160
                                        // and 100. The last value goes negative when the duration
                                        // is under 60 ms.
                                        animator.addUpdateListener(
                                            FlyInUpdateListener(
                                                startCenter,
                                                controlPoint,
                                                endCenter,
                                                imageView,
                                                drawable,
                                                animationDuration / 2.0f,
                                                animationDuration,
                                                animationDuration - 60L,
                                                animationEnded,
                                                anchorView,
                                                dimmingApplied
                                            )
                                        )
                                        val container = this.container as ViewGroup
                                        val onComplete = this.source as Function0<Unit>
                                        // From here, finishing is left to this end listener, built
                                        // with index 4 and given the overlay, the container and
                                        // the callback. This path does not call onComplete itself.
                                        animator.addListener(ALAdapterS0S0300000_14_I1(frameLayout, container, onComplete, 4))
                                        animator.start()
                                        return
                                    } else {
                                        return
                                    }
                                } else {
                                    return
                                }
                            }
                        }
                    }
                    (this.source as Function0<Unit>).invoke()
                    return
                }
                return
            }
        }
    }

    // Runs the callback once playback is inside the slot, otherwise checks again after 50 ms.
    fun seekToSlotWhenReady() {
        val previewProcessor = this.primary as PreviewTemplateProcessor
        val nlePlayer = this.source as INLEPlayer
        val trackSlot = this.container as NLETrackSlot
        // The host BooleanRef works as a done flag, so once the callback has fired, later runs do
        // nothing. A released processor also stops the polling.
        if (!previewProcessor.isReleased() && !(this.host as BooleanRef).element) {
            // Both slot bounds are inclusive: a position equal to the start or end time counts as
            // inside.
            if (nlePlayer.getCurrentPosition() < trackSlot.getStartTime() || nlePlayer.getCurrentPosition() > trackSlot.getEndTime()) {
                // Reposts this same instance, whose taskIndex routes back here, on the processor's
                // handler. Polling continues until the position is in range, the flag is set or
                // the processor is released.
                ViewUtils.postDelayed(50L, previewProcessor.handler, this)
            } else {
                (this.anchor as Function0<Unit>).invoke()
                (this.host as BooleanRef).element = true
            }
        }
    }

    /**
     * An index outside 0..4 does nothing.
     */
    override fun run() {
        when (taskIndex) {
            0 -> runRevealAnimators(this)
            1 -> runPositionGuide(this)
            2 -> runLoadTemplateAlbum(this)
            3 -> runReplyAnimation(this)
            4 -> runSeekToSlot(this)
        }
    }

    override fun toString(): String {
        // Prefixes the default identity string with the index, for example "4_" followed by the
        // class name and hash.
        return "${taskIndex}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runRevealAnimators(runnable: ARunnableS3S0500000_14_I1) {
            // The label passed to beginSection must match the one passed to endSection below. An
            // ignorable throwable is swallowed, and the section is still closed.
            TraceLogger.beginSection("CoHostWindowView@cc83.animateEnigmaRevealTransition\$1")
            try {
                runnable.playRevealAnimators()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("CoHostWindowView@cc83.animateEnigmaRevealTransition\$1")
        }

        @JvmStatic
        fun runPositionGuide(runnable: ARunnableS3S0500000_14_I1) {
            // The same wrapper pattern applies here, with a matching begin and end label pair.
            TraceLogger.beginSection("ManageTopicsContentVH@4b24.triggerGuideShow\$\$inlined\$doOnPreDraw\$1")
            try {
                runnable.positionGuide()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("ManageTopicsContentVH@4b24.triggerGuideShow\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        fun runLoadTemplateAlbum(runnable: ARunnableS3S0500000_14_I1) {
            // Ignorable failures while launching are swallowed, so the task ends quietly after
            // loading was dismissed.
            TraceLogger.beginSection("RecordServiceImpl@35b4.startReusePugcTemplateAlbum\$3\$onSuccess\$1")
            try {
                runnable.loadTemplateAlbum()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("RecordServiceImpl@35b4.startReusePugcTemplateAlbum\$3\$onSuccess\$1")
        }

        @JvmStatic
        fun runReplyAnimation(runnable: ARunnableS3S0500000_14_I1) {
            // Failures in the animation setup that ExceptionFilter accepts are swallowed, and in
            // that case the callback may never be called.
            TraceLogger.beginSection("FriendsV3ReplyAnimatorUtil@2ec0.playFriendsV3ReplyAnimate\$1")
            try {
                runnable.playReplyAnimation()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("FriendsV3ReplyAnimatorUtil@2ec0.playFriendsV3ReplyAnimate\$1")
        }

        @JvmStatic
        fun runSeekToSlot(runnable: ARunnableS3S0500000_14_I1) {
            // Runs on each 50 ms repost, so this trace section opens once per poll.
            TraceLogger.beginSection("TemplateCombineEffectTaskV0@393c.seekToSlot\$1")
            try {
                runnable.seekToSlotWhenReady()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("TemplateCombineEffectTaskV0@393c.seekToSlot\$1")
        }
    }
}
