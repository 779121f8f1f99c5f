/*
 * Drives the chroma key cutout panel. Opening it through dispose() syncs panel state, starts
 * interactive AI matting when the selected slot has none, and shows the panel; close() brings the
 * console bar back and turns off the colour picker. UI actions arrive through the
 * ChromaKeyCallbacks built by createCallbacks: reset goes to showChromaChannels, apply goes to
 * hideChromaPicker, and slider changes go to setState. Colour picks go through pickChromaAt, which
 * hands the work to ChromaKeyPickTask and sets isPendingUpdate. hideChromaPicker later reads that
 * flag, or the stored aiMatting result, to commit the outcome.
 */
package app.ui

import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLEAIMattingType
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.chromakey.ChromaKeyTutorialDialogFragment

class ChromaKeyCutoutPresenter(val host: SceneHost, override val diContainer: DiContainer, val panelIndex: Int) : BasePanelPresenter2<ChromaPicker, ChromaKeyScene, ChromaKeyState, ChromaKeyCallbacks>(host, diContainer), ChromaPicker {
    /**
     * Built once on the first tutorial request and reused afterwards; each call only replaces its
     * listener.
     */
    var tutorialFragment: ChromaKeyTutorialDialogFragment? = null
    /**
     * Filled by the runAiMatting callback and applied to the slot only when apply finds no chroma
     * colour on it.
     */
    var aiMatting: NLEAIMatting? = null
    /**
     * Set by pickChromaAt so that hideChromaPicker knows a picked colour still needs a DONE
     * commit.
     */
    var isPendingUpdate: Boolean = false

    /**
     * Every injected dependency defaults to null, and each use goes through a safe call, so an
     * absent one is skipped rather than failing.
     */
    val panelContext: CutoutPanelContext? by DiProvider.inject(diContainer, CutoutPanelContext::class.java, null)
    val cutoutPreviewApi: CutoutPreviewApi? by DiProvider.inject(diContainer, CutoutPreviewApi::class.java, null)
    val consoleApi: CutoutPanelConsoleBarApi? by DiProvider.inject(diContainer, CutoutPanelConsoleBarApi::class.java, null)
    private val cutoutToolBarNewApi: CutoutToolBarNewApi? by DiProvider.inject(diContainer, CutoutToolBarNewApi::class.java, null)
    val cutoutBrushApi: CutoutBrushApi? by DiProvider.inject(diContainer, CutoutBrushApi::class.java, null)
    private val cutoutStrokeApi: CutoutStrokeApi? by DiProvider.inject(diContainer, CutoutStrokeApi::class.java, null)
    override val visible: ObservableValue<Boolean> = selectState(ChromaKeyVisibleProperty.INSTANCE)

    private fun enablePicker(){
        cutoutPreviewApi?.setPickerEnabled(true)
    }

    fun onTutorialFinished(){
        enablePicker()
    }

    override fun getResetAction(): () -> ChromaKeyState{
        return { ChromaKeyState() }
    }

    /**
     * Despite its name, this sets the panel up. It syncs first so that getSelectedSlot reflects
     * current data, then records whether matting already exists before showing the panel.
     */
    override fun dispose(){
        panelContext?.syncState()
        setState { copy(isPanelShown = true) }

        val seg = panelContext?.getSelectedSlot()
        val hasMatting = seg != null && SlotUtils.hasMatting(seg)
        // Matting is requested only for a slot that has none; the result arrives later through the
        // callback.
        if(!hasMatting){
            runAiMatting { matting ->
                aiMatting = matting
            }
        }

        setState { copy(selectedSlot = seg, hasMatting = hasMatting) }

        show()
        consoleApi?.setConsoleVisible(false)

        bindVisibilityListeners()
    }

    override fun close(){
        panelContext?.syncState()
        // Reverses what dispose() sets: the panel is marked hidden, the console bar comes back and
        // picking is turned off.
        setState { copy(isPanelShown = false) }
        consoleApi?.setConsoleVisible(true)
        cutoutPreviewApi?.setPickerEnabled(false)
    }

    override fun hideChromaPicker(){
        ReportHelper3.report("apply_chroma_key_cutout", panelContext?.getReportInfo())
        // A missing slot and a slot without a chroma colour both give 0L, and that case takes the
        // AI matting branch.
        val originValue = panelContext?.getSelectedSlot()?.let { SlotUtils.getChromaColor(it) } ?: 0L
        if(originValue == 0L){
            aiMatting?.let {
                panelContext?.getSelectedSlot()?.setAIMatting(it)
                cutoutPreviewApi?.refresh()

                val editor = getEditorSession()?.getSegmentProvider()?.getNleEditor()
                // Recorded only after the matting is set on the slot and the preview is refreshed.
                HistoryRecorder.record(editor, true, false)
            }
        }
        else if(isPendingUpdate){
            // Re-runs the pick with the slot's stored colour, no touch point and DONE mode, which
            // turns the pending preview into a final commit.
            pickChromaAt(originValue, null, CommitMode.DONE)
            cutoutStrokeApi?.setStrokeEnabled(true)
        }

        close()
        cutoutToolBarNewApi?.update()
    }

    /**
     * Removing before observing keeps repeated calls from dispose() from stacking duplicate
     * observers on this owner.
     */
    fun bindVisibilityListeners() {
        cutoutBrushApi?.let { api ->
            api.brushEvents()?.removeObservers(this)
        }

        cutoutBrushApi?.let { api ->
            api.brushEvents()?.observe(this) { _ ->
                cutoutPreviewApi?.setPickerEnabled(false)
            }
        }
    }

