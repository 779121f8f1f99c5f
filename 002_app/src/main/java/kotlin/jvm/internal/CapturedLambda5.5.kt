/*
 * Holds one-argument callbacks for a recorder sticker panel. Each is a static function that takes
 * an instance of this class plus one untyped argument and casts both to the types it needs. The
 * download and selection callbacks share a per-effect switch timer on a carousel host:
 * onCurrentPositionChanged records when an effect was picked, onDownloadProgress shows or hides
 * the progress view, and onDownloadCompleted reads the timer to decide on a hint popup and then
 * clears it. The other callbacks copy OnShowAction values, wire presenter and panel events, build
 * list item holders and fallback views for a category fragment, and create a network component.
 */
package kotlin.jvm.internal

import app.ui.ActionEvent6
import app.ui.ApiComponent
import app.ui.AttrResolver
import app.ui.CarouselElementLoading
import app.ui.CarouselPresenter
import app.ui.CircleHost
import app.ui.ComponentBase4
import app.ui.ComponentRegistry2
import app.ui.DiContainer
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableCache
import app.ui.EffectApi
import app.ui.EffectExtractor
import app.ui.EffectList
import app.ui.EffectPluginChecker
import app.ui.EventLogger22
import app.ui.EventParams3
import app.ui.FixedCategoryAdapter
import app.ui.HapticHelper
import app.ui.ImageHolder2
import app.ui.LambdaBase
import app.ui.LogTags
import app.ui.Logger11
import app.ui.NetworkApi
import app.ui.OnShowAction
import app.ui.RecordControlApi
import app.ui.RecorderFlag
import app.ui.StickerFeatureFlagA
import app.ui.StickerFinder
import app.ui.StickerPanelComponent
import app.ui.StickerViewFactory
import app.ui.StoryPublishNetworkComponent
import app.ui.SwitchHintPopup
import app.ui.ValueHolder2
import app.ui.ValueTriple
import app.ui.ViewUtils
import lambdas.BoundEventObserver
import lambdas.EventObserver
import lambdas.FragmentClickListener
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.creativex.recorder.sticker.core.BaseStickerPresenter
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.util.PinTemplateListEffectWrapper
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectTemplateEffect
import online.lihon.tiktok.R

/**
 * Carries one captured object in target. Each companion function casts target to its own type: a
 * host, presenter, adapter, fragment, effect, list or boolean. An instance whose target does not
 * match the function it is given fails with a ClassCastException at the first cast.
 */
