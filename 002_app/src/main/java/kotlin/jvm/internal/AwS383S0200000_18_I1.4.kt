package kotlin.jvm.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import shared.ChatEvent
import app.ui.ClipActionSpec
import app.ui.AdEventParams
import app.ui.ProgressSource
import app.ui.ValueHolder
import shared.StateCell
import shared.SparkAnimationView
import shared.HostActivity
import shared.MapUtils
import shared.MapBuilder
import shared.LambdaBase
import kotlin.jvm.internal.ListUtils
import shared.AssemBinder
import shared.CoroutineScopeFactory
import shared.WorkScope
import shared.CoroutineLauncher
import shared.ResourceUtils
import shared.DensityUtils
import shared.NoWhenBranchError
import shared.EventParams
import shared.DialogBuilder
import shared.FlowWrapper
import app.ui.MediaPickerEvent
import app.ui.MultiGuestUserViewHolder
import shared.MutableStateHolder
import app.ui.MediaBucketClicked
import app.ui.PasskeyCallback
import shared.EventLogger
import app.ui.NotificationList
import app.ui.NotificationItem
import shared.NotificationAction
import app.ui.NotificationGroup
import app.ui.NotificationUtils
import app.ui.NotificationCoroutine
import shared.ProviderHolder
import app.ui.BluetoothPermission
import app.ui.ScreenOnState
import app.ui.PrivacyItemSelected
import shared.PrivacyEvent
import app.ui.PrivacyItemState
import shared.ErrorHandler
import app.ui.DisposeDispatcher
import app.ui.DisposeDispatcherWithObserver
import shared.AnalyticsParams
import app.ui.ViewState
import shared.DispatcherProvider
import app.ui.ScopeProvider
import shared.ConnectNowState
import shared.ConnectNowStatus
import app.ui.DensityScope
import shared.LinkText
import shared.ViewUtils
import shared.LayoutUtils
import shared.IntValueState
import shared.GuestBadgeHelper
import listeners.AnimatorCallbacks
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessAssem
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomTakoEntranceAssem
import com.ss.android.ugc.aweme.experiment.ConnectNowAssetConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.`MessageNotificationFragmentKt$OnResumeEffect$1$1$observer$1`
import com.ss.android.ugc.aweme.journey.step.trending.`FollowCreatorsScreenKt$FollowTrendingCreatorsScreen$1$1$observer$1`
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.PrivacyItemVM
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.`MediaPickerListKt$MediaPickerList$1$1$observer$1`
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.`MediaPickerMainPageKt$MediaPickerMainPage$8$1$observer$1`
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import java.util.ArrayList
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