    /**
     * Argument order matches the ChromaKeyCallbacks constructor; reset passes an empty update, so
     * the chroma channel is re-applied without changes.
     */
    override fun createCallbacks(): () -> ChromaKeyCallbacks{
        return {
            ChromaKeyCallbacks(
                {
                    showChromaChannels(true, CommitMode.DONE) { }
                },
                {
                    hideChromaPicker()
                },
                {
                    showTutorialIfNeeded()
                },
                { value ->
                    setState {
                        copy(
                            intensity = value
                        )
                    }
                },
                { value ->
                    setState {
                        copy(
                            shadow = value
                        )
                    }
                },
                { chromaKey ->
                    setState {
                        copy(
                            chromaKey = chromaKey,
                        )
                    }
                },
            )
        }
    }

    fun showTutorialIfNeeded() {
        val keva = ChromaKeyPrefs.keva
        // The flag persists, so the tutorial appears at most once; on later calls the picker is
        // enabled straight away.
        val tutorialShown = keva.getBoolean("chroma_key_tutorial_shown", false)
        if (tutorialShown) {
            enablePicker()
            return
        }

        if (tutorialFragment == null) {
            val context = panelContext
            val index = panelIndex
            val resourceSize = cutoutPreviewApi?.getResourceSize()?.current()
            val fragment = ChromaKeyTutorialDialogFragment()
            fragment.panelContext = context
            fragment.panelIndex = index
            fragment.resourceSize = resourceSize
            tutorialFragment = fragment
        }

        // Set on every call, including when the cached fragment is reused.
        tutorialFragment?.tutorialListener = ChromaKeyTutorialListener(this)

        val fragmentManager = ActivityChecker.getFragmentManager(host)

        fragmentManager?.let { manager ->
            val fragment = tutorialFragment
            // Shows the dialog only if it is not already added and manager.LJL() returns false.
            if (fragment != null && !fragment.isAdded && !manager.LJL()) {
                fragment.show(manager, "ChromaKeyTutorialDialog")
            }
        }

        // Stored even when the dialog was not shown, for example when no fragment manager is
        // available.
        keva.storeBoolean("chroma_key_tutorial_shown", true)
    }

    // Pauses playback and requests interactive AI matting for the selected slot.
    private fun runAiMatting(onMatting: (NLEAIMatting) -> Unit) {
        val player = getEditorSession()?.getPlayer()
        if (player != null && player.isPlaying()) {
            getEditorSession()?.getPlayer()?.pause(false)
        }
        panelContext?.getSelectedSlot()?.let { slot ->
            getEditorSession()?.getSegmentProvider()?.let { provider ->
                provider.setMattingType(
                    slot,
                    NLEAIMattingType.TYPE_INTERACTIVE.swigValue() or NLEAIMattingType.TYPE_CUSTOM.swigValue(),
                    ""
                )
                val mode = CommitMode.COMMIT
                provider.requestAiMatting(slot, mode, onMatting)
                // Called right after the request with the same COMMIT mode.
                provider.commitAiMatting(slot, mode)
            }
        }
    }

    private fun applyChromaChannel(mode: CommitMode, update:(chroma: NLESegmentChromaChannel)->Unit){
        panelContext?.syncState()
        val seg = panelContext?.getSelectedSlot()
        getEditorSession()?.getSegmentProvider()?.updateChromaChannel(seg, mode, update)
        // Bumps the counter on every update, for example from 3 to 4, so the state changes even
        // when no other field does.
        setState { copy(maskVersion = maskVersion + 1) }
    }

    override fun showChromaChannels(show: Boolean, mode: CommitMode, update:(chroma:NLESegmentChromaChannel)->Unit){
        ReportHelper3.report("reset_chroma_key_cutout", panelContext?.getReportInfo())
        if (panelContext != null) {
            // Queued through the main handler with zero delay rather than run inline.
            MainHandler3.postDelayed(0L) {
                val editor = getEditorSession()?.getSegmentProvider()?.getNleEditor()
                HistoryRecorder.record(editor, false, false)
            }
        }
        applyChromaChannel(mode, update)
        // Clears the picker and hasPickedColor, so a later apply finds no pending pick in the
        // state.
        cutoutPreviewApi?.resetPicker()
        setState { copy(hasPickedColor = false) }
    }

    override fun pickChromaAt(color: Long, touch: PointF?, mode: CommitMode){
        val sessionWrapper = getEditorSession() ?: return

        // 0L means no colour, the same value hideChromaPicker uses for a slot without a chroma
        // colour, so nothing is picked.
        if(color == 0L){
            return
        }

        setState { copy(isPicking = true) }
        val player = sessionWrapper.getPlayer()
        if(player != null && player.isPlaying()){
            sessionWrapper.getPlayer()?.pause(false)
        }

        // Picks the colour off the main flow; the task applies the chroma channel for the touched colour.
        CoroutineLauncher.launch(
            lifecycleScope,
            WorkDispatchers.dispatcher,
            null,
            ChromaKeyPickTask(this, sessionWrapper, touch, mode, color, null),
            2
        )
        // Set as soon as the task is launched, before it has finished.
        setState { copy(hasPickedColor = true) }
        isPendingUpdate = true
    }
}