class CapturedLambda5 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Must be set before any companion function runs; every function reads it and none of them
     * assigns it.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Handles one CarouselElementLoading update by showing, updating or hiding the host's
         * download progress view. The effect id taken from the loading item is used for the log
         * line and, with the flag on, for matching against the selected carousel item.
         */
        @JvmStatic
        fun onDownloadProgress(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as CarouselElementLoading
            val isDownLoading = p1.isDownloading
            val progress = p1.progress
            val loadingPosition = p1.loadingPosition
            // A null item gives a null effect id; the log line is still written with that null.
            val effectId = p1.item?.let {
                EffectExtractor.getEffect(it)?.getEffectId()
            }
            Logger11.info(
                LogTags.STICKER_TAG,
                "[Rubin] net push download progress：loadingState --> progress Effect Id = $effectId, progress = $progress, loadingPosition = $loadingPosition"
            )
            // With the flag on, only updates for the effect at the selected position touch the
            // view; updates for other effects leave it as it was. Two null ids also count as a
            // match. Example: ids match, downloading, progress 0, loadingPosition 3 equal to the
            // download state's position, scroll state 0, so the view is shown and updateProgress
            // gets 0. The same update with loadingPosition 0 hides the view.
            if (StickerFeatureFlagA.isEnabled()) {
                val host = i1.target as CircleHost
                val effectId1 = p1.item?.let {
                    EffectExtractor.getEffect(it)?.getEffectId()
                }
                val currentEffectId = host.getCarouselAdapter().findItem(
                    host.getCarouselState().selectedPosition
                )?.let {
                    EffectExtractor.getEffect(it)?.getEffectId()
                }
                if (currentEffectId == effectId1) {
                    // This branch accepts progress 0 and requires a positive loadingPosition,
                    // unlike the branch used when the flag is off.
                    if (isDownLoading && progress >= 0 && loadingPosition > 0 && host
                            .getRecyclerView()
                            .getScrollState() == 0 && loadingPosition == host
                            .getDownloadState().loadingPosition
                    ) {
                        ViewUtils.setVisibility(
                            host.getProgressView(),
                            View.VISIBLE
                        )
                        host.updateProgress(
                            progress,
                            effectId1
                        )
                    } else {
                        ViewUtils.setVisibility(
                            host.getProgressView(),
                            View.GONE
                        )
                    }
                }
            } else if (isDownLoading && progress > 0 && (i1.target as CircleHost).getRecyclerView()
                    .getScrollState() == 0 && loadingPosition == (i1.target as CircleHost).getDownloadState().loadingPosition
            ) {
                // With the flag off there is no effect id match, and progress must be above 0, so
                // an update with progress 0 takes the hide branch. The raw progress is set
                // directly on the view instead of going through updateProgress.
                ViewUtils.setVisibility((i1.target as CircleHost).getProgressView(), View.VISIBLE)
                (i1.target as CircleHost).getProgressView().setProgress(progress)
            } else {
                ViewUtils.setVisibility(
                    (i1.target as CircleHost).getProgressView(),
                    View.GONE
                )
            }
            return Unit
        }

        /**
         * Passes the presenter's full item list and the received iterable, in that order, to the
         * idle reporting component.
         */
        @JvmStatic
        fun reportVisibleItems(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as Iterable<*>
            (i1.target as CarouselPresenter).getIdleReportingComponent().reportItems((i1.target as CarouselPresenter).items, p1)
            return Unit
        }

        /**
         * Reacts to a position change delivered as a triple: the first value is ignored, the
         * second is a Boolean and the third is the new position. Position 0, or a true flag while
         * the scroll is idle, resets the host with progress -1 and an empty id. At a non-zero
         * position, only a false flag with an idle scroll and an existing item records the switch
         * and sets progress 0. Every other non-zero case, such as any non-idle scroll, changes
         * nothing.
         */
        @JvmStatic
        fun onCurrentPositionChanged(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ValueTriple<*, *, *>
            // The first element is read and discarded.
            p1.getFirst()
            val oldPosition = p1.getSecond() as Boolean
            val newPosition = (p1.getThird() as Number).toInt()
            // Scroll state 0 is the only state treated as idle in this file.
            val isScrollIdle = (i1.target as CircleHost).getRecyclerView().getScrollState() == 0
            if (newPosition != 0 && (!oldPosition || !isScrollIdle)) {
                val effect = (i1.target as CircleHost).getCarouselAdapter().findItem(newPosition)
                if (effect != null) {
                    val host = i1.target as CircleHost
                    if (!oldPosition && isScrollIdle) {
                        val tracker = host.effectSwitchTracker.value
                        val effectId = EffectExtractor.getEffect(effect).getEffectId()
                        // Remember when the effect was selected
                        if (RecorderFlag.enabled.value) {
                            // Keyed by effect id, so reselecting the same effect overwrites its
                            // time. onDownloadCompleted reads this entry to measure how long the
                            // download took after selection.
                            tracker.switchTimes[effectId] = System.currentTimeMillis()
                        }
                        // Hands the host progress 0 together with the id of the newly selected
                        // effect.
                        host.updateProgress(0, EffectExtractor.getEffect(effect).getEffectId())
                    }
                }
            } else {
                (i1.target as CircleHost).updateProgress(-1, "")
            }
            return Unit
        }

        /**
         * Returns a copy of the given OnShowAction with its fifth argument slot set to a holder of
         * the event payload, false, true. The other slots get null or false and a fixed trailing
         * integer that copyWith interprets.
         */
        @JvmStatic
        fun copyWithSelection(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as OnShowAction
            return OnShowAction.copyWith(
                p1,
                null,
                null,
                null,
                null,
                ValueHolder2(
                    ValueTriple(
                        (i1.target as ActionEvent6).getPayload(),
                        false,
                        true
                    )
                ),
                null,
                null,
                null,
                false,
                null,
                1007
            )
        }

        /**
         * Same copy pattern, but the captured Effect, wrapped in a holder, fills the eighth slot.
         */
        @JvmStatic
        fun copyWithEffect(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as OnShowAction
            return OnShowAction.copyWith(
                p1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ValueHolder2(i1.target as Effect),
                false,
                null,
                895
            )
        }

        /**
         * Runs when an effect download finishes. With the flag on, it may show the switch hint and
         * then clears the tracker. Whatever the flag, it then completes the host's progress at the
         * progress view's maxProgress for this effect id.
         */
        @JvmStatic
        fun onDownloadCompleted(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as Effect
            val tracker = (i1.target as CircleHost).effectSwitchTracker.value
            val effectId = p1.getEffectId()
            // The parent scene may be null; it is only needed when a popup has to be created.
            val mParentScene: Scene? = (i1.target as CircleHost).mParentScene
            if (RecorderFlag.enabled.value) {
                val selectedAt = tracker.switchTimes[effectId]
                // Show the hint when the download finished at least 3 s after the effect was selected
                if (selectedAt != null && System.currentTimeMillis() - selectedAt >= 3000L) {
                    // The popup is created at most once per tracker and then reused. Without a
                    // parent scene or scene context it stays null, and nothing is shown.
                    if (tracker.hintPopup == null) {
                        tracker.hintPopup = mParentScene?.getSceneContext()?.let { SwitchHintPopup(it) }
                    }
                    tracker.hintPopup?.show()
                }
                // Clears every recorded time after any completed download. Example: effect A is
                // selected at t=0 and effect B finishes at t=5000; B has no entry, so no hint is
                // shown, and A's time is dropped too.
                tracker.switchTimes.clear()
            }
            (i1.target as CircleHost).completeProgress((i1.target as CircleHost).getProgressView().maxProgress, p1.getEffectId(), true)
            return Unit
        }

        /**
         * Same copy pattern with the captured CarouselElementLoading, wrapped in a holder, in the
         * third slot.
         */
        @JvmStatic
        fun copyWithLoading(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as OnShowAction
            return OnShowAction.copyWith(
                p1,
                null,
                null,
                ValueHolder2(i1.target as CarouselElementLoading),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                1019
            )
        }

        /**
         * Same copy pattern, where the captured target must be a Boolean and fills the ninth slot
         * directly, without a holder.
         */
        @JvmStatic
        fun copyWithFlag(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as OnShowAction
            return OnShowAction.copyWith(
                p1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                i1.target as Boolean,
                null,
                767
            )
        }

        /**
         * Stores the received string as the host's last selected id; the value is not checked, so
         * an empty string is stored too.
         */
        @JvmStatic
        fun setLastSelectedId(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as String
            (i1.target as CircleHost).lastSelectedId = p1
            return Unit
        }

        /**
         * Subscribes the captured presenter to six RecordControlApi events, passing it both as the
         * lifecycle owner and as the observer's receiver. Then it installs a sticker callback
         * bound to the same presenter.
         */
        @JvmStatic
        fun observePresenterEvents(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as RecordControlApi
            p1.getStickerChangeEvent().observe(i1.target as BaseStickerPresenter, EventObserver(i1.target as BaseStickerPresenter, 23))
            p1.getStickerClearEvent().observe(i1.target as BaseStickerPresenter, EventObserver(i1.target as BaseStickerPresenter, 24))
            // Unlike the other five observers, the apply observer also holds the api instance
            // itself.
            p1.getStickerApplyEvent().observe(i1.target as BaseStickerPresenter, BoundEventObserver(i1.target as BaseStickerPresenter, p1, 1))
            p1.getPanelOpenEvent().observe(i1.target as BaseStickerPresenter, EventObserver(i1.target as BaseStickerPresenter, 25))
            p1.getPanelCloseEvent().observe(i1.target as BaseStickerPresenter, EventObserver(i1.target as BaseStickerPresenter, 26))
            p1.getRecordStateEvent().observe(i1.target as BaseStickerPresenter, EventObserver(i1.target as BaseStickerPresenter, 27))
            p1.setStickerCallback(PresenterCallback(i1.target as BaseStickerPresenter, 53))
            return Unit
        }

        /**
         * Subscribes the captured view model to the panel state event, with the view model as both
         * owner and receiver.
         */
        @JvmStatic
        fun observePanelEvents(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ApiComponent
            p1.getPanelStateEvent().observe(i1.target as RecordStickerPanelViewModel, EventObserver(i1.target as RecordStickerPanelViewModel, 29))
            return Unit
        }

        /**
         * Same slot as copyWithSelection, but it uses the EffectList's payload and the two flags
         * in reverse order: true, then false.
         */
        @JvmStatic
        fun copyWithListSelection(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as OnShowAction
            return OnShowAction.copyWith(
                p1,
                null,
                null,
                null,
                null,
                ValueHolder2(
                    ValueTriple(
                        (i1.target as EffectList).payload,
                        true,
                        false
                    )
                ),
                null,
                null,
                null,
                false,
                null,
                1007
            )
        }

        /**
         * Pushes each effect onto effectSubject one at a time, in list order; an empty list emits
         * nothing.
         */
        @JvmStatic
        fun emitEffects(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as List<Effect>
            (i1.target as StickerPanelComponent).run {
                p1.forEach {
                    effectSubject.onNext(it)
                }
            }
            return Unit
        }

        /**
         * Hands the whole list to the component in a single call, unlike emitEffects.
         */
        @JvmStatic
        fun submitEffects(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as List<Effect>
            (i1.target as StickerPanelComponent).submitEffects(p1)
            return Unit
        }

        /**
         * Takes an adapter position and reports whether the item there is a DraftEffect.
         */
        @JvmStatic
        fun isDraftItem(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = (o1 as Number).toInt()
            return (i1.target as FixedCategoryAdapter).getItemAt(p1) is DraftEffect
        }

        /**
         * Builds a holder for a draft item. It creates a 60 by 60 item view in the adapter's item
         * style, adds a draft icon to the image container, and wraps everything in ImageHolder2
         * with the adapter's listeners, view model, lifecycle owner and report params.
         */
        @JvmStatic
        fun createDraftHolder(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as View
            return (i1.target as FixedCategoryAdapter).run {
                val pair = StickerViewFactory.createItemView(
                    panelConfig.itemStyle,
                    p1.context,
                    60F,
                    60F,
                    0F,
                    0F,
                    0,
                    0,
                    false,
                    EffectEditActions.getArr(259),
                    4088
                )
                // The first view is kept untyped here and cast to View only when the holder is
                // built.
                val imageView = pair.first
                val hapticHelper = pair.second as HapticHelper
                FixedCategoryAdapter.initItemView(hapticHelper)
                val (view, itemHolder) = imageView to hapticHelper
                // The draft icon is 20dp square and centred, with 2.68dp side margins and 4dp top
                // and bottom margins, each converted from dp to whole pixels.
                val pendingUploadView = TuxIconView(p1.context).apply {
                    ViewUtils.setIconLayoutParams(
                        this,
                        FrameLayout.LayoutParams(
                            DimenUtils.toIntPx(DpConverter.toPx(20)),
                            DimenUtils.toIntPx(DpConverter.toPx(20))
                        ).apply {
                            gravity = Gravity.CENTER
                            setMargins(
                                DimenUtils.toIntPx(DpConverter.toPx(2.68)),
                                DimenUtils.toIntPx(DpConverter.toPx(4)),
                                DimenUtils.toIntPx(DpConverter.toPx(2.68)),
                                DimenUtils.toIntPx(DpConverter.toPx(4))
                            )
                        }
                    )
                    setIconRes(R.raw.icon_draft_fill)
                    // The icon is tinted only when the attribute resolves to a color; otherwise it
                    // keeps the colors of its resource.
                    AttrResolver.resolveColor(R.attr.er, p1.context)?.let {
                        setColorFilter(it)
                    }
                    ViewUtils.setViewAlpha(this, 0.75F)
                }
                (itemHolder.getImageViewContainer() as ViewGroup).addView(pendingUploadView)
                // The draft icon is passed as the holder's extra view, and the adapter's
                // selectedStyle is copied so the selection looks the same on every holder type.
                ImageHolder2(
                    view as View,
                    itemHolder,
                    itemClickListener,
                    itemShowListener,
                    viewModel,
                    pendingUploadView,
                    lifecycleOwner,
                    reportParams
                ).apply {
                    selectedStyle = this@run.selectedStyle
                }
            }
        }

        /**
         * Prefers the loading view from the category config's provider. If that provider is
         * missing or returns null, it falls back to the default loading view. categoryConfig must
         * be non-null, or the call throws.
         */
        @JvmStatic
        fun createLoadingView(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ViewGroup
            (i1.target as EffectTemplateCategoryFragment).categoryConfig!!.viewProviders.loadingViewProvider?.invoke(p1)?.let { return it }
            return StickerFinder.createLoadingView(p1)
        }

        /**
         * True when the item at the position is a pinned effect, a top effect or a
         * PinTemplateListEffectWrapper. The item is cast to Effect before the first check runs.
         */
        @JvmStatic
        fun isPinnedItem(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = (o1 as Number).toInt()
            return EffectApi.isPinnedEffect((i1.target as FixedCategoryAdapter).getItemAt(p1) as Effect) ||
                EffectApi.isTopEffect((i1.target as FixedCategoryAdapter).getItemAt(p1) as Effect) ||
                (i1.target as FixedCategoryAdapter).getItemAt(p1) is PinTemplateListEffectWrapper
        }

        /**
         * Delegates to the adapter's default holder for the given parent.
         */
        @JvmStatic
        fun createItemHolder(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ViewGroup
            return (i1.target as FixedCategoryAdapter).createDefaultHolder(p1)
        }

        /**
         * Same fallback order as createLoadingView, with the default empty view built from the
         * given parent and a fixed string array.
         */
        @JvmStatic
        fun createEmptyView(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ViewGroup
            (i1.target as EffectTemplateCategoryFragment).categoryConfig!!.viewProviders.emptyViewProvider?.invoke(p1)?.let { return it }
            return StickerFinder.createEmptyView(p1, StickerActions.getArr(14))
        }

        /**
         * Uses the provider's error view when the provider returns a pair, and wires the retry
         * click on the pair's second view. Without a provider, it builds the default error view
         * with a fragment callback.
         */
        @JvmStatic
        fun createErrorView(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ViewGroup
            (i1.target as EffectTemplateCategoryFragment).categoryConfig!!.viewProviders.errorViewProvider?.invoke(p1)?.let {
                // Any provider result must be a Pair, and its second value must be a View.
                val pair = it as Pair<*, *>
                // The second view of the pair gets the retry click
                ViewUtils.setOnClick(FragmentClickListener(i1.target as EffectTemplateCategoryFragment, 57), pair.second as View)
                // If the pair's first view is null, the default error view is returned, while the
                // click listener stays attached to the provider's second view.
                pair.first?.let { first -> return first }
            }
            return StickerFinder.createErrorView(p1, FragmentCallback(i1.target as EffectTemplateCategoryFragment, 15))
        }

        /**
         * Applies the same pinned, top or wrapper test as isPinnedItem.
         */
        @JvmStatic
        fun isPinnedItemInList(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = (o1 as Number).toInt()
            return EffectApi.isPinnedEffect((i1.target as FixedCategoryAdapter).getItemAt(p1) as Effect) ||
                EffectApi.isTopEffect((i1.target as FixedCategoryAdapter).getItemAt(p1) as Effect) ||
                (i1.target as FixedCategoryAdapter).getItemAt(p1) is PinTemplateListEffectWrapper
        }

        /**
         * Delegates to the adapter's default holder, the same as createItemHolder.
         */
        @JvmStatic
        fun createListItemHolder(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ViewGroup
            return (i1.target as FixedCategoryAdapter).createDefaultHolder(p1)
        }

        /**
         * Reports whether the item at the position is a MobileEffectTemplateEffect.
         */
        @JvmStatic
        fun isMobileTemplateItem(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = (o1 as Number).toInt()
            return (i1.target as FixedCategoryAdapter).getItemAt(p1) is MobileEffectTemplateEffect
        }

        /**
         * Builds a preview holder from the adapter's preview pair, with null as the extra view and
         * the adapter's selectedStyle copied over.
         */
        @JvmStatic
        fun createPreviewHolder(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as ViewGroup
            return (i1.target as FixedCategoryAdapter).run {
                val (view: View, hapticHelper: HapticHelper) = this.createPreviewPair(p1)
                FixedCategoryAdapter.initItemView(hapticHelper)
                ImageHolder2(
                    view,
                    hapticHelper,
                    itemClickListener,
                    itemShowListener,
                    viewModel,
                    null,
                    lifecycleOwner,
                    reportParams
                ).apply {
                    selectedStyle = this@run.selectedStyle
                }
            }
        }

        /**
         * True only for an Effect that is not pinned, not a mobile template and not a draft; top
         * effects are not checked here. Example: a DraftEffect gives false, and a plain unpinned
         * Effect gives true.
         */
        @JvmStatic
        fun isRegularEffectItem(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = (o1 as Number).toInt()
            return ((i1.target as FixedCategoryAdapter).getItemAt(p1) as Effect).let {
                !EffectApi.isPinnedEffect(it) && it !is MobileEffectTemplateEffect && it !is DraftEffect
            }
        }

        /**
         * Builds a holder like createDraftHolder, but the extra view is a badge anchored at the
         * bottom start of the image container.
         */
        @JvmStatic
        fun createLockedHolder(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as View
            return (i1.target as FixedCategoryAdapter).run {
                val pair = StickerViewFactory.createItemView(
                    panelConfig.itemStyle,
                    p1.context,
                    60F,
                    60F,
                    0F,
                    0F,
                    0,
                    0,
                    false,
                    EffectEditActions.getArr(260),
                    4088
                )
                val imageView = pair.first as View
                val hapticHelper = pair.second as HapticHelper
                FixedCategoryAdapter.initItemView(hapticHelper)
                val context: Context = p1.context
                // When the plugin check passes, the badge is a 16dp icon view with the cached
                // badge drawable. Otherwise it is a 12dp ImageView with a fixed resource. Both use
                // 2dp start and bottom margins.
                val pendingUploadView: ImageView = if (EffectPluginChecker.checkPluginInstalled()) {
                    TuxIconView(context).apply {
                        ViewUtils.setIconLayoutParams(
                            this,
                            FrameLayout.LayoutParams(
                                DimenUtils.toIntPx(DpConverter.toPx(16)),
                                DimenUtils.toIntPx(DpConverter.toPx(16))
                            ).apply {
                                gravity = Gravity.START or Gravity.BOTTOM
                                setMargins(
                                    DimenUtils.toIntPx(DpConverter.toPx(2)),
                                    DimenUtils.toIntPx(DpConverter.toPx(0)),
                                    DimenUtils.toIntPx(DpConverter.toPx(0)),
                                    DimenUtils.toIntPx(DpConverter.toPx(2))
                                )
                            }
                        )
                        setImageDrawable(DrawableCache.getBadgeDrawable(context))
                    }
                } else {
                    ImageView(context).apply {
                        ViewUtils.setImageLayoutParams(
                            this,
                            FrameLayout.LayoutParams(
                                DimenUtils.toIntPx(DpConverter.toPx(12)),
                                DimenUtils.toIntPx(DpConverter.toPx(12))
                            ).apply {
                                gravity = Gravity.START or Gravity.BOTTOM
                                setMargins(
                                    DimenUtils.toIntPx(DpConverter.toPx(2)),
                                    DimenUtils.toIntPx(DpConverter.toPx(0)),
                                    DimenUtils.toIntPx(DpConverter.toPx(0)),
                                    DimenUtils.toIntPx(DpConverter.toPx(2))
                                )
                            }
                        )
                        setImageResource(R.drawable.c9d)
                    }
                }
                (hapticHelper.getImageViewContainer() as ViewGroup).addView(pendingUploadView)
                ImageHolder2(
                    imageView,
                    hapticHelper,
                    itemClickListener,
                    itemShowListener,
                    viewModel,
                    pendingUploadView,
                    lifecycleOwner,
                    reportParams
                ).apply {
                    selectedStyle = this@run.selectedStyle
                }
            }
        }

        /**
         * The integer argument is cast but otherwise unused. The call logs the click with the
         * parameters the fragment fills in, then sets a fixed access status on the panel view
         * model.
         */
        @JvmStatic
        fun onAccessRegainedClick(i1: CapturedLambda5, o1: Any?): Any? {
            (o1 as Number).toInt()
            val params = EventParams3()
            (i1.target as EffectTemplateCategoryFragment).fillEventParams(params)
            EventLogger22.onEvent("click_access_regained_pop_up", params.values)
            (i1.target as EffectTemplateCategoryFragment).getPanelViewModel().accessStatus.setStatus(990)
            return Unit
        }

        /**
         * Passes the received integer straight to the panel view model's access status.
         */
        @JvmStatic
        fun updateAccessStatus(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = (o1 as Number).toInt()
            (i1.target as EffectTemplateCategoryFragment).getPanelViewModel().accessStatus.setStatus(p1)
            return Unit
        }

        /**
         * Creates the network component from the DI container, registers it and then calls
         * afterInit with a start time taken before construction.
         */
        @JvmStatic
        fun createNetworkComponent(i1: CapturedLambda5, o1: Any?): Any? {
            val p1 = o1 as DiContainer
            // uptimeMillis is unaffected by changes to the wall clock.
            val startTime = SystemClock.uptimeMillis()
            val component: ComponentBase4<NetworkApi> = StoryPublishNetworkComponent(p1)
            ComponentRegistry2.register(component)
            component.`afterInit$als_release`(startTime)
            return component
        }
    }
}
