/*
 * Maps each of 44 case indexes to one two-argument action, so a single class can stand in for many
 * small lambdas that take two values and return one. getInstance caches one instance per index in
 * a shared atomic array, and invoke branches on the stored index to run that case's code. Most
 * cases act on UI pieces: views, layout params, animators, recycler lists, fragments and
 * visibility. Others log events, start coroutines, build asset records or compare task records.
 * Each case casts its arguments to the types it expects, so a caller passing other types gets a
 * ClassCastException.
 */
package kotlin.jvm.internal

import app.ui.InterpolatorFactory
import app.ui.ViewUtils
import app.ui.AppContextHolder
import app.ui.LambdaBase
import app.ui.Observable2
import app.ui.ListUtils2
import app.ui.DispatcherProvider
import app.ui.AssemHost
import app.ui.CoroutineLauncher
import app.ui.EventLogger2
import app.ui.DimensionUtils
import app.ui.ServiceLocator
import app.ui.MarginUtils
import app.ui.DensityUtils
import app.ui.FragmentFinder
import app.ui.IoDispatcher
import app.ui.ColorResolver
import app.ui.ViewVisibility2
import app.ui.EventBus4
import app.ui.ValueHolder
import app.ui.ParamsResolver
import app.ui.EventTypeChecker3
import app.ui.BackgroundBuilder
import app.ui.BulletinRecyclerView
import app.ui.ViewVisibility3
import app.ui.EventParams3
import app.ui.ButtonView
import app.ui.PopupHelper
import app.ui.ValueWrapper
import app.ui.CoroutineTask2
import app.ui.CoroutineTask22
import app.ui.BitmapHolder
import app.ui.CallbackWrapper3
import app.ui.EventParamsBuilder2
import app.ui.BooleanEvent
import app.ui.MediaResourceRepository
import app.ui.TemplateCategoryMapper
import app.ui.AutoCutTemplateType
import app.ui.ContextElement
import app.ui.AssetItem2
import app.ui.AigcTaskInfo

import adapters.AnimatorListenerDispatcher
import adapters.UpdateListenerDispatcher

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionStandardBannerAssem
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.FriendsV3CommentButtonAssem
import com.ss.android.ugc.effectmanager.effect.model.AssetParentType
import com.ss.android.ugc.effectmanager.effect.model.AssetType

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.coroutines.CoroutineExceptionHandler

import online.lihon.tiktok.R

/**
 * Arity 2 is passed to LambdaBase, matching the Function2 this class implements; caseIndex is
 * fixed at construction and picks the branch in invoke.
 */
