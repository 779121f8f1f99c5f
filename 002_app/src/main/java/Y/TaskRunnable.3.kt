/*
 * Runs one of eighteen small UI or reporting tasks, chosen by an integer kind, with an untyped
 * target and argument that each branch casts to the types it needs. Every branch except kind 11
 * goes through guarded, which wraps the work in a named trace section and lets ExceptionFilter
 * decide whether a thrown error is swallowed or rethrown. The private extension helpers below are
 * called on the cast target and read the enclosing runnable's argument field directly. So the kind
 * must match the target and argument types, or the casts fail inside the guard.
 */
package Y

import android.content.Context
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import X.Ability
import X.AbilityLocator
import X.AbilityLogger
import X.AbilityScopes
import X.AttrResolver
import X.BackgroundExecutor
import X.BannerType
import X.CircleRippleView
import X.ComponentFragments
import X.ComponentListHelper
import X.CoroutineDispatchers
import X.CoroutineLauncher
import X.DimenUtils
import X.DpConverter
import X.DraftHolder
import X.DraftViewHolder
import X.ErrorHandler
import X.EventTracker
import X.ExceptionFilter
import X.FlowLayout
import X.FragmentFinder
import X.InterpolatorFactory
import X.ItemsPayload
import X.JsonParser
import X.ListUtils
import X.MyCollectionCoroutine
import X.OutreachCallback
import X.OutreachManager
import X.PopupPosition
import X.ProfileBannerReporter
import X.ProfileEventType
import X.RecUserItem
import X.RecUserVideoLayout
import X.StringBuilderUtils
import X.StringUtils
import X.ThemeHolder
import X.TooltipBuilder
import X.TraceLogger
import X.ValueHolder
import X.ViewAnimations
import X.ViewUtils
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerMetaModel
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsRecUserCell
import com.ss.android.ugc.aweme.report.OutreachInfo
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment
import com.ss.android.ugc.profile.platform.base.data.EventParams
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * The kind fixes which branch run() takes and never changes. Target and argument are mutable and
 * are read only when run() executes, not when the runnable is built.
 */
class TaskRunnable private constructor(val kind: Int, var target: Any?, var argument: Any?) : Runnable {

    /**
     * Same fields as the primary constructor but in reversed parameter order: argument first, kind
     * last.
     */
    constructor(argument: Any?, target: Any?, kind: Int) : this(kind, target, argument)

    /**
     * Typed entry for draft view holders; the third Int is not stored anywhere.
     */
    constructor(target: DraftViewHolder, argument: DraftHolder, unused: Int, kind: Int) : this(kind, target, argument)

    /**
     * Prefixes the default identity string with the kind, so kind 6 prints like
     * "6_Y.TaskRunnable@1a2b".
     */
    override fun toString(): String = "${kind}_${super.toString()}"

