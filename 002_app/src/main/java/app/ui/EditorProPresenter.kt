/*
 * Presenter for the editor-pro entry. It turns the scroll position into a 0–1 alpha for the
 * header, and it starts the new editor when the user taps. The two alpha holders are filled only
 * by updateHeaderAlpha. That method reads the parent of hostScene's view, so it does nothing until
 * hostScene is set. onCreate links the presenter to the injected tab-state API, and startEditing
 * picks between logging the entry and opening the editor schema.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import be.BaseComponent
import com.bytedance.als.BackHandler2
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import observer.PresenterObserver

class EditorProPresenter(
    private val sceneHost: SceneHost,
    override val diContainer: DiContainer,
    private val videoContext: ShortVideoContext,
) : BaseComponent<
    EditorProContract,
    EditorProComponent,
    EditorProState,
    EditorProAction,
>(sceneHost), EditorProContract, DiContainerOwner {

    private var editorPanel: EditorPanel? = null
    var isActive: Boolean = false
    val headerAlpha = BackHandler2<Float>(null)
    val scrollAlpha = BackHandler2<Float>(null)
    private val editTabStateApi: EditorTabStateApi by DiDelegates.inject(diContainer, EditorTabStateApi::class.java, null)
    private val templateListApi: TemplateHelpApi by DiDelegates.inject(diContainer, TemplateHelpApi::class.java, null)
    private val topBarApi: EditorTabTopBarApi by DiDelegates.inject(diContainer, EditorTabTopBarApi::class.java, null)
    var hostScene :Scene? = null

    /**
     * Alpha is 0 above the header top and 1 past the list range's end. It rises linearly in
     * between. Example: headerTop 100, scrollY 300, end 600 gives alphaStartY 200 and departY 500,
     * so alpha is 200/500 = 0.4.
     */
    fun updateHeaderAlpha(scrollY: Int) {
        val headerTop =
            (hostScene ?.view  ?.parent  as? ViewGroup) ?.top ?: return
        val alphaStartY = scrollY - headerTop
        if (alphaStartY <= 0) {
            if (scrollAlpha.currentValue() != 0f) {
                scrollAlpha.updateValue(0f)
            }
            return
        }
        // If there is no list range, the method returns and the last alpha stays as it was.
        val (_, alphaEndY) = templateListApi.listRange() ?: return
        if (alphaStartY > alphaEndY) {
            if (scrollAlpha.currentValue() != 1f) {
                scrollAlpha.updateValue(1f)
            }
            return
        }

        // 上滑到后段0-1，到目标位置alpha=1
        scrollAlpha.updateValue(run {
            val departY = alphaEndY - headerTop
            val viewPostion = scrollY - headerTop
            (viewPostion.toFloat() / if (departY<1) 1 else departY).let { alpha ->
                if (alpha <= 1f) alpha else 1f
            }
        })
    }


    override fun getStateCreator(): () -> EditorProState = { EditorProState() }

    override fun getActionCreator(): () -> EditorProAction = { EditorProAction(this) }

    override fun getPresenterCreator() = {EditorProComponent(diContainer,this)}

    override fun openNewEditor() {
        LandingFlag.editorProService.value?.openSchema(
            "editor://pro/new_edit",
            sceneHost,
            videoContext
        )
    }

    fun attachEditorPanel(view: View) {
        // Only the first view ever attached gets a panel. Later calls are ignored.
        if (editorPanel != null) return
        editorPanel = EditorPanel(view)

    }

    override fun getScrollAlphaHolder(): ValueHolder3<Float>? = scrollAlpha

    override fun getHeaderAlphaHolder(): ValueHolder3<Float>? = headerAlpha

    override fun onCreate() {
        super.onCreate()
        // The tab state is observed with this presenter as lifecycle owner, so updates follow its
        // lifecycle.
        editTabStateApi.tabState().observe(this, PresenterObserver(this, 12))
        editTabStateApi.setCallback(Dispatcher8(this))
    }

    fun startEditing(){
        // When the gate is on, only the entry is tracked and logged, and no schema is opened. The
        // click is logged in both branches.
        if (EditorProGate.isEnabled) {
            trackEditorEntry()
            GuideTracker2.logEntrance("new_edit",videoContext, false)
        } else {
            openNewEditor()
        }
        GuideTracker2.logEditorClick(false,videoContext)
    }

    private fun trackEditorEntry() {
        EditorEntryTracker.reportEnter(
            activity = sceneHost,
            shortVideoContext = videoContext,
            isPro = true,
            startTimestamp = System.currentTimeMillis(),
            isAffectNonStream = true,
        )


    }

    companion object
}
