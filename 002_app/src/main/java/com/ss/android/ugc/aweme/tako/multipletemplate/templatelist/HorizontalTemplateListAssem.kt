/*
 * Builds the horizontal, snap-attached carousel of AI templates and its title, subtitle, page dots
 * and optional asset preview. onViewCreated reads the templates passed in as slot params and maps
 * each one to a ListStyle, adding a PageEvent for image-to-video items. It submits that list both
 * to the RecyclerView and to TemplateListViewModel, selects index 0 and pads the list so the first
 * card sits in the centre. When the feature flag is on, TakoAutoPlayController and
 * TemplateLifecycleHub drive video playback from the view model's mask state. isCompactLayout,
 * computed once and cached, switches on the cover-URL choice, the spacing, the gradient cover and
 * the extra layout tuning.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.templatelist

import app.ui.ActivityScope
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AutoPlayConfig
import app.ui.AutoPlayFeatureFlag
import app.ui.AutoPlayListener
import app.ui.BulletinRecyclerView
import app.ui.DataReadyEvent
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EnterParams
import app.ui.FeatureSwitch
import app.ui.GradientBackgroundDrawable
import app.ui.ImageCacheView
import app.ui.ListLayoutConfig
import app.ui.ListStyle
import app.ui.MaskForVideoPlayProperty
import app.ui.MultiAutoPlaySwitch
import app.ui.PageEvent
import app.ui.ParamLocator
import app.ui.PhotoChooseStateInit
import app.ui.ScreenUtils
import app.ui.ScrollAttachHelper
import app.ui.ScrollToTemplateItemProperty
import app.ui.SignalPayload
import app.ui.SlotParams
import app.ui.SpacingItemDecoration
import app.ui.SubtitleLayoutRunnable
import app.ui.SupervisedLazy
import app.ui.TakoPageType
import app.ui.TemplateItemListProperty
import app.ui.TemplateLifecycleHub
import app.ui.TemplateListStateInit
import app.ui.ViewModelStores
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import app.ui.isRtl
import app.ui.subscribeState
import app.ui.updateMargins

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Size
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAITemplates
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel

import online.lihon.tiktok.R

import java.util.LinkedHashMap

/**
 * A UI slot assem whose whole setup runs in onViewCreated; the other public methods read views and
 * fields that setup assigns.
 */
class HorizontalTemplateListAssem : UISlotAssem() {

    /**
     * Layout presets for the compact layout; multiListLayout is chosen when more than one template
     * is shown, defaultListLayout otherwise.
     */
    companion object {
        private val defaultListLayout = ListLayoutConfig()
        /**
         * Every field except height is a dp value that goes through dpToPx where it is used.
         * height is already converted to pixels here and is assigned straight to the subtitle's
         * layoutParams.height.
         */
        private val multiListLayout = ListLayoutConfig(
            topMargin = 18,
            height = DensityUtils.roundToInt(DimensionUtils.dpToPx(44)),
            padding = 6,
            bottomMargin = 16
        )
    }

    /**
     * Slot params are read lazily and cast; a missing key or a value of another type ends as null
     * through the nullable casts.
     */
    private val aiTemplatesLazy = lazy { SlotParams.get(this, "ai_template_list") as List<TakoAITemplates>? }
    private val isPromptLazy = lazy { SlotParams.get(this, "is_prompt_template") as Boolean? }
    private val forceDarkLazy = lazy { SlotParams.get(this, "force_dark_mode") as Boolean? }
    private val coverDecorationLazy = lazy { SlotParams.get(this, "cover_container_decoration") as String? }
    /**
     * Two hex colours for the compact cover gradient, index 0 as start and index 1 as end; the
     * pair shown here is used when the slot param is absent.
     */
    private val indicatorColorsLazy = lazy { SlotParams.get(this, "template_indicator_colors") as List<String>? ?: listOf("#47EDF3", "#00C8FF") }
    /**
     * Stays -1 until a non-empty template list is bound, then becomes 0; AutoPlayListener reads it
     * through a lambda, so it always sees the current value.
     */
    private var selectedIndex = -1

