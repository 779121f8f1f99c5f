/*
 * Shows the generated-avatar state: an avatar image, a count text and a state view, driven by the
 * activity-scoped creation view model. onCreateView checks each required child in order and builds
 * the binding. onViewCreated subscribes observers tied to the view lifecycle and, when a toggle is
 * on, prepares a completion sound asynchronously. The sound player, its prepared flag and the
 * binding are shared state that onDestroyView tears down, so a recreated view starts clean, and
 * setCountText does nothing once the binding is gone.
 */
package com.ss.android.ugc.aweme.story.note

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimationConfig2
import app.ui.AnimationOwner
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.AvatarResourceType
import app.ui.FeatureFlags52
import app.ui.FloatRange
import app.ui.FloatValue
import app.ui.GeneratedStateView
import app.ui.LazyFactory
import app.ui.ScaleXAnimation
import app.ui.ScaleYAnimation
import app.ui.SoundCompletionListener
import app.ui.SoundErrorListener
import app.ui.SoundPreparedListener
import app.ui.SpringAnimator
import app.ui.StoryThoughtAvatarGeneratedBinding
import app.ui.ToggleSettingMu
import app.ui.ViewBindingUtils
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import java.io.IOException
import Y.AObserverS196S0200000_38_I1
import Y.AObserverS226S0100000_38_I1
import Y.ARunnableS134S0100000_38_I1
import online.lihon.tiktok.R

class StoryThoughtAvatarGeneratedFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjPSp9HELIOSGzEjOzYHICo5LicnCTMtPS4hDyAiLD0yPCAoDz0yLygpJzs="

        /**
         * Alpha and scale are (start, end) pairs, and the same scale pair drives both axes so
         * scaling stays uniform; for example, alpha 0f→1f with scale 0.8f→1f fades the view in
         * while it grows equally in x and y.
         */
        @JvmStatic
        fun buildPropertyValues(alpha: Pair<Float, Float>, scale: Pair<Float, Float>): List<AnimationProperty> = listOf(
            AnimationProperty("alpha", FloatRange(alpha.first, alpha.second)),
            AnimationProperty("scaleX", ScaleXAnimation(scale.first, scale.second)),
            AnimationProperty("scaleY", ScaleYAnimation(scale.first, scale.second)),
        )
    }
    var cachedViewModel: StoryThoughtAvatarCreationVM? = null

    var binding: StoryThoughtAvatarGeneratedBinding? = null

    val initMode = FeatureFlags52.initMode

    // A negative init mode resolves the view model through a lazy delegate.
    val creationViewModelLazy = if (initMode < 0) {
        LazyFactory.create {
            ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java)
        }
    } else null

    val creationViewModel: StoryThoughtAvatarCreationVM get() {
        if (initMode < 0) return creationViewModelLazy!!.value as StoryThoughtAvatarCreationVM
        if (cachedViewModel == null) {
            cachedViewModel = ViewModelProvider(requireActivity()).get(StoryThoughtAvatarCreationVM::class.java)
        }
        return cachedViewModel!!
    }

    /**
     * One spring setting built from two float values and shared by every animator this fragment
     * creates.
     */
    val springConfig = AnimationOwner(FloatValue(322.27f), FloatValue(32.31f))

    /**
     * Every animator gets the SPRING type and the shared springConfig; only the context, target
     * view and properties change per call.
     */
    fun createSpringAnimator(context: Context, view: View, propertyValues: List<AnimationProperty>) = SpringAnimator(
        context,
        view,
        AnimationConfig2(
            AnimationType.SPRING,
            springConfig,
            propertyValues
        ),
        false
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.fl3, container, false)
        // missingId follows the lookup being tried, so the exception below names the first absent
        // child; for example, if blf and faj are found but j_9 is not, the message names j_9.
        var missingId = R.id.blf
        val avatarImage = ViewBindingUtils.findChildViewById(R.id.blf, view) as SmartImageView?
        if (avatarImage != null) {
            missingId = R.id.faj
            val countText = ViewBindingUtils.findChildViewById(R.id.faj, view) as TuxTextView?
            if (countText != null) {
                missingId = R.id.j_9
                val stateView = ViewBindingUtils.findChildViewById(R.id.j_9, view) as GeneratedStateView?
                if (stateView != null) {
                    val layout = view as FrameLayout
                    binding = StoryThoughtAvatarGeneratedBinding(layout, avatarImage, countText, stateView)
                    // As in the other fragments, failures while registering the view-tree owners
                    // are swallowed and the layout is returned regardless.
                    runCatching {
                        ViewTreeLifecycleOwner.set(layout, viewLifecycleOwner)
                        ViewTreeViewModelStoreOwner.set(layout, this)
                        layout.setTag(R.id.view_tree_saved_state_registry_owner, this)
                        val activity = activity
                        ActivityBinder.bind(activity as? ActivityHost)
                    }
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped only if it is playing, but it is always released; the null and
        // false resets that follow keep later code from seeing a released player or a stale
        // prepared flag.
        soundPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        soundPlayer = null
        playerPrepared = false
        // With the binding cleared, setCountText and onViewCreated return early until onCreateView
        // runs again.
        binding = null
    }

    var soundRunnable: ARunnableS134S0100000_38_I1? = null
    var retryCount = 0
    var soundEnabled = false
    var soundPlayer: MediaPlayer? = null
    /**
     * Reset to false when the data source or prepare call throws, and again when the view is
     * destroyed.
     */
    var playerPrepared = false
    /**
     * Created on the main looper only when the sound toggle is enabled; it stays null otherwise.
     */
    var handler: BPEAHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when it is recreated.
        creationViewModel.rotationAnimator.observe(viewLifecycleOwner, AObserverS226S0100000_38_I1(binding, this, 33))
        creationViewModel.anchorsScene.observe(viewLifecycleOwner, AObserverS196S0200000_38_I1(binding, this, 5))
        if (ToggleSettingMu.isEnabled()) {
            // The whole sound path is built only under the toggle; otherwise soundPlayer and
            // handler remain null.
            val mediaPlayer = MediaPlayer().apply {
                // Media usage with a sonification content type plays the clip as a short effect on
                // the media stream.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                setOnPreparedListener(SoundPreparedListener(this@StoryThoughtAvatarGeneratedFragment))
                setOnErrorListener(SoundErrorListener(this@StoryThoughtAvatarGeneratedFragment))
                // Inside apply, this is the MediaPlayer, so the completion listener gets the
                // player while the prepared and error listeners get the fragment.
                setOnCompletionListener(SoundCompletionListener(this))
            }
            // prepareAsync returns at once, and the outcome goes to the prepared or error
            // listener. If setup throws, playerPrepared stays false, but the player is still
            // stored below so that onDestroyView releases it.
            try {
                mediaPlayer.setDataSource(AvatarResourceType.GENERATION_COMPLETE_SOUND_EFFECT.backupUrl)
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                playerPrepared = false
            } catch (e: IllegalStateException) {
                playerPrepared = false
            }
            soundPlayer = mediaPlayer
            handler = BPEAHandler(Looper.getMainLooper())
            // Subscribed last, so soundPlayer and handler are already assigned before this
            // observer is registered.
            creationViewModel.generationComplete.observe(viewLifecycleOwner, AObserverS226S0100000_38_I1(this, 34))
        }
    }

    /**
     * A count of zero shows a fixed string at font size 17; any other count is formatted into a
     * second string at size 20, so a count of 3 fills its placeholder with "3". Nothing happens
     * once the binding is null.
     */
    fun setCountText(count: Int) {
        val binding = this.binding ?: return
        binding.countText?.let {
            if (count == 0) {
                it.text = it.context.getString(R.string.aweme_97877)
                it.setFontSize(17f)
            } else {
                it.text = it.context.getString(R.string.aweme_97878, count.toString())
                it.setFontSize(20f)
            }
        }
    }

}
