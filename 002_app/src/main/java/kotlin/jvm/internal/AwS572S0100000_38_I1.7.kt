package kotlin.jvm.internal

import Y.ActionDispatcher2
import adapters.ComparatorDispatcher
import adapters.RunnableDispatcher
import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnimationViewHolder
import app.ui.AvatarLogger2
import app.ui.AvatarPresenter
import app.ui.Cancellable
import app.ui.ChoosePhotoScene
import app.ui.DialogBuilder4
import app.ui.DialogUtils
import app.ui.Disposable2
import app.ui.EditorHost3
import app.EditorHostRegistry
import app.ui.EventTracker2
import app.IUGenModel
import app.ui.ItemWrapper
import app.LambdaBase
import app.ui.ListUtils3
import app.ui.LoadingState26
import app.MapUtils2
import app.ui.MediaPageHelper
import app.ui.MediaViewHolder2
import app.ui.MusicPanelManager
import app.ui.MusicState
import app.NLESlotEditorInfo
import app.ui.NoOpCallback5
import app.ui.NotifyListener2
import app.ObjectRef
import app.ui.Observable3
import app.OnceCallback
import app.ui.PauseEvent
import app.ui.PlainTagComponent
import app.ui.PlayEvent2
import app.ui.PlaybackPresenter
import app.ui.PlayerControlFragment
import app.ui.PopupCallback6
import app.ui.PopupController4
import app.ui.SelectionActionA
import app.ui.SelectionActionB
import app.ui.SelectionEntry
import app.ui.SelectionHolder3
import app.ui.SelectionState11
import app.ui.SetUtils2
import app.ui.SlotUiView
import app.StringBuilderUtils
import app.TagComponent
import app.TimeUtils
import app.ui.Toggler
import app.ui.UGenContainer
import app.ui.ValueHolder2
import app.ui.ValueSetter
import app.ui.VideoFrameCachePresenter
import app.ui.ViewActionA
import app.ui.WeightedEntrance
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import com.bytedance.android.livesdk.broadcast.interaction.widget.TryModeGoLiveWidget
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.MediaListState
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.MediaState
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.style.StandardFeedBottomBannerStyleAB
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.style.StandardFeedBottomBannerStyleForm
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard.StandardInteractBottomBannerAssem
import java.lang.ref.WeakReference
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

