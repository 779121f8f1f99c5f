/*
 * Shows a bottom-sheet panel of visibility and related options for the video being edited, and
 * reports the visibility when the panel closes. The option manager, edit model, host activity,
 * launcher and an optional radio-option API all come from the DI container. onCreate subscribes to
 * three option-manager item streams and to the radio API when one is present. showPanel takes a
 * snapshot of the model's current visibility and rebuilds the item list from the three option
 * lists. It creates the panel content and sheet on the first call and reuses them after that, then
 * shows the sheet and attaches the stored lifecycle observers. onPanelDismissed clears that state,
 * reports the starting and current visibility, and calls the dismiss listener passed to showPanel
 * once.
 */
package app.ui

import lambdas.ItemObserver
import lambdas.ViewPostRunnable

import android.content.DialogInterface
import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionEntry
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel

import account.AppHolder

import experiment.ExperimentGate

import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import options.AppContextHolder6

class EditPrivacySettingsPanel(override val diContainer: DiContainer) : BaseComponent(), PrivacySwitchListener, DiContainerOwner {
    private val optionsManagerApi by DiProvider.inject(diContainer, OptionManager::class.java, null)
    private val modelDelegate by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val fragmentActivityDelegate by DiProvider.inject(diContainer, HostActivity::class.java, null)

    private val rootSceneDelegate by DiProvider.inject(diContainer, EditorLauncher::class.java, null)

    /**
     * Resolved with injectOptional, so it can be null; that is why its getter is nullable and
     * onCreate only observes it through a safe call.
     */
    private val visibilityRadioApiDelegate by DiProvider.injectOptional(diContainer, VisibilityRadioOptionApi::class.java, null)

    private var bottomSheet: BottomSheetDialog3? = null
    private var panelContent: PanelContent? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Always set together with selectionCallback: both are set in showPanel, and both are cleared
     * there or in onPanelDismissed.
     */
    private var hasSelectionListener = false
    private var selectionCallback: ((Int) -> Unit)? = null

    private var isPanelShown = false
    /**
     * Stays -1 until showPanel copies the model's isPrivate. onPanelDismissed sends it as the
     * starting visibility.
     */
    private var selectedVisibility = -1
    private var initialVisibility: Int? = null

    override val apiComponent: PrivacySwitchListener = this

    /**
     * Kept so they can be added to Scene content as it appears. addLifecycleObserver skips an
     * observer that is already held, compared by identity.
     */
    private val lifecycleObservers = ArrayList<LifecycleObserver>()
    private val viewModel = VideoPublishViewModel()

    /**
     * Each of these lists becomes its own section in buildPanelItems. An empty list adds nothing.
     */
    private val visibilityOptions = ArrayList<OptionEntry>()
    private val secondaryOptions = ArrayList<OptionEntry>()
    private val tertiaryOptions = ArrayList<OptionEntry>()

    private fun getFragmentActivity7(): HostActivity = fragmentActivityDelegate

    private fun getPublishOptionsManagerApi5(): OptionManager = optionsManagerApi

    private fun getVisibilityRadioOptionApi(): VisibilityRadioOptionApi? = visibilityRadioApiDelegate

    private fun getRootScene13(): EditorLauncher = rootSceneDelegate

    private fun observeManagerEvents() {
        getPublishOptionsManagerApi5().observeItems<Any>(PostStateKey).observe(
            this,
            ItemObserver(this, 84)
        )
        getPublishOptionsManagerApi5().observeItems<Any>(PublishStateKey).observe(
            this,
            ItemObserver(this, 85)
        )
        getPublishOptionsManagerApi5().observeItems<Any>(LanguageOptionState).observe(
            this,
            ItemObserver(this, 86)
        )
    }

    override fun onCreate() {
        super.onCreate()
        observeManagerEvents()
        getVisibilityRadioOptionApi()?.observe(this, AwS570S0100000_36_I1(this, 257))
    }

