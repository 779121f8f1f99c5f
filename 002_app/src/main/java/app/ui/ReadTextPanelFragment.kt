/*
 * Hosts two editor panels, a text-to-speech effect list and an instant voice clone view, and keeps
 * them in step with ReadTextPanelState. onActivityCreated looks up both views, subscribes view
 * updates to individual state fields, and installs listeners. Panel callbacks go back into lambdas
 * on currentState, so user actions become state changes that the subscriptions then render. onShow
 * registers a visibility observer and an app-background listener and onHide removes them, so the
 * two must stay paired. The TTS content view gets a single pre-draw listener, which is removed
 * before each add so it never stacks.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean
import online.lihon.tiktok.R

/**
 * Implements InstantCloneManager, so the panel views call back into this fragment for selection,
 * playback, deletion and text events.
 */
class ReadTextPanelFragment : BaseEditFragment<ReadTextPanelState, ReadTextPanelApi>(), InstantCloneManager {
    /**
     * Assigned in onCreateView from the inflated root.
     */
    lateinit var containerView: ViewGroup
    /**
     * Assigned in onActivityCreated; onShow checks isInitialized before using it, while the other
     * members assume it is already set.
     */
    lateinit var ttsPanelView: ReadTextPanelView
    lateinit var voiceClonePanelView: InstantVoiceCloneView

