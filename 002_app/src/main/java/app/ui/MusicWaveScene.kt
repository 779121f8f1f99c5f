/*
 * Shows a music waveform with a draggable handle and plays a looping preview of the chosen music
 * from a start position. onActivityCreated reads the ShortVideoContext from the host activity's
 * view model and derives the maximum clip length. It then inflates the wave layout into this
 * scene's FrameLayout, links a ChildClickScene controller with a ChildClickTarget holder, loads
 * the normalized wave data, fades the view in and starts playback. playMusic creates the
 * RepeatMusicPlayer on first use, while onStop and onPlayFinished release it so the next call
 * builds a fresh one. The subscription overrides forward to SubscribeUtils or SubscribeHelper with
 * this scene as owner and receiver.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ARunnableS132S0100000_36_I1

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.cutmusic.RepeatMusicPlayer

import java.util.concurrent.TimeUnit

import online.lihon.tiktok.R

/**
 * seekListener receives the position reported to onPlayFinished, after playPosition has been
 * updated.
 */
class MusicWaveScene(val seekListener: (Int) -> Unit) :
    Scene(),
    ReceiverOwner,
    MusicProgressListener,
    MusicCutListener {

    /**
     * Set in onActivityCreated, where it is then dereferenced with !!, so the host activity's
     * ShortVideoContextViewModel must already hold a context.
     */
    var shortVideoContext: ShortVideoContext? = null
    /**
     * Assigned at the end of onActivityCreated; onProgress reaches the controller through it, and
     * onDestroyView detaches its root view.
     */
    var musicWaveHolder: ChildClickTarget? = null
    /**
     * Null until the first playMusic call and reset to null by onStop and onPlayFinished, so each
     * restart after those builds a new player.
     */
    var musicPlayer: RepeatMusicPlayer? = null
    /**
     * Maximum playable length in milliseconds, fixed in onActivityCreated and passed to the
     * controller and to playMusic.
     */
    var maxDuration = 0
    /**
     * A null or empty path makes seekMusic and playMusic return without touching the player.
     */
    var musicPath: String? = null
    /**
     * Starts at the model's mMusicStart and follows each seek and each finished playback.
     */
    var playPosition = 0

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the inflated wave view from the holder's container and clears rootView, so a
        // second call finds nothing to remove.
        musicWaveHolder?.apply {
            rootView?.let { view ->
                ViewUtils.removeView(view, container)
                rootView = null
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback ends when the scene stops; the next playMusic call creates a new player.
        musicPlayer?.release()
        musicPlayer = null
    }

    /**
     * Records where playback ended, reports it through seekListener, then drops the player, so
     * playback only resumes on the next seekMusic or playMusic.
     */
    override fun onPlayFinished(pos: Int) {
        playPosition = pos
        seekListener.invoke(pos)
        musicPlayer?.release()
        musicPlayer = null
    }

    /**
     * Cut-listener callback: stores the chosen position and restarts playback from it.
     */
    override fun seekMusic(pos: Int) {
        if (TextUtils.isEmpty(musicPath)) {
            return
        }
        playPosition = pos
        playMusic(playPosition, maxDuration)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        shortVideoContext = ViewModelProviders.of(mActivity as HostActivity).get(
            ShortVideoContextViewModel::class.java
        ).shortVideoContext!!
        // With a background video, the limit is the configured maximum shooting duration when
        // mCurrentDurationMode is true, otherwise 15 s, giving 15000 ms; without one it is the
        // camera model's mMaxDuration.
        val timeMax = if (shortVideoContext!!.cameraComponentModel
            .curBackgroundVideo != null
        ) {
            val maxDuration = AVServiceHolder.get()
                .recordConfig().maxDurationResolver.maxShootingDuration.toInt()
            if (shortVideoContext!!.cameraComponentModel.mCurrentDurationMode) {
                maxDuration
            } else TimeUnit.SECONDS.toMillis(15)
                .toInt()
        } else {
            val maxDuration =
                shortVideoContext!!.cameraComponentModel.mMaxDuration.toInt()
            maxDuration
        }
        val musicBuzModel =
            shortVideoContext!!.creativeModel.musicBuzModel
        val aVMusic: AVMusic? = MusicBeanUtilKt.extractAVMusic(musicBuzModel)
        maxDuration = timeMax
        // The music's own shoot duration can only shorten the limit: timeMax 15000 and
        // shootDuration 10000 give 10000, while a shootDuration of 0 or no extracted music keeps
        // 15000.
        if (aVMusic != null && aVMusic.shootDuration > 0) {
            maxDuration = Math.min(timeMax, aVMusic.shootDuration)
        }
        playPosition = shortVideoContext!!.cameraComponentModel.mMusicStart
        musicPath = shortVideoContext!!.cameraComponentModel.mMusicPath
        // The view from onCreateView is used as the container, so that layout's root must be a
        // FrameLayout or this cast throws.
        val container: FrameLayout = mView as FrameLayout
        val holder = ChildClickTarget(
            container,
            this@MusicWaveScene
        )
        holder.waveBean = shortVideoContext!!.musicWaveBean
        val musicLength: Int = shortVideoContext!!.getMusicLength()
        val startPos: Int = playPosition
        // Inflated without attaching so it can be stored on the holder first and then added to the
        // container explicitly.
        val view = ViewUtils.inflate(
            ViewUtils.layoutInflater(container.context),
            R.layout.adj,
            container,
            false
        )
        holder.rootView = view
        container.addView(view)

        // The controller receives the limits and every view it drives from the inflated layout
        // before any listener or scroll position is applied.
        val controller = ChildClickScene()
        controller.maxDuration = maxDuration
        controller.startPosition = startPos
        controller.musicLength = musicLength
        controller.rootView = view
        controller.cursorView = view.findViewById<MusicCursorView>(R.id.mrw)
        controller.startText = view.findViewById<TextView>(R.id.tv_start)
        controller.endText = view.findViewById<TextView>(R.id.tv_end)
        controller.musicWaveView = view.findViewById<MusicWaveView>(R.id.fqb)
        controller.waveContainer = view.findViewById<RelativeLayout>(R.id.wo4)
        controller.startLabel = view.context.resources.getString(2131852340)
        val clickView = view.findViewById<View>(R.id.m29)
        ViewUtils.setOnClickListener(ACListenerS163S0100000_36_I1(controller, 53), clickView)
        controller.endText.text = TimeFormatUtils.formatDuration(controller.musicLength)
        controller.startText.text = controller.startLabel
        controller.handleView = ImageView(controller.rootView.context)
        controller.handleView.setImageResource(R.drawable.bz8)
        controller.handleView.scaleType = ImageView.ScaleType.FIT_XY
        controller.waveContainer.addView(controller.handleView)
        val width = controller.handleView.width
        // Centres the handle horizontally on the cursor view by shifting it left by half its
        // width.
        ViewUtils.setX(controller.handleView, controller.cursorView.x - width / 2)
        controller.cursorView.setLength(controller.cursorLength())
        controller.handleView.setOnTouchListener(controller)
        val waveView = controller.musicWaveView!!
        waveView.setBubbleTextViewAttribute(BubbleStyleUtils.createBubbleAttribute(waveView.context))
        controller.musicWaveView!!.setScrollListener(WaveScrollListener(controller))
        // The scroll ratio is the start position as a fraction of the music length, e.g. 30000 /
        // 120000 positions the wave at 0.25.
        controller.musicWaveView!!.scrollToRatio(controller.startPosition * 1.0f / controller.musicLength)
        controller.musicWaveView!!.setTimeBubble(controller.startPosition)
        controller.rootView.bringToFront()
        // Music slightly longer than the limit (by less than a second)
        if (controller.musicLength > controller.maxDuration &&
            controller.musicLength < controller.maxDuration + 1000
        ) {
            controller.slightlyOverMax = true
        }
        HandlerHook.viewPost(view, ARunnableS132S0100000_36_I1(controller, 49))
        controller.cutCallback?.let {
            (it as ChildClickTarget).cutListener.seekMusic(startPos)
        }
        // Links the controller and holder both ways; onProgress and the click target rely on these
        // references.
        controller.holder = holder
        controller.cutCallback = holder
        holder.cutController = controller

        // The wave data is normalized, trimmed to the limit and the music length, then cached; a
        // null result shows the empty-wave placeholder instead.
        val musicWave: AVMusicWaveBean? = MusicWaveCache.normalize(holder.waveBean)
        MusicWaveCache.trimmer.trim(
            musicWave,
            maxDuration,
            musicLength
        )
        MusicWaveCache.cache(musicWave)
        if (musicWave != null && controller.musicWaveView != null) {
            controller.run {
                showEmptyWave(false)
                musicWaveView!!.setAudioWaveViewData(musicWave)
            }
        } else {
            controller.run {
                showEmptyWave(true)
            }
        }
        // Starts fully transparent and fades to opaque over 200 ms.
        ViewUtils.setAlpha(holder.rootView, 0.0f)
        holder.rootView!!.animate().alpha(1.0f).setDuration(200L).start()
        musicWaveHolder = holder

        // Playback starts only after musicWaveHolder is set, so progress callbacks can already
        // reach the controller.
        playMusic(playPosition, maxDuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned root becomes mView, which onActivityCreated casts to FrameLayout.
        return ViewUtils.inflate(inflater, R.layout.cer, container, false)
    }

    /**
     * Maps the playback position onto the visible wave: i 40000, startPosition 30000 and
     * musicLength 120000 give about 0.083; nothing happens while the wave view is hidden.
     */
    override fun onProgress(i: Int) {
        musicWaveHolder?.cutController?.also { scene ->
            scene.musicWaveView?.also {
                if (it.visibility == View.VISIBLE) {
                    scene.musicWaveView!!.updateProgress((i - scene.startPosition) * 1f / scene.musicLength)
                }
            }
        }
    }

    fun playMusic(pos: Int, timeMax: Int) {
        if (TextUtils.isEmpty(musicPath)) {
            return
        }
        // timeMax is only used when the player is first built, so later calls with another limit
        // reuse the existing player unchanged.
        if (musicPlayer == null) {
            musicPlayer = RepeatMusicPlayer(timeMax, this, musicPath)
        }
        // Resets the loop count before each play so repeats count from this start position.
        musicPlayer!!.loopCounter?.count = 0
        // Plays from pos for the player's own playDuration, then registers this scene for progress
        // updates.
        musicPlayer!!.play(pos, musicPlayer!!.playDuration)
        musicPlayer!!.progressListener = this
    }

    override fun <VM1 : JediViewModel<S1>, S1 : UiState, R> withState(
        vm: VM1,
        block: Function1<S1, R>
    ): R {
        // Runs the block on the state returned by the view model's y53 call and passes its result
        // back.
        return block.invoke(vm.y53())
    }

    override fun <S : UiState> subscribe(
        jediViewModel: JediViewModel<S>,
        selectorConfig: SelectorConfig<S>,
        block: Function2<SubscribeUtilsReceiver, S, Unit>
    ): Disposable2 {
        // The state subscriptions below all pass this scene as owner, so their lifetime follows
        // the scene's lifecycle.
        return SubscribeUtils.subscribeState(this, jediViewModel, selectorConfig, block)
    }

    override fun <S : UiState, A> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScope: FlowScope<S, A>,
        selectorConfig: SelectorConfig<Selected<A>>,
        block: Function2<SubscribeUtilsReceiver, A, Unit>
    ): Disposable2 {
        return SubscribeUtils.selectSubscribeSingle(this, jediViewModel, FlowScope, selectorConfig, block)
    }

    override fun <S : UiState, A, B> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScopeA: FlowScope<S, A>,
        FlowScopeB: FlowScope<S, B>,
        selectorConfig: SelectorConfig<Tuple2<A, B>>,
        block: Callback3<SubscribeUtilsReceiver, A, B, Unit>
    ): Disposable2 {
        return SubscribeUtils.selectSubscribePair(
            this,
            jediViewModel,
            FlowScopeA,
            FlowScopeB,
            selectorConfig,
            block
        )
    }

    override fun <S : UiState, A, B, C> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScopeA: FlowScope<S, A>,
        FlowScopeB: FlowScope<S, B>,
        FlowScopeC: FlowScope<S, C>,
        selectorConfig: SelectorConfig<Tuple3<A, B, C>>,
        block: Callback4<SubscribeUtilsReceiver, A, B, C, Unit>
    ): Disposable2 {
        return SubscribeUtils.selectSubscribeTriple(
            this,
            jediViewModel,
            FlowScopeA,
            FlowScopeB,
            FlowScopeC,
            selectorConfig,
            block
        )
    }

    override fun <S : UiState, A, B, C, D> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScopeA: FlowScope<S, A>,
        FlowScopeB: FlowScope<S, B>,
        FlowScopeC: FlowScope<S, C>,
        FlowScopeD: FlowScope<S, D>,
        selectorConfig: SelectorConfig<Tuple4<A, B, C, D>>,
        block: Callback5<SubscribeUtilsReceiver, A, B, C, D, Unit>
    ): Disposable2 {
        return SubscribeUtils.selectSubscribeQuad(
            this,
            jediViewModel,
            FlowScopeA,
            FlowScopeB,
            FlowScopeC,
            FlowScopeD,
            selectorConfig,
            block
        )
    }

    override fun <S : UiState, A, B, C, D, E> selectSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScopeA: FlowScope<S, A>,
        FlowScopeB: FlowScope<S, B>,
        FlowScopeC: FlowScope<S, C>,
        FlowScopeD: FlowScope<S, D>,
        FlowScopeE: FlowScope<S, E>,
        selectorConfig: SelectorConfig<Tuple5<A, B, C, D, E>>,
        block: Callback6<SubscribeUtilsReceiver, A, B, C, D, E, Unit>
    ): Disposable2 {
        return SubscribeUtils.selectSubscribeQuint(
            this,
            jediViewModel,
            FlowScopeA,
            FlowScopeB,
            FlowScopeC,
            FlowScopeD,
            FlowScopeE,
            selectorConfig,
            block
        )
    }

    override fun <S : UiState, A> subscribeEvent(
        jediViewModel: JediViewModel<S>,
        FlowScope: FlowScope<S, JediEvent<A>>,
        selectorConfig: SelectorConfig<Selected<JediEvent<A>>>,
        block: Function2<ReceiverOwner, A, Unit>
    ) {
        // Event and non-null subscriptions go through SubscribeHelper and return nothing, unlike
        // the SubscribeUtils forms that return a Disposable2.
        SubscribeHelper.subscribeEvent(this, jediViewModel, FlowScope, selectorConfig, block)
    }

    override fun <S : UiState, A> selectNonNullSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScope: FlowScope<S, A>,
        selectorConfig: SelectorConfig<Selected<A>>,
        block: Function2<ReceiverOwner, A, Unit>
    ) {
        SubscribeHelper.selectNonNullSubscribe(
            this,
            jediViewModel,
            FlowScope,
            selectorConfig,
            block
        )
    }

    override fun <S : UiState, T> asyncSubscribe(
        jediViewModel: JediViewModel<S>,
        FlowScope: FlowScope<S, Async<T>>,
        selectorConfig: SelectorConfig<Selected<Async<T>>>,
        fail: Function2<SubscribeUtilsReceiver, Throwable, Unit>,
        loading: Function1<SubscribeUtilsReceiver, Unit>,
        success: Function2<SubscribeUtilsReceiver, T, Unit>
    ): Disposable2 {
        return SubscribeUtils.asyncSubscribe(
            this,
            jediViewModel,
            FlowScope,
            selectorConfig,
            fail,
            loading,
            success
        )
    }

    /**
     * The scene serves as its own lifecycle owner, receiver holder, receiver and lifecycle-owner
     * holder for these subscription helpers.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<SubscribeUtilsReceiver> {
        return this
    }

    override fun getReceiver(): ChildStateScope {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }
}
