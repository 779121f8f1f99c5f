/*
 * Runs a bottom-sheet panel for choosing a post's visibility. onCreate caches option entries from
 * the option manager, and show turns them into display items. On the first show it also builds the
 * scene and the dialog, and it reuses both on later shows. A visibility-state observer rebuilds
 * the items while isShowing is true. dismissPanel reports the visibility at open and at close,
 * clears the per-show callbacks and then notifies the dismiss listener, while onHide runs the hide
 * callback and dismisses the popup.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionEntry
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import experiments.BuildFeatures
import publishoptions.AppContextHolder6
import session.GsonHolder2

/**
 * The component is its own ComponentApiTen, and its collaborators are resolved through diContainer
 * by DiDelegates.inject.
 */
class ComponentApiNine(
    override val diContainer: DiContainer,
) : BaseComponent(), ComponentApiTen, DiContainerOwner {

    override val apiComponent: ComponentApiTen = this
    override val componentName = "VisibilityOptionPanelComponent"

    /**
     * Set on each show. While it is non-null, handleSelection returns at once, and dismissPanel
     * clears it.
     */
    private var hideCallback: (() -> Unit)? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var savedVisibility: Int? = null
    /**
     * Stays -1 until the first show, which stores the visibility at open. dismissPanel reports it
     * as postVisibility and does not reset it.
     */
    private var cachedVisibility = -1
    /**
     * The visibility observer in onCreate rebuilds items only while this is true.
     */
    private var isShowing = false
    private var hasSelectionCallback = false
    private var selectionCallback: ((Int) -> Unit)? = null
    private var postBtnConfigure: PostBtnConfigure? = null

    private val publishOptionsManagerApi: OptionManager by DiDelegates.inject(diContainer, OptionManager::class.java, null)
    private val permissionOptionApi: PermissionComponentApi by DiDelegates.inject(diContainer, PermissionComponentApi::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Kept so that every observer can be added again to whatever scene is current at show time.
     */
    private val lifecycleObservers = mutableListOf<LifecycleObserver>()
    /**
     * The onCreate observer replaces this whole list on each update. While it is empty, show does
     * nothing.
     */
    private val visibilityItems = mutableListOf<OptionEntry>()
    private var popup: BottomSheetDialog3? = null
    private var currentScene: SceneHost? = null
    private val rootScene: EditorLauncher by DiDelegates.inject(diContainer, EditorLauncher::class.java, null)
    private val viewModel = VideoPublishViewModel()

    /**
     * True when the ads switch is on, or when sparkAdsAuth is neither null nor the empty JSON
     * object "{}".
     */
    private fun isCommerceAdsAuthorized(model: VideoPublishEditModel): Boolean =
        model.creativeModel.commerceModel.tcmModel.adsAuthorizationSwitch ||
            (model.creativeModel.commerceModel.tcmModel.sparkAdsAuth != null &&
                model.creativeModel.commerceModel.tcmModel.sparkAdsAuth != "{}")

    override fun addLifecycleObserver(observer: LifecycleObserver) {
        // The identity check keeps one stored copy per instance, but the current scene's lifecycle
        // is still given the observer on every call.
        if (lifecycleObservers.none { it === observer }) {
            lifecycleObservers.add(observer)
        }
        (currentScene as? Scene)?.lifecycle?.addObserver(observer)
    }

    /**
     * Does nothing when there is no current scene or it is not a Scene.
     */
    private fun attachLifecycleObservers() {
        val scene = currentScene as? Scene ?: return
        lifecycleObservers.forEach { scene.lifecycle.addObserver(it) }
    }

    /**
     * Once a popup exists, the sheet is attached to rootScene and the navigation argument goes
     * unused. Otherwise the current scene is bound to that navigation.
     */
    private fun showInNavigation(scene: NavigationScene) {
        val sheet = popup
        if (sheet != null) {
            sheet.attachTo(rootScene)
        } else {
            currentScene?.bindNavigation(scene)
        }
    }

    /**
     * Each cached entry maps to zero or more items by its config. The post button appears only
     * when configure is enabled, the hint only with ads authorization, and the radio group is
     * expanded by VisibilityGroupBuilder. Other configs are dropped.
     */
    private fun buildVisibilityItems(configure: PostBtnConfigure?): List<VisibilityItem> {
        val isConfigureEnabled = configure != null && configure.enable
        val items = visibilityItems.flatMap { item ->
            when (item.config) {
                AppContextHolder6.VISIBILITY_POST_BUTTON ->
                    if (isConfigureEnabled) listOf(VisibilityItemFactory.create(item)) else emptyList()
                AppContextHolder6.VISIBILITY_HINT ->
                    if (VisibilityNoticeHelper.hasAdsAuthorization(model)) listOf(VisibilityItemFactory.create(item)) else emptyList()
                AppContextHolder6.VISIBILITY_RADIO_GROUP ->
                    VisibilityGroupBuilder.build(listOf(item), true)
                else -> emptyList()
            }
        }.toMutableList()
        // If no item carries the radio-group key, the whole list is discarded. So a hint or post
        // button never shows without the group.
        val index = items.indexOfFirst { it.key == AppContextHolder6.VISIBILITY_RADIO_GROUP.key }
        if (index < 0) return emptyList()
        if (BuildFeatures.isEnabled()) {
            // Moves the hint entry to the top of the list.
            val hintIndex = items.indexOfFirst { it.key == AppContextHolder6.VISIBILITY_HINT.key }
            // Remove followed by insert at 0 turns [group, hint] into [hint, group] when the flag
            // is on.
            if (hintIndex >= 0) ListProtector.add(items, 0, ListProtector.remove(items, hintIndex))
        }
        return items
    }

    /**
     * Exits at once when an onHide callback is registered. If SelectionGuard.check returns false
     * and EditFeatureFlags is off, the popup is dismissed. An IllegalStateException is swallowed,
     * which leaves the popup open.
     */
    fun handleSelection(index: Int) {
        if (hideCallback != null) return
        try {
            if (SelectionGuard.check(model, index)) return
            if (!EditFeatureFlags.isEnabled()) {
                popup?.dismiss()
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun getPostBtnConfigure(): PostBtnConfigure? = postBtnConfigure

    override fun show(
        configure: PostBtnConfigure?,
        callback: ((Int) -> Unit)?,
        onHide: (() -> Unit)?,
        dismissListener: DialogInterface.OnDismissListener?,
    ) {
        if (visibilityItems.isEmpty()) return
        isShowing = true
        // The value read at open time is later compared with the value at dismiss in the post-page
        // report.
        cachedVisibility = permissionOptionApi.currentVisibility()
        savedVisibility = permissionOptionApi.currentVisibility()
        postBtnConfigure = configure
        hideCallback = onHide
        onDismissListener = dismissListener
        // Keeps selectionCallback and hasSelectionCallback in step, so a show without a callback
        // clears the previous one.
        if (callback != null) {
            selectionCallback = callback
            hasSelectionCallback = true
        } else {
            selectionCallback = null
            hasSelectionCallback = false
        }

        val items = buildVisibilityItems(configure)
        viewModel.items = items

        // The scene is built once. Later shows only push the fresh items into it.
        val existing = currentScene
        if (existing == null) {
            val args = Bundle()
            val title = if (BuildFeatures.isEnabled()) {
                TitleBuilder.buildTitle(rootScene.requireSceneContext(), model)
            } else {
                rootScene.getString(R.string.csr)
            }
            args.putString("key_nav_bar_title", title)
            args.putBoolean("key_is_single_section", true)
            ContentSourceUtils.attachModel(args, model)
            // BuildFeatures picks the scene type here, and it picked the title source above.
            val scene = if (BuildFeatures.isEnabled()) {
                SceneFactory.create(args, viewModel, publishOptionsManagerApi)
            } else {
                VisibilityLegacyScene(viewModel, publishOptionsManagerApi).apply {
                    arguments = args
                }
            }
            currentScene = scene
        } else {
            existing.updateItems(items)
        }

        // The dialog is configured only on first creation, so these settings carry over to every
        // later show.
        if (popup == null) {
            val builder = BottomSheetBuilder()
            builder.setTitleProvider {
                JsonStorage.getDisplayName(GsonHolder2.userService.currentUser)
            }
            builder.dialog.apply {
                draggable = true
                hideOnSwipe = false
                cornerRadius = DensityUtils4.dp(26)
                if (BuildFeatures.isEnabled()) {
                    dimBackground = !AccessibilityFlags.isEnabled()
                }
                maxHeightPercent = 100
                // No report is sent if SelectionGuard throws or returns true. Otherwise the cancel
                // is reported with -1 for both visibility and protection.
                onCancel = cancel@{
                    val cleaned = try {
                        SelectionGuard.check(model, -1)
                    } catch (e: IllegalStateException) {
                        return@cancel
                    }
                    if (cleaned) return@cancel
                    PostPageTracker.reportPostPage(
                        model = model,
                        enterFrom = "video_post_page",
                        postVisibility = -1,
                        postProtection = -1,
                        userType = GsonHolder2.userService.currentUser?.userType ?: 0,
                    )
                }
                // Only the legacy path wires the scene's observers to the dialog when it appears.
                onShow = {
                    if (!BuildFeatures.isEnabled()) {
                        currentScene?.setupObservers(this)
                    }
                }
                onStateChange = { state ->
                    DismissAnimation.Companion.updateState(state)
                }
            }
            popup = builder.dialog
        }

        val nav = NavigationSceneFactory.create(rootScene)
        showInNavigation(nav)
        // Runs on every show, so a newly built scene receives all observers registered earlier.
        attachLifecycleObservers()

        (currentScene as? VisibilityBaseScene)?.view?.let { view ->
            HandlerHook.viewPost(view) {
                // Posted to the view, so currentScene is checked when the runnable executes rather
                // than when it is posted.
                if (BuildFeatures.isEnabled() && currentScene is VisibilityScene) {
                    (currentScene as VisibilityScene).jumpToTop()
                } else {
                    currentScene?.initTabs?.invoke()
                }
            }
        }
    }

    fun dismissPanel() {
        isShowing = false
        savedVisibility = null

        val userType = GsonHolder2.userService.currentUser?.userType ?: 0
        // sourceType stays null, and postPageInfo is omitted, unless EditFeatureFlags is on and
        // the model has no commerce ads authorization.
        val sourceType = if (EditFeatureFlags.isEnabled() && !isCommerceAdsAuthorized(model)) {
            PostPageTracker.getSourceType(model)
        } else {
            null
        }
        val finalVisibility = permissionOptionApi.currentVisibility()
        // If the panel opened at visibility 0 and the user picked 1, this reports postVisibility 0
        // and postProtection 1.
        PostPageTracker.reportPostPage(
            model = model,
            enterFrom = "video_post_page",
            postVisibility = cachedVisibility,
            postProtection = finalVisibility,
            userType = userType,
            postPageInfo = sourceType?.let { PostPageInfo(it, false) },
        )

        hasSelectionCallback = false
        selectionCallback = null
        postBtnConfigure = null
        hideCallback = null
        // Called after the state is cleared, so the listener sees the panel as already closed.
        dispatchOnDismiss()
    }

    private fun dispatchOnDismiss() {
        val listener = onDismissListener
        if (listener != null) {
            // Falls back to DismissAction.SWIPE when there is no popup or it has no action. The
            // listener is nulled afterwards, so it fires once per show.
            listener.onDismiss(DismissDialogInterface(popup?.dismissAction ?: DismissAction.SWIPE))
        }
        onDismissListener = null
    }

    /**
     * Returns an empty string when no text is set.
     */
    fun getTransientPostPageText(): String =
        model.creativeModel.transientPostPageModel.postPageText ?: ""

    fun reportVisibilityChange() {
        val userType = GsonHolder2.userService.currentUser?.userType ?: 0
        PostPageTracker.reportPostPageExit(
            model = model,
            enterFrom = "video_post_page",
            postProtection = permissionOptionApi.currentVisibility(),
            sourceType = PostPageTracker.getSourceType(model),
            isSwipe = false,
            userType = userType,
        )
    }

    override fun onCreate() {
        super.onCreate()

        publishOptionsManagerApi.observeItems(VisibilityOptionQuery)
            .observe(this) { entries ->
                visibilityItems.clear()
                visibilityItems.addAll(entries)
            }

        // Fires only at STARTED or later, and it rebuilds with the configure from the most recent
        // show.
        permissionOptionApi.visibilityState()
            .observeAtLeast(this, Lifecycle.State.STARTED) { _ ->
                if (isShowing) {
                    val items = buildVisibilityItems(postBtnConfigure)
                    viewModel.items = items
                    currentScene?.updateItems(items)
                }
            }
    }

    /**
     * Runs the hide callback, resets the scene's permission source to DEFAULT, and then dismisses
     * the popup.
     */
    override fun onHide() {
        hideCallback?.invoke()
        (currentScene as? VisibilityBaseScene)?.permissionSource = PermissionSource2.DEFAULT
        popup?.dismiss()
    }
}
