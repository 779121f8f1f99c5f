/*
 * Holds one-argument callback bodies as static functions, each reading the two values captured in
 * l0 and l1 from the instance passed in as self and casting its argument o to the type that
 * callback expects. The bodies set constraint-layout placement for panel views, flip invite state
 * on anchor list rows and report it, draw into a draw scope, subscribe to observables, page a
 * picture picker, update mic icons and push anchor panel settings. All bodies return Unit except
 * the two subscription bodies, which return a DisposeDispatcher. Both fields must hold the right
 * types before invocation, because every cast is unchecked until it runs.
 */
package kotlin.jvm.internal

import Y.ARunnableS114S0100000_18_I1
import Y.AfS169S0100000_12_I1
import Y.AfS171S0100000_14_I1
import android.view.View
import app.AbilityHost
import app.AbilityHostKey
import app.ui.AbilityResolver4
import app.ui.AnalyticsReporter5
import app.AnchorSettingsHolder
import app.ui.AnimationUtil
import app.ui.AudioSettings
import app.BooleanRef
import app.BrushHolder
import app.ui.ButtonHolder
import app.CanvasWrapper
import app.ui.ChatEvent2
import app.ui.ColorValue
import app.ConstraintLayoutParams
import app.ConsumerRef
import app.ConsumerRef2
import app.Disposable
import app.ui.DisposeDispatcher
import app.ui.DrawScope
import app.ui.FeatureConfig3
import app.ui.FlagHolder13
import app.GroupInviteCell
import app.ui.GsonHolder3
import app.IconBinder
import app.ui.IoScheduler
import app.ui.ItemListener5
import app.ui.ItemState2
import app.LambdaBase
import app.ui.LayoutBizView
import app.ui.LayoutConfigUtilKt
import app.ui.Logger13
import app.ui.MultiGuestHolderProvider
import app.MutableState
import app.ui.MuteAudioSource
import app.ui.NoticeBoardPicturePickerDialog
import app.ui.ObjectList
import app.ObjectRef
import app.ObliviousUtil
import app.Observable2
import app.ui.PanelCountChecker
import app.ui.PickerItem
import app.ui.PlaybookTask
import app.ui.PopupWidget
import app.ui.RankTag
import app.ResourceUtils
import app.RoomDataKey
import app.ui.RoomIdProvider
import app.ui.ServiceLocator7
import app.SettingsProvider
import app.StringBuilderUtils
import app.ui.StrokeStyle2
import app.StyledDrawable
import app.SubjectItem
import app.ui.ValueHolder
import app.ViewRegistry
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.SharedBackgroundEntity
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestLayoutRtlSlotWidthFixSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import online.lihon.tiktok.R