    /**
     * These listener fields are built once per fragment so that the same instance passed to add
     * can later be passed to remove; a new instance would never match and could not be detached.
     */
    val preDrawListener = ReadTextPreDrawListener(this)
    val visibilityObserver = FragmentStateObserver(this, 3)
    val appBackGroundListener = ReadTextBackGroundListener(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ttsPanelView = requireViewById(R.id.tts_panel_view)
        voiceClonePanelView = requireViewById(R.id.lgr)

        // Passes STARTED as the lifecycle state for this subscription, as the showError,
        // showTTSBeanList and showVoiceCloneDialog subscriptions below also do.
        observeState(flowState(), ReadTextPanelState::loading, Lifecycle.State.STARTED) { loading ->
            ttsPanelView.showAuditionLoading(loading)
        }
        observeState(flowState(), ReadTextPanelState::playing, Lifecycle.State.STARTED) { playing ->
            ttsPanelView.updatePlayState(playing)
        }
        ttsPanelView.setOnCheckBoxChangeListener(CheckBoxListener(this))
        // A tap on the parent layout is forwarded as a click on startLayout.
        ttsPanelView.setOnParentLayoutListener {
            ttsPanelView.startLayout.performClick()
        }
        voiceClonePanelView.setOnParentLayoutListener(ParentLayoutListener())
        observeState(flowState(), ReadTextPanelState::showError, Lifecycle.State.STARTED) { error ->
            ttsPanelView.showError(error.first, error.second)
        }
        // Keeps exactly one of the two panels visible: true shows the TTS list and hides the clone
        // view, and false does the reverse.
        observeState(flowState(), ReadTextPanelState::showTTSBeanList, Lifecycle.State.STARTED) { show ->
            ttsPanelView.visible = show
            voiceClonePanelView.visible = !show
        }
        // True runs the full switch, which stops playback and resets the clone view; false only
        // closes the clone view.
        observeState(flowState(), ReadTextPanelState::showVoiceCloneDialog, Lifecycle.State.STARTED) { show ->
            if (show) {
                switchToVoiceClonePanel()
            } else {
                voiceClonePanelView.closePanel()
            }
        }
        ttsPanelView.setTTSPanelBeanOpt(this)
        // Unlike the subscriptions above, this call and the next pass no lifecycle state.
        observeStateOf(
            flowState(),
            ReadTextPanelState::defaultShowBeanId,
        ) { defaultShowBeanId ->
            ttsPanelView.updateSelectText(defaultShowBeanId)
        }

        observeStateOf(
            flowState(),
            ReadTextPanelState::updateBean
        ) { updateBean ->
            ttsPanelView.updateBean(updateBean)
        }
        // The panel height is stored in dp and converted to pixels here.
        ttsPanelView.setContentLayoutHeight(DimenUtils.dp2Px(ReadTextViewModel.panelHeightDp))
        // Re-register the pre-draw listener so it is attached only once
        ttsPanelView.contentView?.viewTreeObserver?.let { observer ->
            observer.removeOnPreDrawListener(preDrawListener)
            // Every remove or add is mirrored to ViewTreeListenerTracker, so its records match
            // what is actually registered.
            ViewTreeListenerTracker.onRemoved(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        ttsPanelView.contentView?.viewTreeObserver?.let { observer ->
            observer.addOnPreDrawListener(preDrawListener)
            ViewTreeListenerTracker.onAdded(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        // Inflates with attachToRoot false and casts the root to ViewGroup, so the layout's root
        // must be a ViewGroup or the cast throws.
        return (ViewProxies.inflate(inflater, R.layout.evx, container, false) as ViewGroup).also {
            containerView = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the clone view's resources and cancels the TTS panel's coroutine scope, so no
        // work outlives the views.
        voiceClonePanelView.releaseResources()
        ScopeUtils.cancel(ttsPanelView.coroutineScope, null)
    }

    override fun onHide() {
        // Reverses onShow using the same observer and listener instances.
        FragmentScopes.find(this).removeVisibilityObserver(visibilityObserver)
        ActivityStack.removeAppBackGroundListener(appBackGroundListener)
    }

    override fun onPause() {
        super.onPause()
        // Any open clone panel is closed whenever the fragment pauses.
        voiceClonePanelView.closePanel()
    }

    override fun onShow() {
        // Guards against onShow running before onActivityCreated has assigned the view.
        if (this::ttsPanelView.isInitialized) {
            ttsPanelView.apply {
                val oldVisibility = visibility
                visibility = View.VISIBLE
                // Report the visibility change
                VisibilityTracker.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
                // The play view starts hidden on each show; onVoiceCloneBeanChanged can make it
                // visible again.
                setPlayViewVisible(View.GONE)
                contentView?.viewTreeObserver?.let { observer ->
                    observer.removeOnPreDrawListener(preDrawListener)
                    ViewTreeListenerTracker.onRemoved(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
                }
                contentView?.viewTreeObserver?.let { observer ->
                    observer.addOnPreDrawListener(preDrawListener)
                    ViewTreeListenerTracker.onAdded(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener::class.java)
                }
                refreshPlayback()
            }
        }
        FragmentScopes.find(this).addVisibilityObserver(this, visibilityObserver)
        ActivityStack.addAppBackGroundListener(appBackGroundListener)
    }

    override fun switchToVoiceClonePanel() {
        // Stops all playback before hiding the TTS list, so audio from the hidden panel does not
        // keep playing.
        currentState.stopAll.invoke()
        val oldPanelVisibility = ttsPanelView.visibility
        ttsPanelView.visibility = View.GONE
        VisibilityTracker.onVisibilityChanged(oldPanelVisibility, View.GONE, ttsPanelView)
        val oldCloneVisibility = voiceClonePanelView.visibility
        voiceClonePanelView.visibility = View.VISIBLE
        VisibilityTracker.onVisibilityChanged(oldCloneVisibility, View.VISIBLE, voiceClonePanelView)
        voiceClonePanelView.setInstantClonePanelAbility(ReadTextPanelAbility(this))
        val cloneView = voiceClonePanelView
        // The show report runs on a background executor, capturing the view in a local so the
        // lambda does not read the field later.
        BackgroundExecutor.execute {
            cloneView.reportPanelShow("half_screen", "voice_panel")
        }
        // The audition path is passed in before the panel state is reset.
        voiceClonePanelView.setAuditionFilePath(currentState.auditionPath.invoke())
        InstantVoiceCloneView.resetPanelState(voiceClonePanelView)
    }

    override fun onReadTextEffectSelected(bean: ReadTextEffectBean) {
        currentState.selectEffect.invoke(bean)
    }

    override fun onVoiceCloneBeanChanged(bean: VoiceCloneReadTextEffectBean) {
        val panelView = ttsPanelView
        val playView = panelView.playView
        // With no play view this step does nothing; otherwise a playing panel refreshes its
        // playback and an idle one makes the play view visible.
        if (playView != null) {
            if (panelView.isPlaying) {
                panelView.refreshPlayback()
            } else {
                ViewProxies.setVisibility(View.VISIBLE, playView)
            }
        }
        val panel = ttsPanelView
        // Each requestLayout is posted to its own view, so the re-layout runs after the current
        // pass instead of during it.
        ViewProxies.postOnView(Runnable { panel.startLayout.requestLayout() }, panel.startLayout)
        ViewProxies.postOnView(Runnable { panel.endLayout.requestLayout() }, panel.endLayout)
    }

    override fun onPlayStarted() {
        currentState.onPlayingChanged.invoke(true)
    }

    override fun onAuditionStarted() {
        currentState.onLoadingChanged.invoke(false)
        // Posting with zero delay defers the dock update to a later main-thread turn; the elvis to
        // Unit keeps the lambda returning Unit when no view model is found.
        MainHandler.postDelayed(0L) {
            findByOrNull<EditorTrackSelectDockViewModel>(this)?.showClearDockButton() ?: Unit
        }
    }

    override fun onAuditionStopped() {
        currentState.onPlayingChanged.invoke(false)
    }

    override fun onReadTextEffectPlayed(bean: ReadTextEffectBean) {
        currentState.playEffect.invoke(bean)
    }

    override fun onReadTextEffectDeleted(bean: ReadTextEffectBean) {
        currentState.deleteEffect.invoke(bean)
    }

    override fun onTextListUpdated(index: Int, isMultiSpeaker: Boolean, textList: ArrayList<String>) {
        // Drops updates for any item that is not current; with currentItemIndex 2, an update for
        // index 1 is ignored.
        if (index != ttsPanelView.currentItemIndex) return
        currentState.onTextList.invoke(textList)
    }

    /**
     * The panel accepts or rejects the text based on the Boolean returned by the state's
     * validateText lambda.
     */
    override fun onTextValidated(text: String): Boolean {
        return currentState.validateText.invoke(text)
    }
}
