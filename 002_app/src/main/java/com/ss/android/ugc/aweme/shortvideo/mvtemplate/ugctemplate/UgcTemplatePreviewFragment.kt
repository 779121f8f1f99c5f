/*
 * Fragment that plays a template preview on a SurfaceView through an EditorSession and wires its
 * action buttons to the host callback bundle. Playback follows the view model state: a non-null
 * clipItem starts playback, and the paused flag switches between pause and play. The lifecycle
 * adds its own control, pausing in onPause, playing again in onResume when allowed, and destroying
 * the session in onDestroyView. The session is built on first use of player, which needs the
 * inflated view because surfaceView is looked up through requireView.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.ui.BaseFragment
import app.ui.CallbackBundle
import app.ui.EditEntrySource
import app.ui.EditorSession
import app.ui.FeatureFlags
import app.ui.OptionState
import app.ui.PlaybackUtils
import app.ui.ServiceLocator
import app.ui.UploadType
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import online.lihon.tiktok.R

class UgcTemplatePreviewFragment :
    BaseFragment<OptionState, CallbackBundle>() {

    private var _player: EditorSession? = null

    val initMode: Int = FeatureFlags.initMode

    /**
     * These lookups run on first access and call requireView, so they throw if touched before
     * onCreateView or after the view is gone.
     */
    private val backView: View by lazy { requireView().findViewById<View>(R.id.back_iv) }
    private val shareView: View by lazy { requireView().findViewById<View>(R.id.right_action1) }

    private val deleteView: View by lazy { requireView().findViewById<View>(R.id.delete_action) }

    private val saveView: View by lazy { requireView().findViewById<View>(R.id.save) }

    private val surfaceView: SurfaceView by lazy { requireView().findViewById<SurfaceView>(R.id.preview_view) }

    // Only created lazily when the init mode is negative
    private val lazyPlayer: Lazy<EditorSession>? = if (initMode < 0) lazy {
        EditorSession(
            ServiceLocator.get().getEditService().getPathAdapter().getWorkspaceDir(CreativeInfo()),
            EditEntrySource.UGC_TEMPLATE,
            UploadType.UPLOAD_OTHER,
            true,
            surfaceView
        )
    } else null

    /**
     * With a negative initMode the session comes from lazyPlayer; otherwise it is built on the
     * first read and cached in _player, so repeated reads return the same instance.
     */
    private val player: EditorSession

        get() {
            if (initMode < 0) {
                return lazyPlayer!!.value
            }
            return _player ?: EditorSession(
                ServiceLocator.get().getEditService().getPathAdapter().getWorkspaceDir(CreativeInfo()),
                EditEntrySource.UGC_TEMPLATE,
                UploadType.UPLOAD_OTHER,
                true,
                surfaceView
            ).also { _player = it }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewUtils.inflate(inflater, R.layout.ifn, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null clipItem leaves the player untouched; only the paused flag below pauses it.
        selectSubscribe(getViewModel(), OptionState::clipItem) { clipItem ->
            if (clipItem != null) {
                player.play()
            }
        }
        selectSubscribe(getViewModel(), OptionState::paused) { paused ->
            if (paused) player.pause() else player.play()
        }
        ViewUtils.setOnClickListener(View.OnClickListener { }, backView)
        // Share confirms, delete cancels and save dismisses, each through the callback bundle.
        ViewUtils.setOnClickListener(View.OnClickListener {
            getCallback().onConfirm()
        }, shareView)
        ViewUtils.setOnClickListener(View.OnClickListener {
            getCallback().onCancel()
        }, deleteView)
        ViewUtils.setOnClickListener(View.OnClickListener {
            getCallback().onDismiss()
        }, saveView)
    }

    override fun onResume() {
        super.onResume()
        // Plays only when the fragment is visible and PlaybackUtils.canResume accepts the session,
        // so a hidden preview stays paused after resume.
        if (isVisible && PlaybackUtils.canResume(player)) {
            player.play()
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading player here builds a session if none existed yet, and then destroys it.
        player.destroy()
    }
}