    private var recyclerView: BulletinRecyclerView? = null
    private var indicatorContainer: LinearLayout? = null
    private var titleView: TuxTextView? = null
    /**
     * Obtained through AssemViewModelFactory in ActivityScope, keyed by this assem and the class,
     * starting from TemplateListStateInit.
     */
    val templateListViewModel: TemplateListViewModel by TemplateListViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            ActivityScope,
            ViewModelStores.DEFAULT,
            { viewModelClass.java.name },
            TemplateListStateInit,
            null,
            true
        )
    }
    private var subtitleView: TuxTextView? = null
    private var imageCacheView: ImageCacheView? = null
    private var promptContainer: LinearLayout? = null

    private val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by TakoPhotoChooseViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            ActivityScope,
            ViewModelStores.DEFAULT,
            { viewModelClass.java.name },
            PhotoChooseStateInit,
            null,
            true
        )
    }
    private val scrollAttachHelper = ScrollAttachHelper()

    val aiTemplatesList by aiTemplatesLazy

    val indicatorColorList by indicatorColorsLazy

    private var lifecycleHub: TemplateLifecycleHub? = null

    /**
     * Memo for isCompactLayout; null means it has not been computed yet.
     */
    private var compactLayoutCache: Boolean? = null

    val isPromptTemplateValue by isPromptLazy

    private val enterParamsLazy = SupervisedLazy<EnterParams>(
        checkSupervisorPrepared(),
        ParamLocator(this, EnterParams::class.java, null)
    )

    private val forceDarkMode by forceDarkLazy

    private val coverContainerDecoration by coverDecorationLazy

    /**
     * The side padding applied to the list; the compact cover's start margin is derived from it.
     * It stays 0 when there are no templates.
     */
    private var horizontalPadding: Int = 0

    /**
     * Both autoplay objects are lazy and are first touched in onViewCreated. The scroll listener
     * resets the controller even when the feature flag is off.
     */
    private val autoPlayControllerLazy = lazy { TakoAutoPlayController(false) }
    private val autoPlayConfigLazy = lazy { AutoPlayConfig(true) }

    val autoPlayController by autoPlayControllerLazy
    private val autoPlayConfig by autoPlayConfigLazy

    /**
     * Resolved through SupervisedLazy with ParamLocator on each read; may be null, so every use
     * below goes through safe calls.
     */
    val enterParams: EnterParams?
        get() = enterParamsLazy.value

    override val layoutRes: Int
        get() = R.layout.fw2

    private var coverView: View? = null

    /**
     * The order of steps matters. horizontalPadding must be set by the list-binding block before
     * the compact cover margin reads it. updateAssetPreview needs imageCacheView and coverView,
     * which are looked up only in compact mode.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        recyclerView = view.findViewById(R.id.u28)
        indicatorContainer = view.findViewById(R.id.l93)
        titleView = view.findViewById(R.id.z79)
        subtitleView = view.findViewById(R.id.xrg)
        promptContainer = view.findViewById(R.id.z73)

        // With forced dark mode, the title and subtitle colours are resolved from a dark-themed
        // wrapper context rather than the view's own theme. Colours that do not resolve leave the
        // text colour unchanged.
        if (forceDarkMode == true) {
            val darkContext = ContextThemeWrapper(context, R.style.y1)
            AttrResolver.resolveColor(R.attr.a2b, darkContext)?.let { color ->
                titleView?.setTextColor(color)
            }

            AttrResolver.resolveColor(R.attr.a2d, darkContext)?.let { color ->
                subtitleView?.setTextColor(color)
            }
        }

        // Horizontal, non-reversed layout. Compact mode uses a larger item spacing (24 against
        // 10). clipToPadding is off so cards can scroll into the centring padding added later.
        recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)

            // A helper that cannot be attached to the list is skipped.
            try { scrollAttachHelper.attach(recyclerView) } catch (ignored: IllegalStateException) {}

            rv.addItemDecoration(SpacingItemDecoration(if (isCompactLayout()) 24 else 10))
            rv.clipToPadding = false
            rv.registerCells(TemplateCell::class.java)

        }
        // Both idle and dragging reset the autoplay controller. A finished scroll and a new drag
        // each restart its selection, while settling scrolls do not.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                        autoPlayController.reset()
                    }
                }
            }
        })

        // The lifecycle hub is shared between this assem and the controller, and AutoPlayListener
        // reads selectedIndex at call time. A non-null mask is passed to the hub; a null mask also
        // marks the controller's data as ready.
        if (AutoPlayFeatureFlag.isEnabled()) {
            recyclerView?.also { recyclerView ->
                autoPlayController.autoPlayListener = AutoPlayListener(recyclerView) { selectedIndex }
                val lifecycleHub = TemplateLifecycleHub(recyclerView)
                this.lifecycleHub = lifecycleHub
                autoPlayController.lifecycleHub = lifecycleHub

                autoPlayController.setConfig(autoPlayConfig)

                subscribeState(templateListViewModel, MaskForVideoPlayProperty) { mask ->
                    this@HorizontalTemplateListAssem.lifecycleHub?.setMask(mask)
                    if (mask == null) {
                        this@HorizontalTemplateListAssem.autoPlayController.setDataReady()
                    }
                }

                autoPlayController.bind(this)
            }
        }

        // Null or empty templates skip list binding, dots, padding and initial selection entirely.
        // The view model still gets its enter params and subscriptions below.
        val dataList = aiTemplatesList
        if (!dataList.isNullOrEmpty()) {
            val taskCount = dataList.size

            val adapterList = dataList.mapIndexed { index, aiItem ->
                val isV2VTemplate = aiItem.taskType == "image_2_video"
                val allowVideoPlayback = isV2VTemplate && (taskCount == 1 || MultiAutoPlaySwitch.isEnabled())

                // Compact mode prefers coverUrl and falls back to templateCover when coverUrl is
                // null or empty; the other layout always uses templateCover.
                val newCoverUrl: String? = if (isCompactLayout()) {
                    aiItem.coverUrl?.takeIf { it.isNotEmpty() } ?: aiItem.templateCover
                } else {
                    aiItem.templateCover
                }

                val videoData: PageEvent? = if (isV2VTemplate) {
                    val video = aiItem.videos.firstOrNull()

                    // Candidate play URLs come in order: the first video's urlList, then coverUrl,
                    // then templateCover, with null or blank entries dropped.
                    val pagePlayVideoUrlLists = buildList<String?> {
                        video?.urlList?.also { addAll(it) }
                        add(aiItem.coverUrl)
                        add(aiItem.templateCover)
                    }.filter { !it.isNullOrBlank() }

                    // The source size comes from the video when present. Otherwise it, like
                    // playSize, is IMAGE_TEMPLATE_SIZE converted from dp to px.
                    val width = video?.width
                        ?: DensityUtils.roundToInt(DimensionUtils.dpToPx(ListStyle.IMAGE_TEMPLATE_SIZE.width))
                    val height = video?.height
                        ?: DensityUtils.roundToInt(DimensionUtils.dpToPx(ListStyle.IMAGE_TEMPLATE_SIZE.height))
                    val playSize = ListStyle.IMAGE_TEMPLATE_SIZE.let { size ->
                        Size(
                            DensityUtils.roundToInt(DimensionUtils.dpToPx(size.width)),
                            DensityUtils.roundToInt(DimensionUtils.dpToPx(size.height)),
                        )
                    }
                    // Duration is given in seconds as a double; for example, 5.5 becomes 5500 ms,
                    // and a missing video gives 0.
                    val durationMs = (1000 * (video?.duration ?: 0.0)).toLong()

                    // Tracking params for the play event; the entries that come from enterParams
                    // are null when enterParams or its common params are absent.
                    val mobParams = LinkedHashMap<String, String?>()
                    mobParams["enter_from"] = enterParams?.enterFrom
                    mobParams["enter_method"] = enterParams?.enterMethod
                    mobParams["process_id"] = enterParams?.commonMobParams?.get("process_id")
                    mobParams["tako_session_id"] = enterParams?.commonMobParams?.get("tako_session_id")
                    mobParams["tako_chat_id"] = enterParams?.commonMobParams?.get("tako_chat_id")
                    mobParams["source"] = "template_album_page"
                    mobParams["template_id"] = aiItem.templateId

                    PageEvent(
                        video?.videoModel,
                        video?.vid,
                        video?.fileHash,
                        pagePlayVideoUrlLists,
                        width,
                        height,
                        playSize,
                        "tako_autoplay_template",
                        video?.videoUrl,
                        durationMs,
                        video?.expireTime,
                        params = mobParams
                    )
                } else null

                // Only index 0 starts selected. Prompt templates use PROMPT_TEMPLATE_SIZE and all
                // others IMAGE_TEMPLATE_SIZE; a null name or subtitle becomes an empty string.
                ListStyle(
                    id = aiItem.templateId,
                    taskType = aiItem.taskType,
                    takoPrompt = aiItem.takoPrompt,
                    coverUrl = newCoverUrl,
                    containerDecoration = coverContainerDecoration,
                    isVideoTemplate = isV2VTemplate,
                    videoData = videoData,
                    allowPlay = allowVideoPlayback,
                    title = aiItem.templateName.orEmpty(),
                    subtitle = aiItem.templateSubTitle.orEmpty(),
                    isSelected = index == 0,
                    size = if (this.isPromptTemplateValue == true) ListStyle.PROMPT_TEMPLATE_SIZE else ListStyle.IMAGE_TEMPLATE_SIZE,
                    isCompact = this.isCompactLayout(),
                    defaultStdSize = aiItem.defaultStdSize,
                    agentMode = aiItem.agentMode
                )
            }

            // The same list feeds both the RecyclerView state and the view model, so their
            // positions line up.
            recyclerView?.state?.submitList(adapterList, null)
            templateListViewModel.setState { withList(adapterList) }

            val indicatorCount = adapterList.size
            // Old dots are cleared first so rebinding does not duplicate them. Dots appear only
            // for two or more templates, each 6dp square with a 4dp end margin, and only the first
            // is selected.
            indicatorContainer?.let { ViewUtils.removeAllViews(it) }
            if (indicatorCount > 1) {
                indicatorContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                for (i in 0 until indicatorCount) {
                    val dot = View(context).apply {
                        ViewUtils.setLayoutParams(
                            this,
                            LinearLayout.LayoutParams(
                                DensityUtils.roundToInt(DimensionUtils.dpToPx(6)),
                                DensityUtils.roundToInt(DimensionUtils.dpToPx(6))
                            ).apply {
                                marginEnd = DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
                            }
                        )
                        setBackgroundResource(R.drawable.djj)
                        isSelected = (i == 0)
                    }
                    indicatorContainer?.addView(dot)
                }
            } else {
                indicatorContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
            }

            // Center the first card horizontally inside the list.
            val cardWidthPx = (if (this.isPromptTemplateValue == true) ListStyle.PROMPT_TEMPLATE_SIZE else ListStyle.IMAGE_TEMPLATE_SIZE).width.let {
                DensityUtils.roundToInt(DimensionUtils.dpToPx(it))
            }
            val extraPadding = if (isCompactLayout()) 0 else DensityUtils.roundToInt(DimensionUtils.dpToPx(3))
            val selectedScalePadding = if (isCompactLayout()) 0 else DensityUtils.roundToInt(DimensionUtils.dpToPx(9))

            val widePadding = ScreenUtils.getScreenWidth(hostView.context) / 2 -
                    cardWidthPx / 2 - extraPadding - selectedScalePadding
            recyclerView?.setPadding(
                widePadding, recyclerView?.paddingTop ?: 0,
                widePadding, recyclerView?.paddingBottom ?: 0
            )
            horizontalPadding = widePadding

            // This check is always true inside this branch. It selects the first template: it
            // updates selectedIndex and the labels, tells the view model, and emits DataReadyEvent
            // on the hub when autoplay is wired.
            if (adapterList.isNotEmpty()) {
                selectedIndex = 0
                val firstItem = ListProtector.get(adapterList, 0)
                bindTitle(firstItem)

                val viewModel = templateListViewModel
                viewModel.withState { viewModel.onTemplateSelected(firstItem) }

                lifecycleHub?.also { hub ->
                    hub.signal.channel.emit(DataReadyEvent(SignalPayload(null)))
                }
            }
        }
        // Runs whether or not there were templates; the view model is configured after the initial
        // onTemplateSelected call above.
        val viewModel = templateListViewModel
        viewModel.enterParams = enterParams
        viewModel.takoPageType = TakoPageType.TAKO_TEMPLATE_ACTIVITY

        subscribeState(templateListViewModel, TemplateItemListProperty) { }

        // Each scroll request refreshes the asset preview for that position and then
        // smooth-scrolls the list to it.
        subscribeState(templateListViewModel, ScrollToTemplateItemProperty) { position ->
            updateAssetPreview(position)
            recyclerView?.smoothScrollToPosition(position)
        }

        // The compact-only preview: an image cache view plus a cover with a two-colour gradient
        // placed just after the centred first card.
        if (isCompactLayout()) {
            imageCacheView = view.findViewById(R.id.kz6)
            ViewVisibilityHelper.show(imageCacheView)
            coverView = view.findViewById<View>(R.id.bb5)?.also { coverBackground ->
                val background = GradientBackgroundDrawable()
                // If a colour string cannot be parsed, the IllegalArgumentException is swallowed
                // and the drawable is still set with whatever colours it already has.
                try {
                    val colorStart = Color.parseColor(ListProtector.get(indicatorColorList, 0))
                    val colorEnd = Color.parseColor(ListProtector.get(indicatorColorList, 1))

                    background.startColor = colorStart
                    background.endColor = colorEnd
                    background.invalidateSelf()
                    background.isRtl = isRtl(coverBackground.context)
                } catch (ignored: IllegalArgumentException) {
                }

                coverBackground.background = background

                val margin = DensityUtils.roundToInt(DimensionUtils.dpToPx(4))
                // The cover starts after the centring padding plus one image-card width plus 4dp,
                // so it sits beside the centred first card.
                val marginStart = horizontalPadding + DensityUtils.roundToInt(DimensionUtils.dpToPx(ListStyle.IMAGE_TEMPLATE_SIZE.width)) + margin
                coverBackground.updateMargins(start = marginStart)
            }

            updateAssetPreview(0)
        }

        // Compact layout tuning: more than one template selects multiListLayout, and its margins,
        // subtitle height and fonts are applied here.
        if (isCompactLayout()) {
            val templates = aiTemplatesList
            val hasMultipleTemplates: Boolean
            val layoutConfig: ListLayoutConfig
            if (templates != null && templates.size > 1) {
                hasMultipleTemplates = true
                layoutConfig = multiListLayout
            } else {
                hasMultipleTemplates = false
                layoutConfig = defaultListLayout
            }

            promptContainer?.updateMargins(top = DensityUtils.roundToInt(DimensionUtils.dpToPx(layoutConfig.topMargin)))

            titleView?.let { title ->
                title.setTuxFont(33)
                // After each layout of the title, the subtitle keeps one line when the title wraps
                // to more than one line, and two lines otherwise.
                titleView?.let { titleLayoutView ->
                    titleLayoutView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        subtitleView?.maxLines = if (titleLayoutView.lineCount > 1) 1 else 2
                    }
                }
            }

            subtitleView?.let { subtitle ->
                subtitle.layoutParams.height = layoutConfig.height
                subtitle.updateMargins(top = DensityUtils.roundToInt(DimensionUtils.dpToPx(layoutConfig.subtitleTopMargin)))
                // The subtitle colour is resolved from the same attribute as the title, using the
                // dark theme wrapper when dark mode is forced.
                val themedContext: Context? = if (forceDarkMode == true) {
                    ContextThemeWrapper(subtitle.context, R.style.y1)
                } else {
                    subtitle.context
                }
                themedContext?.let { colorContext ->
                    AttrResolver.resolveColor(R.attr.a2b, colorContext)?.let { color ->
                        subtitle.setTextColor(color)
                    }
                }
                subtitle.setTuxFont(102)
                subtitle.ellipsize = TextUtils.TruncateAt.END
            }

            indicatorContainer?.updateMargins(top = DensityUtils.roundToInt(DimensionUtils.dpToPx(layoutConfig.padding)))
            contentView.updateMargins(bottom = DensityUtils.roundToInt(DimensionUtils.dpToPx(layoutConfig.bottomMargin)))

            // Posted so the runnable runs after the subtitle has been laid out, with a flag saying
            // whether several templates are shown.
            subtitleView?.let { subtitle ->
                ViewPoster.post(subtitle, SubtitleLayoutRunnable(subtitle, this, hasMultipleTemplates))
            }
        }
    }

    /**
     * True only when the template is not a prompt template and FeatureSwitch is on. The first
     * answer is cached, so a later change of the switch has no effect on this instance.
     */
    fun isCompactLayout(): Boolean {
        return compactLayoutCache ?: run {
            val compactLayout = isPromptTemplateValue != true && FeatureSwitch.isEnabled()
            this.compactLayoutCache = compactLayout
            return@run compactLayout
        }
    }

    /**
     * Always sets both texts. The subtitle is shown or hidden by emptiness only in compact mode,
     * and an empty subtitle there hides the view.
     */
    fun bindTitle(item: ListStyle) {
        val newTitle = item.title
        val newSubtitle = item.subtitle

        titleView?.text = newTitle
        subtitleView?.text = newSubtitle

        if (!isCompactLayout()) {
            return
        }
        if (newSubtitle.isNotEmpty()) {
            ViewVisibilityHelper.show(subtitleView)
        } else {
            ViewVisibilityHelper.hide(subtitleView)
        }
    }

    /**
     * Looks up the template at the position and reads its assets. With no assets, both preview
     * views are hidden; otherwise both are shown and given the assets' URLs in order.
     */
    fun updateAssetPreview(position: Int) {
        val imageUrlsExtra = aiTemplatesList?.let { ListProtector.get(it, position) }?.assets
        if (imageUrlsExtra.isNullOrEmpty()) {
            ViewVisibilityHelper.hide(imageCacheView)
            ViewVisibilityHelper.hide(coverView)
            return
        }
        ViewVisibilityHelper.show(imageCacheView)
        ViewVisibilityHelper.show(coverView)
        imageCacheView?.setImageUrls(imageUrlsExtra.map { it.url })
    }
}