class FunctionDispatcher2(val caseIndex: Int) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * One slot per case index 0..43; an index outside that range makes get or compareAndSet
         * throw IndexOutOfBoundsException.
         */
        val cache = java.util.concurrent.atomic.AtomicReferenceArray<FunctionDispatcher2>(44)

        /**
         * Lazily creates and caches the dispatcher for caseIndex, so repeated lookups share one
         * instance per index; calling the public constructor directly skips this cache.
         */
        fun getInstance(caseIndex: Int): FunctionDispatcher2 {
            var instance = cache.get(caseIndex)
            if (instance == null) {
                // compareAndSet only stores when the slot is still null, so if two threads race,
                // just one new instance is kept and the other is dropped.
                cache.compareAndSet(caseIndex, null, FunctionDispatcher2(caseIndex))
                // Reads the slot again rather than using the local object, so every caller gets
                // the instance that won the race.
                instance = cache.get(caseIndex)!!
            }
            return instance
        }
    }

    /**
     * Runs the case chosen by caseIndex; the result is Unit for pure side-effect cases, a built
     * value for the others, and null for an index with no case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseIndex) {
        0 -> {
                val assem = p1 as com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionStandardBannerAssem
                // A null second argument skips the launch; its value is not used otherwise.
                if (p2 != null) {
                    CoroutineLauncher.launch(assem.lifecycleScope, IoDispatcher.instance, null, CoroutineTask2(assem, null), 2)
                }
                Unit
            }
        1 -> {
        }
        2 -> {
                val assem = p1 as AssemHost
                // Runs on the UI dispatcher with an extra context element keyed by
                // CoroutineExceptionHandler.Key, so exception handling comes from that element.
                CoroutineLauncher.launch(assem.lifecycleScope, DispatcherProvider.uiDispatcher + ContextElement(CoroutineExceptionHandler.Key, 0), null, CoroutineTask22(null), 2)
                Unit
            }
        3 -> {
                // p1 is the template type stored in the item, while the destructured pair gives
                // the theme data and the effect id.
                val templateType = (p1 as Number).toInt()
                val (integral, effectId) = p2 as Pair<AutoCutThemeData, String>
                val parentType = AssetParentType.TEMPLATE.value
                // Maps the theme's resolved category to an asset type value, e.g. UGC_TEMPLATE
                // becomes AssetType.UGC_TEMPLATE's value; an unmapped category, or a null enum
                // constant via the safe call, leaves newType null.
                val newType: Int? = when (TemplateCategoryMapper.resolve(integral.templateType)) {
                    AutoCutTemplateType.CUT_SAME -> AssetType.CAPCUT_TEMPLATE?.value
                    AutoCutTemplateType.UGC_TEMPLATE -> AssetType.UGC_TEMPLATE?.value
                    AutoCutTemplateType.ALGORITHM_TEMPLATE -> AssetType.AUTOCUT_AI_TEMPLATE_V2?.value
                    AutoCutTemplateType.PUGC_TEMPLATE -> AssetType.PUGC_TEMPLATE?.value
                    AutoCutTemplateType.PHOTO_MODE_TEMPLATE -> AssetType.IMAGE_TEXT_TEMPLATE?.value
                    AutoCutTemplateType.AIGT -> AssetType.AIGT?.value
                    AutoCutTemplateType.SOUND_SYNC_TEMPLATE -> AssetType.SOUND_SYNC?.value
                    AutoCutTemplateType.AI_ALIVE_TEMPLATE -> AssetType.AI_ALIVE_TEMPLATE?.value
                    AutoCutTemplateType.AUTO_PICK_TEMPLATE -> AssetType.AUTO_PICK_TEMPLATE?.value
                    AutoCutTemplateType.LYRICS_RULE_TEMPLATE -> AssetType.LYRICS_RULE_TEMPLATE?.value
                    else -> {
                        null
                    }
                }
                // An empty theme name is stored as null rather than as an empty string; parentType
                // is always the TEMPLATE value.
                AssetItem2(
                    effectId,
                    integral.name?.takeIf { it.isNotEmpty() },
                    parentType,
                    templateType,
                    newType
                )
            }
        4 -> {
            }
        5 -> {
            }
        6 -> {
                // Renders the inflated layout into a bitmap scaled to the given width
                val width = (p1 as Number).toInt()
                // duration only gates the work below; it plays no part in the drawing.
                val duration = (p2 as Number).toInt()
                // If either argument is zero or negative, the fresh holder is returned untouched
                // and nothing is inflated.
                val bitmap = BitmapHolder()
                if (width > 0 && duration > 0) {
                    val context = AppContextHolder.getApplication()
                    val tuxTextEditText = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context),
                        R.layout.d60, null, false)
                    tuxTextEditText.findViewById<TuxTextView>(R.id.ofg)?.applyTextSize(
                        22f / DimensionUtils.dp(1))
                    val backgroundBuilder = BackgroundBuilder()
                    backgroundBuilder.cornerRadius = DimensionUtils.dp(200)
                    backgroundBuilder.colorAttr = R.attr.a00
                    backgroundBuilder.strokeColorAttr = R.attr.a0q
                    backgroundBuilder.strokeWidth = 1
                    tuxTextEditText.background = backgroundBuilder.build(context)
                    // Mode 0 is UNSPECIFIED, so the view measures to its natural content size; w
                    // and h are taken before any scale is applied.
                    tuxTextEditText.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                    val w = tuxTextEditText.measuredWidth
                    val h = tuxTextEditText.measuredHeight
                    // Scale factor is width / 750, so width 375 gives 0.5 on both axes and width
                    // 750 gives 1.0.
                    ViewUtils.applyScaleX(tuxTextEditText, width / 750f)
                    ViewUtils.applyScaleY(tuxTextEditText, width / 750f)
                    // The view has no parent, so it must be laid out by hand to get bounds before
                    // draw; without this it would draw nothing.
                    tuxTextEditText.layout(
                        0,
                        0,
                        w,
                        h)
                    // Bitmap.createBitmap throws if w or h is zero, so the inflated layout must
                    // measure to a non-empty size.
                    val sourceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(sourceBitmap)
                    tuxTextEditText.draw(canvas)
                    bitmap.bitmap = sourceBitmap
                }
                // Returns the holder's bitmap, which is only set when both arguments were
                // positive.
                bitmap.bitmap
            }
        7 -> {
                val show = p2 as Boolean
                AnimatorSet()
            }
        8 -> {
                // Logs one event whose params carry the exit method string and whether the exit
                // was intercepted.
                val type = (p1 as String)
                val intercept = (p2 as Boolean)
                val rp = EventParams3()
                rp.putString("exit_method", type)
                rp.putBoolean("is_intercept", intercept)
                EventLogger2.onEvent("creative_exit_intercept", rp.params)
                Unit
            }
        9 -> {
                // Same call as case 12: p2 is converted to Int and passed with fixed values to
                // PopupHelper.show.
                PopupHelper.show(p1 as Context, (p2 as Number).toInt(), 1000, 0, 24)
                Unit
            }
        10 -> {
                val list = p1 as List<*>
                val function = (p2 as Function1<*, *>)
                // Only the first list element is used, cast to a nullable String; when it is null,
                // no fetch happens and the callback is never called.
                val songPlayChallenge = ListUtils2.firstItem(list) as String?
                if (songPlayChallenge != null) {
                    ServiceLocator.instance().challengeService.fetchChallenge(songPlayChallenge, CallbackWrapper3(function))
                }
                Unit
            }
        11 -> {
                // Logs the loading time as a Long with p2 stored as-is under stickid, so a null id
                // is put into the values unchanged.
                val duration = (p1 as Number).toLong()
                val eventSenderProxy = ServiceLocator.instance().getMonitorService()
                val builder = EventParamsBuilder2()
                builder.values.put("duration", duration)
                builder.values.put("stickid", p2)
                eventSenderProxy.logEvent(0, "upload_pic_sticker_loading_time", builder.build())
                Unit
            }
        12 -> {
                PopupHelper.show(p1 as Context, (p2 as Number).toInt(), 1000, 0, 24)
                Unit
            }
        13 -> {
                val view = (p1 as View)
                val show = (p2 as Boolean)
                // A view whose params are not MarginLayoutParams keeps 0 for each current margin;
                // start, top and end are kept while the bottom one is set to 8dp.
                val currentMarginStart = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                val currentMarginTop = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val currentMarginEnd = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                MarginUtils.applyMargins(view, currentMarginStart, currentMarginTop, currentMarginEnd,
                    DensityUtils.roundPx(DimensionUtils.dp(8)), false, 16)
                val animatorSet = AnimatorSet()
                // Showing moves translationY from 4dp to 12dp, fades alpha 0 to 1 and scales 0.8
                // to 1; hiding goes from 12dp to 2dp, 1 to 0 and 1 to 0.8.
                val startY = if (show) DimensionUtils.dp(4).toFloat() else DimensionUtils.dp(12).toFloat()
                val endY = if (show) DimensionUtils.dp(12).toFloat() else DimensionUtils.dp(2).toFloat()
                val moveAnim = ObjectAnimator.ofFloat(view, "translationY", startY, endY)
                val fadeAnim = ObjectAnimator.ofFloat(view, "alpha", if (show) 0.0f else 1.0f, if (show) 1.0f else 0.0f)
                val scaleAnim = ValueAnimator.ofFloat(if (show) 0.8f else 1.0f, if (show) 1.0f else 0.8f)
                // The scale animator has no target, so its values reach the view only through this
                // update listener.
                scaleAnim.addUpdateListener(UpdateListenerDispatcher(view, 62))
                animatorSet.setInterpolator(InterpolatorFactory.popInterpolator())
                animatorSet.playTogether(moveAnim, fadeAnim, scaleAnim)
                // The set is returned unstarted; the caller has to start it.
                animatorSet
            }
        14 -> {
                val assem = p1 as ReusedUIAssem
                if (p2 != null) {
                    // Hides the host view only when p2 is non-null and the event type fails the
                    // check; resolve must give VideoItemParams or the cast throws.
                    if (!EventTypeChecker3.matches((ParamsResolver.resolve(assem) as VideoItemParams).mEventType)) {
                        val view1 = assem.getHostView()
                        ViewVisibility3.hide(view1)
                    }
                }
                Unit
            }
        15 -> {
                val assem = p1 as MUFQuickDMBoxAssemV2
                val holder = ((p2 as ValueHolder))
                // Dismisses only when the event type fails the check, the holder value is true and
                // the host view is not already GONE; holder.value must be a Boolean or the cast
                // throws.
                if (!EventTypeChecker3.matches((ParamsResolver.resolve(assem) as VideoItemParams).mEventType) && holder.value as Boolean && assem.getHostView().getVisibility() != View.GONE) {
                    val runningAnimator = assem.dismissAnimator
                    // Skips building a new dismiss while one is still running, so repeated calls
                    // don't stack animations on the same view.
                    if (runningAnimator == null || !runningAnimator.isRunning) {
                        val disableBlurAnimator =
                            ObjectAnimator.ofFloat(assem.getHostView(), View.ALPHA, 0f).apply { interpolator = android.view.animation.LinearInterpolator(); duration = 100; startDelay = 200 }
                        val disableMarginAnimator =
                            ValueAnimator.ofInt(MUFQuickDMBoxAssemV2.DISMISS_START_VALUE, 0).apply { interpolator = InterpolatorFactory.collapseInterpolator(); duration = 300; addUpdateListener(
                                UpdateListenerDispatcher(assem, 67)
                            ) }
                        val dismissSet = AnimatorSet().apply {
                            playTogether(disableBlurAnimator, disableMarginAnimator)
                            addListener(AnimatorListenerDispatcher(assem, 18))
                            addListener(AnimatorListenerDispatcher(assem, 19))
                        }
                        // Stored before start so that a call made while it runs sees isRunning and
                        // returns early.
                        assem.dismissAnimator = dismissSet
                        dismissSet.start()
                    }
                }
                Unit
            }
        16 -> {
                val assem = p1 as ReusedUIAssem
                if (p2 != null) {
                    if (!EventTypeChecker3.matches((ParamsResolver.resolve(assem) as VideoItemParams).mEventType)) {
                        val view1 = assem.getHostView()
                        ViewVisibility3.hide(view1)
                    }
                }
                Unit
            }
        17 -> {
                val state = p1 as ValueWrapper
                // Derives a new wrapper from the state with the fixed argument 30.
                ValueWrapper.derive(state, 30)
            }
        18 -> {
                val first = p1 as Observable2
                val second = (p2 as Observable2)
                // The arguments are used in reverse: the second observable combines with the
                // first.
                second.combine(first)
            }
        19 -> {
                val exposer = p1 as ValueWrapper
                // Same as case 17 but the derive argument comes from
                // MediaResourceRepository.presetValue.
                ValueWrapper.derive(exposer, MediaResourceRepository.presetValue)
            }
        20 -> {
                val assem = p1 as UIAssem
                val collection = (p2 as List<*>)
                // An empty list is not submitted, so the recycler keeps its current items; a
                // missing host view or recycler is skipped via the safe calls.
                if (!collection.isEmpty()) {
                    val state = assem.getHostView()?.findViewById<BulletinRecyclerView>(R.id.ani)?.getState()
                    state?.submitList(collection, null)
                }
                Unit
            }
        21 -> {
                val assem = p1 as AssemHost
                val add = (p2 as ValueHolder?)
                val hostFragment = FragmentFinder.findFragment(assem)
                // Needs both a host fragment and a non-null holder; the holder's value is cast but
                // has no effect on the outcome.
                if (hostFragment != null && add != null) {
                    add.value as Boolean
                    val parentFragment = FragmentFinder.findActivity(assem)
                    parentFragment?.let { it ->
                        it.getSupportFragmentManager()?.let { fragmentManager ->
                            if (fragmentManager.fragments.size > 1) {
                                val transaction = fragmentManager.beginTransaction()
                                transaction.setCustomAnimations(R.anim.mh, R.anim.mg)
                                transaction.remove(hostFragment)
                                transaction.commit()
                            } else {
                                FragmentFinder.findActivity(assem)?.finish()
                            }
                        }
                    }
                }
                Unit
            }
        22 -> {
                val assem = p1 as UIAssem
                val addNode = p2 as ValueHolder
                // Compares with true, so a null or non-Boolean value hides the view.
                if (addNode.value == true) {
                    ViewVisibility2.show(assem.getHostView())
                } else {
                    ViewVisibility2.hide(assem.getHostView())
                }
                Unit
            }
        23 -> {
                val assem = p1 as UIAssem
                val update = (p2 as Boolean)
                if (!update) {
                    // The child y2j is looked up on every call; a missing host view or child
                    // reaches ViewVisibility2 as null.
                    ViewVisibility2.hide(assem.getHostView()?.findViewById<View>(R.id.y2j))
                } else {
                    ViewVisibility2.show(assem.getHostView()?.findViewById<View>(R.id.y2j))
                }
                Unit
            }
        24 -> {
                val show = (p2 as Boolean)
                // p1 is the animation target; it fades in when showing and out when hiding, over
                // 200ms at a linear rate.
                val animotor = ObjectAnimator.ofFloat(p1, "alpha", if (show) 0f else 1f, if (show) 1f else 0f).setDuration(200)
                animotor.setInterpolator(LinearInterpolator())
                AnimatorSet().apply { play(animotor) }
            }
        25 -> {
                val x = (p1 as AigcTaskInfo)
                val y = p2 as AigcTaskInfo
                // Equal only when all six listed fields match with ==; any other field of
                // AigcTaskInfo does not affect the result.
                x.id == y.id && x.state == y.state && x.payload == y.payload && x.title == y.title && x.result == y.result && x.progress == y.progress
            }
        26 -> {
                val assem = p1 as UIAssem
                val style = p2
                // The button is enabled exactly when p2 is non-null; !! throws if the host view or
                // the cgn view is missing.
                assem.getHostView()?.findViewById<ButtonView>(R.id.cgn)!!.isEnabled =
                    style != null
                // The color is only updated when a context exists: attribute er when style is set,
                // a2i otherwise.
                assem.getContext2()?.let {
                    assem.getHostView()?.findViewById<TextView>(R.id.cgn)!!.setTextColor(
                            ColorResolver.resolve(
                                if (style != null) R.attr.er else R.attr.a2i, it))
                }
                Unit
            }
        27 -> {
                val view = p1 as View
                // Only MarginLayoutParams get the 44dp start margin; other params leave the view
                // untouched.
                val width = (view.layoutParams as? ViewGroup.MarginLayoutParams)
                if (width != null) {
                    val defaultStartMargin = DensityUtils.roundPx(DimensionUtils.dp(44))
                    width.marginStart = defaultStartMargin
                    ViewUtils.setLayoutParams(view, width)
                }
                Unit
            }
        28 -> {
                // Only p2 is used; its params must be FrameLayout.LayoutParams or the cast throws.
                // Result: a centered 34dp square with a 4dp end margin.
                val view = p2 as View
                val layout = (view.layoutParams as FrameLayout.LayoutParams).apply { width = DensityUtils.roundPx(DimensionUtils.dp(34)); height = DensityUtils.roundPx(DimensionUtils.dp(34)); gravity = android.view.Gravity.CENTER; marginEnd = DensityUtils.roundPx(DimensionUtils.dp(4)) }
                ViewUtils.setLayoutParams(view, layout)
                Unit
            }
        29 -> {
                val view = p2 as View
                // Same centered 34dp square as case 28 but without setting the end margin.
                val layout = (view.layoutParams as android.widget.FrameLayout.LayoutParams).apply { width = DensityUtils.roundPx(DimensionUtils.dp(34)); height = DensityUtils.roundPx(DimensionUtils.dp(34)); gravity = android.view.Gravity.CENTER }
                ViewUtils.setLayoutParams(view, layout)
                Unit
            }
        30 -> {
                val view = p2 as View
                // Makes a 6dp square pinned to top and end, with 6dp top margin and 10dp end
                // margin.
                val layout = (view.layoutParams as FrameLayout.LayoutParams).apply { width = DensityUtils.roundPx(DimensionUtils.dp(6)); height = DensityUtils.roundPx(DimensionUtils.dp(6)); topMargin = DensityUtils.roundPx(DimensionUtils.dp(6)); marginEnd = DensityUtils.roundPx(DimensionUtils.dp(10)); gravity = android.view.Gravity.TOP or android.view.Gravity.END }
                ViewUtils.setLayoutParams(view, layout)
                Unit
            }
        31 -> {
                val assem = p1 as FriendsV3CommentButtonAssem
                val countText = p2 as String?
                if (assem.shouldShowCount()) {
                    // A null count text changes nothing on this branch.
                    countText?.let {
                        // "0" gives width 48dp and hides the count; a longer text such as "123"
                        // gives WRAP_CONTENT; one or two characters such as "12" give 56dp.
                        val width = if (it == "0") {
                            DensityUtils.roundPx(DimensionUtils.dp(48))
                        } else {
                            if (it.length > 2) ViewGroup.LayoutParams.WRAP_CONTENT else DensityUtils.roundPx(DimensionUtils.dp(56))
                        }
                        val contentView = assem.getContentView()
                        val layoutParams = assem.getContentView().layoutParams
                        layoutParams.width = width
                        ViewUtils.setLayoutParams(contentView, layoutParams)
                        if (it == "0") {
                            ViewVisibility3.hide(assem.getCountView())
                        } else {
                            assem.getCountView().text = it
                            ViewVisibility3.show(assem.getCountView())
                        }
                    }
                } else {
                    assem.getCountView().text = countText
                }
                Unit
            }
        32 -> {
            }
        33 -> {
                // Returns p1 as-is and throws RuntimeException when it is null.
                p1 ?: throw RuntimeException()
                p1
            }
        34 -> {
                // Scrolls the list just enough to bring the given rect inside its padded area
                val rv = p1 as RecyclerView
                val float = p2 as Rect
                val listTop = rv.getPaddingTop()
                // Padded area is from paddingTop to height minus paddingBottom; the rect is
                // compared against these values directly, so it must be in the list's own
                // coordinates.
                val listBottom = rv.height - rv.getPaddingBottom()
                val layoutTop = float.top
                val layoutBottom = float.bottom
                // Bottom overflow is checked first: height 1000 with bottom padding 50 gives
                // listBottom 950, and a rect bottom of 1000 scrolls by 50. A rect taller than the
                // area is bottom-aligned.
                if (layoutBottom > listBottom) {
                    rv.smoothScrollBy(0, layoutBottom - listBottom)
                } else if (layoutTop < listTop) {
                    // Negative delta scrolls up, e.g. rect top 10 with top padding 40 scrolls by
                    // -30.
                    rv.smoothScrollBy(0, layoutTop - listTop)
                }
                Unit
            }
        35 -> {
                val assem = p1 as UIAssem
                val bindParams = (p2 as Collection<*>)
                // Unlike case 41, there is no null check: a missing host view throws, and a
                // missing recycler fails when getState is called on it.
                assem.getHostView()!!.findViewById<BulletinRecyclerView>(R.id.rd8).getState()
                    .submitList(bindParams, null)
                Unit
            }
        36 -> {
                val show = (p2 as Boolean)
                AnimatorSet()
            }
        37 -> {
                val show = (p2 as Boolean)
                AnimatorSet()
            }
        38 -> {
                val show = (p2 as Boolean)
                val animotor = ObjectAnimator.ofFloat(p1, "alpha", if (show) 0f else 1f, if (show) 1f else 0f).setDuration(200)
                animotor.setInterpolator(LinearInterpolator())
                AnimatorSet().apply { play(animotor) }
            }
        39 -> {
                val show = (p2 as Boolean)
                val animatorSet = AnimatorSet()
                if (show) {
                    // Returns from invoke directly; fade in takes 200ms and fade out 500ms, each
                    // with its own interpolator from InterpolatorFactory.
                    return animatorSet.apply {
                        playTogether(ObjectAnimator.ofFloat(p1, "alpha", 0f, 1f).apply { duration = 200; interpolator = InterpolatorFactory.fadeInInterpolator() })
                    }
                } else {
                    return animatorSet.apply {
                        playTogether(ObjectAnimator.ofFloat(p1, "alpha", 1f, 0f).apply { duration = 500; interpolator = InterpolatorFactory.fadeOutInterpolator() })
                    }
                }
            }
        40 -> {
                val gradId = (p2 as View)
                val gradientRadius = DensityUtils.roundPx(DimensionUtils.dp(4))
                // The 4dp value fills three margin positions and null is passed for the third; p1
                // is not used.
                MarginUtils.applyMargins(gradId, gradientRadius, gradientRadius, null, gradientRadius, false, 20)
                Unit
            }
        41 -> {
                val assem = p1 as UIAssem
                val bindParams = (p2 as Collection<*>)
                // A missing host view or recycler skips the submit, and an empty collection is
                // still submitted.
                val state = assem.getHostView()?.findViewById<BulletinRecyclerView>(R.id.sn6)
                    ?.getState()
                state?.submitList(bindParams, null)
                Unit
            }
        42 -> {
                val percent = p2 as Boolean
                // Wraps the flag in a BooleanEvent and posts it on EventBus4; p1 is not used.
                EventBus4.post(BooleanEvent(percent))
                Unit
            }
        43 -> {
                val assem = p1 as UIAssem
                val bindParams = (p2 as Collection<*>)
                // !! throws if the host view or the rd8 recycler is missing.
                assem.getHostView()?.findViewById<BulletinRecyclerView>(R.id.rd8)!!.getState()
                    .submitList(bindParams, null)
                Unit
            }
        else -> null
        }
    }
}
