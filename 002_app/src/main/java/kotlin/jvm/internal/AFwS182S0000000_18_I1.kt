/*
 * Holds a set of static one-argument callbacks: each takes the holder instance and one untyped
 * argument, casts the argument to the type it expects, and returns a value, null or Unit. The
 * callbacks build views from a Context, fill in component and action builders, test or convert
 * values, turn on red dots, and copy chat or message state. They also disable link-session
 * business flags and forward revenue-share messages. The forwarding callbacks keep no state of
 * their own; they look up global services through ServiceLocator18 and DataChannelGlobal each time
 * they run, so the result depends on whatever session exists at that moment.
 */
package kotlin.jvm.internal

import shared.InterpolatorFactory
import shared.ViewUtils
import app.ui.DpValue
import app.ui.DensityScope
import app.ui.ActionBuilder
import shared.StringBuilderUtils
import shared.LambdaBase
import shared.ClassRefs
import shared.ComponentBuilder
import shared.VideoCaptureChangeEvent
import app.ui.Logger13
import app.ui.FlagHolder
import app.ui.ValueHolder5
import app.ui.LogWriter
import app.ui.LogManager2
import app.ui.AvatarView3
import app.ui.JsonUtils5
import app.ui.ServiceLocator18
import shared.RedDotType
import app.ui.VideoCaptureManager
import app.ui.LinkSession
import app.ui.ChannelIdProvider
import app.ui.LinkMicController
import app.ui.AnimationLogger
import app.ui.MessageWrapper
import app.ui.CornerSettings
import app.ui.BaseLiveEngine
import app.ui.LiveCoreProvider2
import app.ui.StatsSession
import app.ui.IdEvent
import app.ui.RevenueShareMessage
import app.ui.CustomizeItem
import app.ui.ResourceRef3
import shared.ChatMessage3
import app.ui.ChatState3
import app.ui.MessageType6
import app.ui.ListCopyUtils
import app.ui.LiveCoreService

import adapters.ViewAnimatorListener

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.hangout.component.newuserguide.view.HangoutNewUserGuideAssem
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditLoadingAssem
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import java.util.ArrayList
import java.util.LinkedHashMap
import online.lihon.tiktok.R

/**
 * Open class that is both a LambdaBase and a Function1 from Any? to Any?; the bodies live as
 * static companion functions that take the instance as self, and none of the shown bodies read
 * self.
 */