    /**
     * A kind outside 0..17 matches no branch and the call does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> guarded("SugStringUtilsKt@28f2.updateMusicSugText\$1") { (target as TextView).updateHeightByLines() }
            // The target is a one-argument function fed the FlowLayout's lineNumNeedShow; its
            // return value is dropped.
            1 -> guarded("GameFlowLayout@534e.onLayout\$3\$1") { (target as (Any?) -> Any?).invoke((argument as FlowLayout).lineNumNeedShow) }
            2 -> guarded("AbsRecUserCell@596c.recMoreListener\$2\$1\$onCellAction\$1") { (argument as AbsRecUserCell<*>).trackInteractedNicknames() }
            3 -> guarded("MenuReport@a9c2.reportProfileInteractionMoreClick\$1") { (target as ProfileComponents?)?.reportMoreClickEvents() }
            4 -> guarded("SelectorConfirmWidgetAssem@2252.setupVM\$6\$1") {
                val view = (target as UIAssem).contentView()
                // The holder's value must be a Boolean: true maps to 0 (View.VISIBLE), false to 8
                // (View.GONE).
                val pos = (argument as ValueHolder).value as Boolean
                ViewUtils.setVisibility(if (pos) 0 else 8, view)
            }
            5 -> guarded("LegacyMembershipActivateProtocolRenderer@aecc.bindPromotionCouponModule\$2\$1") { (target as TuxTextView).applyGradientText() }
            6 -> guarded("M2MigrationHasDraftViewHolder@2bb8.bind\$1") { (target as DraftViewHolder).bindDraftEntrance() }
            // A null target skips the call, while a null bitmap is still passed through to
            // setImageBitmap.
            7 -> guarded("M2MigrationHasDraftViewHolder@2bb8.setCoverBitmapInMainThread\$setImageBitmapRunnable\$1") {
                (target as SmartImageView?)?.setImageBitmap(argument as Bitmap?)
            }
            8 -> guarded("AutoPickPanelGuideScene@80d3.updateScrollViewHeight\$1") { (target as LinearLayout).updateScrollViewHeight() }
            // The target must be a Context; the tooltip is anchored below the argument view and
            // shown for 2000 ms.
            9 -> guarded("TemplateNotificationCell@3e68.showDisableToolTip\$1") {
                val builder = TooltipBuilder(target as Context)
                builder.config.anchor = argument as View?
                builder.config.position = PopupPosition.BOTTOM
                builder.setTextRes(2131837170)
                builder.config.duration = 2000L
                builder.build().show()
            }
            10 -> guarded("SeriesVipPlanOptionBinder@7617.bind\$3\$1\$1\$1") {
                val view = target as View
                // The bitmap background is applied only while the view still has a parent and is
                // selected, so a late callback for a detached or deselected option changes
                // nothing.
                if (view.parent != null && view.isSelected) {
                    val drawable = BitmapDrawable(view.resources, argument as Bitmap?)
                    view.background = drawable
                }
            }
            // This branch runs without guarded, so no trace section is opened and any exception
            // from the listener reaches the caller.
            11 -> {
                val handler = target as ErrorHandler
                handler.listener.onError(argument as Exception?)
            }
            12 -> guarded("HeaderStoryHighlightsMyCollectionComponent@9b3a.applyCollectionListDataOnMain\$1") {
                val fragment = ComponentFragments.find(target as HeaderStoryHighlightsMyCollectionComponent)
                // The work proceeds when no fragment is found for the component, or when the found
                // fragment is not detached.
                if (fragment == null || !fragment.isDetached) {
                    // The coroutine carries the collection list and runs on the background
                    // dispatcher inside the view model's scope, so it ends with that scope.
                    CoroutineLauncher.launchDefault(
                        (target as HeaderStoryHighlightsMyCollectionComponent).viewModel().viewModelScope,
                        CoroutineDispatchers.background,
                        null,
                        MyCollectionCoroutine(argument as List<*>?, null),
                        2
                    )
                }
            }
            13 -> guarded("HeaderStoryHighlightsOtherCollectionComponent@a2a.applyCollectionListDataOnMain\$1") {
                val fragment = ComponentFragments.find(target as HeaderStoryHighlightsOtherCollectionComponent)
                // Same detached check as kind 12, but here the list goes straight into a view
                // model state update on the calling thread.
                if (fragment == null || !fragment.isDetached) {
                    (target as HeaderStoryHighlightsOtherCollectionComponent).viewModel().setState(AwS545S0100000_11_I1(argument as List<*>?, 103))
                }
            }
            14 -> guarded("ProfileIdentifierFragment@f464.buildHeader\$1\$2") {
                val fragment = target as ProfileIdentifierFragment
                val anchor = argument as View
                // Falls back to 150 dp when the anchor has not been laid out. With a 400 px anchor
                // and a 120 px header, headerOffset becomes 280; a null header uses 52 dp instead.
                val height = if (anchor.height > 0) anchor.height else DimenUtils.round(DpConverter.dpToPx(150))
                fragment.headerOffset = height - (fragment.headerView?.height ?: DimenUtils.round(DpConverter.dpToPx(52)))
            }
            15 -> guarded("ProfileBannerReporter@6c03.recordShow\$1") { (target as ProfileBannerInfoModel).recordBannerShow() }
            16 -> guarded("RectRedesignRecUserCell@aa3c.animateToDisplay\$1") { (target as View).animateToDisplay() }
            17 -> guarded("InboxToFollowGuideHelper@537d.showFakeSkylight\$1\$1") { (target as LinearLayout).addFakeSkylightViews() }
        }
    }

    // Runs the block inside a trace section; errors the filter does not accept are rethrown.
    private inline fun guarded(tag: String, block: () -> Unit) {
        // The section name is the tag passed by the branch, so each kind shows up under its own
        // label in traces.
        TraceLogger.beginSection(tag)
        try {
            block()
        } catch (e: Throwable) {
            // When the filter returns true, the error is dropped and execution continues to
            // endSection as if the block had finished.
            if (!ExceptionFilter.handle(e)) {
                throw e
            }
        }
        TraceLogger.endSection(tag)
    }

    private fun TextView.updateHeightByLines() {
        // Before the first layout pass the TextView has no Layout, so nothing is resized.
        val currLayout = layout ?: return
        val v = argument as View
        // Text that fits on one line sets the argument view to 48 dp; two or more lines set it to
        // 60 dp. Either way requestLayout is called.
        if (currLayout.lineCount <= 1) {
            v.layoutParams.height = DimenUtils.round(DpConverter.dpToPx(48))
            v.requestLayout()
        } else {
            v.layoutParams.height = DimenUtils.round(DpConverter.dpToPx(60))
            v.requestLayout()
        }
    }

    /**
     * The target must be an ItemsPayload. Its users are turned into ids by b0.LJJL with "_recmore"
     * and each elementId, and into a list of nicknames.
     */
    private fun AbsRecUserCell<*>.trackInteractedNicknames() {
        val payload = target as ItemsPayload
        val items = payload.users.map { b0.LJJL("_recmore", it.elementId) }
        val nicks = payload.users.map { it.nickname }

        val uid = (item as RecUserItem?)?.user?.uid
        // If the cell's own user uid is already among those ids, nothing is reported.
        if (ListUtils.contains(uid, items)) {
            return
        }
        // A cell with no RecUserItem or no user stops here, before any ability lookup.
        val awemeRef = (item as RecUserItem?)?.user ?: return
        // The built message is released back to the pool without being logged.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("track interacted nicknames ").append(nicks))

        var ability: Ability? = null
        try {
            // Each failed precondition leaves ability null: the unbind tag set to true, a detached
            // or unadded fragment, a null lifecycle, or a DESTROYED lifecycle. A null ability
            // skips onUserInteracted at the end.
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                val attached = lifecycleOwner as? Fragment ?: FragmentFinder.find(itemView)
                if (attached != null && (attached.isDetached || !attached.isAdded)) {
                    AbilityLogger.log("Ability", "attach fragment illegal!", null)
                } else {
                    val lifecycle = lifecycleOwner?.lifecycle
                    if (lifecycle != null) {
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            AbilityLogger.log("Ability", "get ability illegal!", null)
                        } else {
                            val abilityKey = abilityOwner()?.abilityKey()
                            val result = AbilityLocator.find(
                                AbilityScopes.fromView(itemView, null),
                                IUserCardListAbility::class.java,
                                abilityKey
                            )
                            // Lookup misses are only logged. A null result is still assigned, so
                            // the callback below is skipped.
                            if (result == null) {
                                val msg = StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append(abilityKey)
                                        .append("'s ")
                                        .append(IUserCardListAbility::class.simpleName)
                                        .append(" not found, parent: ")
                                        .append(itemView.parent)
                                )
                                AbilityLogger.log("Ability", msg, null)
                            }
                            ability = result
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any error during the lookup is logged and treated like a miss.
            AbilityLogger.log("Ability", "get ability error!", e)
        }

        (ability as IUserCardListAbility?)?.onUserInteracted(awemeRef)
    }

    private fun ProfileComponents.reportMoreClickEvents() {
        // Without event params there is nothing to report.
        val paramsList = eventParams?.toList() ?: return
        val profile_component_more_click = mutableListOf<EventParams>()
        for (ep in paramsList) {
            // Only entries whose type matches TYPE_FULL_LIST_CLICK are kept; null entries are
            // skipped.
            if (ep != null && ep.type?.toInt() == ProfileEventType.TYPE_FULL_LIST_CLICK.type) {
                profile_component_more_click.add(ep)
            }
        }
        val params = argument as List<*>?
        for (ev in profile_component_more_click) {
            val event = ev.event
            val bizParams = ev.bizParams
            if (event != null && bizParams != null) {
                // runCatching isolates each event, so a bizParams string that fails to parse, or a
                // failed log call, does not stop the remaining events.
                runCatching {
                    val showComponentList = ComponentListHelper.shownComponents(params)
                    val logParams = JsonParser.fromJson(bizParams.toString(), LinkedHashMap<String, String>().javaClass)
                    // Both extra keys come from the argument list. For three shown components,
                    // full_show_component_cnt is "3".
                    logParams["full_show_component_list"] = showComponentList.toString()
                    logParams["full_show_component_cnt"] = showComponentList.size.toString()
                    EventTracker.logEvent(event, logParams)
                }
            }
        }
    }

    private fun TuxTextView.applyGradientText() {
        val textWidth = paint.measureText(text.toString())
        // The gradient runs horizontally across the measured text width, and CLAMP repeats the
        // edge colours beyond it. The argument must be an IntArray of colours; with null positions
        // they are spread evenly.
        val shader = LinearGradient(0F, 0F, textWidth, 0F, argument as IntArray, null, Shader.TileMode.CLAMP)
        paint.shader = shader
        invalidate()
    }

    private fun DraftViewHolder.bindDraftEntrance() {
        val coverImage = coverView
        val draftHolder = this
        val draft = (argument as DraftHolder).draft
        if (draft != null && coverImage != null) {
            // The cover work is packaged as a kind-5 TripleTaskRunnable built from the cover view,
            // the draft and this holder.
            val entrance = TripleTaskRunnable(coverImage, draft, draftHolder, 5)
            val iAvDraftService = IAVDraftService.Companion.get()
            // It runs on the background executor only when the draft service exists and enables
            // the optimisation; otherwise it runs synchronously on the calling thread.
            if (iAvDraftService != null && iAvDraftService.enableDraftEntranceShowOpt()) {
                BackgroundExecutor.executor().execute(entrance)
            } else {
                entrance.run()
            }
        }
        draftCountText?.run {
            val argHolder = argument as DraftHolder
            val label = context.resources.getString(2131849265)
            // Produces text like "label: 3", using the holder's draft count.
            text = StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(label)
                    .append(": ")
                    .append(argHolder.count)
            )
        }

        val service = migrateService()
        // With no migrate service the unmigrated hint is hidden and nothing else is updated.
        if (service == null) {
            showUnmigratedHint(false)
            return
        }
        val count = service.draftMigrateUnMigrateCount()
        if (count == 0) {
            showUnmigratedHint(false)
        } else {
            unmigratedCountText?.let {
                // The quantity string picks its plural form from count and also receives count as
                // its format argument.
                it.text = it.context.resources.getQuantityString(2131755449, count, Integer.valueOf(count))
            }
            showUnmigratedHint(true)
        }
    }