// Holds lambda bodies that work on layout constraints, invite and audio state,
// list updates and view actions. Each static body reads the values captured
// in l0 and l1.
class AwS383S0200000_18_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value; each body casts it to its own type, so one instance only fits the body
     * it was built for.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured value, cast per body just like l0.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Bodies take self explicitly, so they can read l0 and l1 without being members of a
     * particular instance.
     */
    companion object {
        @JvmStatic
        fun `invoke$16`(self: AwS383S0200000_18_I1, o: Any?): Any {
            with(o as ConstraintLayoutParams) {
                startToStart = 0
                (self.l0 as ObjectRef<*>).element?.let {
                    // The element is truncated to Int; a null element leaves topToBottom at
                    // whatever value the params already held.
                    topToBottom = (it as Number).toInt()
                }
                // Density-scaled pixels are truncated, e.g. 4dp at density 2.5 gives 10px.
                topMargin = ResourceUtils.dpToPx(4.0f).toInt()
                marginStart = ResourceUtils.dpToPx(12.0f).toInt()
                bottomToBottom = -1

                (self.l1 as LayoutBizView).setEndToEndIfNeeded(this)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$160`(self: AwS383S0200000_18_I1, o: Any?): Any {
            if (o as Boolean) {
                // Only a true result changes anything; false leaves the row, the dialog and
                // reporting untouched.
                val item = self.l0 as RankTag
                // Setting invited to 1 before updateItem means the redrawn row already shows the
                // invited state.
                item.info.invited = 1L
                (self.l1 as MultiLiveAsAnchorListDialogV2).updateItem(item)
                (self.l1 as MultiLiveAsAnchorListDialogV2).onInviteChanged(item.info, false)
                SettingsProvider.get()
                // The report carries the current audio settings and the invited user's id.
                AnalyticsReporter5.report(AudioSettings.current(), item.info.id)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$161`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // Same steps as invoke$160: mark invited, refresh the row, notify with false, then
            // report.
            if (o as Boolean) {
                val item = self.l0 as RankTag
                item.info.invited = 1L
                (self.l1 as MultiLiveAsAnchorListDialogV2).updateItem(item)
                (self.l1 as MultiLiveAsAnchorListDialogV2).onInviteChanged(item.info, false)
                SettingsProvider.get()
                AnalyticsReporter5.report(AudioSettings.current(), item.info.id)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$162`(self: AwS383S0200000_18_I1, o: Any?): Any {
            if (o as Boolean) {
                val item = self.l0 as RankTag
                // Reverses the invite: invited goes back to 0, onInviteChanged gets true, and
                // nothing is reported.
                item.info.invited = 0L
                (self.l1 as MultiLiveAsAnchorListDialogV2).updateItem(item)
                (self.l1 as MultiLiveAsAnchorListDialogV2).onInviteChanged(item.info, true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$163`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val drawScope = o as DrawScope
            // Drawing happens only while the captured flag is true; otherwise the draw pass leaves
            // the scope empty.
            if ((self.l0 as ValueHolder).value as Boolean) {
                // For example, a packed size of 0x43C8000043480000 gives bounds 400 by 200; any
                // fractional pixels are dropped by toInt.
                val drawable = self.l1 as StyledDrawable
                // The size is packed as two float bit patterns: width in the high half, height in the low half.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.size shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.size and 0xffffffffL).toInt()).toInt()
                )
                // The canvas must be a CanvasWrapper, or the cast throws during drawing.
                drawable.draw((drawScope.drawContext.canvas as CanvasWrapper).internalCanvas)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$164`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // A null argument resets the listener instead of sending; a missing listener makes
            // both branches do nothing.
            if (o == null) {
                (self.l0 as ItemListener5?)?.reset()
            } else {
                // Non-null payloads are serialized with the shared Gson instance and sent under
                // the playbook task's key.
                val json = GsonProtectorUtils.toJson(GsonHolder3.GSON, o)
                (self.l0 as ItemListener5?)?.send((self.l1 as PlaybookTask).key, json, true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$165`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val layoutConfig = (self.l0 as NoticeboardEntity).layoutConfig
            // A snapshot is requested only when panelLayoutType is 1; any other type, or no
            // config, counts as success right away with no message.
            if (layoutConfig != null && layoutConfig.panelLayoutType == 1) {
                // The callback is wrapped so the snapshot result reaches it later instead of
                // immediately.
                LayoutConfigUtilKt.requestSnapshot(layoutConfig, AwS577S0100000_12_I1(self.l1 as Function2<Any?, Any?, Any?>, 28))
            } else {
                (self.l1 as Function2<Any?, Any?, Any?>).invoke(true, null)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$166`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val layoutConfig = (self.l0 as SharedBackgroundEntity).layoutConfig
            if (layoutConfig != null) {
                // Unlike the noticeboard body, a missing layout config here is reported as a
                // failure with a message.
                LayoutConfigUtilKt.requestSnapshot(layoutConfig, AwS577S0100000_12_I1(self.l1 as Function2<Any?, Any?, Any?>, 29))
            } else {
                (self.l1 as Function2<Any?, Any?, Any?>).invoke(false, "layoutSnapshot is null")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$167`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // Work runs on the IO scheduler; results go to a wrapper around the captured state and
            // errors go to a shared consumer. A null observable gives a null subscription.
            val subscription = (self.l0 as Observable2?)?.scheduleOn(IoScheduler.get())
                ?.subscribe(AfS171S0100000_14_I1(self.l1 as MutableState, 38), ConsumerRef.INSTANCE)
            // The subscription, possibly null, is wrapped so the caller can dispose of it later.
            return DisposeDispatcher(subscription as Disposable?, 13)
        }

        @JvmStatic
        fun `invoke$168`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // Same shape as invoke$167, with a different result handler and error consumer.
            val subscription = (self.l0 as Observable2?)?.scheduleOn(IoScheduler.get())
                ?.subscribe(AfS169S0100000_12_I1(self.l1 as MutableState, 181), ConsumerRef2.INSTANCE)
            return DisposeDispatcher(subscription as Disposable?, 14)
        }

        @JvmStatic
        fun `invoke$169`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // One Boolean drives both the observable state and the item's selected flag, keeping
            // the two in step.
            val value = o as Boolean
            (self.l1 as MutableState).value = value
            (self.l0 as ItemState2).selected = value
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(self: AwS383S0200000_18_I1, o: Any?): Any {
            with(o as ConstraintLayoutParams) {
                // The view is anchored at bottom and start, and the top and end constraints are
                // cleared before the branches below choose an end.
                bottomToBottom = 0
                startToStart = 0
                topToTop = -1
                endToEnd = -1
                (self.l0 as Int?)?.let {
                    endToStart = it
                    if (FeatureConfig3.get().uiOpt) {
                        endToEnd = -1
                    }
                } ?: run {
                    if (FeatureConfig3.get().uiOpt) {
                        endToStart = -1
                        endToEnd = 0
                    }
                }
                // When the panel check passes, placement comes from the current slot layout; if
                // any link in that chain is null, no margins are set at all.
                if (PanelCountChecker.check(RoomIdProvider.current())) {
                    (self.l1 as LayoutBizView).giftExpressionHelper.get()?.layoutState()?.currentValue()?.slotLayout?.let {
                        LayoutBizView.applySlotLayout(this, it)
                    }
                } else {
                    marginStart = ResourceUtils.dpToPx(4.0f).toInt()
                    bottomMargin = ResourceUtils.dpToPx(4.0f).toInt()
                }
                // These two fields are set after applySlotLayout, so they win over anything the
                // slot layout wrote to them.
                constrainedWidth = true
                horizontalBias = 0.0f
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$170`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // The view goes into slot 0 of the shared array so other holders of that array can
            // reach it; the array needs at least one slot.
            val view = o as View
            ((self.l0 as Array<SubjectItem?>) as Array<Any?>)[0] = view
            (self.l1 as ViewRegistry).attach(view)
            return Unit
        }

        @JvmStatic
        fun `invoke$171`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // True runs the captured action; false only clears the captured state and does not run
            // the action.
            if (o as Boolean) {
                (self.l0 as Function0<*>).invoke()
            } else {
                (self.l1 as MutableState).value = false
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val drawScope = o as DrawScope
            // Two density-independent units are converted to pixels per draw scope, so the stroke
            // scales with density.
            val strokeWidth = 2.0f
            AnimationUtil.drawWithBrush(drawScope, self.l0 as BrushHolder, ColorValue.PRIMARY, 0.0f, StrokeStyle2(drawScope.toPx(strokeWidth), 0.0f, 0, 0, null, 30), 52)
            // The second brush is drawn after the first, so where they overlap it paints on top.
            AnimationUtil.drawWithBrush(drawScope, self.l1 as BrushHolder, ColorValue.SECONDARY, 0.0f, StrokeStyle2(drawScope.toPx(strokeWidth), 0.0f, 0, 0, null, 30), 52)
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val latestPics = o as List<String>
            // An empty page still advances currentPage, so the next request asks for the following
            // page.
            if (latestPics.isEmpty()) {
                (self.l0 as NoticeBoardPicturePickerDialog).currentPage++
            } else {
                val add2List = latestPics.map { pic ->
                    PickerItem(pic, false)
                }
                val dialog = self.l0 as NoticeBoardPicturePickerDialog
                // The size is taken before adding, so it is the insertion start: 20 existing items
                // plus 10 new gives notifyItemRangeInserted(20, 10).
                val originSize = dialog.adapter?.list?.size ?: 0
                // An empty list is replaced with a fresh ObjectList instead of being appended to.
                if (dialog.adapter?.list?.isEmpty() == true) {
                    dialog.adapter?.list = ObjectList<PickerItem>().apply {
                        addAll(add2List)
                    }
                } else {
                    val mList = dialog.adapter?.list
                    if (mList is ObjectList<*>) {
                        mList as ObjectList<PickerItem>
                        mList.addAll(add2List)
                    }
                }
                dialog.adapter?.notifyItemRangeInserted(originSize, add2List.size)
                dialog.currentPage++
                if ((self.l1 as BooleanRef).element) {
                    dialog.recyclerView?.let {
                        HandlerHook.viewPost(it, ARunnableS114S0100000_18_I1(dialog, 100))
                    }
                    (self.l1 as BooleanRef).element = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(self: AwS383S0200000_18_I1, o: Any?): Any {
            if (o as Boolean) {
                val item = self.l0 as RankTag
                val info = item.info
                // Invited is written on the shared info object, so updateInviteState below reads
                // the new value.
                info.invited = 1L
                (self.l1 as GroupInviteCell).listener?.onInviteChanged(info, false)
                (self.l1 as GroupInviteCell).updateInviteState(item.info.invited)
                SettingsProvider.get()
                AnalyticsReporter5.report(AudioSettings.current(), item.info.id)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$175`(self: AwS383S0200000_18_I1, o: Any?): Any {
            if (o as Boolean) {
                // Same steps as invoke$174: mark invited, notify with false, refresh the cell,
                // report.
                val item = self.l0 as RankTag
                val info = item.info
                info.invited = 1L
                (self.l1 as GroupInviteCell).listener?.onInviteChanged(info, false)
                (self.l1 as GroupInviteCell).updateInviteState(item.info.invited)
                SettingsProvider.get()
                AnalyticsReporter5.report(AudioSettings.current(), item.info.id)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$176`(self: AwS383S0200000_18_I1, o: Any?): Any {
            if (o as Boolean) {
                val item = self.l0 as RankTag
                val info = item.info
                // Undoes the invite: 0 is written, the listener gets true, and there is no report.
                info.invited = 0L
                (self.l1 as GroupInviteCell).listener?.onInviteChanged(info, true)
                (self.l1 as GroupInviteCell).updateInviteState(item.info.invited)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$177`(self: AwS383S0200000_18_I1, o: Any?): Any {
            (self.l0 as PopupWidget).disposable?.dispose()
            (self.l1 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$178`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val muteState = o as MuteAudioSource
            Logger13.info(
                "ToolbarMultiGuestMicBehavior",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setMicView enable = ").append(muteState.audioEnabled))
            )
            val service = ServiceLocator7.getService(IInteractService::class.java)
            // The room is read from the global data channel; a missing room passes null to
            // isLinkedRoom.
            val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
            if (!service.isLinkedRoom(room?.id?.toString())) {
                val viewHolder = self.l1 as ButtonHolder?
                val micView = viewHolder?.findViewById<FlagHolder13>(R.id.p1r)
                micView?.setAudioEnabled(muteState.audioEnabled)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$179`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val onUserClicked = o as ChatEvent2
            val view = self.l0 as ButtonHolder?
            val micView = view?.findViewById<FlagHolder13>(R.id.p1r)
            // Without the mic view in the holder the event is ignored entirely.
            if (micView != null) {
                val dataChannel = self.l1 as DataChannel
                // Only the current user's own event changes the audio state. When enabled it
                // restores the last mute event stored in the channel, skipping if none; when
                // disabled it forces audio off.
                if (ObliviousUtil.isSelf(onUserClicked.userId)) {
                    if (onUserClicked.enabled) {
                        val muteState = dataChannel.get(MultiLiveGuestMuteAudioEvent::class.java) as MuteAudioSource?
                        if (muteState != null) {
                            micView.setAudioEnabled(muteState.audioEnabled)
                        }
                    } else {
                        micView.setAudioEnabled(false)
                    }
                }
                // Clickability follows every event, e.g. another user's event with enabled false
                // only makes the mic non-clickable.
                micView.setAudioClickable(onUserClicked.enabled)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(self: AwS383S0200000_18_I1, o: Any?): Any {
            with(o as ConstraintLayoutParams) {
                startToStart = 0
                topToTop = -1
                // The end target depends on the RTL slot width setting: -1 when it is off, 0 when
                // it is on.
                endToEnd = if (!MultiGuestLayoutRtlSlotWidthFixSetting.isEnable()) -1 else 0
                (self.l0 as Int?)?.let {
                    // With an id the view sits above it; a null id leaves bottomToTop unchanged.
                    bottomToTop = it
                }
                if (PanelCountChecker.check(RoomIdProvider.current())) {
                    (self.l1 as LayoutBizView).giftExpressionHelper.get()?.layoutState()?.currentValue()?.slotLayout?.let {
                        LayoutBizView.applySlotLayout(this, it)
                    }
                } else {
                    marginStart = ResourceUtils.dpToPx(4.0f).toInt()
                    // The fallback bottom margin is 2dp here, against 4dp in invoke$17.
                    bottomMargin = ResourceUtils.dpToPx(2.0f).toInt()
                }
                constrainedWidth = true
                horizontalBias = 0.0f
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$180`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val micView = (self.l0 as ButtonHolder?)?.findViewById<LiveIconView>(R.id.zdj)
            // The icon binds only if the holder exists and contains that view.
            if (micView != null) {
                (self.l1 as IconBinder).bind(micView)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(self: AwS383S0200000_18_I1, o: Any?): Any {
            // A copy of the captured settings is pushed to the holder when one exists; the
            // follow-up action below runs either way.
            MultiGuestHolderProvider.getHolder()
                ?.setPanelSettings(MultiLiveAnchorPanelSettings.copyOf(self.l0 as MultiLiveAnchorPanelSettings, 0, 0, 0, 8388607))
            (self.l1 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(self: AwS383S0200000_18_I1, o: Any?): Any {
            val settings = o as MultiLiveAnchorPanelSettings?
            if (settings != null) {
                val holder = self.l0 as AnchorSettingsHolder
                val dataChannel = self.l1 as DataChannel?
                val updated = MultiLiveAnchorPanelSettings.copyOf(settings, 0, 0, 0, 8388607)
                // The holder and the revenue view model both receive values from the same copy, so
                // they stay consistent.
                holder.dataHolder?.setPanelSettings(updated)
                // The revenue update needs both a data channel and an ability host; if either is
                // missing, only the holder is updated.
                if (dataChannel != null) {
                    val host = dataChannel.get(AbilityHostKey::class.java) as AbilityHost?
                    if (host != null) {
                        val ability: ISharedRevenueAbility? = AbilityResolver4.resolve(host, ISharedRevenueAbility::class.java, null)
                        ability?.getShareRevenueViewModel()?.updateShareRevenueInfo(
                            updated.shareRevenueType,
                            updated.shareRevenueValue,
                            updated.shareRevenueScope,
                            updated.multiGuestShareRevenueInfoVersion
                        )
                    }
                }
            }
            return Unit
        }
    }
}
