/*
 * Drives the bottom bar of a video cut screen by binding a time label, a play icon, a timeline
 * view and a delete button, and wiring them to view models taken from the host activity. Views are
 * bound in onViewCreated, and the view models and subscriptions are set up in onActivityCreated,
 * which the fragment lifecycle runs after it, so the !! reads in the subscriptions depend on that
 * order. State flows from the bottom bar view model into view properties. Clicks flow back into
 * the view models, presenter and cutVideoPresenter. The JediView overrides add no logic and
 * forward to shared helpers with the fragment itself as the receiver.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

class CutVideoEditorFragment : JediBaseFragment2(), JediView {
    /**
     * Read only by the play icon click; when it is null the tap still logs the action but toggles
     * nothing.
     */
    var cutVideoPresenter: VECutVideoPresenter? = null
    /**
     * Returns presenter unchanged, null included.
     */
    val findPresenter: CutVideoPlayerState?
        get() {
            return if (presenter != null) presenter else null
        }
    /**
     * The delete dialog callbacks reach this through safe calls, so a null presenter skips the
     * counter and effect updates without failing.
     */
    var presenter: app.ui.CutVideoPlayerState? = null
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The cast throws if mActivity is not a HostActivity. The two models taken from
        // ViewModelProviders.of are scoped to that activity, so other fragments asking it for the
        // same class get the same instance.
        bottomBarViewModel = ViewModelLocator2.forActivity(mActivity as HostActivity).get(CutVideoBottomBarViewModel::class.java)
        cutViewModel = ViewModelLocator2.forActivity(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        videoEditViewModel = ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        listViewModel = ViewModelLocator2.forActivity(mActivity as HostActivity).get(CutVideoListViewModel::class.java)
        speedViewModel = ViewModelLocator2.forActivity(mActivity as HostActivity).get(CutVideoSpeedViewModel::class.java)
        multiVideoViewModel = ViewModelProviders.of(mActivity as HostActivity).get(CutMultiVideoViewModel::class.java)
        editViewModel = ViewModelLocator2.forActivity(mActivity as HostActivity).get(CutVideoEditViewModel::class.java)
        // Each subscription selects one field of the bottom bar state and copies it into one view
        // property; here the duration is formatted by TimeUtils for the label.
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorDurationState, SubscribeConfig3()) { _, state -> timeText!!.text = TimeUtils.formatTimeForSegment3(state.duration) }
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorPlayState, SubscribeConfig3()) {
            _, state ->
            playIcon!!.isSelected = state.state
            // The playing flag goes both to the icon's selected state and to the timeline.
            timelineView!!.setPlaying(state.state)
        }
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorSegmentState, SubscribeConfig3()) { _, state -> deleteButton!!.visible = state.state }
        // timelineView.isEnabled has three writers (this trim selector and the two live data
        // observers below), so whichever fires last decides the value.
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorTrimState, SubscribeConfig3()) { _, state -> timelineView!!.isEnabled = state.state }
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorSpeedState, SubscribeConfig3()) { _, state -> timeText!!.isEnabled = state.state }
        // deleteButton takes visibility from the segment selector and enablement from the edit
        // selector, so it can be shown yet disabled.
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorEditState, SubscribeConfig3()) { _, state -> deleteButton!!.isEnabled = state.state }
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorMuteState, SubscribeConfig3()) { _, state -> playIcon!!.isActivated = state.state }
        selectNonNullSubscribe(bottomBarViewModel!!, SelectorCropState, SubscribeConfig3()) { _, state -> timelineView!!.isActivated = state.state }
        // A negative index means the view model uses the shared live data instead of its own
        val firstModel = bottomBarViewModel!!
        val firstLiveData: LiveData<Int>
        if (firstModel.sharedIndex < 0) {
            // A null value in the shared holder makes this cast throw.
            firstLiveData = firstModel.sharedFirstLiveData.value as LiveData<Int>
        } else {
            // Creates and stores the model's own live data on first use, so later callers observe
            // the same instance.
            var data = firstModel.firstLiveData
            if (data == null) {
                data = MutableLiveData<Int>()
                firstModel.firstLiveData = data
            }
            firstLiveData = data
        }
        // Observed with the fragment as lifecycle owner; the value 1 enables the timeline and any
        // other value disables it.
        firstLiveData.observe(this, Observer {
            timelineView?.isEnabled = it == 1
        })
        val secondModel = bottomBarViewModel!!
        val secondLiveData: LiveData<Int>
        if (secondModel.sharedIndex < 0) {
            secondLiveData = secondModel.sharedSecondLiveData.value as LiveData<Int>
        } else {
            var data = secondModel.secondLiveData
            if (data == null) {
                data = MutableLiveData<Int>()
                secondModel.secondLiveData = data
            }
            secondLiveData = data
        }
        // The inverse of the first observer: 1 disables the timeline, while 0 enables it.
        secondLiveData.observe(this, Observer {
            timelineView?.isEnabled = it != 1
        })
        // With no video, the play icon keeps its layout visibility and the delete state is left as
        // it was.
        if (!cutViewModel!!.getHasNoVideo()) {
            ViewUtils.setImageViewVisibility(View.VISIBLE, playIcon)
            if (videoEditViewModel!!.hasSegments()) {
                val videoSegment: VideoSegment = ListProtector.get(videoEditViewModel!!.getSegments(), 0)
                val bottomBar = bottomBarViewModel!!
                // Delete is enabled only when the player is not ready and the first segment passes
                // SegmentValidator; for example, a ready player gives false whatever the segment
                // holds.
                val deleteEnabled = !cutViewModel!!.getPlayerState().isReady && SegmentValidator.isValid(videoSegment)
                // Copies the current state with only deleteEnabled changed.
                bottomBar.setState { copy(deleteEnabled = deleteEnabled) }
            }
        }
        ViewUtils.setImageViewClickListener(deleteButton, View.OnClickListener {
            // The segment list, the selected index and the token are captured at tap time and
            // shared by both dialog callbacks.
            val segments = videoEditViewModel!!.getSegments()
            val segmentIndex = listViewModel!!.coroutineLabel
            // The value returned here must go back to releaseToken; both dialog listeners pass it
            // back.
            val enableTrim = cutViewModel!!.acquireTokenAndBlock(true)
            // The first listener deletes through videoEditViewModel.onDelete; the second only
            // decrements the holder counter and releases the token.
            DialogUtils.showMessageDialog(getContext(), getString(R.string.d3f), getString(R.string.ahx), getString(R.string.ig3), ClickActionListener2 {
                videoEditViewModel!!.onDelete(object : SegmentDeleteHelper.SegmentDeleteStrategy {
                    override fun onDeleteSegment(segment: VideoSegment?) {
                        // Runs for each deleted segment: it decrements the counter for the
                        // captured index and clears that segment's partial time effects.
                        presenter?.decreasePlayerHolderCounter(segmentIndex)
                        presenter?.clearPartialTimeEffects(segment)
                    }

                    override fun onCompleteDelete() {
                        presenter?.decreasePlayerHolderCounter(segmentIndex)
                        // Trim widgets and custom speed are refreshed for the segment at the
                        // captured index only while segments remain.
                        if (videoEditViewModel!!.hasSegments()) {
                            presenter?.enableTrimPopupWidgetsForSegment(segments[segmentIndex])
                            presenter?.updateCustomSpeedForSegment(segments[segmentIndex])
                        }
                        // The token is released only after the post-delete updates have run.
                        cutViewModel!!.releaseToken(enableTrim)
                    }
                })
            }, ClickActionListener2 {
                presenter?.decreasePlayerHolderCounter(segmentIndex)
                cutViewModel!!.releaseToken(enableTrim)
            }
        )
        })
        ViewUtils.setTimelineClickListener(timelineView, View.OnClickListener {
            // Clears the selection in both the list and the bottom bar; with an empty segment list
            // the tap does nothing.
            if (videoEditViewModel!!.getSegments().size > 0) {
                listViewModel!!.setState { copy(selectIndex = null) }
                bottomBarViewModel!!.setSelectedSegmentIndex(null)
            }
        })

        ViewUtils.setImageViewClickListener(playIcon, View.OnClickListener {
            // Does nothing when cutVideoPresenter is null, but logAction still runs.
            cutVideoPresenter?.handlePlaybackToggle()
            bottomBarViewModel!!.logAction()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast throws ClassCastException if the view with that id has a different type.
        timeText = requireViewById(R.id.tvTime) as TextView
        playIcon = requireViewById(R.id.lu7) as ImageView
        timelineView = requireViewById(R.id.luh) as CutVideoTimelineView
        deleteButton = requireViewById(R.id.lsx) as ImageView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.eu2, container, false)
    }

    override val uniqueOnlyGlobal: Boolean
        get() = true

    var timeText: TextView? = null

    /**
     * Every holder and receiver property returns the fragment itself, so the helpers get this
     * fragment in each role.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    var playIcon: ImageView? = null

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this
    var timelineView: CutVideoTimelineView? = null

    var deleteButton: ImageView? = null
    /**
     * All view models stay null until onActivityCreated assigns them.
     */
    var bottomBarViewModel: CutVideoBottomBarViewModel? = null
    var cutViewModel: CutVideoViewModel? = null
    var videoEditViewModel: VideoEditViewModel? = null
    var listViewModel: CutVideoListViewModel? = null
    var speedViewModel: CutVideoSpeedViewModel? = null
    var multiVideoViewModel: CutMultiVideoViewModel? = null
    var editViewModel: CutVideoEditViewModel? = null

    /**
     * Hands whatever model.y53() returns to function and returns function's result unchanged.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, function: Function1<S1, R>): R {
        return function.invoke(model.y53())
    }

    override fun <S : JediState> subscribe(model: JediViewModel<S>, config: SubscribeConfig3<S>, subscriber: Function2<JediReceiver, S, Unit>): Disposable2 {
        return JediSubscribeHelper.subscribe(this, model, config, subscriber)
    }

    /**
     * Unlike selectSubscribe, this and subscribeEvent return nothing, so the caller keeps no
     * Disposable2 for them.
     */
    override fun <S : JediState, A : Any> selectNonNullSubscribe(model: JediViewModel<S>, selector: StateSelector<S, out A>, config: SubscribeConfig3<Tuple1<A>>, subscriber: Function2<JediView, A, Unit>) {
        JediSelectHelper.selectNonNullSubscribe(this, model, selector, config, subscriber)
    }

    override fun <S : JediState, A : Any> selectSubscribe(model: JediViewModel<S>, selector: StateSelector<S, out A>, config: SubscribeConfig3<Tuple1<A>>, subscriber: Function2<JediReceiver, A, Unit>): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, selector, config, subscriber)
    }

    override fun <S : JediState, A : Any> subscribeEvent(model: JediViewModel<S>, selector: StateSelector<S, out Event<out A>>, config: SubscribeConfig3<Tuple1<Event<A>>>, subscriber: Function2<JediView, A, Unit>) {
        JediSelectHelper.subscribeEvent(this, model, selector, config, subscriber)
    }

    /**
     * The two- to five-selector overloads differ only in which helper they call and in the tuple
     * type of their config.
     */
    override fun <S : JediState, A : Any, B : Any> selectSubscribe(model: JediViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, config: SubscribeConfig3<Tuple2<A, B>>, subscriber: SubscriberFunction3<in JediReceiver, in A, in B, Unit>): Disposable2 {
        return JediSubscribeHelper.selectSubscribe2(this, model, selector1, selector2, config, subscriber)
    }

    override fun <S : JediState, T> asyncSubscribe(model: JediViewModel<S>, selector: StateSelector<S, out Async<out T>>, config: SubscribeConfig3<Tuple1<Async<T>>>, onError: Function2<JediReceiver, Throwable, Unit>, onLoading: Function1<JediReceiver, Unit>, onSuccess: Function2<JediReceiver, T, Unit>): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(this, model, selector, config, onError, onLoading, onSuccess)
    }

    override fun <S : JediState, A : Any, B : Any, C : Any> selectSubscribe(model: JediViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, selector3: StateSelector<S, out C>, config: SubscribeConfig3<Tuple3<A, B, C>>, subscriber: SubscriberFunction4<in JediReceiver, in A, in B, in C, Unit>): Disposable2 {
        return JediSubscribeHelper.selectSubscribe3(this, model, selector1, selector2, selector3, config, subscriber)
    }

    override fun <S : JediState, A : Any, B : Any, C : Any, D : Any> selectSubscribe(model: JediViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, selector3: StateSelector<S, out C>, selector4: StateSelector<S, out D>, config: SubscribeConfig3<Quadruple<A, B, C, D>>, subscriber: SubscriberFunction5<in JediReceiver, in A, in B, in C, in D, Unit>): Disposable2 {
        return JediSubscribeHelper.selectSubscribe4(this, model, selector1, selector2, selector3, selector4, config, subscriber)
    }

    override fun <S : JediState, A : Any, B : Any, C : Any, D : Any, E : Any> selectSubscribe(model: JediViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, selector3: StateSelector<S, out C>, selector4: StateSelector<S, out D>, selector5: StateSelector<S, out E>, config: SubscribeConfig3<Quintuple<A, B, C, D, E>>, subscriber: SubscriberFunction6<in JediReceiver, in A, in B, in C, in D, in E, Unit>): Disposable2 {
        return JediSubscribeHelper.selectSubscribe5(this, model, selector1, selector2, selector3, selector4, selector5, config, subscriber)
    }
}
