/*
 * Scene for the record screen's choose-music entry. It inflates its layout, binds the container,
 * icon and text views, and takes the ShortVideoContextViewModel scoped to the host activity. It
 * then registers observers on the scene state and on the visibility source, with itself as
 * lifecycle owner. The choose-music text and icon are hidden for photo MV mode opened from a
 * draft, both at creation and on every later visibility update. The JediView subscription methods
 * all hand themselves to the JediViewDefaults and JediViewEventDefaults helpers. A SafeHandler for
 * posting UI work is created on demand, through a Lazy or a cached field depending on
 * FeatureFlags52.lazyMode.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import lambdas.ObjectLambda14
import lambdas.ObjectLambda20
import lambdas.RunnableLambda20
import online.lihon.tiktok.R

/**
 * Scene showing the choose-music entry on the record screen.
 */
class MusicSelectScene(
    val sceneState: MusicSceneState,
    val musicVisibleSource: ValueHolder3<Boolean>
) : Scene(), JediView {

    /**
     * Cached handler, used only when the flag is zero or positive; it is filled on the first
     * getUiHandler call.
     */
    @JvmField
    var uiHandler: SafeHandler? = null

    var musicListPresenter: MusicListPresenter? = null
    var musicEntryBinder: PopupDialog? = null

    var musicContainer: RelativeLayout? = null
    var chooseMusicText: TextView? = null
    var chooseMusicIcon: TuxIconView? = null

    var shortVideoContextViewModel: ShortVideoContextViewModel? = null

    val featureFlag = FeatureFlags52.lazyMode
    val isUniqueOnly = true
    /**
     * Present only when the flag is negative; getUiHandler then reads it and leaves uiHandler
     * null.
     */
    val lazyUiHandler: Lazy<SafeHandler>? = if (featureFlag < 0) {
        lazy { SafeHandler(this) }
    } else {
        null
    }

    /**
     * The scene serves as its own lifecycle owner, receiver and their holders, so subscriptions
     * made through the helpers are tied to it.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val receiver: Receiver
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val receiverHolder: ReceiverHolder<ViewSubscriber>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflateLayout(R.layout.cen, container, false)

    /**
     * The views are bound first, then a runnable is posted, the typeface is set and the observers
     * are registered; the draft check comes last, after the view model is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        musicContainer = requireViewById(R.id.urv)
        chooseMusicIcon = requireViewById(R.id.lzp)
        chooseMusicText = requireViewById(R.id.tv_choose_music)

        getUiHandler().post(RunnableLambda20(this, 15))
        // When the factory returns null, the text keeps the typeface from the layout.
        val font = TypefaceFactory.createTypeface(0f, 500, 17f, 0f, 16f)
        if (font != null) {
            chooseMusicText!!.typeface = font
        }

        // Scoped to the host activity, so this scene shares the instance with other users of the
        // same activity; the cast requires mActivity to be a HostActivity.
        shortVideoContextViewModel = ViewModelProviders.of(mActivity as HostActivity).get(ShortVideoContextViewModel::class.java)

        // Every observer below is registered with this scene as lifecycle owner.
        musicVisibleSource.observe(this, ObjectLambda14(this, 0))

        sceneState.audioOps.observe(this, ObjectLambda14(this, 1))

        sceneState.getCachedBitmap.observe(this, ObjectLambda20(this, 65))

        sceneState.connected.observe(this, ObjectLambda20(this, 66))

        sceneState.applyAiRefinedResult.observe(this, ObjectLambda20(this, 67))

        sceneState.container.observe(this, ObjectLambda20(this, 68))

        sceneState.musicState.observe(this, ObjectLambda20(this, 69))

        sceneState.musicSelection.observe(this, ObjectLambda20(this, 63))
        sceneState.musicChange.observe(this, ObjectLambda20(this, 64))

        // The same photo-MV-from-draft test is repeated inside updateChooseMusicVisibility, which
        // hides both views here.
        if (shortVideoContextViewModel!!.featureEnabledCache.isPhotoMvMode && shortVideoContextViewModel!!.featureEnabledCache.mIsFromDraft) {
            updateChooseMusicVisibility(false)
        }
    }

    /**
     * In photo MV mode from a draft, both icon and text are hidden whatever show says. Otherwise
     * only the text changes: it is shown, with a runnable posted, when show is true, because
     * isUniqueOnly is always true. When show is false the text is hidden.
     */
    fun updateChooseMusicVisibility(show: Boolean) {
        if (shortVideoContextViewModel!!.featureEnabledCache.isPhotoMvMode && shortVideoContextViewModel!!.featureEnabledCache.mIsFromDraft) {
            chooseMusicIcon.applyVisibility(View.GONE)
            setViewVisibility(View.GONE, chooseMusicText)
            return
        }
        if (show && isUniqueOnly) {
            setViewVisibility(View.VISIBLE, chooseMusicText)
            getUiHandler().post(RunnableLambda20(this, 16))
        } else {
            setViewVisibility(View.GONE, chooseMusicText)
        }
    }

    /**
     * Each call returns the same handler. With a negative flag it is the lazy value; otherwise it
     * is created on the first call and kept in uiHandler.
     */
    fun getUiHandler(): SafeHandler {
        if (featureFlag < 0) {
            return lazyUiHandler!!.value
        }
        var handler = uiHandler
        if (handler == null) {
            handler = SafeHandler(this)
            uiHandler = handler
        }
        return handler
    }

    /**
     * Each subscription override passes this scene and its arguments unchanged to the shared
     * default helpers and returns their handle where there is one.
     */
    override fun <S3 : JediState, A> subscribeEvent(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out JediEvent<out A>>,
        config: SubscribeConfig3<Selection1<JediEvent<A>>>,
        listener: (JediView, A) -> Unit
    ) {
        JediViewEventDefaults.subscribeEvent(this, VM1, p, config, listener)
    }

    override fun <S3 : JediState, A> selectNonNullSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out A>,
        config: SubscribeConfig3<Selection1<A>>,
        listener: (JediView, A) -> Unit
    ) {
        JediViewEventDefaults.selectNonNullSubscribe(this, VM1, p, config, listener)
    }

    override fun <S3 : JediState, T> asyncSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out AsyncValue<out T>>,
        config: SubscribeConfig3<Selection1<AsyncValue<T>>>,
        onError: ((ViewSubscriber, Throwable) -> Unit)?,
        onLoading: ((ViewSubscriber) -> Unit)?,
        onSuccess: ((ViewSubscriber, T) -> Unit)?
    ): SubscriptionHandle = JediViewDefaults.asyncSubscribe(this, VM1, p, config, onError, onLoading, onSuccess)

    override fun <S3 : JediState, A, B, C, D, E> selectSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out A>,
        p2: StateSelector<S3, out B>,
        p3: StateSelector<S3, out C>,
        p4: StateSelector<S3, out D>,
        p5: StateSelector<S3, out E>,
        config: SubscribeConfig3<Selection5<A, B, C, D, E>>,
        listener: SixArgFunction<in ViewSubscriber, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle = JediViewDefaults.selectSubscribe(this, VM1, p, p2, p3, p4, p5, config, listener)

    override fun <S3 : JediState, A, B, C, D> selectSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out A>,
        p2: StateSelector<S3, out B>,
        p3: StateSelector<S3, out C>,
        p4: StateSelector<S3, out D>,
        config: SubscribeConfig3<Selection4<A, B, C, D>>,
        listener: FiveArgFunction<in ViewSubscriber, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle = JediViewDefaults.selectSubscribe(this, VM1, p, p2, p3, p4, config, listener)

    override fun <S3 : JediState, A, B, C> selectSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out A>,
        p2: StateSelector<S3, out B>,
        p3: StateSelector<S3, out C>,
        config: SubscribeConfig3<Selection3<A, B, C>>,
        listener: FourArgFunction<in ViewSubscriber, in A, in B, in C, Unit>
    ): SubscriptionHandle = JediViewDefaults.selectSubscribe(this, VM1, p, p2, p3, config, listener)

    override fun <S3 : JediState, A, B> selectSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out A>,
        p2: StateSelector<S3, out B>,
        config: SubscribeConfig3<Selection2<A, B>>,
        listener: ThreeArgFunction<in ViewSubscriber, in A, in B, Unit>
    ): SubscriptionHandle = JediViewDefaults.selectSubscribe(this, VM1, p, p2, config, listener)

    override fun <S3 : JediState, A> selectSubscribe(
        VM1: JediViewModel<S3>,
        p: StateSelector<S3, out A>,
        config: SubscribeConfig3<Selection1<A>>,
        listener: (ViewSubscriber, A) -> Unit
    ): SubscriptionHandle = JediViewDefaults.selectSubscribe(this, VM1, p, config, listener)

    override fun <S3 : JediState> subscribe(
        VM1: JediViewModel<S3>,
        config: SubscribeConfig3<S3>,
        listener: (ViewSubscriber, S3) -> Unit
    ): SubscriptionHandle = JediViewDefaults.subscribe(this, VM1, config, listener)

    /**
     * Runs block at once on the value returned by viewModel.y53() and returns its result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel: VM1,
        block: (S1) -> R
    ): R = block(viewModel.y53())
}
