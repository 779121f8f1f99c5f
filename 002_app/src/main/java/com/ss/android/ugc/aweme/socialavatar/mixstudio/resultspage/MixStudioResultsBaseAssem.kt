/*
 * Builds the shared shell of the Mix Studio results page: a top bar, a back and close header, and
 * a row of favorite, share and forward buttons, leaving task binding and release to subclasses.
 * Every dimension and the status repository come from a getter that either reads a lazy holder,
 * when lazyStrategy is negative, or computes the value once and caches it in a nullable field.
 * onPageShow logs the panel-enter event, marks result tasks as requested and opens two state
 * subscriptions that feed bindTasks and updateFavoriteIcon. onPagePause releases tasks and
 * disposes those subscriptions, so the two calls are expected to alternate.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.ui.AssemEventConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.ButtonView
import app.ui.CampusSource
import app.ui.ChatTimerState
import app.ui.CommonEventParams
import app.ui.ContextLogger
import app.ui.DefaultViewModelScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.ElementState
import app.ui.EnterMethod
import app.ui.EventLogger
import app.ui.EventParamsBuilder
import app.ui.GeneratingState
import app.ui.ImagineStudioTracker
import app.ui.LayoutParamsFactory2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.LoadingStateHolder
import app.ui.LocalTaskSource
import app.ui.MixStudioState
import app.ui.PageType
import app.ui.PreferenceStore
import app.ui.ResourceStrings
import app.ui.ResultsAction
import app.ui.ResultsCallbacks
import app.ui.ResultsPageHelper
import app.ui.SubscriptionHandle
import app.ui.SubscriptionOptions
import app.ui.TaskItem
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import online.lihon.tiktok.R

abstract class MixStudioResultsBaseAssem : MixStudioPageAssem() {

    /**
     * Each cached field below is written only on the non-lazy path, by its matching getter the
     * first time it runs, and is never cleared afterwards.
     */
    var cachedChevronEnd: Int? = null

    var cachedIconSize: Int? = null

    var cachedActionGroup: LinearLayout? = null

    var cachedStatusRepository: MixStudioStatusRepository? = null

    var cachedCloseIconSize: Int? = null

    var cachedCloseEndMargin: Int? = null

    var cachedChevronTop: Int? = null

    var cachedMaxWidth: Float? = null

    var cachedSpacing: Int? = null

    var cachedSelectedElement: ElementState? = null

    var cachedCloseTopMargin: Int? = null

    /**
     * Set back to false on every onPageShow, so each showing of the page starts with this flag
     * cleared.
     */
    var closingEventReported = false

    /**
     * Assigned in createActionButtons; until that runs, updateFavoriteIcon's calls on it do
     * nothing because of the safe calls.
     */
    var favoriteButton: ButtonView? = null

    /**
     * Both handles are replaced on each onPageShow and disposed in onPagePause.
     */
    var taskStatusSubscription: SubscriptionHandle? = null

    var stickerSubscription: SubscriptionHandle? = null

    // A negative strategy reads the values from the lazies below; otherwise they are cached on first use.
    val lazyStrategy: Int = AssemLazyConfig.strategy

    /**
     * Created without regard to lazyStrategy, unlike the holders below.
     */
    val pageHelperLazy: LazyValue<ResultsPageHelper> = LazyFactory.create { ResultsPageHelper(this) }

    val resultsVM: MixStudioResultsPageViewModel by AssemViewModelFactory.viewModelLazy(
        this,
        AssemViewModelFactory.ownerOf(this, MixStudioResultsPageViewModel::class),
        DefaultViewModelScope,
        AssemEventConfig.DEFAULT,
        { MixStudioResultsPageViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Each of these holders is non-null exactly when lazyStrategy is negative, which is the same
     * test the matching getter makes before using `!!`. lazyStrategy is declared above them, so it
     * is already set when these initializers run.
     */
    val statusRepositoryLazy: LazyValue<MixStudioStatusRepository?>? = if (lazyStrategy < 0) {
        LazyFactory.create { pluggableSpi(MixStudioStatusRepository::class.java) }
    } else {
        null
    }

    val selectedElementLazy: LazyValue<ElementState?>? = if (lazyStrategy < 0) {
        // The lazy path captures the first value seen, even a null one. The cached path instead
        // retries while its cached field is still null.
        LazyFactory.create { statusRepository?.getSelectedElement()?.value }
    } else {
        null
    }

    val iconSizeLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(24)) }
    } else {
        null
    }

    val chevronTopLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(18)) }
    } else {
        null
    }

    val chevronEndLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(14)) }
    } else {
        null
    }

    val closeIconSizeLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(24)) }
    } else {
        null
    }

    val closeTopLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(14)) }
    } else {
        null
    }

    val closeEndLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(14)) }
    } else {
        null
    }

    val spacingLazy: LazyValue<Int>? = if (lazyStrategy < 0) {
        LazyFactory.create { DensityUtils.toPixel(DimensionUtils.dpToPx(8)) }
    } else {
        null
    }

    val maxWidthLazy: LazyValue<Float>? = if (lazyStrategy < 0) {
        // Unlike the other sizes, this stays a Float from dpToPx and is not passed through
        // toPixel.
        LazyFactory.create { DimensionUtils.dpToPx(200) }
    } else {
        null
    }

    val topBarLazy: LazyValue<LinearLayout> = LazyFactory.create {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Builds the same row as the non-lazy branch of the actionGroup getter: horizontal, vertically
     * centred, full width, with bottom padding equal to spacing.
     */
    val actionGroupLazy: LazyValue<LinearLayout>? = if (lazyStrategy < 0) {
        LazyFactory.create {
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                ViewUtils.applyLayoutParams(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
                DrawableUtils.updatePaddingRelative(this, bottom = spacing)
            }
        }
    } else {
        null
    }

    val pageType: PageType = PageType.RESULTS

    /**
     * On the non-lazy path a null lookup result is not remembered, so the lookup runs again on the
     * next read until it returns a repository.
     */
    val statusRepository: MixStudioStatusRepository?
        get() {
            if (lazyStrategy < 0) {
                return statusRepositoryLazy!!.value
            }
            var repository = cachedStatusRepository
            if (repository == null) {
                repository = pluggableSpi(MixStudioStatusRepository::class.java)
                cachedStatusRepository = repository
            }
            return repository
        }

    val topBar: LinearLayout
        get() = topBarLazy.value

    /**
     * Builds a header with a back chevron at the default top-start position, offset by 18dp from
     * the top and 14dp from the end. It also adds an X mark pinned to the top-end corner with 14dp
     * top and end margins. The chevron calls onBackClicked and the X calls closeFlow, both through
     * debounced listeners.
     */
    fun createCloseLayout(context: Context): FrameLayout {
        val layout = FrameLayout(context)
        val closeIcon = TuxIconView(context).apply {
            setIconRes(R.raw.icon_chevron_left_ltr)
            setIconWidth(iconSize)
            setIconHeight(iconSize)
            setTintColorRes(R.attr.a2a)
            ViewUtils.setDebouncedClickListener(this) { onBackClicked() }
        }
        layout.addView(
            closeIcon,
            LayoutParamsFactory2.create(
                iconSize,
                iconSize,
                0,
                if (lazyStrategy < 0) {
                    chevronTopLazy!!.value
                } else {
                    cachedChevronTop ?: DensityUtils.toPixel(DimensionUtils.dpToPx(18)).also {
                        cachedChevronTop = it
                    }
                },
                if (lazyStrategy < 0) {
                    chevronEndLazy!!.value
                } else {
                    cachedChevronEnd ?: DensityUtils.toPixel(DimensionUtils.dpToPx(14)).also {
                        cachedChevronEnd = it
                    }
                },
                204,
            ),
        )
        val closeIcon2 = TuxIconView(context).apply {
            setIconRes(R.raw.icon_x_mark)
            setIconWidth(closeIconSize)
            setIconHeight(closeIconSize)
            setTintColorRes(R.attr.a2a)
            ViewUtils.setDebouncedClickListener(this) { closeFlow() }
        }
        layout.addView(
            closeIcon2,
            FrameLayout.LayoutParams(
                closeIconSize,
                closeIconSize,
                Gravity.TOP or Gravity.END,
            ).apply {
                topMargin = if (lazyStrategy < 0) {
                    closeTopLazy!!.value
                } else {
                    cachedCloseTopMargin ?: DensityUtils.toPixel(DimensionUtils.dpToPx(14)).also {
                        cachedCloseTopMargin = it
                    }
                }
                marginEnd = if (lazyStrategy < 0) {
                    closeEndLazy!!.value
                } else {
                    cachedCloseEndMargin ?: DensityUtils.toPixel(DimensionUtils.dpToPx(14)).also {
                        cachedCloseEndMargin = it
                    }
                }
            },
        )
        return layout
    }

    /**
     * Final, so subclasses cannot provide a layout id; the page always reports 0.
     */
    final override fun mvGetLayoutId(): Int {
        return 0
    }

    final override fun mvGetPageType(): PageType {
        return pageType
    }

    /**
     * The top bar is handed over as the bottom controller view before super runs, so the super
     * implementation already sees it in place.
     */
    override fun mvRenderBottomControlBar() {
        setBottomControllerView(topBar)
        super.mvRenderBottomControlBar()
    }

    override fun onPageShow() {
        // Reads the current task status, sticker count and selected index in one pass. All of them
        // feed the enter-panel event below.
        val state = statusRepository?.getTaskStatus()?.value
        val taskCount = statusRepository?.getStickerListFlow()?.value?.size
        val selectState = (resultsVM.state as ChatTimerState).selectedIndex
        val selected = selectedElement
        // The selected index picks an item from the sticker list; if no item exists at that index,
        // stickerId ends up null and no event is logged.
        val taskItem = statusRepository?.getStickerListFlow()?.value?.let {
            ListUtils.getOrNull(selectState, it)
        }
        val stickerItem = taskItem?.stickerItem
        val stickerBase = stickerItem?.stickerBase
        val stickerId = stickerBase?.id
        // The event is sent only when the element, task status, sticker count and sticker id are
        // all present; if any one is missing, it is skipped silently.
        if (selected != null && state != null && taskCount != null && stickerId != null) {
            val entrance = mvGetBaseViewModel().getEntrance()
            val enterMethod = (mvGetBaseViewModel().state as MixStudioState).enterMethod
            val isNewUser = if (mvGetBaseViewModel().isNewUser()) 1 else 0
            val creationId = ImagineStudioTracker.elementTypeOf(selected)
            val elementId = ImagineStudioTracker.elementIdOf(selected)
            val resultPresentation = ImagineStudioTracker.panelStatusOf(state)
            val sticker = stickerId.toString()
            val chatType = mvGetBaseViewModel().getEnterParams().friendsIdInfo?.chatType
            val selectedId = resultsVM.getTaskSource().getSelectedId()
            val params = EventParamsBuilder()
            CommonEventParams.appendEntrance(params, entrance)
            params.put("enter_method", enterMethod.param)
            // putInt takes the value first and the key second, the opposite order from put and
            // putString.
            params.putInt(isNewUser, "is_new_user")
            params.put("element", creationId.param)
            params.put("panel_status", resultPresentation.param)
            params.put("sticker_id", sticker)
            params.putInt(taskCount, "sticker_cnt")
            // The optional fields are added only when they are non-null, so the event carries no
            // placeholder values.
            elementId?.let { params.putString("element_id", it) }
            chatType?.let { params.putString("chat_type", it) }
            selectedId?.let { params.putString("selected_id", it) }
            EventLogger.logEvent("imagine_studio_enter_result_panel", params.map)
        }
        // The counter under this key is increased by one when three conditions hold: tasks come
        // from a local source, the loading state is generating, and the page was not entered from
        // generation history. For example, a stored value of 2 becomes 3, and a missing key counts
        // as 0, so it becomes 1.
        if (resultsVM.getTaskSource() is LocalTaskSource &&
            LoadingStateHolder(resultsVM.viewModelScope).state.value is GeneratingState &&
            (mvGetBaseViewModel().state as MixStudioState).enterMethod != EnterMethod.GENERATION_HISTORY
        ) {
            PreferenceStore.getStore().storeInt(
                "generate_mix_sticker_without_social_avatar",
                PreferenceStore.getStore().getInt("generate_mix_sticker_without_social_avatar", 0) + 1,
            )
        }
        val model = resultsVM
        // Sets requestResultTasks only while it is still false, so repeated shows do not push the
        // same state again.
        model.withState { it ->
            if (!it.requestResultTasks) {
                model.setState { copy(requestResultTasks = true) }
            }
        }
        val tasksVM = resultsVM
        // Fires bindTasks whenever tasks or isGenerating changes. The handle is kept so that
        // onPagePause can dispose it.
        taskStatusSubscription = selectSubscribe(
            tasksVM,
            ChatTimerState::tasks,
            ChatTimerState::isGenerating,
            SubscriptionOptions.forScene(tasksVM.usedInReusedScene),
            null,
        ) { tasks, isGenerating ->
            bindTasks(tasks, isGenerating)
        }
        val stickerVM = resultsVM
        // Keeps the star icon in line with the selected index and the task list; either one
        // changing re-runs updateFavoriteIcon.
        stickerSubscription = selectSubscribe(
            stickerVM,
            ChatTimerState::selectedIndex,
            ChatTimerState::tasks,
            SubscriptionOptions.forScene(stickerVM.usedInReusedScene),
            null,
        ) { index, tasks ->
            updateFavoriteIcon(index, tasks)
        }
        closingEventReported = false
    }

    /**
     * Leaves the icon unchanged when the index is out of range. For example, i = 3 with a list of
     * size 3 returns at once. Otherwise the item counts as starred if it has a favoriteTime, or if
     * the repository's favorite ids contain its sticker id as a string.
     */
    open fun updateFavoriteIcon(i: Int, list: List<TaskItem>) {
        if (i >= list.size || i < 0) return
        val item = ListUtils.getOrNull(i, list)?.stickerItem
        val starred = item?.favoriteTime != null ||
            statusRepository?.getFavoriteStickerIds()?.contains(item?.stickerBase?.id?.toString()) == true
        if (starred) {
            favoriteButton?.setButtonStartIcon(R.raw.icon_star_fill)
        } else {
            favoriteButton?.setButtonStartIcon(R.raw.icon_star)
        }
    }

    /**
     * Called from the task subscription each time tasks or the generating flag changes.
     */
    abstract fun bindTasks(
        tasks: List<TaskItem>,
        isGenerating: Boolean,
    )

    /**
     * Called first in onPagePause, before the subscriptions are disposed.
     */
    abstract fun releaseTasks()

    /**
     * Adds the entrance, the enter method and the new-user flag from the base view model, so
     * callers pass only the action.
     */
    fun reportResultAction(
        ahw: ResultsAction,
    ) {
        resultsVM.reportAction(ahw, mvGetBaseViewModel().getEntrance(), (mvGetBaseViewModel().state as MixStudioState).enterMethod, mvGetBaseViewModel().isNewUser())
    }

    /**
     * Builds three buttons in the shared action row: a star button that toggles favorites, a share
     * button that sends the sticker, and a forward-arrow button that calls shareToBison. A
     * download button is also built and given a throttled click action, but it is not added to the
     * row. The row is returned.
     */
    fun createActionButtons(context: Context): View {
        val downloadButton = ButtonView(context).apply {
            setButtonStartIcon(R.raw.icon_arrow_down_to_line)
            setIconWidth(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
            setIconHeight(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
            setButtonVariant(1)
            setBackgroundColor(AttrResolver.resolveColor(R.attr.a0q, context) ?: 0)
        }
        ViewUtils.setThrottledClickAction({ onDownloadClick() }, downloadButton)
        // Declared as var because the story branch below swaps it for a different button.
        var shareButton = ButtonView(context)
        shareButton.setButtonVariant(1)
        shareButton.setButtonStartIcon(R.raw.icon_paperplane_fill)
        val shareText = ResourceStrings.getString(2131836765)
        val shareSpannable = SpannableString(shareText)
        val colorSpan = ForegroundColorSpan(AttrResolver.resolveColor(R.attr.ed, context) ?: 0)
        try {
            shareSpannable.setSpan(colorSpan, 0, shareText.length, 33)
        } catch (e: Throwable) {
            // The label stays uncoloured when the span cannot be applied.
        }
        shareButton.setText(shareSpannable)
        shareButton.setIconWidth(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
        shareButton.setIconHeight(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
        shareButton.setIconTintColorRes(R.attr.ed)
        ViewUtils.setThrottledClickAction({ onSendSticker() }, shareButton)
        shareButton.setOnShowAction { onShareButtonShown(context) }
        val likeButton = ButtonView(context).apply {
            setButtonStartIcon(R.raw.icon_star)
            setIconWidth(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
            setIconHeight(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
            setButtonVariant(1)
        }
        // This button becomes favoriteButton, so the sticker subscription can later switch its
        // icon between filled and outline stars.
        ViewUtils.setThrottledClickAction({ changeFavoriteState(likeButton) }, likeButton)
        favoriteButton = likeButton
        val addActionButton = ButtonView(context).apply {
            setButtonStartIcon(R.raw.icon_arrow_turn_up_right)
            setIconWidth(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
            setIconHeight(DensityUtils.toPixel(DimensionUtils.dpToPx(20)))
            setButtonVariant(1)
        }
        ViewUtils.setThrottledClickAction({ shareToBison(context) }, addActionButton)

        // In story scenes the send-sticker button is replaced by a text-only story button, and a
        // share_to_story_show event is logged once for each call. Only the replacement is added to
        // the row below.
        if (resultsVM.getPageParams().scene.isFromStory()) {
            shareButton = ButtonView(context)
            shareButton.setText(ResourceStrings.getString(2131850770))
            shareButton.setButtonVariant(1)
            shareButton.setTextColorRes(R.attr.ed)
            ViewUtils.setThrottledClickAction({ shareToStory(context) }, shareButton)
            shareButton.setOnShowAction { onStoryButtonShown(context) }
            val fromStory = mvGetBaseViewModel().getEnterParams().enterFrom
            val params = EventParamsBuilder()
            params.put("enter_from", fromStory)
            params.put("enter_method", "mix_studio_share_panel")
            EventLogger.logEvent("share_to_story_show", params.map)
        }

        // Row layout: the star button is 48dp square with a 20dp start margin. The share button
        // has width 0 and weight 1, so it fills the remaining width between 8dp margins. The
        // forward button is 48dp square with a 20dp end margin.
        actionGroup.addView(
            favoriteButton,
            LinearLayout.LayoutParams(
                DensityUtils.toPixel(DimensionUtils.dpToPx(48)),
                DensityUtils.toPixel(DimensionUtils.dpToPx(48)),
            ).apply {
                marginStart = DensityUtils.toPixel(DimensionUtils.dpToPx(20))
            },
        )
        actionGroup.addView(
            shareButton,
            LinearLayout.LayoutParams(
                DensityUtils.toPixel(DimensionUtils.dpToPx(0)),
                DensityUtils.toPixel(DimensionUtils.dpToPx(48)),
                1f,
            ).apply {
                marginStart = DensityUtils.toPixel(DimensionUtils.dpToPx(8))
                marginEnd = DensityUtils.toPixel(DimensionUtils.dpToPx(8))
            },
        )
        actionGroup.addView(
            addActionButton,
            LinearLayout.LayoutParams(
                DensityUtils.toPixel(DimensionUtils.dpToPx(48)),
                DensityUtils.toPixel(DimensionUtils.dpToPx(48)),
            ).apply {
                marginEnd = DensityUtils.toPixel(DimensionUtils.dpToPx(20))
            },
        )
        // The same cached or lazy row instance is returned on every call, because actionGroup
        // yields one view for each assem.
        return actionGroup
    }

    /**
     * Returns 24dp in pixels, read from iconSizeLazy when lazyStrategy is negative and computed
     * once and cached otherwise. Both header icons use this size and closeIconSize, which
     * currently resolve to the same value.
     */
    val iconSize: Int
        get() {
            if (lazyStrategy < 0) {
                return iconSizeLazy!!.value
            }
            var size = cachedIconSize
            if (size == null) {
                size = DensityUtils.toPixel(DimensionUtils.dpToPx(24))
                cachedIconSize = size
            }
            return size
        }

    /**
     * Returns 8dp in pixels and is used as the bottom padding of the action row.
     */
    val spacing: Int
        get() {
            if (lazyStrategy < 0) {
                return spacingLazy!!.value
            }
            var value = cachedSpacing
            if (value == null) {
                value = DensityUtils.toPixel(DimensionUtils.dpToPx(8))
                cachedSpacing = value
            }
            return value
        }

    /**
     * Mirrors onPageShow: tasks are released and both subscriptions disposed, so no state changes
     * reach a paused page. In a DM scene the host view model is also moved back to its chat-list
     * state.
     */
    override fun onPagePause() {
        releaseTasks()
        taskStatusSubscription?.dispose()
        stickerSubscription?.dispose()
        val model = resultsVM
        if (model.getPageParams().scene.isInDM()) {
            model.hostViewModel.value.setState { inactiveToChatList() }
        }
    }

    /**
     * On the non-lazy path the row is built on first read and then reused, matching
     * actionGroupLazy field for field.
     */
    val actionGroup: LinearLayout
        get() {
            if (lazyStrategy < 0) {
                return actionGroupLazy!!.value
            }
            var layout = cachedActionGroup
            if (layout == null) {
                layout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    ViewUtils.applyLayoutParams(
                        this,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                    DrawableUtils.updatePaddingRelative(this, bottom = spacing)
                }
                cachedActionGroup = layout
            }
            return layout
        }

    val closeIconSize: Int
        get() {
            if (lazyStrategy < 0) {
                return closeIconSizeLazy!!.value
            }
            var size = cachedCloseIconSize
            if (size == null) {
                size = DensityUtils.toPixel(DimensionUtils.dpToPx(24))
                cachedCloseIconSize = size
            }
            return size
        }

    /**
     * Read by onPageShow for the event's element fields. A null value there means the enter-panel
     * event is skipped.
     */
    val selectedElement: ElementState?
        get() {
            if (lazyStrategy < 0) {
                return selectedElementLazy!!.value
            }
            var element = cachedSelectedElement
            if (element == null) {
                element = statusRepository?.getSelectedElement()?.value
                cachedSelectedElement = element
            }
            return element
        }

    val pageHelper: ResultsPageHelper
        get() = pageHelperLazy.value

    /**
     * Returns 200dp converted by dpToPx, cached as a Float on the non-lazy path.
     */
    val maxWidth: Float
        get() {
            if (lazyStrategy < 0) {
                return maxWidthLazy!!.value
            }
            var width = cachedMaxWidth
            if (width == null) {
                width = DimensionUtils.dpToPx(200)
                cachedMaxWidth = width
            }
            return width
        }

    /**
     * Shared by every subclass instance: the empty callbacks, a logger scoped to the social avatar
     * source, and a log tag string.
     */
    companion object {
        val emptyCallbacks = ResultsCallbacks()
        val logger = ContextLogger.getLogger(CampusSource.SOCIAL_AVATAR)
        const val TAG = "MixStudioResultsPageAssem"
    }
}