    fun buildPanelItems(): List<PanelItem> = buildList<PanelItem> {
        // Visibility options
        val filteredPua = visibilityOptions.filter { entry ->
            if (entry.config == AppContextHolder6.VISIBILITY_HINT) {
                VisibilityNoticeHelper.shouldShowVisibilityHint(getEditModel())
            } else {
                true
            }
        }
        // Works on a copy, so removing the hint below leaves visibilityOptions unchanged.
        val pua = ArrayList(filteredPua)

        if (pua.isNotEmpty()) {
            var hintPanelItem: PanelItem? = null
            // Only the first hint entry is taken out and turned into a separate item. For entries
            // [A, hint, B] with the gate on, the output is the hint item, the 1004 header item,
            // then A and B. With the gate off it is A, B, then the hint.
            val hintIndex = pua.indexOfFirst { it.config == AppContextHolder6.VISIBILITY_HINT }
            if (hintIndex >= 0) {
                hintPanelItem = PanelItemFactory.createPanelItem(ListProtector.remove(pua, hintIndex) as OptionEntry)
            }

            if (ExperimentGate.isEnabled()) {
                hintPanelItem?.let { add(it) }
                add(PanelItem(1004, null, 62))
                addAll(ItemHelper.toItems(pua, false))
            } else {
                addAll(ItemHelper.toItems(pua, false))
                hintPanelItem?.let { add(it) }
            }
        }

        // Secondary options
        if (secondaryOptions.isNotEmpty()) {
            // Each later non-empty list is placed after its own header item.
            add(PanelItem(1005, null, 62))
            addAll(ItemHelper.toItems(secondaryOptions, false))
        }

        // Tertiary options
        if (tertiaryOptions.isNotEmpty()) {
            add(PanelItem(1002, null, 62))
            addAll(ItemHelper.toItems(tertiaryOptions, false))
        }
    }

    override fun addLifecycleObserver(observer: LifecycleObserver) {
        if (lifecycleObservers.none { it === observer }) {
            lifecycleObservers.add(observer)
        }
        val content = panelContent
        // Only Scene content has a lifecycle to join. Otherwise the observer is only stored, and
        // attachLifecycleObservers adds it after the next show.
        if (content is Scene) {
            content.lifecycle?.addObserver(observer)
        }
    }

    override fun showPanel(listener: DialogInterface.OnDismissListener?, function: ((Int) -> Unit)?) {
        dismissListener = listener
        isPanelShown = true
        // Both fields take the same snapshot, so selectedVisibility is the value from before any
        // change made in the panel.
        selectedVisibility = getEditModel().isPrivate
        initialVisibility = getEditModel().isPrivate

        if (function != null) {
            selectionCallback = function
            hasSelectionListener = true
        } else {
            selectionCallback = null
            hasSelectionListener = false
        }

        val items = buildPanelItems()
        viewModel.items = items

        // Content is built once, with a nav title, a multi-section flag and the edit model in its
        // arguments. Later calls only push the new items into it.
        var content = panelContent
        if (content == null) {
            val args = Bundle()
            val titleStr = getRootScene13().getString((LazyIntHolder2.settingLazyB.value as Number).toInt())
            ViewUtils.putString("key_nav_bar_title", titleStr, args)
            args.putBoolean("key_is_single_section", false)
            ContentSourceUtils.attachModel(args, getEditModel())
            // The experiment gate decides which content implementation is built.
            content = if (ExperimentGate.isEnabled()) {
                PanelFragmentFactory.create(args, viewModel, getPublishOptionsManagerApi5())
            } else {
                PanelFragmentImpl(viewModel, getPublishOptionsManagerApi5()).apply {
                    mArguments = args
                }
            }
            panelContent = content
        } else {
            content.setItems(items)
        }

        // The sheet and its show, state, cancel and dismiss callbacks are set up only on the first
        // call.
        if (bottomSheet == null) {
            val builder = BottomSheetBuilder()
            builder.setOnShowListener(AwS539S0100000_36_I1(this, 438))
            val heightScale = 0.7f
            builder.setHeightMode(SheetHeightMode.FIXED)
            val screenHeight = ScreenUtils2.getScreenHeight(getFragmentActivity7())
            // The peek height is 70% of the screen height; for example, a 2000 px screen gives
            // 1400 px.
            val desiredBottom = (heightScale * screenHeight.toFloat()).toInt()
            val sheet = builder.sheet
            sheet.peekHeight = desiredBottom
            sheet.maxHeight = 100
            sheet.isDraggable = true
            // Not cancelable, so closing depends on the sheet callbacks or dismissSheet.
            sheet.isCancelable = false
            sheet.isFullWidth = true
            sheet.onStateChanged = AwS539S0100000_36_I1(this, 439)
            sheet.onCancel = AwS539S0100000_36_I1(this, 440)
            sheet.onDismiss = AwS539S0100000_36_I1(this, 441)
            sheet.cornerRadius = DimensionUtils.dpToPx(26)
            if (ExperimentGate.isEnabled()) {
                sheet.isDarkMode = !DarkModeFlags.isEnabled()
            }
            bottomSheet = sheet
        }

        // This must come after the sheet is built, because showInScene prefers the sheet when one
        // exists.
        showInScene(FragmentRouter2.findScene(getRootScene13()))
        attachLifecycleObservers()

        // The runnable is posted only when the content is a PanelSceneFragment whose view already
        // exists.
        val dec = content as? PanelSceneFragment
        dec?.mView?.let { view ->
            HandlerHook.viewPost(view, ViewPostRunnable(this, 44))
        }
    }