    /**
     * Measures at most the first two children at the container's exact width with unbounded
     * height. It sums each child's measured height minus its bottom padding, then adds 66 dp.
     */
    private fun ViewGroup.updateScrollViewHeight() {
        var height = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val count = Math.min(2, this.childCount)
        for (i in 0 until count) {
            val viewAtIndex = this.getChildAt(i)
            if (viewAtIndex == null) {
                continue
            }
            viewAtIndex.measure(widthSpec, heightSpec)
            // Example at 3x density: children of 200 px (10 px bottom padding) and 150 px, plus
            // 198 px, give a scroll view height of 538.
            height += viewAtIndex.measuredHeight - viewAtIndex.paddingBottom
        }
        height += DimenUtils.round(DpConverter.dpToPx(66))
        // A non-positive total leaves the argument FrameLayout's height untouched.
        if (height <= 0) {
            return
        }
        val scrollView = argument as FrameLayout
        val layoutParams = scrollView.layoutParams
        layoutParams.height = height
        ViewUtils.applyLayoutParams(scrollView, layoutParams)
    }

    private fun LinearLayout.addFakeSkylightViews() {
        // The count is measured width divided by 88 dp. The loop runs while the remainder is
        // positive, so a fraction adds one more view: 1080 px over 264 px is about 4.09, giving 5
        // circles. A zero width adds none.
        var remaining = measuredWidth / DpConverter.dpToPx(88)
        while (remaining > 0.0f) {
            val circleRippleView = CircleRippleView(context, null, 0)
            val layoutParams = LinearLayout.LayoutParams(
                DimenUtils.round(DpConverter.dpToPx(72)),
                DimenUtils.round(DpConverter.dpToPx(72))
            )
            // The colour is resolved from the argument's theme on every pass; if it is null, the
            // literal fallback colour is used.
            val color = AttrResolver.resolveColor(R.attr.ea, (argument as ThemeHolder).theme)
            circleRippleView.addRipple(color ?: -7829368, 0)
            layoutParams.marginStart = DimenUtils.round(DpConverter.dpToPx(16))
            layoutParams.topMargin = DimenUtils.round(DpConverter.dpToPx(10))
            addView(circleRippleView, layoutParams)
            remaining -= 1.0f
        }
    }

