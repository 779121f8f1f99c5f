/*
 * Shows a bottom strip of the currently selected media with a hint line and action buttons, and
 * hides it unless the host screen is in one of a few states. onViewCreated binds and styles the
 * views according to an experiment and a dark-style flag, then subscribes to the photo-choose
 * state so that each change of preview or selection re-runs showSelectedMedia. Changes to the max
 * select count, to the record and create sheet states and to the template selected count all lead
 * to updateHintText. The arguments "aid" and "bottomHintText" come either from lazies or from
 * lazily filled fields, chosen once by argumentMode. showSelectedMedia also copies each shown list
 * into the template view model's selectedStyleMediaList.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseState
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateListState
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateListViewModel
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragmentState
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragmentViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentState
import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel
import app.ui.AbilityLocator
import app.ui.AssemArgumentMode
import app.ui.AssemArguments
import app.ui.BaseItemAnimator
import app.ui.BulletinRecyclerView
import app.ui.ButtonView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentHelper3
import app.ui.FragmentFinder
import app.ui.FragmentManagerFinder
import app.ui.GradientDrawableBuilder
import app.ui.SelectLimitConfig
import app.ui.SelectedItem
import app.ui.SelectedMediaConfig
import app.ui.SelectedMediaLayoutManager
import app.ui.StringUtils2
import app.ui.SubscriptionConfigs
import app.ui.SupervisorLazy
import app.ui.SupervisorValueProvider
import app.ui.TakoUiConfig
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.subscribeState
import online.lihon.tiktok.R

class BottomSelectedMediaAssem : UISlotAssem() {

    /**
     * Filled on the first updateHintText call when argumentMode is not negative. A null result is
     * stored as null, so the lookup runs again on every call until it yields text.
     */
    private var cachedBottomHintText: String? = null
    /**
     * Set once in onViewCreated. A failed or missing lookup stores "", which is non-null, so it is
     * never retried.
     */
    private var cachedAid: String? = null
    private var hintTextView : TuxTextView ?= null
    private var textButton : ButtonView ?= null
    private var iconButton : ButtonView ?= null
    private var recyclerView : BulletinRecyclerView ?= null
    private var backgroundView: View ?= null

    // A negative mode reads arguments through the lazies, otherwise through the cached fields.
    private val argumentMode: Int = AssemArgumentMode.value
    /**
     * Both a null argument and a failed lookup or cast become "". The !! at the read site depends
     * on the same argumentMode check that makes this non-null.
     */
    private val aidLazy: Lazy<String>? = if (argumentMode < 0) lazy {
        runCatching { (AssemArguments.get(this, "aid") as String?) ?: "" }.getOrDefault("")
    } else null
    /**
     * Unlike aid, a failure here gives null, which updateHintText treats like an empty string.
     */
    private val bottomHintTextLazy: Lazy<String?>? = if (argumentMode < 0) lazy {
        runCatching { AssemArguments.get(this, "bottomHintText") as String? }.getOrNull()
    } else null

    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by assemViewModel<TakoPhotoChooseViewModel>()
    private val takoMenuWindowViewModel: TakoMenuWindowViewModel by assemViewModel<TakoMenuWindowViewModel>()
    val recordFragmentVM: TakoRecordFragmentViewModel by assemViewModel<TakoRecordFragmentViewModel>()
    val createFragmentVM: TakoImageCreateFragmentViewModel by assemViewModel<TakoImageCreateFragmentViewModel>()
    /**
     * The value may be null. Every read compares enableDarkWithQPhoto == true, so a missing config
     * counts as the flag being off.
     */
    private val featureFlagState = SupervisorLazy<TakoUiConfig>(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, TakoUiConfig::class.java, null)
    )
    val templateListViewModel: TemplateListViewModel by assemViewModel<TemplateListViewModel>()
    private val hintTextLazy = SupervisorLazy<SelectedMediaConfig>(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, SelectedMediaConfig::class.java, null)
    )

    /**
     * Looked up again on each access. It falls back to an empty map when no ITakoContextAbility is
     * found in this assem's scope.
     */
    val commonParams: Map<String, String> get() =
        AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)?.commonParams ?: mapOf()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        hintTextView = rootView.findViewById(R.id.voe)
        textButton = rootView.findViewById(R.id.fg5)
        recyclerView = rootView.findViewById(R.id.vq6)
        // The icon-button layout needs both the experiment and loadSelectedStyles(). The text
        // button then gets weight 1 and width 0, so it fills the row beside the icon button with
        // an 8dp start margin. The hint view is hidden, though later calls still set its text.
        if(ExperimentHelper3.enableTemplate() && templateListViewModel.loadSelectedStyles()) {
            iconButton = rootView.findViewById<ButtonView>(R.id.h4p)?.apply {
                setOnClickAction {
                    createFragmentVM.openButtonBehavior()
                }
                setBackgroundRadius(10)
                ViewVisibility.show(this)
            }
            textButton?.apply {
                setText(rootView.context.getString(R.string.pa1_t_photomode_5))
                setBackgroundRadius(10)
                setButtonStartIcon(R.raw.icon_twinkle_star_fill)
                (layoutParams as? LinearLayout.LayoutParams)?.apply {
                    weight = 1f
                    width = 0
                    setMarginStart(DimenUtils.roundToInt(DpConverter.dp(8)))
                }
                requestLayout()
            }
            ViewVisibility.hide(hintTextView)
        }
        val backgroundView : View? = rootView.findViewById(R.id.cmq)
        // The same flag also recolours the hint text below and changes what wrapContext returns.
        if(backgroundView != null && featureFlagState.value?.enableDarkWithQPhoto == true) {
            backgroundView.background = GradientDrawableBuilder()
                .apply { colorAttr = R.attr.zv }
                .build(backgroundView.context)
        }

        this.backgroundView = backgroundView

        if(featureFlagState.value?.enableDarkWithQPhoto == true) {
            // An ARGB literal: white with partial alpha.
            hintTextView?.setTextColor(ColorProtector.parseColor("#99FFFFFF"))
        }

        recyclerView?.apply {
            layoutManager = SelectedMediaLayoutManager(context)
            registerDelegate(SelectedCell::class.java)
            // Item adds and changes animate for 250 with no delay.
            itemAnimator = BaseItemAnimator().apply {
                addDelay = 0
                addDuration = 250
                changeDelay = 0
                changeDuration = 250
            }
        }

        // Fires with the pair (previewMedia, selectedMediaList). shouldHideViewerUI is always
        // false from here, so visibility rests on the other checks in showSelectedMedia.
        selectSubscribe(
            takoPhotoChooseViewModel,
            TakoPhotoChooseState::previewMedia,
            TakoPhotoChooseState::selectedMediaList,
            SubscriptionConfigs.create(takoPhotoChooseViewModel.usedInReusedScene),
            null
        ) { previewMedia, selectedMediaList ->
            showSelectedMedia(previewMedia, selectedMediaList, false, rootView)
        }

        // Posted to the container's message queue, so the notification runs after onViewCreated
        // returns rather than inside it.
        HandlerHook.viewPost(getContainerView(), Runnable {
            takoPhotoChooseViewModel.notifyGallerySwipeableChange()
        })

        subscribeState(takoPhotoChooseViewModel, TakoPhotoChooseState::maxSelectCount, SubscriptionConfigs.createDefault()) {
            updateHintText()
        }

        subscribeState(recordFragmentVM, TakoRecordFragmentState::sheetState) {
            updateHintText()
        }

        subscribeState(createFragmentVM, TakoImageCreateFragmentState::sheetState) {
            updateHintText()
        }

        // A blank aid leaves templateListViewModel.awDefaultAid unchanged.
        val aid = if (argumentMode < 0) {
            aidLazy!!.value
        } else {
            cachedAid ?: runCatching { (AssemArguments.get(this, "aid") as String?) ?: "" }
                .getOrDefault("")
                .also { cachedAid = it }
        }
        if (StringUtils2.isNotBlank(aid)) {
            templateListViewModel.awDefaultAid = aid
        }

        // Both buttons run createFragmentVM.openButtonBehavior(). In the template layout the icon
        // button also got setOnClickAction with the same action above.
        textButton?.let { button ->
            ViewUtils.setOnClick({
                createFragmentVM.openButtonBehavior()
            }, button)
        }

        // iconButton is non-null only if the template branch in this method ran.
        if(ExperimentHelper3.enableTemplate()) {
            iconButton?.let { button ->
                ViewUtils.setOnClick({
                    createFragmentVM.openButtonBehavior()
                }, button)
            }
        }

        // The icon button is hidden while a style is selected and shown when selectedStyle is
        // null.
        subscribeState(templateListViewModel, TemplateListState::selectedStyle) { selectedStyle ->
            if (selectedStyle != null) {
                ViewVisibility.hide(iconButton)
            } else {
                ViewVisibility.show(iconButton)
            }
        }

        // Applies the current selectedStyle again each time its media list changes.
        subscribeState(templateListViewModel, TemplateListState::selectedStyleMediaList) {
            templateListViewModel.selectStyle(templateListViewModel.selectedStyle)
        }

        subscribeState(templateListViewModel, TemplateListState::selectedMediaCount, SubscriptionConfigs.createDefault()) {
            updateHintText()
        }
    }

    /**
     * Returns true when this assem's own fragment is a PreviewPhotoFragment. Otherwise it is true
     * only when the topmost back-stack entry is named "PreviewPhotoFragment". A missing manager or
     * an empty back stack gives false.
     */
    fun isPreviewPhotoShowing(): Boolean {
        if (FragmentFinder.findFragment(this) is PreviewPhotoFragment) {
            return true
        }
        val fragmentManager : FragmentManager ?= FragmentManagerFinder.find(FragmentFinder.findFragment(this), FragmentFinder.findActivity(this))
        if (fragmentManager != null) {
            val count = fragmentManager.backStackEntryCount
            if (count != 0) {
                return fragmentManager.getBackStackEntryAt(count - 1).name == "PreviewPhotoFragment"
            }
        }
        return false
    }

    fun showSelectedMedia(
        previewMediaState: PreviewMediaState?,
        list: List<TikTokMediaModel>,
        shouldHideViewerUI: Boolean,
        rootView: View
    ) {
        // An empty list hides the container whatever the sheet or screen state.
        if(list.isEmpty()) {
            ViewUtils.setVisibility(View.GONE, getContainerView())
            return
        }

        // Both expanded and collapsed count here. A null peekBehavior compares unequal to both,
        // which gives false. inRecord and inCreate below follow the same rule.
        val expanded = takoMenuWindowViewModel.peekBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                || takoMenuWindowViewModel.peekBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        val isPreviewPhotoShowing = isPreviewPhotoShowing()

        val enableTemplate = templateListViewModel.loadSelectedStyles()
        val inRecord = recordFragmentVM.peekBehavior?.state == BottomSheetBehavior.STATE_EXPANDED || recordFragmentVM.peekBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        val inCreate = createFragmentVM.peekBehavior?.state == BottomSheetBehavior.STATE_EXPANDED || createFragmentVM.peekBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        val inTakoGallery = FragmentFinder.findActivity(this) is TakoGalleryPickerActivity

        // The container is hidden only when all seven conditions are false. For example: template
        // off, menu sheet hidden, no preview, record and create sheets hidden, not in the gallery
        // picker and shouldHideViewerUI false. Any single true keeps the strip visible.
        if(!enableTemplate && !expanded && !isPreviewPhotoShowing && !inRecord && !inCreate && !inTakoGallery && !shouldHideViewerUI) {
            ViewUtils.setVisibility(View.GONE, getContainerView())
            return
        }

        (templateListViewModel.selectedStyleMediaList as ArrayList<TikTokMediaModel>).apply {
            clear()
            addAll(list)
        }

        ViewUtils.setVisibility(View.VISIBLE, getContainerView())
        recyclerView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        textButton?.isEnabled = true
        updateHintText()
        // Each item is flagged when its id equals the preview media id. For example, with preview
        // id 7 only the item with id 7 is marked, and with no preview none are. Each element must
        // be a MediaModel for the cast. Once the list is committed, the swipeable notification is
        // posted to the root view.
        recyclerView?.state?.submitList(list.map { SelectedItem(it, previewMediaState?.media?.id == (it as MediaModel).id) }) {
            rootView.post {
                takoPhotoChooseViewModel.notifyGallerySwipeableChange()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ftc

    /**
     * With the dark flag on, returns the container view's context and skips super. Otherwise it
     * calls super and returns the given context.
     */
    override fun wrapContext(context: Context): Context {
        if (featureFlagState.value?.enableDarkWithQPhoto == true) {
            return getContainerView().context
        }
        super.wrapContext(context)
        return context
    }

    fun updateHintText() {
        val text = if (argumentMode < 0) {
            bottomHintTextLazy!!.value
        } else {
            cachedBottomHintText ?: runCatching { AssemArguments.get(this, "bottomHintText") as String? }
                .getOrNull()
                .also { cachedBottomHintText = it }
        }
        // Non-empty argument text takes priority. Otherwise the hint is a plural string built from
        // the max count. A negative cachedMaxCount counts as unset and is replaced by
        // SelectLimitConfig.defaultMaxCount(). A cachedMaxCount of 5 picks the quantity form for 5
        // and formats 5 into it.
        if((text?.length ?: 0) > 0) {
            hintTextView?.text = text
        } else {
            val cachedMax = takoPhotoChooseViewModel.cachedMaxCount.takeIf { it >= 0 } ?: SelectLimitConfig.defaultMaxCount()
            hintTextView?.text = getContainerView().context.resources.getQuantityString(R.plurals.player_tab_60_overseas, cachedMax, cachedMax)
        }
    }
}
