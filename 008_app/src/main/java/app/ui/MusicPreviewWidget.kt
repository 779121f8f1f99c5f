/*
 * Shows the music for the current camera preview as a title with a rotating loading icon, driven
 * by the camera render mode. When attached to a host activity it observes render mode changes and
 * the music service's model. On a preview mode it cancels any earlier load and launches a new one
 * in the activity's scope. getEffectMusicInfo reads the audio path and start offset from the
 * effect or template, and findMusicModel resolves a music id from the repository's current model,
 * an offline cache or a network request. Detaching or leaving preview stops the player.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.effectcreatormobile.creatortiktok.preview.widget.MusicWidgetLifecycleObserver
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicPreviewWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), DefaultLifecycleObserver, GenericLifecycleObserver {

    /**
     * Built on the first showSpinner and then reused; hideSpinner cancels and drops it.
     */
    var spinnerAnimator: Animator? = null

    /**
     * At most one load runs, because the previous job is cancelled before a new one is stored.
     */
    var loadJob: Job? = null

    var currentMusicId: String? = null

    /**
     * Starts as UNKNOWN, so getEffectMusicInfo returns null until updateForRenderMode stores a
     * real state.
     */
    var renderMode: CameraState4 = CameraState4(CameraMode.UNKNOWN, CameraMode.UNKNOWN, EditMode2.ALL, true)

    /**
     * Lazy so that attach and detach use the same observer instance, since removeObserver only
     * removes what was added.
     */
    val renderModeObserverLazy: LazyValue<Observer<CameraState4>> = LazyFactory.lazy(RenderModeObserverFactory(this))

    val loadingContainer: ViewGroup

    val musicTitleView: TuxTextView?

    val loadingIcon: View?

    val idleIcon: View?

    init {
        View.inflate(context, 1678180505, this)
        loadingContainer = findViewById(1678115563)
        musicTitleView = findViewById(2131399944)
        loadingIcon = findViewById(2131378310)
        idleIcon = findViewById(2131367406)
    }

    private fun getRenderModeObserver(): Observer<CameraState4> {
        return renderModeObserverLazy.getValue()
    }

    fun hideSpinner() {
        val icon = loadingIcon
        // Returns early once the icon is already GONE (8); a null icon falls through and still
        // clears the animator.
        if (icon != null && icon.visibility == 8) {
            return
        }
        val loadingView = loadingIcon
        if (loadingView != null) {
            ViewUtils.setVisibility(8, loadingView)
        }
        val animator = spinnerAnimator
        if (animator != null) {
            animator.cancel()
        }
        // Clearing the field makes the next showSpinner build a fresh animator.
        spinnerAnimator = null
    }

    fun showSpinner() {
        ViewUtils.setVisibilityOf(0, loadingContainer)
        val idleView = idleIcon
        if (idleView != null) {
            ViewUtils.setVisibility(8, idleView)
        }
        val loadingView = loadingIcon
        if (loadingView != null) {
            ViewUtils.setVisibility(0, loadingView)
        }
        // One full turn per 1000 ms with a linear interpolator; repeatCount -1 is
        // ValueAnimator.INFINITE, so it spins until cancelled.
        if (spinnerAnimator == null) {
            val ofFloat = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0.0f, 360.0f)
            ofFloat.repeatCount = -1
            ofFloat.duration = 1000L
            ofFloat.interpolator = LinearInterpolator()
            spinnerAnimator = ofFloat
        }
        val animator = spinnerAnimator
        if (animator != null) {
            animator.start()
        }
        val titleView = musicTitleView
        if (titleView != null) {
            titleView.text = resources.getText(2131850351)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val hostContext = context
        // Only a HostActivity context is wired up, and all observers are bound to that activity's
        // lifecycle.
        if (hostContext is HostActivity) {
            val activity = hostContext as LifecycleActivity
            CameraRenderHolder.getInstance().getRenderModeData().observe(activity, getRenderModeObserver())
            val liveData = ServiceLocator32.resolve(MusicService2::class.java).getLiveData()
            if (liveData != null) {
                liveData.observe(activity, MusicModelObserver(this))
            }
            activity.lifecycle.addObserver(MusicWidgetLifecycleObserver(this))
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the render mode observer is removed here; the music observer stays tied to the
        // activity lifecycle.
        CameraRenderHolder.getInstance().getRenderModeData().removeObserver(getRenderModeObserver())
        val player = PlayerHolder3.getInstance()
        if (player != null) {
            player.stop()
        }
    }

    fun updateForRenderMode(cameraState4: CameraState4) {
        renderMode = cameraState4
        // The three preview modes restart loading; any other mode cancels the load and, if the
        // container is showing, hides it and stops the player.
        when (cameraState4.mode) {
            CameraMode.CAMERA_PREVIEW_MATERIAL,
            CameraMode.CAMERA_PREVIEW_TEMPLATE,
            CameraMode.CAMERA_PREVIEW_MATERIAL_NO_PUBLISH -> {
                val hostContext = context
                if (hostContext is HostActivity) {
                    val activity = hostContext as LifecycleActivity
                    val job = loadJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    loadJob = activity.lifecycleScope.launch(block = MusicLoadTask(this, null))
                }
            }
            else -> {
                val job = loadJob
                if (job != null) {
                    job.cancel(null)
                }
                if (loadingContainer.visibility == 0) {
                    ViewUtils.setVisibilityOf(8, loadingContainer)
                    val player = PlayerHolder3.getInstance()
                    if (player != null) {
                        player.stop()
                    }
                }
            }
        }
    }

    /**
     * Returns the audio resource path and start offset for the current mode, or null when neither
     * the effect nor the template applies.
     */
    suspend fun getEffectMusicInfo(): Pair<String?, Double>? {
        val mode = renderMode.mode
        var resourcePath: String? = null
        // Material modes read the effect, and template mode delegates to TemplateMusicInfoTask on
        // CoroutineLauncher.dispatcher with the configured path; every other mode, including
        // UNKNOWN, returns null.
        if (mode != CameraMode.CAMERA_PREVIEW_MATERIAL && mode != CameraMode.CAMERA_PREVIEW_MATERIAL_NO_PUBLISH) {
            if (mode == CameraMode.CAMERA_PREVIEW_TEMPLATE) {
                val liveData = ServiceLocator32.resolve(MusicService2::class.java).getLiveData()
                if (liveData != null) {
                    val config = liveData.value
                    if (config != null) {
                        val path = config.path
                        return withContext(CoroutineLauncher.dispatcher, TemplateMusicInfoTask(path, null))
                    }
                }
            }
            return null
        }
        // Without an effect handle there is nothing to read; a missing audio_source still yields a
        // pair with a null path.
        val effectHandle = CKEffectEditorContext.getEffectHandle() ?: return null
        val audioParam = effectHandle.getParam("audio_source")
        if (audioParam != null) {
            val audioSource = ParamConverter.toParamValue(audioParam)
            if (audioSource != null) {
                val resource = FeatureUtils.extractResource(audioSource)
                if (resource != null) {
                    resourcePath = FeatureUtils.getResourcePath(resource)
                }
            }
        }
        val startParam = effectHandle.getParam("start_time")
        val startTime = if (startParam != null) FloatPropertyCast.toFloatProperty(startParam) else null
        // start_time is multiplied by 1000, e.g. 1.5 becomes 1500.0; with no start_time the offset
        // is 0.0.
        val start: Double = if (startTime != null) {
            (startTime.getValue() * 1000).toDouble()
        } else {
            0.0
        }
        return Pair(resourcePath, start)
    }

    fun onCameraModeChange(cameraState4: CameraState4) {
        Logger41.log("TTMainPreviewMusicWidget", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onCameraModeChange cameraRenderMode ").append(cameraState4)))
        val coldStartData = CKEffectEditorContext.coldStartLiveData
        // The mode is applied at once only when cold start has reported true; false or null defers
        // it.
        if (coldStartData.value == true) {
            updateForRenderMode(cameraState4)
            return
        }
        // wait for the cold start to finish before applying the mode
        coldStartData.observeForever(CameraModeObserver(this, cameraState4))
    }

    public override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // super runs first, then ConfigRefreshTask is posted to this view instead of running
        // inline.
        HandlerHook.viewPost(this, ConfigRefreshTask(this))
    }

    /**
     * Tries three sources in order and returns the first hit: the repository's current model, then
     * the offline cache, then a network request.
     */
    suspend fun findMusicModel(musicId: String): MusicModel? {
        val manager = MusicRepositoryHolder.getInstance()
        val model: MusicModel? = manager?.getCurrentModel()
        // The current model is reused only if its id matches and its local path passes
        // isValidPath.
        if (model != null && musicId == model.getMusicId()) {
            val localPath = model.getLocalPath()
            if (localPath != null && StringUtils4.isValidPath(localPath)) {
                return model
            }
        }
        // The cache is consulted only when offline mode is on and there is no network; an empty
        // cached path falls through to the request.
        if (OfflineMode.isEnabled() && !NetworkUtils.isNetworkAvailable(context)) {
            val localPath2 = LocalMusicCache.getLocalPath(musicId)
            if (!(localPath2 == null || localPath2.length == 0)) {
                val localModel = MusicModel()
                localModel.setMusicId(musicId)
                localModel.setLocalPath(localPath2)
                val effectHandle = CKEffectEditorContext.getEffectHandle()
                // The cached model is named after the current effect and registered with the
                // repository via addLocalModel.
                localModel.setName(if (effectHandle != null) FeatureUtils.getEffectName(effectHandle) else null)
                val manager2 = MusicRepositoryHolder.getInstance()
                if (manager2 != null) {
                    manager2.addLocalModel(localModel)
                }
                return localModel
            }
        }
        val manager3 = MusicRepositoryHolder.getInstance()
        if (manager3 != null) {
            val fetcher = manager3.getRequest()
            if (fetcher != null) {
                return fetcher.fetch(musicId)
            }
        }
        // Reached when there is no repository or it has no request object.
        return null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
