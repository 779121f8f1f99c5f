/*
 * Computes the enter and exit offsets and switch rules for the shooting-mode bottom tabs, building
 * on ChangeCameraSpecComponent. Each offset is chosen from the tab state. The fake camera tag
 * reveals the view through the optional fake dual camera API and uses a fixed 40 dp. A 9:16 ratio
 * passes the screen size to DmConfig.adjustViewSize and uses 20 dp. Record-mode and photo-swap
 * tags resize the view and use 8% of its layout width. Any other tag gets zero. On create, the
 * component observes bottom tab index changes from the switch API component, and onTabReady
 * forwards each new tag to that component when the container holds it.
 */
package app.ui

import listeners.BottomTabObserver
import listeners.TabAnimatorListener
import android.animation.AnimatorSet
import android.view.View
import screen.GsonHolder2
import layout.DmConfig
import java.util.Collections

/**
 * 拍摄模式底 tab 组件，负责切换动画与视图偏移的计算。
 *
 * @param sceneHost 场景宿主
 * @param diContainer 服务提供容器
 */
class ShootModeBottomTab(
    sceneHost: SceneHost,
    diContainer: DiContainer
) : ChangeCameraSpecComponent(sceneHost, diContainer) {

    var currentTag: String? = null

    /**
     * Resolved from the container through DiProvider; onCreate reads bottom tab index change
     * events from it.
     */
    private val shootModeSwitchApiComponent: ShootModeSwitchApiComponent by DiProvider.provide(diContainer)
    /**
     * Nullable, because the container may lack this API; every use goes through ?. or falls back
     * to the superclass.
     */
    private val revealFakeDualCameraApi: RevealFakeDualCameraShootApi? by DiProvider.provideLazy(diContainer)

    override fun shouldForceChange(fromTag: String, toTag: String): Boolean {
        // Intersects both tags with a set holding only the fake camera tag, so a switch into or
        // out of the fake camera is forced; for example, from "a" to the fake tag gives a
        // one-element set and true.
        val set = ListUtils3.intersect(
            ListUtils.listOf(fromTag, toTag),
            Collections.singleton(RevealFakeDualCameraComponent.FAKE_CAMERA_TAG)
        )
        return !set.isEmpty()
    }

    override fun isSpecUnchanged(
        enterSpec: CameraRatio?,
        exitSpec: CameraRatio?,
        fromTag: String,
        toTag: String
    ): Boolean {
        return super.isSpecUnchanged(enterSpec, exitSpec, fromTag, toTag)
    }

    override fun createSwitchAnimator(tabState: TabButtonState): AnimatorSet {
        val set = AnimatorSet().apply {
            // The switch animation lasts 300 ms; the listener receives the tab state it animates.
            duration = 300L
            interpolator = CubicBezierInterpolator(0.25, 0.1, 0.1)
            addListener(TabAnimatorListener(tabState, 5))
        }
        return set
    }

    fun dp(value: Float): Float {
        // Density times value plus 0.5; for example, density 3 and value 40 give 120.5 px.
        return AppContextHolder3.getContext().resources.displayMetrics.density * value + 0.5f
    }

    /**
     * Widens the Int and reuses dp, so the same 0.5 is added.
     */
    fun dpInt(value: Int): Float = dp(value.toFloat())

    override fun getEnterOffset(view: View, tabState: TabButtonState): Float {
        // Entry is keyed on tabState.tag and enterSpec, while getExitOffset checks label and
        // exitSpec.
        if (tabState.tag == RevealFakeDualCameraComponent.FAKE_CAMERA_TAG) {
            revealFakeDualCameraApi?.showView(view)
            return dp(40.0f)
        }
        if (tabState.enterSpec == CameraRatio.RATIO_9_16) {
            val screenData = GsonHolder2.screenSize.apply { refresh() }
            val screenData2 = GsonHolder2.screenSize.apply { refresh() }
            DmConfig.adjustViewSize(screenData.width, screenData2.height, view)
            return DpConverter.dpToPx(20.0f)
        }
        val curTag = tabState.tag
        // The else branch returns 0 from the whole method, so only record-mode and photo-swap tags
        // reach the width-based offset.
        val widthPx = when {
            RecordModeCompanion.isRecordMode(curTag) -> {
                LayoutUtils.adjustSize(view)
                view.layoutParams.width
            }

            curTag == EditorTabType.PHOTO_SWAP.tag -> {
                ColorUtils6.adjustSize(view)
                view.layoutParams.width
            }

            else -> return 0.0f
        }
        // The offset is 8% of the adjusted layout width; for example, a 1080 px width gives 86.4.
        return widthPx * 0.08f
    }

    override fun getExitOffset(view: View, tabState: TabButtonState): Float {
        if (tabState.label == RevealFakeDualCameraComponent.FAKE_CAMERA_TAG) {
            revealFakeDualCameraApi?.showView(view)
            return dp(40.0f)
        }
        if (tabState.exitSpec == CameraRatio.RATIO_9_16) {
            val screenData = GsonHolder2.screenSize.apply { refresh() }
            val screenData2 = GsonHolder2.screenSize.apply { refresh() }
            DmConfig.adjustViewSize(screenData.width, screenData2.height, view)
            // Under 9:16, a LIVE label gets no offset and every other label gets 20 dp.
            return if (tabState.label != EditorTabType.LIVE.tag) DpConverter.dpToPx(20.0f) else 0.0f
        }
        val editorTag = tabState.label
        val widthPx = when {
            RecordModeCompanion.isRecordMode(editorTag) -> {
                LayoutUtils.adjustSize(view)
                view.layoutParams.width
            }

            editorTag == EditorTabType.PHOTO_SWAP.tag -> {
                ColorUtils6.adjustSize(view)
                view.layoutParams.width
            }

            else -> return 0.0f
        }
        return widthPx * 0.08f
    }

    override fun onTabReady(
        index: Int,
        oldTag: String,
        newTag: String,
        switchOption: TabSwitchOption
    ): Boolean {
        // The superclass result is returned unchanged; the extra step only posts an
        // EffectTemplateAction for the new tag.
        val ready = super.onTabReady(index, oldTag, newTag, switchOption)
        // Checked first so that whenReadyOrThrowInternal is only called when the switch API
        // component is registered.
        if (diContainer.hasComponent(ShootModeSwitchApiComponent::class.java)) {
            diContainer.whenReadyOrThrowInternal(
                ShootModeSwitchApiComponent::class.java,
                EffectTemplateAction(newTag, 7)
            )
        }
        return ready
    }

    override fun normalizeTab(tag: String?): String? = tag

    override suspend fun checkViewAvailableFor(
        tag: String?,
        ratio: CameraRatio?,
        forceCapture: Boolean,
    ): Boolean {
        // Without the fake API, every tag is checked by the superclass.
        val fakeApi = revealFakeDualCameraApi ?: return super.checkViewAvailableFor(tag, ratio, forceCapture)
        if (tag != RevealFakeDualCameraComponent.FAKE_CAMERA_TAG) {
            return super.checkViewAvailableFor(tag, ratio, forceCapture)
        }

        // For the fake tag, the fake view is shown over the camera view and reported available
        // without asking the superclass.
        fakeApi.showView(cameraApiComponent.getCameraView())
        return true
    }

    override fun onCreate() {
        super.onCreate()
        // Observes with this component as the lifecycle owner.
        shootModeSwitchApiComponent.getBottomTabIndexChangeEvent()
            .observe(this, BottomTabObserver(this, 150))
    }

    override fun isTabSwitchAllowed(oldTag: String?, newTag: String?): Boolean {
        val oldSpec = oldTag?.let(TabRegistry::getSpec)
        val newSpec = newTag?.let(TabRegistry::getSpec)
        // A switch is allowed only when the two tags map to different specs; two null tags give
        // equal null specs, so the switch is refused.
        return oldSpec != newSpec
    }

    override fun shouldSkipCover(tag: String) = false

    /**
     * True only when containsItem matches LIVE or AI_SELF and shouldSkipCover(tag) also holds.
     */
    override fun shouldSwitchFor(tag: String) =
        tag.containsItem(
            listOf(
                EditorTabType.LIVE.tag,
                EditorTabType.AI_SELF.tag
            )
        ) && shouldSkipCover(tag)
}