    /**
     * For a RecUserVideoLayout, this view and the argument view are first shifted up by this
     * view's measured height. Both then slide back to 0 over 300 ms, while this view also fades
     * from 0.3 to full alpha and scales Y back to 1.
     */
    private fun View.animateToDisplay() {
        if (this is RecUserVideoLayout) {
            val height: Int? = measuredHeight

            if (height != null) {
                val outsideViewTranslationYOffsetPx = -height.toFloat()
                // Pending animations are reset before the offset is set, so an in-flight animation
                // does not overwrite the starting position.
                ViewAnimations.reset(this)
                translationY = outsideViewTranslationYOffsetPx
                ViewUtils.setTranslationY(argument as View, outsideViewTranslationYOffsetPx)
            }
        }
        ViewUtils.setAlpha(this, 0.3f)
        animate().translationY(0.0f).scaleY(1f).alpha(1f)
            .setInterpolator(InterpolatorFactory.standard()).apply {
                duration = 300
                start()
            }
        (argument as View).animate().translationY(0.0f).setInterpolator(InterpolatorFactory.standard()).apply {
            duration = 300
            start()
        }
    }

    private fun ProfileBannerInfoModel.recordBannerShow() {
        // If no frequency service is present, the show is not counted against frequency limits,
        // but the reporting below still runs.
        val frequency = OutreachManager.frequency.value as IOutreachFrequency?
        frequency?.recordShow(
            OutreachCallback(this),
            OutreachInfo(
                BannerType.PROFILE_BANNER.typeName,
                bannerKey ?: "",
                null
            ),
            "profile"
        )
        // A null bannerKey is reported as an empty string; the meta value comes from the
        // argument's ProfileBannerMetaModel.
        ProfileBannerReporter.logShow(BannerType.PROFILE_BANNER, bannerKey ?: "", null, "profile", (
                argument as ProfileBannerMetaModel).metaValue)
        OutreachManager.markShown(this@recordBannerShow)
        // Only event params of type 1 with a non-empty event name are logged, each with its own
        // bizParams.
        val arrayList = eventParams?.filter { it.type?.toInt() == 1 && StringUtils.isNotEmpty(it.event) }
        arrayList?.forEach { eventParam ->
            EventTracker.logEvent(eventParam.event, eventParam.bizParams)
        }
        OutreachManager.report(this, null, null, true)
    }
}