    override val componentName: String = "EditPrivacySettingsPanelComponent"

    fun getPostPageText(): String {
        val model = getEditModel()
        // Returns an empty string when the model has no post page text.
        return model.creativeModel.transientPostPageModel.postPageText ?: ""
    }

    private fun showInScene(scene: NavigationScene) {
        // When a sheet exists it is shown through the launcher and the scene argument goes unused.
        // The content is attached to the scene directly only when there is no sheet.
        val sheet = bottomSheet
        if (sheet != null) {
            sheet.showIn(getRootScene13())
            return
        }
        panelContent?.attachToScene(scene)
    }

    fun dismissSheet() {
        // Does nothing while FeatureFlags is on. An IllegalStateException from dismiss is
        // swallowed.
        try {
            if (!FeatureFlags.isEnabled()) {
                bottomSheet?.dismiss()
            }
        } catch (e: IllegalStateException) {
            // suppressed
        }
    }

    fun onPanelDismissed() {
        isPanelShown = false
        initialVisibility = null

        val currentUser = AppHolder.instance.currentUser
        // Falls back to 0 when no user is signed in.
        val uid = currentUser?.getUid() ?: 0
        val model = getEditModel()
        val currentVisibility = getEditModel().isPrivate

        var hintData: VisibilityHint? = null
        // Hint data is built only when the flag is on and the model has no commerce authorization;
        // otherwise null is reported.
        if (FeatureFlags.isEnabled()) {
            val hasCommerce = hasCommerceAuthorization(getEditModel())
            if (!hasCommerce) {
                val postDecision = PublishTracker.getVisibility(getEditModel())
                hintData = VisibilityHint(postDecision, false)
            }
        }

        // Sends the visibility captured in showPanel next to the model's value at dismissal.
        PublishTracker.reportVisibilityChange(model, "video_edit_page", selectedVisibility, currentVisibility, uid, hintData)

        hasSelectionListener = false
        selectionCallback = null

        // The listener is called once and then dropped. It gets the sheet's dialogAction, or
        // ColorSpec when there is no sheet or no action.
        dismissListener?.let { listener ->
            val w: DialogAction = bottomSheet?.dialogAction ?: ColorSpec
            listener.onDismiss(DismissEvent(w))
        }
        dismissListener = null
    }

    fun getEditModel(): VideoPublishEditModel = modelDelegate

    /**
     * True when the ads authorization switch is on, or when sparkAdsAuth is present and is not the
     * string "{}". For example, switch off with "{}" gives false, and switch off with null also
     * gives false.
     */
    private fun hasCommerceAuthorization(model: VideoPublishEditModel): Boolean {
        val tcmModel = model.creativeModel.commerceModel.tcmModel
        if (tcmModel.adsAuthorizationSwitch) return true
        val sparkAuth = tcmModel.sparkAdsAuth
        return sparkAuth != null && sparkAuth != "{}"
    }

    /**
     * Unlike onPanelDismissed, this report has no starting value: it sends the current visibility
     * together with the tracker's post decision.
     */
    fun trackVisibilityChange() {
        val currentUser = AppHolder.instance.currentUser
        val uid = currentUser?.getUid() ?: 0
        val currentVisibility = getEditModel().isPrivate
        val model = getEditModel()
        val postDecision = PublishTracker.getVisibility(model)
        PublishTracker.reportVisibilityChangeLegacy(model, "video_edit_page", currentVisibility, postDecision, false, uid)
    }

    /**
     * Runs after every show, so observers stored while no Scene existed reach the current content.
     */
    private fun attachLifecycleObservers() {
        val content = panelContent
        if (content is Scene) {
            for (observer in lifecycleObservers) {
                content.lifecycle.addObserver(observer)
            }
        }
    }
}