open class AwS383S0200000_18_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var captured0: Any? = null

    @JvmField
    var captured1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$5`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val event = o as ChatEvent
            val s1 = event.type
            if (GuestBadgeHelper.shouldUpdate(s1)) {
                GuestBadgeHelper.updateBadge((i.captured1 as MultiGuestUserViewHolder).leftNameBadge, GuestBadgeHelper.getBadgeType(i.captured0 as LinkPlayerInfo, (i.captured1 as MultiGuestUserViewHolder).guestDataHolder), (i.captured1 as MultiGuestUserViewHolder).context, (i.captured1 as MultiGuestUserViewHolder).guestDataHolder.getLinkState((i.captured0 as LinkPlayerInfo).mInteractIdStr) == 2, (i.captured1 as MultiGuestUserViewHolder).guestDataHolder.getPlayState((i.captured0 as LinkPlayerInfo).mInteractIdStr) == 4 || (i.captured1 as MultiGuestUserViewHolder).guestDataHolder.getPlayState((i.captured0 as LinkPlayerInfo).mInteractIdStr) == 3)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$50`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val a = o as EventParams
            a.put((i.captured0 as SignupViewModel).logParams(), "acct_shown")
            val l1 = i.captured1 as Function1<Any?, Any?>?
            l1?.invoke(a)
            return Unit
        }

        @JvmStatic
        fun `invoke$51`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val builder = o as DialogBuilder
            val string = (i.captured0 as HostActivity).getString(2131821293)
            val l1 = i.captured1 as GoPasswordlessAssem
            builder.addButton(0, string, AwS383S0200000_18_I1(i.captured0 as HostActivity, l1, 52))
            builder.addButton(1, (i.captured0 as HostActivity).getString(2131828694), AFwS182S0000000_18_I1.`get$arr$`(102))
            builder.cancelable = true
            return Unit
        }

        @JvmStatic
        fun `invoke$52`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val model = (i.captured0 as GoPasswordlessAssem).viewModel()
            val l1 = i.captured1 as HostActivity
            model.setState(AFwS182S0000000_18_I1.`get$arr$`(364))
            val service = pluggableSpi(ICredentialManagerService::class.java) as ICredentialManagerService?
            if (service != null) {
                service.createPasskey(l1, PasskeyCallback(model, l1), false, "settings_page", "passkey_management")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$53`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val assembler = o as Assembler
            AssemBinder.bind(i.captured0 as BottomTakoEntranceAssem, assembler, AwS552S0100000_18_I1(i.captured1 as ComposeView, 475))
            return Unit
        }

        @JvmStatic
        fun `invoke$54`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val notificationList = o as NotificationList
            val l1 = i.captured1 as NotificationGroup
            val list: List<NotificationItem> = notificationList.items
            val list1 = ArrayList<Any?>()
            for (entry in list) {
                if (entry is NotificationGroup) {
                    val group = entry as NotificationGroup
                    if (group.key == l1.key) {
                        val z = !l1.expanded
                        list1.add(NotificationGroup.copyOf(group, NotificationUtils.updateChildren(l1.key, list1), z, 31))
                        continue
                    }
                }
                list1.add(ImNotificationViewModel.mapItem(list1, entry))
            }
            return NotificationList(list1)
        }

        @JvmStatic
        fun `invoke$55`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val intValue = (o as Number).toInt()
            if (ListUtils.firstOrNull((i.captured0 as LinkText).getAnnotations(intValue, intValue, "open_settings")) != null) {
                (i.captured1 as Function0<Any?>).invoke()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$56`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val action = o as NotificationAction
            val l0 = i.captured0 as ImNotificationViewModel
            val l1 = i.captured1 as ComposeView
            val item = l0.findPushItem(action.key())
            if (item != null) {
                SmartRouter.buildRoute(l1.getContext(), item.schema).open()
                val s1 = action.key()
                if (s1 == "im_alert_tones") {
                    EventLogger.log("msg_settings_alert_tone_click", MapUtils.mapOf(Pair("enter_from", "dm_settings")))
                } else if (s1 == "im_notification_permissions") {
                    val sender = AnalyticsParams.sender()
                    val pairs = arrayOfNulls<Pair<String, String?>>(2)
                    pairs[0] = Pair("enter_from", "dm_settings")
                    val s2 = action.number()
                    pairs[1] = Pair("number", s2)
                    sender.sendEvent("msg_settings_notif_permission_click", MapBuilder.mapOfPairs(*pairs))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$57`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val b = o as AdEventParams
            // The low 32 bits of the packed values hold the second coordinate
            (i.captured0 as ClipActionSpec).update(DensityUtils.roundToPx(java.lang.Float.intBitsToFloat((LayoutUtils.packedPosition(b) and 0xffffffffL).toInt())))
            (i.captured1 as ClipActionSpec).update((b.packedSize() and 0xffffffffL).toInt())
            return Unit
        }

        @JvmStatic
        fun `invoke$58`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val item = o as PushSelectedSubPageItem
            val l0 = i.captured0 as ImNotificationViewModel
            val l1 = i.captured1 as PushItem
            CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherProvider.instance().dispatcher), null, null, NotificationCoroutine(l1, item, l0, null), 3)
            return Unit
        }

        @JvmStatic
        fun `invoke$59`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val o1 = `MessageNotificationFragmentKt$OnResumeEffect$1$1$observer$1`(i.captured1 as Function0<Any?>)
            (i.captured0 as LifecycleOwner).lifecycle.addObserver(o1)
            val l0 = i.captured0 as LifecycleOwner
            return DisposeDispatcherWithObserver(l0, o1, 0)
        }

        @JvmStatic
        fun `invoke$6`(i: AwS383S0200000_18_I1, o: Any?): Any {
            if ((o as Number).toLong() == (i.captured0 as LinkPlayerInfo).mUser.id) {
                (i.captured1 as MultiGuestUserViewHolder).cameraStateIcon.text = ResourceUtils.getString(2131843504)
                (i.captured1 as MultiGuestUserViewHolder).cameraStateIcon.isEnabled = true
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$60`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val o1 = `FollowCreatorsScreenKt$FollowTrendingCreatorsScreen$1$1$observer$1`(i.captured1 as FollowCreatorsViewModel)
            (i.captured0 as LifecycleOwner).lifecycle.addObserver(o1)
            val l0 = i.captured0 as LifecycleOwner
            return DisposeDispatcherWithObserver(l0, o1, 1)
        }

        @JvmStatic
        fun `invoke$61`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val context = o as Context
            val l0 = i.captured0 as com.ss.android.ugc.aweme.profile.model.User
            val l1 = i.captured1 as StateCell<Any?>
            val animView = SparkAnimationView(context)
            animView.setAnimationFromUrl(ConnectNowAssetConfig.instance().cdnConfig.followSparkLottie)
            animView.setLayerType(2, null)
            animView.setRepeatCount(1)
            animView.setFailureListener(ErrorHandler.INSTANCE)
            animView.addAnimatorListener(AnimatorCallbacks(animView, l0, l1, 0))
            animView.playAnimation()
            ViewUtils.applyVisibility(8, animView)
            return animView
        }

        @JvmStatic
        fun `invoke$62`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val animView = o as SparkAnimationView
            val l0 = i.captured0 as ConnectNowState
            val l1 = i.captured1 as StateCell<Any?>
            if (l0.permission == BluetoothPermission.GRANTED && l0.status == ConnectNowStatus.WAITING) {
                if (!(l1.value as Boolean)) {
                    animView.playAnimation()
                    l1.value = true
                }
            } else {
                l1.value = false
                animView.pauseAnimation()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$63`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val l0 = i.captured0 as ProgressSource
            val l1 = i.captured1 as WorkScope
            return FlowWrapper(l0, l1)
        }

        @JvmStatic
        fun `invoke$64`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val event = o as PrivacyEvent
            if (event !is PrivacyItemSelected) {
                throw NoWhenBranchError()
            }
            (i.captured0 as PrivacyItemVM).handleClick(event.item, "settings_page", (i.captured1 as PrivacyItemState).extra)
            return Unit
        }

        @JvmStatic
        fun `invoke$65`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val b = o as AdEventParams
            val l0 = i.captured0 as SocialMediaPickerViewModel
            (i.captured1 as ClipActionSpec).update((b.packedSize() and 0xffffffffL).toInt())
            val i1 = (b.packedSize() and 0xffffffffL).toInt()
            if (i1 > (l0.heightState.listHeight as IntValueState).currentValue()) {
                (l0.heightState.listHeight as IntValueState).update(i1)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$66`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val l0 = i.captured0 as Function2<Any?, Any?, Any?>
            val b = (i.captured1 as MutableStateHolder).value as AdEventParams?
            l0.invoke(o, if (b != null) LayoutUtils.bounds(b) else null)
            return Unit
        }

        @JvmStatic
        fun `invoke$67`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val l = (o as DensityScope).packedValue
            (i.captured0 as Function2<Any?, Any?, Any?>).invoke(DensityScope(l), i.captured1 as SocMediaResource)
            return Unit
        }

        @JvmStatic
        fun `invoke$68`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val ho = o as DensityScope
            (i.captured0 as Function1<Any?, Any?>).invoke(i.captured1 as SocMediaResource)
            return Unit
        }

        @JvmStatic
        fun `invoke$69`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val o1 = `MediaPickerListKt$MediaPickerList$1$1$observer$1`(i.captured1 as StateCell<Any?>)
            (i.captured0 as LifecycleOwner).lifecycle.addObserver(o1)
            val l0 = i.captured0 as LifecycleOwner
            return DisposeDispatcherWithObserver(l0, o1, 2)
        }

        @JvmStatic
        fun `invoke$7`(i: AwS383S0200000_18_I1, o: Any?): Any {
            if (!(i.captured0 as MultiGuestUserViewHolder).isCurrentUser()) {
                (i.captured1 as Function1<Any?, Any?>).invoke(o)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$70`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val o1 = `MediaPickerMainPageKt$MediaPickerMainPage$8$1$observer$1`(i.captured1 as SocialMediaPickerViewModel)
            (i.captured0 as LifecycleOwner).lifecycle.addObserver(o1)
            val l0 = i.captured0 as LifecycleOwner
            return DisposeDispatcherWithObserver(l0, o1, 5)
        }

        @JvmStatic
        fun `invoke$71`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val loader = (i.captured0 as SocialMediaPickerViewModel).mediaLoader
            if (loader != null) {
                loader.setCallback(AwS517S0100000_14_I1(i.captured1 as StateCell<Any?>, 292))
            }
            val l0 = i.captured0 as SocialMediaPickerViewModel
            return DisposeDispatcher(l0, 2)
        }

        @JvmStatic
        fun `invoke$72`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val b = o as MediaPickerEvent
            (i.captured1 as StateCell<Any?>).value = false
            (i.captured0 as SocialMediaPickerViewModel).`onEvent$social_creation_mediapicker_release`(MediaBucketClicked(b))
            return Unit
        }

        @JvmStatic
        fun `invoke$73`(i: AwS383S0200000_18_I1, o: Any?): Any {
            if ((ScreenOnState.setting.value as Number).toInt() == 1) {
                (i.captured0 as View).keepScreenOn = true
            }
            val l0 = i.captured0 as View
            val l1 = i.captured1 as SocialMediaPickerViewModel
            return DisposeDispatcherWithObserver(l0, l1, 4)
        }

        @JvmStatic
        fun `invoke$74`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val b = o as AdEventParams
            val l0 = i.captured0 as SocialMediaPickerViewModel
            (i.captured1 as ClipActionSpec).update((b.packedSize() and 0xffffffffL).toInt())
            val i1 = (b.packedSize() and 0xffffffffL).toInt()
            if (i1 > (l0.heightState.gridHeight as IntValueState).currentValue()) {
                (l0.heightState.gridHeight as IntValueState).update(i1)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$75`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val value = (i.captured1 as ValueHolder<Any?>).value as Function2<Any?, Any?, Any?>
            val ho = (i.captured0 as ProviderHolder).value as DensityScope?
            val l = if (ho != null) ho.packedValue else 0L
            value.invoke(o, DensityScope(l))
            return Unit
        }

        @JvmStatic
        fun `invoke$76`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val l = (o as DensityScope).packedValue
            val o1 = (i.captured0 as ProviderHolder).value
            if (o1 != null) {
                ((i.captured1 as ScopeProvider).callback as Function2<Any?, Any?, Any?>).invoke(DensityScope(l), o1)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$77`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val l0 = i.captured0 as Bitmap?
            val l1 = i.captured1 as Function0<Any?>
            (o as ViewState).setAlpha(if (l0 == null) 1.0f else ((l1.invoke() as Number).toFloat()))
            return Unit
        }

        @JvmStatic
        fun `invoke$78`(i: AwS383S0200000_18_I1, o: Any?): Any {
            val l0 = i.captured0 as Function2<Any?, Any?, Any?>
            (l0.invoke(i.captured1 as ThoughtAggregatedModel, o))
            return Unit
        }

    }
}