open class AFwS182S0000000_18_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {    @JvmStatic
    fun `invoke$273`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Copy that keeps the first field (mask bit 0) and clears the second.
        return MessageWrapper.copyDefault(p1 as MessageWrapper, null, null, 1)
    }
    

    @JvmStatic
    fun `invoke$274`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Ignores p1 and returns a new MessageWrapper with both fields null.
        return MessageWrapper(null, null)
    }
    

    @JvmStatic
    fun `invoke$275`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Always returns null, whatever p1 is.
        return null
    }
    

    @JvmStatic
    fun `invoke$276`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$277`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as ComponentBuilder<*>).apply {
            // Sets the assem class and its container id on the builder; the caller sees only this
            // change to the builder, because the function returns Unit.
            assemClass = ClassRefs.kotlinClassOf(HangoutNewUserGuideAssem::class.java)
            containerId = R.id.p1g
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$278`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as ComponentBuilder<*>).apply {
            assemClass = ClassRefs.kotlinClassOf(PcsCourseVideoEditLoadingAssem::class.java)
            containerId = R.id.oao
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$279`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // The cast only checks the type: a non-Boolean throws ClassCastException, and the value
        // itself is discarded.
        p1 as Boolean
        return Unit
    }
    

    @JvmStatic
    fun `invoke$28`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Logs the message, sends a "revenueOn" link event through the current link-mic controller
        // if there is one, and then falls back to the live core scene event when linking is off.
        var revenueShareMessage = p1 as RevenueShareMessage
        AnimationLogger.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("receive revenueShare ").append(revenueShareMessage)
            )
        )
        var linkMicController = StatsSession.currentLinkMic()
        if (linkMicController != null) {
            // LinkedHashMap keeps insertion order, so the keys go out as on, v, then ratio when
            // present.
            val map = LinkedHashMap<kotlin.String, kotlin.String>()
            var onState = revenueShareMessage.onState
            // "1" only for onState 1; every other value, such as 0 or 2, sends "0". Example:
            // onState 2, value 500, no ratio gives {on=0, v=500}.
            map["on"] = if (onState == 1) "1" else "0"
            map["v"] = revenueShareMessage.value.toString()
            if (revenueShareMessage.hasRatio) {
                map["ratio"] = revenueShareMessage.ratio.toString()
            }
            linkMicController.sendLinkEvent("revenueOn", map, true)
        }
        var linkSession = ServiceLocator18.getMultiGuestService().getLinkSession()
        // This branch does not depend on the controller branch above, so both the link event and
        // the scene event are sent when a controller exists but the session is missing or
        // disabled.
        if (linkSession == null || !linkSession.isLinkEnabled()) {
            var liveCoreProvider2 =
                (DataChannelGlobal.instance.get(
                    LiveCoreService::class.java
                ) as LiveCoreProvider2?)
            // The provider and the engine may both be null; the null-conditional calls then skip
            // the send, but the log line still runs.
            val liveCore: BaseLiveEngine? =
                liveCoreProvider2?.getLiveCore()
            AnimationLogger.log("add share_revnue scene for base")
            // The last argument carries the same on/off value as the map's "on" key: "1" only when
            // onState is 1.
            liveCore?.sendSceneEvent(
                "revenueOn",
                true,
                true,
                "1610666028",
                -1,
                if (revenueShareMessage.onState != 1) "0" else "1",
            )
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$280`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Returns the preview's awemeId; the functions at 178 and 190 do the same.
        return (p1 as StoryHighlightAwemePreview).awemeId
    }
    

    @JvmStatic
    fun `invoke$281`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$282`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // toInt truncates before formatting, so 3.9 becomes "3".
        return (p1 as Number).toInt().toString()
    }
    

    @JvmStatic
    fun `invoke$283`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as StoryHighlightAwemePreview).awemeId
    }
    

    @JvmStatic
    fun `invoke$284`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$285`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as StoryHighlightAwemePreview).awemeId
    }
    

    @JvmStatic
    fun `invoke$286`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$287`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$288`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as FlagHolder).flag = true
        return Unit
    }
    

    @JvmStatic
    fun `invoke$289`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Shows the red dot only for true; false does nothing.
        if (p1 as Boolean) {
            RedDotType.MULTI_GUEST_MODERATOR_DIRECT.showRedDot()
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$29`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Logs the event, then turns BIZ_MASK off on the link session; nothing happens when there
        // is no session.
        Logger13.logEvent(
            "water_mark_opt",
            "initWaterMarkObserve receive LinkReceiveEnlargeMessageEvent"
        )
        ServiceLocator18.getMultiGuestService().getLinkSession()?.setBizEnabled("BIZ_MASK", false)
        return Unit
    }
    

    @JvmStatic
    fun `invoke$290`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        if (p1 as Boolean) {
            RedDotType.MULTI_GUEST_GIFT_PRIORITY_DIRECT.showRedDot()
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$291`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        if (p1 as Boolean) {
            RedDotType.RED_DOT_ANCHOR_SHARE_BACKGROUND_DIRECT.showRedDot()
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$292`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as ActionBuilder).apply {
            // Configures the action builder in order: role 1, a size converted by DpValue.from
            // from ResourceRef3.DEFAULT, and the flag enabled.
            setRole(1)
            setSize(DpValue.from(ResourceRef3.DEFAULT))
            setFlagEnabled(true)
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$293`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // The icon is made non-clickable so it does not take clicks itself.
        return TuxIconView(p1 as Context)
        .apply {
            isClickable = false
        }
    }
    

    @JvmStatic
    fun `invoke$294`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as Number).toInt()
        return Unit
    }
    

    @JvmStatic
    fun `invoke$295`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as Number).toInt()
        return Unit
    }
    

    @JvmStatic
    fun `invoke$296`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // No-op that accepts any argument.
        return Unit
    }
    

    @JvmStatic
    fun `invoke$297`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Only checks that p1 is a DensityScope; the functions at 306 and 391 do the same for
        // their types.
        p1 as DensityScope
        return Unit
    }
    

    @JvmStatic
    fun `invoke$298`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$299`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        p1 as DensityScope
        return Unit
    }
    

    @JvmStatic
    fun `invoke$3`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$30`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Same flag change as invoke$29, without the log line.
        ServiceLocator18.getMultiGuestService().getLinkSession()?.setBizEnabled("BIZ_MASK", false)
        return Unit
    }
    

    @JvmStatic
    fun `invoke$300`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        p1 as Context
        // Clipping is turned off so children can draw outside the frame's bounds and padding.
        val group: ViewGroup = FrameLayout(p1).apply {
            clipChildren = false
            clipToPadding = false
        }
        return group
    }
    

    @JvmStatic
    fun `invoke$301`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        val context = p1 as Context
        // Converts 20 dp to pixels and truncates; at density 2.75 that is 55 px.
        val iconSize = (20 * context.resources.displayMetrics.density).toInt()
        val tuxIconView = TuxIconView(context)
        tuxIconView.setBackgroundResource(R.drawable.dkh)
        tuxIconView.setIconRes(R.raw.icon_paperplane_fill)
        tuxIconView.setIconWidth(iconSize)
        tuxIconView.setIconHeight(iconSize)
        // Tint comes from a theme attribute and is resolved against the view's context.
        tuxIconView.setTintColorRes(R.attr.a00)
        // Pop-in animation scaling the icon from 0 to full size.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            tuxIconView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f)
        )
        // Runs the pop-in for 200 ms, using the interpolator from
        // InterpolatorFactory.createDefault.
        animator.duration = 200L
        animator.interpolator = InterpolatorFactory.createDefault()
        // The listener receives the icon and the value 3.
        animator.addListener(ViewAnimatorListener(tuxIconView, 3))
        // The animator is started before the view is returned, so the pop-in begins as soon as the
        // view is created.
        ViewUtils.startAnimator(animator)
        return tuxIconView
    }
    

    @JvmStatic
    fun `invoke$302`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$303`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Passes p1 to JsonUtils5.parseValue unchanged and returns its result.
        return JsonUtils5.parseValue(p1)
    }
    

    @JvmStatic
    fun `invoke$304`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as Number).toInt()
    }
    

    @JvmStatic
    fun `invoke$305`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as Number).toInt()
    }
    

    @JvmStatic
    fun `invoke$306`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$307`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as Number).toLong()
        return Unit
    }
    

    @JvmStatic
    fun `invoke$308`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$309`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as ActionBuilder).setRole(1)
        return Unit
    }
    

    @JvmStatic
    fun `invoke$31`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        LogManager2.getInstance()
        // Logs the current corner setting; the controller update below runs only when the service
        // is non-null and the controller lookup also returns non-null.
        val message = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("RequestSettingSuccessEvent, CornerUtils.isEnable=")
                .append(CornerSettings.isEnabled())
        )
        LogWriter.write("RequestSettingSuccessEvent", message)
        val service: IMultiGuestV3InternalServiceV2? = ServiceLocator18.getMultiGuestService()
        if (service != null) {
            val linkMicController: LinkMicController? = ChannelIdProvider.getLinkMicController(service)
            linkMicController?.setCornerEnable("WindowMaskAssem#RequestSettingSuccessEvent", CornerSettings.isEnabled())
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$310`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Returns the Boolean unchanged; invoke$311 returns its negation.
        return p1 as Boolean
    }
    

    @JvmStatic
    fun `invoke$311`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as Boolean).not()
    }
    

    @JvmStatic
    fun `invoke$312`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
        return (p1 as Number).toInt() / 2
    }
    

    @JvmStatic
    fun `invoke$313`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        p1 as Context
        // Unwraps only one level: for a ContextWrapper it returns its baseContext, and for any
        // other Context it returns null.
        return if (p1 is ContextWrapper)(p1 as? ContextWrapper)?.baseContext else null
    }
    

    @JvmStatic
    fun `invoke$314`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as ActionBuilder).setRole(1)
        return Unit
    }
    

    @JvmStatic
    fun `invoke$315`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        (p1 as ActionBuilder).setRole(1)
        return Unit
    }
    

    @JvmStatic
    fun `invoke$316`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return p1 as Boolean
    }
    

    @JvmStatic
    fun `invoke$317`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as Number).toInt()
    }
    

    @JvmStatic
    fun `invoke$318`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$319`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$32`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        p1 as Boolean
        return Unit
    }
    

    @JvmStatic
    fun `invoke$320`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return p1 as Boolean
    }
    

    @JvmStatic
    fun `invoke$321`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as Number).toInt()
    }
    

    @JvmStatic
    fun `invoke$322`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$323`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$324`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$325`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Creates an AvatarView3 from the context with null and the values 6 and 0, the same as
        // invoke$339.
        return AvatarView3(p1 as Context, null, 6, 0)
    }
    

    @JvmStatic
    fun `invoke$326`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return null
    }
    

    @JvmStatic
    fun `invoke$327`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Copies the state through copyDefault, passing a ValueHolder5 wrapping Unit and the mask
        // 55.
        return ChatState3.copyDefault(p1 as ChatState3, null, null, false, ValueHolder5(Unit), 0, null, 55)
    }
    

    @JvmStatic
    fun `invoke$328`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        p1 as ChatState3
        // Keep every message that is not a THINK message.
        val messages = ArrayList<Any?>()
        // Keeps the messages in their original order; each element is cast to ChatMessage3, so an
        // element of any other type throws, and an empty list gives an empty result.
        for (message in p1.messages) {
            if ((message as ChatMessage3).getMessageType() != MessageType6.THINK) {
                messages.add(message)
            }
        }
        // The filtered list goes through ListCopyUtils.copyOf before it is passed into the copy.
        return ChatState3.copyDefault(p1, ListCopyUtils.copyOf(messages), null, false, null, 0, null, 62)
    }
    

    @JvmStatic
    fun `invoke$329`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // True only for THINK messages; invoke$330 tests SUG the same way.
        return (p1 as ChatMessage3).getMessageType() == MessageType6.THINK
    }
    

    @JvmStatic
    fun `invoke$33`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Like invoke$28, but it sends the event through the link session itself and has no live
        // core fallback; "on" and "v" are always present.
        p1 as RevenueShareMessage
        AnimationLogger.log(
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive revenueShare ").append(p1))
        )
        ServiceLocator18.getMultiGuestService().getLinkSession()?.let { 
            it.sendLinkEvent("revenueOn", LinkedHashMap<String, String>().apply {
                put("on", if (p1.onState == 1) "1" else "0")
                put("v", p1.value.toString())
                if (p1.hasRatio) {
                    put("ratio", p1.ratio.toString())
                }
            }, true)
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$330`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return (p1 as ChatMessage3).getMessageType() == MessageType6.SUG
    }
    

    @JvmStatic
    fun `invoke$331`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // The `is` test means null or any other type gives false instead of throwing, unlike the
        // cast-based functions.
        return p1 is IdEvent && p1.id == R.id.f24
    }
    

    @JvmStatic
    fun `invoke$332`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return p1 is IdEvent && p1.id == R.id.f24
    }
    

    @JvmStatic
    fun `invoke$333`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Unlike invoke$33, this leaves out "on" when onState is 0 and "v" when value is 0.
        // Example: onState 0, value 0, no ratio sends an empty map; onState 3 sends on=0.
        p1 as RevenueShareMessage
        AnimationLogger.log(
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive revenueShare ").append(p1))
        )
        ServiceLocator18.getMultiGuestService().getLinkSession()?.let { 
            it.sendLinkEvent("revenueOn", LinkedHashMap<String, String>().apply {
                if (p1.onState != 0) {
                    put("on", if (p1.onState == 1) "1" else "0")
                }
                if (p1.value != 0L) {
                    put("v", p1.value.toString())
                }
                if (p1.hasRatio) {
                    put("ratio", p1.ratio.toString())
                }
            }, true)
        }
        // The session is looked up again. If it exists but is disabled, both the link event above
        // and the scene event below are sent.
        var linkSession: LinkSession? = ServiceLocator18.getMultiGuestService().getLinkSession()
        if (linkSession == null || !linkSession.isLinkEnabled()) {
            var liveCoreProvider2 =
                (DataChannelGlobal.instance.get(
                    LiveCoreService::class.java
                ) as LiveCoreProvider2?)
            val liveCore: BaseLiveEngine? =
                liveCoreProvider2?.getLiveCore()
            AnimationLogger.log("add share_revenue scene for base")
            liveCore?.sendSceneEvent(
                "revenueOn",
                true,
                true,
                "1610666028",
                -1,
                if (p1.onState != 1) "0" else "1",
            )
        }
        return Unit
    }
    

    @JvmStatic
    fun `invoke$334`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Turns BIZ_ATTACH off on the link session; nothing happens when there is no session.
        ServiceLocator18.getMultiGuestService().getLinkSession()?.setBizEnabled("BIZ_ATTACH", false)
        return Unit
    }
    

    @JvmStatic
    fun `invoke$335`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Pure type test; it never throws, even for null.
        return p1 is CustomizeItem
    }
    

    @JvmStatic
    fun `invoke$336`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Returns a plain ImageView with no further setup.
        return ImageView(p1 as Context)
    }
    

    @JvmStatic
    fun `invoke$337`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$338`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return Unit
    }
    

    @JvmStatic
    fun `invoke$339`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        return AvatarView3(p1 as Context, null, 6, 0)
    }
    

    @JvmStatic
    fun `invoke$34`(self: AFwS182S0000000_18_I1, p1: Any?): Any? {
        // Logs the event, then passes first, second and third, each cast to Int?, to
        // onCaptureChanged; a null part passes through, but a non-Int part throws.
        val event = p1 as VideoCaptureChangeEvent<*, *, *>
        Logger13.logDebug(
            "MultiGuestV3AnchorPresenter",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("MultiGuestV3VideoCaptureChangeEvent it=").append(event)
            )
        )
        val captureManager: VideoCaptureManager? = ServiceLocator18.getMultiGuestService().getLinkSession()
        captureManager?.onCaptureChanged(event.first as Int?, event.second as Int?, event.third as Int?)
        return Unit
    }
    }
}
