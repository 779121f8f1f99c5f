/*
 * Packs up to four untyped arguments and an integer task id into one Runnable, so many small UI
 * and media jobs can be posted to handlers, executors or schedulers as the same type. run()
 * switches on taskId and calls one companion entry point. Nine of those entry points call an
 * instance method that casts arg0..arg3 back to the types that task expects; the rest do their
 * work inline. Every entry except runApplyTemplateText wraps its work in a try that rethrows only
 * what ExceptionFilter does not treat as ignorable, so a caller who puts the wrong object in a
 * slot gets a ClassCastException there. Some tasks hand this same instance on to a follow-up
 * runnable on the main thread, and runSeekToSlot reposts itself.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import X.ApiCall
import X.AttrResolver
import X.AutoPickPreviewFragment
import X.BitmapValidator
import X.BooleanRef
import X.BottomPanelView
import X.CombineEffectTask
import X.DimenUtils
import X.DiContainer
import X.DpConverter
import X.ExceptionFilter
import X.IntRef
import X.IoScheduler
import X.ListUtils3
import X.Logger11
import X.Logger13
import X.Logger5
import X.MainThreadPoster
import X.MeasuredHeightHolder
import X.MediaAdapter
import X.MediaLoadResult
import X.MediaPathResolver
import X.MediaViewHolder
import X.NleLog
import X.ObjectRef
import X.PreviewDockerSubscriber
import X.PreviewPagerAdapter
import X.ScrollListenerBase
import X.ScrollableRecyclerView
import X.SchedulerProvider
import X.ShareImageSource
import X.ShootWayHelper
import X.StringBuilderUtils
import X.TemplateTextFiller
import X.ThemedContext
import X.TraceLogger
import X.UserNameWidthHelper
import X.VideoImageMixedPresenter
import X.ViewUtils
import X.ViewUtils4
import X.ViewVisibility
import X.WaterMaskCallback
import X.LottieAnimationView
import com.bytedance.android.livesdk.viewerwishes.common.ui.TopSnappedLinearLayoutManager
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.poi_api.experiment.PoiPublishRetagOptimizationExperiment
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.cut_ui.TextItem
import com.ss.android.ugc.profile.business.profile.background.ProfileBgVideoPreviewActivity
import com.ss.android.vesdk.VEMediaParser
import hoi.GsonHolder2
import java.util.Locale
import online.lihon.tiktok.R

class TaskRunnable : Runnable {
    /**
     * arg0..arg3 are untyped slots whose meaning depends entirely on taskId; each task method
     * documents nothing itself, so the casts it applies are the only contract for what a caller
     * must place in each slot.
     */
    @JvmField
    var arg0: Any?
    @JvmField
    var arg1: Any?
    @JvmField
    var arg2: Any?
    @JvmField
    var arg3: Any?
    @JvmField
    val taskId: Int

    /**
     * Stores the arguments exactly in slot order; the caller must match the casts of the task that
     * taskId selects in run().
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        taskId: Int
    ) {
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.taskId = taskId
    }

    // The subscriber is accepted but not kept.
    constructor(
        fragment: AutoPickPreviewFragment,
        index: IntRef,
        subscriber: PreviewDockerSubscriber,
        model: TikTokMediaModel,
        adapter: MediaAdapter,
        taskId: Int
    ) {
        // Fills the slots in the order swapPreviewItem reads them: arg0 the fragment, arg1 the
        // index holder, arg2 the model being swapped to, and arg3 the thumbnail adapter.
        this.taskId = taskId
        this.arg0 = fragment
        this.arg1 = index
        this.arg2 = model
        this.arg3 = adapter
    }

    /**
     * Runs for taskId 0. Looks up the pager item at the index held in arg1 and treats the swap as
     * done only if that item is the same file as the model in arg2.
     */
    fun swapPreviewItem() {
        val fragment = this.arg0 as AutoPickPreviewFragment
        val adapter = fragment.viewPager!!.adapter
        // mediaList is read only when the pager adapter is a PreviewPagerAdapter; any other
        // adapter gives a null list and leads to the fallback branch below.
        val list = (adapter as? PreviewPagerAdapter)?.mediaList
        val previewItemObj = if (list != null) {
            // The result is cast to a nullable model, so a null result from getItemAt also takes
            // the fallback branch.
            ListUtils3.getItemAt(
                (this.arg1 as IntRef).element,
                list
            ) as TikTokMediaModel?
        } else {
            null
        }
        // Matching is by filePath rather than by identity, so a different model object for the
        // same file still counts as the swapped item.
        if (previewItemObj != null && (this.arg2 as TikTokMediaModel).filePath == previewItemObj.filePath) {
            // selectIndex is 1-based: after the pager step, the adapter's selected position is set
            // to selectIndex - 1, so a badge of 3 selects adapter position 2, and
            // notifyDataSetChanged redraws every row.
            val index = (this.arg1 as IntRef).element
            // If the pager already shows this index, only the badge text is refreshed; otherwise
            // the pager is moved and the badge is not touched here.
            if (fragment.viewPager!!.currentItem == index) {
                fragment.selectIndexView!!.setText(previewItemObj.selectIndex.toString())
            } else {
                fragment.viewPager!!.setCurrentItem(index)
            }
            (this.arg3 as MediaAdapter).setSelectedPosition(previewItemObj.selectIndex - 1)
            (this.arg3 as MediaAdapter).notifyDataSetChanged()
        } else {
            // Fallback when the item at arg1's index is missing or is a different file: the badge
            // is synced to whatever page is currently shown, and the adapter selection is left
            // unchanged.
            val currentAdapter = fragment.viewPager!!.adapter
            if (currentAdapter is PreviewPagerAdapter) {
                val currentList = currentAdapter.mediaList
                if (currentList != null) {
                    val displayModel = ListUtils3.getItemAt(
                        fragment.viewPager!!.currentItem,
                        currentList
                    ) as TikTokMediaModel?
                    if (displayModel != null) {
                        fragment.selectIndexView!!.setText(displayModel.selectIndex.toString())
                    }
                }
            }
        }
        // Reported on both branches, after the UI has been updated.
        fragment.reportPreviewEvent("preview_swap")
    }

    /**
     * Runs for taskId 1. Computes a target size from the model's width and height, then hands the
     * work off: MediaSizeCallable runs on the computation scheduler, MediaSizeConsumer receives
     * its result on IoScheduler's thread, and DispatchingConsumer4 receives errors.
     */
    fun bindClippedCover() {
        val holder = this.arg0 as MediaViewHolder
        var defaultWidth = 0
        var defaultHeight = 0
        var ratio = 1.0f
        val recyclerViewWidth = holder.itemView.width
        val tikTokMediaModel = this.arg1 as TikTokMediaModel
        // ratio starts at 1.0 and is replaced only when the item view has a positive width smaller
        // than the media width; an item view that is not yet laid out has width 0 and keeps 1.0.
        if (recyclerViewWidth > 0 && tikTokMediaModel.width > recyclerViewWidth) {
            ratio = (holder.itemView.width / recyclerViewWidth).toFloat()
        }
        // The scaled sizes are truncated to Int; for example, a 1080x1920 model at ratio 1.0 stays
        // 1080 by 1920.
        defaultWidth = (tikTokMediaModel.width * ratio).toInt()
        defaultHeight = (tikTokMediaModel.height * ratio).toInt()

        // The VEMediaParser in arg2 is passed to the callable and to both consumers.
        val context = (this.arg2 as VEMediaParser)

        // Returns as soon as the chain is subscribed; the parsing and both callbacks run later on
        // the schedulers named below, not inside this runnable.
        ApiCall.fromCallable(
            MediaSizeCallable(
                context,
                tikTokMediaModel,
                defaultWidth,
                defaultHeight,
                0
            )
        )
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.get())
            .subscribe(
                MediaSizeConsumer(
                    holder,
                    context,
                    this.arg3 as MediaViewHolder,
                    1
                ),
                DispatchingConsumer4(context, 11)
            )
    }

    /**
     * Runs for taskId 2. Drops the applied record effect, switches the view back to selection
     * mode, fires arg2's click listener with FLAG_BITS as the view, and then tells the current
     * slot view model to refresh from the cleared record effect model.
     */
    fun clearRecordEffect() {
        val videoImageMixedView = this.arg0 as VideoImageMixedPresenter
        // The debug score view may be absent; when it is present, it is hidden with visibility 8,
        // the value of View.GONE.
        if (videoImageMixedView.debugScoreView != null) {
            ViewUtils.setVisibility(8, videoImageMixedView.debugScoreView!!)
        }

        // Single photo mode means the record effect config allows exactly one photo; a null
        // context or a null config leaves it false.
        var isSinglePhotoMode = false
        val shortVideoContext = this.arg1 as ShortVideoContext?
        val config = shortVideoContext?.getRecordEffectInfo()

        if (config != null && config.photoSelectMaxCount == 1) {
            isSinglePhotoMode = true
        }

        // Clearing applyRecordEffectInfo before the UI calls means the recordEffectModel handed to
        // updateRecordEffect at the end already has no applied effect info.
        if (shortVideoContext != null) {
            shortVideoContext.creativeModel.recordEffectModel.applyRecordEffectInfo = null
        }

        // The multi-select checkbox is forced on only in single photo mode when ShootWayHelper
        // reports the shoot way unsupported; a null context passes a null shootWay to that check.
        videoImageMixedView.setSelectionMode(true)
        if (isSinglePhotoMode && !ShootWayHelper.isSupported(shortVideoContext?.shootWay)) {
            videoImageMixedView.setMultiSelectCheckBox(true)
        }

        (this.arg2 as View.OnClickListener).onClick(videoImageMixedView.FLAG_BITS)

        // arg3 may be null; with no container, no MediaLoadResult, or no current slot value, the
        // safe-call chain below does nothing.
        val diContainer = this.arg3 as DiContainer?
        val chooseMediaContext = (diContainer?.get(null, MediaLoadResult::class.java) as MediaLoadResult?)
        val currentSlotViewModel = chooseMediaContext?.chooseMediaHolder?.value
        currentSlotViewModel?.updateRecordEffect(shortVideoContext?.creativeModel?.recordEffectModel, true)
    }

    /**
     * Runs for taskId 3. Sets the bottom panel's bottom margin to the gap between the content
     * view's height and the bottom edge of the action bar, and places the read-only hint higher by
     * the converted 56 value.
     */
    fun updateReadOnlyPlaybackPosition() {
        val contentHeight = (this.arg0 as View).height
        val bottomActionBar = (this.arg1 as FrameLayout).bottom

        // A zero height or bottom means layout has not happened yet, so nothing changes. For
        // example, content 2000 px and bar bottom 1850 px give a margin of 150 px.
        if (contentHeight > 0 && bottomActionBar > 0) {
            var margin = contentHeight - bottomActionBar
            // A bar extending past the content height would give a negative margin, so the margin
            // is clamped to 0.
            if (margin < 0) margin = 0

            val bottomPanel = this.arg2 as BottomPanelView
            val params = bottomPanel.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = margin
            ViewUtils.setViewLayoutParams(bottomPanel, params)

            val readOnlyHint = (this.arg3 as ProfileBgVideoPreviewActivity).buildFlag
            if (readOnlyHint != null) {
                val hintParams = readOnlyHint.layoutParams as FrameLayout.LayoutParams
                // If DimenUtils turns 56 into 168 px, a panel margin of 150 puts the hint's bottom
                // margin at 318 px; a null buildFlag skips the hint entirely.
                hintParams.bottomMargin = margin + DimenUtils.dpToPx(DpConverter.dpToFloat(56))
                ViewUtils.setViewLayoutParams(readOnlyHint, hintParams)
            }
        }
    }

    /**
     * Runs for taskId 5. Grows the container's layout height so the button container, measured at
     * its natural height, fits below the bottom edge of the view in arg3. The height never drops
     * below the baseline first recorded in the MeasuredHeightHolder.
     */
    fun ensurePanelSpace() {
        val container = this.arg0 as ViewGroup
        // Skipped before layout, when the width is 0 or less or when no layout params are set yet.
        if (container.width <= 0) return

        val containerLayoutParams = container.layoutParams ?: return
        val containerHolder = this.arg1 as MeasuredHeightHolder

        // The baseline is chosen once, in this order: the holder's stored value, then a positive
        // explicit layout height, then the current height. It is cached, so later calls keep the
        // original baseline even after this method has enlarged the container.
        val remainingHeight: Int = containerHolder.measuredHeight
            ?: if (containerLayoutParams.height > 0) containerLayoutParams.height else container.height
        if (containerHolder.measuredHeight == null) {
            containerHolder.measuredHeight = remainingHeight
        }

        val buttonContainer = this.arg2 as View
        // Uses the container width when the buttons have no width yet. AT_MOST lets the buttons
        // measure narrower than that limit.
        var buttonSpec = if (buttonContainer.width > 0) buttonContainer.width else container.width
        buttonSpec = View.MeasureSpec.makeMeasureSpec(buttonSpec, View.MeasureSpec.AT_MOST)

        // UNSPECIFIED height lets the buttons report their full content height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        buttonContainer.measure(buttonSpec, heightSpec)

        // Example: a baseline of 600, buttons measuring 200 tall, and arg3's bottom at 500 give
        // max(600, 700) = 700.
        val desiredHeight = maxOf(
            remainingHeight,
            buttonContainer.measuredHeight + (this.arg3 as View).bottom
        )

        // Layout params are reapplied only when the height actually differs from the current
        // value.
        if (containerLayoutParams.height != desiredHeight) {
            containerLayoutParams.height = desiredHeight
            ViewUtils.setGroupLayoutParams(containerLayoutParams, container)
        }
    }

    /**
     * Runs for taskId 7. Scales the watermark in arg1 by the image's shorter side divided by 1920,
     * draws it near the bottom-right of the image in arg0 on a new ARGB_8888 bitmap, recycles the
     * inputs, and posts the result or null to the main thread through WaterMaskRunnable.
     */
    fun genWaterMask() {
        val contextBitmap = this.arg0 as Bitmap
        val waterMaskBitmap = this.arg1 as Bitmap

        // Example: a 1080x1920 image gives c = 1080 / 1920 = 0.5625, so a 400x100 watermark
        // becomes 225 by 56.25.
        val c = 1.0f * minOf(contextBitmap.width, contextBitmap.height) / 1920.0f
        val waterMaskScaledWidth = waterMaskBitmap.width * c
        val waterMaskScaledHeight = waterMaskBitmap.height * c
        // The watermark's right edge sits 11 dp, converted by ViewVisibility.toPx, left of the
        // image's right edge, and its bottom edge sits 10.5 dp above the image's bottom. The
        // top-left corner subtracts the truncated scaled size; if 11 dp is 33 px, the example
        // gives 1080 - 33 = 1047 and 1047 - 225 = 822.
        val waterMaskPaddingRight = contextBitmap.width - ViewVisibility.toPx(11.0f, GsonHolder2.appContext).toInt()
        val waterMaskCumWidth = waterMaskPaddingRight - waterMaskScaledWidth.toInt()
        val waterMaskPaddingBottom = contextBitmap.height - ViewVisibility.toPx(10.5f, GsonHolder2.appContext).toInt()
        val waterMaskCumHeight = waterMaskPaddingBottom - waterMaskScaledHeight.toInt()

        // The first attempt derives the scale factors from the truncated scaled size, so the copy
        // gets whole-pixel dimensions. The source watermark is recycled only after the scaled copy
        // exists.
        val alteredBitmap: Bitmap = try {
            val originalBitmap = waterMaskBitmap
            val originalWidth = originalBitmap.width
            val originalHeight = originalBitmap.height
            val matrix = Matrix()
            val scaleWidth = waterMaskScaledWidth.toInt().toFloat() / originalWidth
            val scaleHeight = waterMaskScaledHeight.toInt().toFloat() / originalHeight
            matrix.postScale(scaleWidth, scaleHeight)
            val resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true)
            originalBitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(originalBitmap)
            resizedBitmap
        } catch (illegalArgumentException: IllegalArgumentException) {
            val errorMessage = ViewUtils.formatLocalized(Locale.US,
                "%s width:%d height:%d waterMaskScaledWidth:%f waterMaskScaledHeight:%f",
                arrayOf<Any>("ResizeBitmapException", waterMaskBitmap.width, waterMaskBitmap.height, waterMaskScaledWidth, waterMaskScaledHeight))
            Logger5.logError(this.arg2 as Exception, errorMessage)
            Logger11.log(errorMessage)
            try {
                val originalBitmap = waterMaskBitmap
                val originalWidth = originalBitmap.width
                val originalHeight = originalBitmap.height
                val matrix = Matrix()
                val scaleWidth = waterMaskScaledWidth / originalWidth
                val scaleHeight = waterMaskScaledHeight / originalHeight
                matrix.postScale(scaleWidth, scaleHeight)
                val resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true)
                originalBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(originalBitmap)
                resizedBitmap
            } catch (e2: IllegalArgumentException) {
                // When the retry also fails, the method returns here in both branches, so no
                // WaterMaskRunnable is posted and the image in arg0 is not recycled.
                val callback = this.arg3 as WaterMaskCallback?
                if (callback != null) {
                    return
                } else {
                    return
                }
            }
        }

        // finalBitmap stays null unless BitmapValidator accepts both bitmaps, and that null is
        // still posted below.
        var finalBitmap: Bitmap? = null
        if (BitmapValidator.isValid(contextBitmap) && BitmapValidator.isValid(alteredBitmap)) {
            val compositeBitmap = Bitmap.createBitmap(contextBitmap.width, contextBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(compositeBitmap)
            canvas.drawBitmap(contextBitmap, 0.0f, 0.0f, null)
            canvas.drawBitmap(alteredBitmap, waterMaskCumWidth.toFloat(), waterMaskCumHeight.toFloat(), null)
            canvas.save()
            canvas.restore()
            finalBitmap = compositeBitmap
        }

        // Both the source image and the scaled watermark are recycled after drawing; only the new
        // composite survives, so the bitmap passed in arg0 is unusable afterwards.
        ViewUtils.recycleBitmap(contextBitmap)
        if (BitmapValidator.isValid(alteredBitmap)) {
            ViewUtils.recycleBitmap(alteredBitmap)
        }
        // Hands this instance and the composite to WaterMaskRunnable on the main thread.
        MainThreadPoster.post(WaterMaskRunnable(this, finalBitmap, 65))
    }

    /**
     * Runs for taskId 8. Drives the hint view, the container in arg2 and the overlay from fully
     * visible to hidden over 200 ms, plays the Lottie view in arg1, and starts a second set that
     * restores them after a delay. The callback in arg3 is attached only to that restoring set.
     */
    fun startEarnedAnimation() {
        val imageSource = this.arg0 as ShareImageSource
        val animView = this.arg1 as LottieAnimationView
        val animContainer = this.arg2 as View?
        val onFinish = this.arg3 as (() -> Unit)?

        if (!imageSource.isReady) {
            // A source that is not ready finishes at once through runCallback, and no animation
            // starts.
            imageSource.runCallback(onFinish)
            return
        }

        val extendedContainer = imageSource.container
        // A missing container also finishes at once, with no animation.
        if (extendedContainer == null) {
            imageSource.runCallback(onFinish)
            return
        }

        val menuBar = imageSource.hintView

        // prepareLayout on the container runs before any animator is built.
        ViewUtils4.prepareLayout(extendedContainer)

        // Despite the name, this first list takes each present view from alpha 1 to 0 over 200 ms;
        // a view that is absent simply adds no animator.
        val fadeInAnimators: MutableList<Animator> = ArrayList()

        if (menuBar != null) {
            val fadeInViewAnimator = ObjectAnimator.ofFloat(menuBar, View.ALPHA, *floatArrayOf(1.0f, 0.0f))
            fadeInViewAnimator.setDuration(200)
            fadeInViewAnimator.interpolator = ShareImageSource.interpolator
            fadeInAnimators.add(fadeInViewAnimator)
        }

        if (animContainer != null) {
            val fadeInContainerAnimator = ObjectAnimator.ofFloat(animContainer, View.ALPHA, *floatArrayOf(1.0f, 0.0f))
            fadeInContainerAnimator.setDuration(200)
            fadeInContainerAnimator.interpolator = ShareImageSource.interpolator
            fadeInAnimators.add(fadeInContainerAnimator)
        }

        if (imageSource.overlay != null) {
            // The overlay is driven as an Int from 255 to 0, and AlphaUpdateListener applies the
            // value on each frame.
            val fadeInOverlayAnimator = ValueAnimator.ofInt(255, 0)
            fadeInOverlayAnimator.setDuration(200)
            fadeInOverlayAnimator.interpolator = ShareImageSource.interpolator
            fadeInOverlayAnimator.addUpdateListener(AlphaUpdateListener(imageSource, 81))
            fadeInAnimators.add(fadeInOverlayAnimator)
        }

        // A set is built and stored on imageSource.fadeInSet only when at least one target exists.
        if (fadeInAnimators.isNotEmpty()) {
            val fadeInSet = AnimatorSet()
            fadeInSet.playTogether(fadeInAnimators)
            fadeInSet.addListener(AnimatorTargetListener(imageSource, 36))
            fadeInSet.start()
            imageSource.fadeInSet = fadeInSet
        }

        // This second list reverses the first, from alpha 0 to 1 and from 0 to 255. Each animator
        // waits 3875 ms and then runs 200 ms, so the views are back about 4075 ms after this call.
        val fadeOutAnimators: MutableList<Animator> = ArrayList()

        val lottieFadeOutStartDelay = 3875L
        if (menuBar != null) {
            val fadeOutViewAnimator = ObjectAnimator.ofFloat(menuBar, View.ALPHA, *floatArrayOf(0.0f, 1.0f))
            fadeOutViewAnimator.setDuration(200)
            fadeOutViewAnimator.setStartDelay(lottieFadeOutStartDelay)
            fadeOutViewAnimator.interpolator = ShareImageSource.interpolator
            fadeOutAnimators.add(fadeOutViewAnimator)
        }

        if (animContainer != null) {
            val fadeOutContainerAnimator = ObjectAnimator.ofFloat(animContainer, View.ALPHA, *floatArrayOf(0.0f, 1.0f))
            fadeOutContainerAnimator.setDuration(200)
            fadeOutContainerAnimator.setStartDelay(lottieFadeOutStartDelay)
            fadeOutContainerAnimator.interpolator = ShareImageSource.interpolator
            fadeOutAnimators.add(fadeOutContainerAnimator)
        }

        if (imageSource.overlay != null) {
            val fadeOutOverlayAnimator = ValueAnimator.ofInt(0, 255)
            fadeOutOverlayAnimator.setDuration(200)
            fadeOutOverlayAnimator.setStartDelay(lottieFadeOutStartDelay)
            fadeOutOverlayAnimator.interpolator = ShareImageSource.interpolator
            fadeOutOverlayAnimator.addUpdateListener(AlphaUpdateListener(imageSource, 82))
            fadeOutAnimators.add(fadeOutOverlayAnimator)
        }

        // onFinish is wired only to this set through AnimatorPairListener; with no targets there
        // is no set, and this method never invokes onFinish.
        if (fadeOutAnimators.isNotEmpty()) {
            val fadeOutSet = AnimatorSet()
            fadeOutSet.playTogether(fadeOutAnimators)
            fadeOutSet.addListener(AnimatorPairListener(imageSource, onFinish, 6))
            fadeOutSet.start()
            imageSource.fadeOutSet = fadeOutSet
        }

        // Both sets have already started when playAnimation runs; the listener receives the
        // container, not onFinish.
        animView.addAnimatorListener(AnimatorTargetListener(extendedContainer, 37))
        animView.playAnimation()
    }

    /**
     * Runs for taskId 10. Builds title plus content text for the banner, moving the content onto a
     * new line when the title fits but the two together do not, then applies spans over the
     * content range.
     */
    fun layoutBannerText() {
        val bannerView = this.arg0 as View
        val bannerTextContentView = this.arg1 as TuxTextView
        val titleTextInfo = this.arg2 as ObjectRef<String>
        val contentTextInfo = this.arg3 as ObjectRef<String>

        // The title is measured with the view's current font and the content after switching to
        // font 63; the view is then left on font 72, so the measurement and the display use
        // different fonts.
        val titleTextWidth = bannerTextContentView.paint.measureText(titleTextInfo.element)
        bannerTextContentView.setTuxFont(63)
        val contentTextWidth = bannerTextContentView.paint.measureText(contentTextInfo.element)
        bannerTextContentView.setTuxFont(72)
        // Example: a 300 px banner with a 200 px title and 150 px content fits the title alone but
        // not 350, so a newline is prepended. A title wider than the banner, or a banner of width
        // 0, adds no newline.
        if (titleTextWidth <= bannerView.width && titleTextWidth + contentTextWidth > bannerView.width) {
            // The newline is stored in the shared ObjectRef itself, so it changes the value every
            // other holder of that ref sees.
            contentTextInfo.element = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append('\n').append(contentTextInfo.element)
            )
        }
        val fullContent = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(titleTextInfo.element).append(contentTextInfo.element)
        )

        val spannableBuilder = SpannableString(fullContent)
        val config = PoiPublishRetagOptimizationExperiment.config
        // Both run blocks test bannerUseNewColor the same way: only an explicit true picks the new
        // attribute and the themed context, while null or false use the other attribute with the
        // view's own context.
        val resId: Int = run {
            val bannerUseNewColor = config.bannerUseNewColor
            if (bannerUseNewColor != null && bannerUseNewColor == true) {
                return@run R.attr.a2g
            } else {
                return@run R.attr.a0r
            }
        }
        val spanColor: ForegroundColorSpan = run {
            val bannerUseNewColor = config.bannerUseNewColor
            if (bannerUseNewColor != null && bannerUseNewColor == true) {
                val resolvedColor = AttrResolver.resolveColor(resId,
                    ThemedContext(bannerTextContentView.context, R.style.z6))
                // A colour that does not resolve becomes 0 in the span.
                return@run ForegroundColorSpan(resolvedColor ?: 0)
            } else {
                val resolvedColor = AttrResolver.resolveColor(resId, bannerTextContentView.context)
                return@run ForegroundColorSpan(resolvedColor ?: 0)
            }
        }
        // The span starts right after the title and covers the content, including any prepended
        // newline. A setSpan failure is swallowed, so the text is still set without it.
        try {
            spannableBuilder.setSpan(spanColor, titleTextInfo.element.length, titleTextInfo.element.length + contentTextInfo.element.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        // The same range also receives the boxed Int 63 as a span object, and a failure there is
        // likewise ignored.
        val spanWeight: Any = 63
        try {
            spannableBuilder.setSpan(spanWeight, titleTextInfo.element.length, titleTextInfo.element.length + contentTextInfo.element.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        bannerTextContentView.setText(spannableBuilder)
    }

    /**
     * Runs for taskId 14. Appends to the list in arg1 every model from arg0 whose path is
     * non-empty, contains neither of the two excluded directory fragments, and resolves to a type
     * ending in mp4; it then posts FilterMediaRunnable with this instance.
     */
    fun filterMediaModels() {
        for (mediaModel in this.arg0 as ArrayList<MediaModel>) {
            val filePath = mediaModel.filePath
            if (!TextUtils.isEmpty(filePath)) {
                MediaPathResolver.resolve(filePath!!)
                // A null resolution becomes an empty string, which never ends with mp4, so such
                // files are dropped.
                val type = MediaPathResolver.resolve(filePath) ?: ""
                if (!filePath.contains("amweme/") && !filePath.contains("hotsoon/") && type.endsWith("mp4")) {
                    (this.arg1 as ArrayList<MediaModel>).add(mediaModel)
                }
            }
        }
        // Posted only after the loop, so the main-thread step sees arg1 fully filled; the list in
        // arg1 is appended to and never cleared here.
        MainThreadPoster.post(FilterMediaRunnable(this, 294))
    }

    /**
     * Dispatches on taskId; an id outside 0..15 makes run() do nothing.
     */
    override fun run() {
        when (this.taskId) {
            0 -> runSwapPreviewItem(this)
            1 -> runBindClippedCover(this)
            2 -> runClearRecordEffect(this)
            3 -> runUpdateReadOnlyPlaybackPosition(this)
            4 -> runScrollHeaderToTopAfterCollapse(this)
            5 -> runEnsurePanelSpace(this)
            6 -> runApplyTemplateText(this)
            7 -> runGenWaterMask(this)
            8 -> runStartEarnedAnimation(this)
            9 -> runShowOrHideSummaryPanel(this)
            10 -> runLayoutBannerText(this)
            11 -> runCanSupportPhotoModeTemplate(this)
            12 -> runCanSupportTemplate(this)
            13 -> runApplyUserNameMaxWidth(this)
            14 -> runFilterMediaModels(this)
            15 -> runSeekToSlot(this)
        }
    }

    /**
     * The task id prefix tells logged instances apart by task.
     */
    override fun toString(): String {
        return "${this.taskId}_${super.toString()}"
    }

    /**
     * In every entry point the parameter is named TaskRunnable, so inside these bodies that name
     * refers to the instance, not the class.
     */
    companion object {
        @JvmStatic
        fun runSwapPreviewItem(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("PreviewRootScene@2e13.initDockerSubscribe\$1\$1\$swapItem\$1")
            try {
                TaskRunnable.swapPreviewItem()
            } catch (throwable: Throwable) {
                // An ignorable throwable is dropped and the trace section is closed normally; any
                // other throwable propagates out of run() to whoever executes the runnable.
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PreviewRootScene@2e13.initDockerSubscribe\$1\$1\$swapItem\$1")
        }

        @JvmStatic
        fun runBindClippedCover(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1")
            try {
                TaskRunnable.bindClippedCover()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1")
        }

        @JvmStatic
        fun runClearRecordEffect(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("VideoImageMixedView@e799.initRemoveEffectBar\$4\$1\$1")
            try {
                TaskRunnable.clearRecordEffect()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("VideoImageMixedView@e799.initRemoveEffectBar\$4\$1\$1")
        }

        @JvmStatic
        fun runUpdateReadOnlyPlaybackPosition(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("ProfileBgVideoPreviewActivity@7f12.updateDisplayReadOnlyPlaybackUiPosition\$1")
            try {
                TaskRunnable.updateReadOnlyPlaybackPosition()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ProfileBgVideoPreviewActivity@7f12.updateDisplayReadOnlyPlaybackUiPosition\$1")
        }

        @JvmStatic
        fun runScrollHeaderToTopAfterCollapse(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("ViewerWishesVerticalGiftBar@7fab.scrollHeaderToTopAfterCollapse\$2")
            try {
                // Runs for taskId 4 and acts only when the recycler view's scrollState is 0, which
                // is idle; in any other state nothing happens and nothing is rescheduled here.
                if ((TaskRunnable.arg0 as ScrollableRecyclerView).scrollState == 0) {
                    val clearListenerFlag = TaskRunnable.arg1 as BooleanRef
                    val recyclerView = TaskRunnable.arg0 as ScrollableRecyclerView
                    val toggleButton = TaskRunnable.arg2 as ObjectRef<ScrollListenerBase>
                    val layoutManager = TaskRunnable.arg3 as TopSnappedLinearLayoutManager
                    // The BooleanRef makes this one-shot: the first idle run sets it, removes the
                    // listener held in arg2, and scrolls to position 0 with offset 0. Later runs
                    // see true and skip.
                    if (!clearListenerFlag.element) {
                        clearListenerFlag.element = true
                        recyclerView.removeOnScrollListener(toggleButton.element)
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ViewerWishesVerticalGiftBar@7fab.scrollHeaderToTopAfterCollapse\$2")
        }

        @JvmStatic
        fun runEnsurePanelSpace(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("VideoAutoPolishAdapter@b873.ensurePanelSpace\$1")
            try {
                TaskRunnable.ensurePanelSpace()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("VideoAutoPolishAdapter@b873.ensurePanelSpace\$1")
        }

        @JvmStatic
        fun runApplyTemplateText(TaskRunnable: TaskRunnable) {
            // Runs for taskId 6. Unlike the other entries there is no try block, so an exception
            // from the casts, the fill or the template calls propagates to the caller of run().
            val templateModel = TaskRunnable.arg0 as NLETemplateModel?
            val context = TaskRunnable.arg1 as Context?
            val textResults = TaskRunnable.arg2 as ArrayList<*>?
            val textItems = TaskRunnable.arg3 as ArrayList<TextItem>?
            TraceLogger.begin("CutPlayerActivity\$initTemplateData\$1\$1\$1@4a16.onPreSuccess\$1L")
            if (templateModel != null) {
                // TemplateTextFiller.fill runs first; when arg3 holds items, matching slots are
                // then overwritten from them.
                TemplateTextFiller.fill(templateModel, context, textResults)
                if (textItems != null && !textItems.isEmpty()) {
                    val it = templateModel.mutableTextItems.iterator()
                    while (it.hasNext()) {
                        val templateTextSlot = it.next()
                        // dynamicCast gives null when the main segment is not a text sticker.
                        val textSticker = NLESegmentTextSticker.dynamicCast(templateTextSlot.mainSegment)
                        var hasMatchedTextSticker = false
                        if (textSticker != null) {
                            // Matching uses materialId == uuid; if several items share a
                            // materialId, the first one in the list wins.
                            val targetTextItem = textItems.firstOrNull { item -> item.materialId == textSticker.uuid }
                            if (targetTextItem != null) {
                                hasMatchedTextSticker = true
                                textSticker.content = targetTextItem.text
                                templateTextSlot.rotation = targetTextItem.rotation.toFloat()
                                // targetStartTime is multiplied by 1000, so a value of 2500
                                // becomes 2,500,000 in startTime.
                                templateTextSlot.startTime = targetTextItem.targetStartTime * 1000
                                NleLog.log("NLETemplateUtils", StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append("insertTextItems[] success: segmentText = ")
                                        .append(textSticker)
                                ))
                            }
                        }
                        // A slot whose segment is not a sticker, or is a sticker with no matching
                        // item, is tried as a text template. Each clip in it takes the matching
                        // item's text, while rotation and start time stay as they are.
                        if (!hasMatchedTextSticker) {
                            if (NLESegmentTextTemplate.dynamicCast(templateTextSlot.mainSegment) != null) {
                                for (templateTextClip in templateModel.getAllMutableTextClipsFromSlot(templateTextSlot)) {
                                    val targetTextItem = textItems.firstOrNull { item -> item.materialId == templateTextClip.uuid }
                                    if (targetTextItem != null) {
                                        templateTextClip.content = targetTextItem.text
                                        NleLog.log("NLETemplateUtils", StringBuilderUtils.release(
                                            StringBuilderUtils.obtain()
                                                .append("insertTextItems[] success: textClip = ")
                                                .append(templateTextClip)
                                        ))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            TraceLogger.end("CutPlayerActivity\$initTemplateData\$1\$1\$1@4a16.onPreSuccess\$1L")
        }

        @JvmStatic
        fun runGenWaterMask(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("ImageUtils@c081.dealGenWaterMask\$1")
            try {
                TaskRunnable.genWaterMask()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("ImageUtils@c081.dealGenWaterMask\$1")
        }

        @JvmStatic
        fun runStartEarnedAnimation(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("FragmentEarnedAnimator@4887.startAnim\$1\$onFinish\$1")
            try {
                TaskRunnable.startEarnedAnimation()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("FragmentEarnedAnimator@4887.startAnim\$1\$onFinish\$1")
        }

        @JvmStatic
        fun runShowOrHideSummaryPanel(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("SeaOneStepOrderSubmitFragment@522e.showOrHideSummaryPanel\$2")
            try {
                // Runs for taskId 9. Removes the fragment in arg1 using a transaction from the
                // manager in arg0, hides the FrameLayout in arg2 with visibility 8, and passes
                // arg3's current height to ViewUtils.setHeight.
                val fragmentTransaction =
                    ((TaskRunnable.arg0 as FragmentManager).LJIIJ())

                fragmentTransaction.remove(TaskRunnable.arg1 as Fragment)
                fragmentTransaction.commit()

                ViewUtils.setLayoutVisibility(8, TaskRunnable.arg2 as FrameLayout)

                ViewUtils.setHeight((TaskRunnable.arg3 as View),
                    (TaskRunnable.arg3 as View).height)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SeaOneStepOrderSubmitFragment@522e.showOrHideSummaryPanel\$2")
        }

        @JvmStatic
        fun runLayoutBannerText(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("PoiReTagBottomBarScene@a3f1.tryShow\$lambda\$13\$\$inlined\$doOnPreDraw\$1")
            try {
                TaskRunnable.layoutBannerText()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PoiReTagBottomBarScene@a3f1.tryShow\$lambda\$13\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        fun runCanSupportPhotoModeTemplate(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("AnchorBusinessApiImpl@f0d7.enableShowPhotoModeTemplate\$1")
            try {
                // Runs for taskId 11. The Boolean is read from the BooleanRef when the task runs,
                // not when it was built.
                ServiceManager.get().getService(
                    IExternalService::class.java
                )
                    .infoService()
                    .canSupportAnchorFeatureBits(
                        (TaskRunnable.arg0 as TemplateScene),
                        (TaskRunnable.arg1 as ArrayList<String?>),
                        (TaskRunnable.arg2 as ArrayList<Int>),
                        (TaskRunnable.arg3 as BooleanRef).element)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("AnchorBusinessApiImpl@f0d7.enableShowPhotoModeTemplate\$1")
        }

        @JvmStatic
        fun runCanSupportTemplate(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("AnchorBusinessApiImpl@f0d7.enableShowTemplate\$1")
            try {
                // Runs for taskId 12 with the same call and argument slots as taskId 11; only the
                // trace label differs.
                ServiceManager.get().getService(
                    IExternalService::class.java
                )
                    .infoService()
                    .canSupportAnchorFeatureBits(
                        (TaskRunnable.arg0 as TemplateScene),
                        (TaskRunnable.arg1 as ArrayList<String?>),
                        (TaskRunnable.arg2 as ArrayList<Int>),
                        (TaskRunnable.arg3 as BooleanRef).element)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("AnchorBusinessApiImpl@f0d7.enableShowTemplate\$1")
        }

        @JvmStatic
        fun runApplyUserNameMaxWidth(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("TakeStagePlayingUserNameMaxWidthKt@a0e5.applyTakeStagePlayingUserNameMaxWidth\$1")
            try {
                // Runs for taskId 13. A failure here is logged with Logger13 instead of going
                // through ExceptionFilter; only a failure of that logging is filtered and possibly
                // rethrown.
                UserNameWidthHelper.applyMaxWidth((TaskRunnable.arg0 as RecyclerView.ViewHolder),
                    (TaskRunnable.arg1 as View),
                    (TaskRunnable.arg2 as AppCompatTextView),
                    (TaskRunnable.arg3 as View))
            } catch (throwable: Throwable) {
                try {
                    Logger13.logError("TakeStagePlayingUserNameMaxWidth", "applyTakeStagePlayingUserNameMaxWidth failed", throwable)
                } catch (throwable2: Throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable2)) {
                        throw throwable2
                    }
                }
            }
            TraceLogger.end("TakeStagePlayingUserNameMaxWidthKt@a0e5.applyTakeStagePlayingUserNameMaxWidth\$1")
        }

        @JvmStatic
        fun runFilterMediaModels(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("MusVideoChooseFragment@1503.refreshData\$1")
            try {
                TaskRunnable.filterMediaModels()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("MusVideoChooseFragment@1503.refreshData\$1")
        }

        @JvmStatic
        fun runSeekToSlot(TaskRunnable: TaskRunnable) {
            TraceLogger.begin("TemplateCombineEffectTask@4869.seekToSlot\$1")
            try {
                // Runs for taskId 15 and does nothing once the CombineEffectTask reports playback
                // ready. Otherwise, a player position of exactly 0 invokes the callback in arg2,
                // and any other position reposts this same runnable to the Handler in arg3 with
                // delay 50. The check repeats until one of those two outcomes is reached.
                if (!(TaskRunnable.arg0 as CombineEffectTask).isPlaybackReady()) {
                    if ((TaskRunnable.arg1 as INLEPlayer).currentPosition == 0L) {
                        (TaskRunnable.arg2 as Function0<*>).invoke()
                    } else {
                        // Poll again until the player has seeked
                        ViewUtils.postDelayed(50, TaskRunnable.arg3 as Handler, TaskRunnable)
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("TemplateCombineEffectTask@4869.seekToSlot\$1")
        }
    }
}
