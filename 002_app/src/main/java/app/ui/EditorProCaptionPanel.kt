/*
 * Hooks into the editor lifecycle to act on an initial intent, and opens the inline caption panel
 * on request. onStart stops unless an edit state exists, is unfinished and carries one of two
 * intents. For the retouch intent it launches the retouch feature and navigates to the edit page.
 * In either case it then observes legacy status data with the intent and state. openCaptionPanel
 * reads the NLE model and the current text to choose a caption mode and whether bulk editing opens
 * directly, then replaces the fragment in a fixed container. All collaborators come from the DI
 * container through property delegates.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.NavInlineCaptionFragment
import online.lihon.tiktok.R

class EditorProCaptionPanel(
    private val host: SceneHost,
    private val activity: HostActivity?,
    override val diContainer: DiContainer,
    private val nleSession: EditorHost3?
) : EditorLifecycleHook, DiContainerOwner {

    /**
     * Always reports the hook as not interactive.
     */
    override fun isInteractive(): Boolean {
        return false
    }

    override fun onStart(owner: LifecycleOwner) {
        // The state value is cast to EditState4, and a null value ends onStart before anything is
        // observed.
        val currentState = epLoaderApi.editState().value as EditState4? ?: return
        val editParams = currentState.params
        if (currentState.finished) {
            return
        }
        val initIntent = editParams.initIntent
        if (initIntent == null || !initIntents.contains(initIntent)) {
            return
        }
        // The retouch launch needs both an NLE session and the ALS container's DI container. If
        // either is missing, this step is skipped silently and observation still follows.
        if (initIntent == InitIntent.OPEN_EDITOR_PRO_RETOUCH_PANEL) {
            val nleSession = this.nleSession
            if (nleSession != null) {
                // The `as` cast throws if the unwrapped host is not a FeatureAlsLogicContainer.
                val unwrap = ContainerUnwrapper.unwrap(host) as FeatureAlsLogicContainer
                val alsContainer = unwrap.diContainer
                if (alsContainer != null) {
                    EditorProFeatureLauncher.launch(
                        host,
                        nleSession,
                        Host2::class.java,
                        RetouchPanelArgs(false, host, nleSession, alsContainer),
                        16
                    )
                    EditorProNavigator.navigate(
                        currentModel(),
                        this.nleSession,
                        EditPageType.EDIT_PAGE
                    )
                }
            }
        }
        // The observer is registered for both accepted intents, even after a retouch launch. It is
        // skipped when no legacy API is provided.
        epLegacyApi?.statusData()?.observe(owner, LiveDataInitObserver(initIntent, this, currentState, owner))
    }

    fun currentModel(): VideoPublishEditModel {
        return model
    }

    fun stickerPanel(): StickerPanelView3? {
        return stickerApi
    }

    /**
     * Returns without opening anything if caption data, the activity or the NLE session is
     * missing.
     */
    fun openCaptionPanel(effect: Effect) {
        val captionData = textNewApi?.captionData() ?: return
        val activity = this.activity ?: return
        val nleSession = this.nleSession ?: return
        val list: ArrayList<NLETrackSlot> = NleTrackSlotFilter.filterSlots(
            ActionDispatcher7.nleModel(
                nleSession
            )
        )
        val nleModel: NLEModel = ActionDispatcher7.nleModel(nleSession)
        val resolveTitle = LanguageCodeCheck.resolveTitle(nleModel)
        // A draft counts as shareable only when it has a draft and music and the edit model is
        // unchanged against the NLE model.
        val shouldShare = NleDraftChecker.hasDraft(nleModel) &&
                NleMusicChecker.hasMusic(nleModel) &&
                !EditModelChecker.isChanged(currentModel(), nleModel)
        val text2 = textNewApi?.currentText()
        // Blank or null current text falls back to the title resolved from the NLE model.
        val resolvedTitle = if (text2.isNullOrBlank()) resolveTitle else text2
        // Bulk editing opens directly only in caption mode with an unchanged title or a shareable draft
        val openBulkEditing: Boolean
        val captionMode: String
        // && binds tighter than ||, so bulk editing opens directly only in caption mode when the
        // text matches the resolved title or the draft is shareable. For example, in caption mode
        // with edited text and no shareable draft, the result is false with "caption". Outside
        // caption mode, slots give "bulk_editing" with false.
        if (resolveTitle != resolvedTitle && !shouldShare || !CaptionModeChecker.isCaptionMode(currentModel())) {
            openBulkEditing = false
            if (CaptionModeChecker.isCaptionMode(currentModel())) {
                captionMode = "caption"
            } else {
                captionMode = if (list.isNotEmpty()) "bulk_editing" else "caption"
            }
        } else {
            openBulkEditing = true
            captionMode = "bulk_editing"
        }
        Logger6.log(
            LogTag2.TAG,
            "inline-captions",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openCaptionPanel size = ").append(captionData.captions().size))
        )

        val nxuContainer = this.diContainer
        val text1 = textNewApi
        val navFragment = NavInlineCaptionFragment(
            nxuContainer,
            captionData,
            captionMode,
            text1,
            effect,
            openBulkEditing
        )
        navFragment.panelCallback = BounceHelper(this)
        // The fragment is attached through the helper before it replaces the contents of that
        // container.
        val helper = FragmentTransactionHelper(R.id.gpp)
        helper.activity = activity
        FragmentTransactionHelper.attach(helper, navFragment)
        helper.replace(navFragment)
    }

    /**
     * epLoaderApi and model are non-null delegates. The other APIs may be absent and are checked
     * at each use.
     */
    private val epLoaderApi: EpLoaderApi by DiProvider.delegate(diContainer, EpLoaderApi::class.java, null)
    private val textNewApi: TextStickerApi? by DiProvider.lazyDelegate(
            diContainer,
            TextStickerApi::class.java,
            null
        )
    private val stickerApi: StickerPanelView3? by DiProvider.lazyDelegate(
            diContainer,
            StickerPanelView3::class.java,
            null
        )
    private val epLegacyApi: EpInitLegacyApi? by DiProvider.lazyDelegate(
            diContainer,
            EpInitLegacyApi::class.java,
            null
        )
    private val epEnterApi: CaptionEditApi? by DiProvider.lazyDelegate(
            diContainer,
            CaptionEditApi::class.java,
            null
        )
    private val model: VideoPublishEditModel by DiProvider.delegate(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * These are the only intents onStart acts on; any other intent returns early.
     */
    private val initIntents = listOf(InitIntent.OPEN_EDITOR_PRO_CAPTION, InitIntent.OPEN_EDITOR_PRO_RETOUCH_PANEL)
}