open class AwS572S0100000_38_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$330`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val pair: Pair<*, *>? = o as Pair<*, *>?
            (i.l0 as SlotUiView).editorInfo?.let { info: NLESlotEditorInfo ->
                info.slot = pair?.second as NLETrackSlot?
            }
            (i.l0 as SlotUiView).editorInfo?.let { info: NLESlotEditorInfo ->
                info.track = pair?.first as NLETrack?
            }
            if (pair != null) {
                for (element in ((i.l0 as SlotUiView).getEditorState().value as EditorHostRegistry).hosts) {
                    val it: EditorHost3 = element as EditorHost3
                    if (!it.accepts(pair.first as NLETrack?, pair.second as NLETrackSlot?)) {
                        it.hide()
                    } else {
                        it.show()
                        it.bind(pair.first as NLETrack?, pair.second as NLETrackSlot?)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$331`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: ItemWrapper = o as ItemWrapper
            return it.item.type != 60
        }

        @JvmStatic
        fun `invoke$332`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: WeightedEntrance = o as WeightedEntrance
            return it.wrapper.item.type
        }

        @JvmStatic
        fun `invoke$333`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Long = ((o as Number).toLong())
            (i.l0 as PlaybackPresenter).applyState(AFwS185S0000000_20_I1.`get$arr$`(312))
            (i.l0 as PlaybackPresenter).seekController.seekTo(it, NoOpCallback5, true, true)
            (i.l0 as PlaybackPresenter).currentTime.post(ValueHolder2(TimeUtils.format(it)))
            return Unit
        }

        @JvmStatic
        fun `invoke$334`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val progress: Float = ((o as Number).toFloat())
            // Written as a negated comparison so that NaN is passed on as well.
            if (!(progress < 0.0f)) {
                (i.l0 as VideoFrameCachePresenter).frameSelector?.setProgress(progress)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$335`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as MediaViewHolder2).loadDisposable?.let { disposable: Disposable2 ->
                if (!disposable.isDisposed()) disposable.dispose()
                (i.l0 as MediaViewHolder2).loadDisposable = null
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$336`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: StandardFeedBottomBannerConfig.StyleBuilder = o as StandardFeedBottomBannerConfig.StyleBuilder
            if ((i.l0 as StandardInteractBottomBannerAssem).isShortBanner()) {
                it.setPaddingEndDp((StandardFeedBottomBannerStyleAB.resolve(
                        (i.l0 as StandardInteractBottomBannerAssem).getStyleType()).paddingEndDp
                        ?: 0) + (i.l0 as StandardInteractBottomBannerAssem).extraPaddingEndDp)
                (i.l0 as StandardInteractBottomBannerAssem).getContext_2()?.let { context: Context ->
                    (i.l0 as StandardInteractBottomBannerAssem).getTakoService()?.let { service: ITakoService ->
                        service.getBannerBackground(context, (i.l0 as StandardInteractBottomBannerAssem).getBackgroundStyle())
                    }?.let { drawable: Drawable ->
                        it.setBackgroundDrawable(drawable)
                    }
                }
                it.setShortBanner(true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$337`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$338`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$339`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: ValueSetter = o as ValueSetter
            it.value = AwS558S0100000_24_I1(i.l0 as FeedCommonBannerProtocol, 664)
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Boolean = o as Boolean
            val callback: OnceCallback = (i.l0 as EndIncentiveSettlementFragmentV2).settlementCallback
            // The callback runs only on the first call.
            if (!callback.invoked) {
                callback.invoked = true
                callback.action.invoke(it)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$340`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Drawable? = o as Drawable?
            (i.l0 as TuxIconView).setImageDrawable(it)
            return Unit
        }

        @JvmStatic
        fun `invoke$341`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as TuxIconView).setImageDrawable(null)
            return Unit
        }

        @JvmStatic
        fun `invoke$342`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val errMsg: String? = o as String?
            val message: String = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("loadAvatar failed:").append(errMsg))
            AvatarLogger2.logError(i.l0 as AvatarPresenter, message)
            (i.l0 as AvatarPresenter).avatarUrl = ""
            (i.l0 as AvatarPresenter).avatarUri = ""
            return Unit
        }

        @JvmStatic
        fun `invoke$343`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as Toggler?)?.confirm()
            return Unit
        }

        @JvmStatic
        fun `invoke$344`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as Toggler?)?.cancel()
            return Unit
        }

        @JvmStatic
        fun `invoke$345`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: DialogBuilder4 = o as DialogBuilder4
            // The button runs body 346 with the same toggler.
            it.addButton(online.lihon.tiktok.R.string.f_t,
                    AwS572S0100000_38_I1(i.l0 as Toggler?, 346))
            return Unit
        }

        @JvmStatic
        fun `invoke$346`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as Toggler?)?.cancel()
            return Unit
        }

        @JvmStatic
        fun `invoke$347`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val time: String = o as String? ?: return Unit
            (i.l0 as PopupController4).onOptionSelected(time)
            (i.l0 as PopupController4).logClick(null, "more_item")
            return Unit
        }

        @JvmStatic
        fun `invoke$348`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val controller: PopupController4 = i.l0 as PopupController4
            if (controller.popupConfig.popupBatch == 2) {
                controller.dismiss()
                DialogUtils.afterDismiss(controller)
                controller.logClick(false, "next_time")
            } else {
                val observable: Observable3 = PopupController4.request(AFwS217S0000000_38_I1.`get$arr$`(108))
                val observer: PopupCallback6 = PopupCallback6(controller)
                val subscription: Cancellable = observable.subscribe(ActionDispatcher2(controller, 18), observer)
                controller.disposables.add(subscription)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$349`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val event: Any? = o
            if (event == PlayEvent2) {
                (i.l0 as PlayerControlFragment).getPlayerHost()?.player?.resume(false)
            } else if (event == PauseEvent) {
                (i.l0 as PlayerControlFragment).getPlayerHost()?.player?.pause(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$35`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as TryModeGoLiveWidget).goLive()
            return Unit
        }

        @JvmStatic
        fun `invoke$350`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val preview: IUGenModel = o as IUGenModel
            ((i.l0 as WeakReference<*>).get() as UGenContainer?)?.let { container: UGenContainer ->
                ((i.l0 as WeakReference<*>).get() as UGenContainer?)?.getListeners()?.let { listeners ->
                    for (element in listeners) {
                        val it: NotifyListener2 = element as NotifyListener2
                        it.onPreviewLoaded(container, preview)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$351`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: TikTokMediaModel = o as TikTokMediaModel
            (i.l0 as ChoosePhotoScene).onMediaClicked(it)
            return Unit
        }

        @JvmStatic
        fun `invoke$352`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: MediaState = o as MediaState
            (i.l0 as ChoosePhotoScene).selectedIndex = it.media?.let { media: TikTokMediaModel ->
                (i.l0 as ChoosePhotoScene).positionOf(media)
            } ?: -1
            (i.l0 as ChoosePhotoScene).listHolder?.let { holder: SelectionHolder3 ->
                val pos: Int = (i.l0 as ChoosePhotoScene).selectedIndex
                holder.recyclerView?.getLayoutManager()?.let { layoutManager: RecyclerView.LayoutManager ->
                    // Scroll only when the selected item is not laid out yet.
                    if (layoutManager.findViewByPosition(pos) == null) {
                        layoutManager.scrollToPosition(pos)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$353`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: MediaListState = o as MediaListState
            val toolData = ArrayList(it.mediaList)
            (i.l0 as MediaPageHelper).adapter?.let { adapter ->
                adapter.items = toolData
                adapter.notifyDataSetChanged()
            }
            (i.l0 as MediaPageHelper).pageListener?.onPageSelected((i.l0
                    as MediaPageHelper).currentIndex)
            if ((i.l0 as MediaPageHelper).restorePosition) {
                (i.l0 as MediaPageHelper).viewPager?.setCurrentItem((i.l0
                        as MediaPageHelper).positionProvider?.getPosition() ?: 0)
            }
            (i.l0 as MediaPageHelper).onMediaListChanged(toolData, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$354`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Animator.AnimatorListener? = o as Animator.AnimatorListener?
            ((i.l0 as ObjectRef<*>).element as Animator?)?.addListener(it)
            return Unit
        }

        // Stores the entry's value and adds its id to the active ids.
        @JvmStatic
        fun `invoke$355`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val state: SelectionState11 = o as SelectionState11
            return SelectionState11(MapUtils2.plus(state.items,
                    Pair((i.l0 as SelectionEntry).id, (i.l0 as SelectionEntry).value)),
                    SetUtils2.plus((i.l0 as SelectionEntry).id, state.activeIds), state.inactiveIds)
        }

        // Drops the id from the values and from both id sets.
        @JvmStatic
        fun `invoke$356`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val state: SelectionState11 = o as SelectionState11
            return SelectionState11(MapUtils2.minusKey((i.l0 as SelectionActionA).id,
                    state.items),
                    SetUtils2.minus((i.l0 as SelectionActionA).id, state.activeIds),
                    SetUtils2.minus((i.l0 as SelectionActionA).id, state.inactiveIds))
        }

        // Moves the id from the active ids to the inactive ids.
        @JvmStatic
        fun `invoke$357`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val state: SelectionState11 = o as SelectionState11
            return SelectionState11(state.items,
                    SetUtils2.minus((i.l0 as SelectionActionB).id, state.activeIds),
                    SetUtils2.plus((i.l0 as SelectionActionB).id, state.inactiveIds))
        }

        // Drops all captured ids from the values and from both id sets.
        @JvmStatic
        fun `invoke$358`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val state: SelectionState11 = o as SelectionState11
            return SelectionState11(MapUtils2.minusKeys(i.l0 as Set<Long>,
                    state.items),
                    SetUtils2.minusAll(state.activeIds, i.l0 as Set<Long>),
                    SetUtils2.minusAll(state.inactiveIds, i.l0 as Set<Long>))
        }

        @JvmStatic
        fun `invoke$359`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: StandardFeedBottomBannerConfig.StyleBuilder = o as StandardFeedBottomBannerConfig.StyleBuilder
            StandardFeedBottomBannerStyleForm.apply(i.l0 as Context, "bottom_banner_playlist", it)
            return Unit
        }

        @JvmStatic
        fun `invoke$36`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Boolean = (o as Boolean)
            (i.l0 as LoadingState26).let { state ->
                // Once triggered, the flag stays set.
                state.triggered = state.triggered || it
                if (state.triggered) {
                    state.start()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$360`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val state: MusicState = o as MusicState
            return MusicState.copyWith(state, false, false, false, false, false, null,
                    ValueHolder2((i.l0 as MusicPanelManager).musicModel?.musicId.orEmpty()), 63)
        }

        @JvmStatic
        fun `invoke$361`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: View = o as View
            val component: TagComponent = i.l0 as ViewActionA
            component.popupHolder?.popup?.dismiss()
            component.onTagClick()
            EventTracker2.getExecutor().submit(RunnableDispatcher(it, component, 107))
            return Unit
        }

        @JvmStatic
        fun `invoke$362`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Drawable? = o as Drawable?
            (i.l0 as TuxIconView).setImageDrawable(it)
            return Unit
        }

        @JvmStatic
        fun `invoke$363`(i: AwS572S0100000_38_I1, o: Any?): Any {
            (i.l0 as TuxIconView).setImageDrawable(null)
            return Unit
        }

        @JvmStatic
        fun `invoke$364`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: View = o as View
            val component: TagComponent = i.l0 as PlainTagComponent
            component.popupHolder?.popup?.dismiss()
            component.onTagClick()
            EventTracker2.getExecutor().submit(RunnableDispatcher(it, component, 109))
            return Unit
        }

        @JvmStatic
        fun `invoke$365`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val it: Boolean = o as Boolean
            (i.l0 as AnimationViewHolder).visibilityState.enabled = it
            return Unit
        }

        @JvmStatic
        fun `invoke$366`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val list: Collection<*> = o as Collection<*>
            (i.l0 as AnimationViewHolder).sortedItems = ListUtils3.sortedWith(ComparatorDispatcher(24),
                    ListUtils3.plus(list, (i.l0 as AnimationViewHolder).extraItems))
            return Unit
        }

        @JvmStatic
        fun `invoke$367`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val loadState: Boolean = o as Boolean
            (i.l0 as AnimationViewHolder).loadState.enabled = loadState
            return Unit
        }

        @JvmStatic
        fun `invoke$368`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val loadState: Boolean = o as Boolean
            (i.l0 as AnimationViewHolder).errorState.enabled = loadState
            return Unit
        }

        @JvmStatic
        fun `invoke$369`(i: AwS572S0100000_38_I1, o: Any?): Any {
            val loadState: Boolean = o as Boolean
            (i.l0 as AnimationViewHolder).progressState.active = loadState
            return Unit
        }
    }
}
