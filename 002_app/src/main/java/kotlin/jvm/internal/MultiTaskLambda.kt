/*
 * Puts four one-argument callbacks behind one Function1. Each constructor stores three captured
 * objects and an id, and invoke routes to the handler for that id. Each handler casts the captures
 * back to the types its constructor stored, so the id and the constructor must match or the casts
 * throw ClassCastException. The captures are public vars and are only set in constructors here.
 * Every handler returns Unit.
 */
package kotlin.jvm.internal

import common.AccessoryHost
import app.ui.ActionCallback6
import common.ActivityResolver
import app.ui.DefaultValue2
import common.EventLogger2
import common.EventParams3
import app.ui.EventTracker14
import common.LambdaBase
import app.ui.ProfileArgs
import app.ui.SwitchAccessory
import common.ToastBuilder
import app.ui.ToggleAccessory
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.Story
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsShareService
import com.ss.android.ugc.profile.business.profile.menu.root.base.ProfileMenuRootBaseComponent
import com.ss.android.ugc.profile.business.ur.platform.AccountModifyUserNameProtocol
import com.ss.android.ugc.profile.business.ur.userid.MyProfileUserIdVM
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent
import kotlin.text.v
import online.lihon.tiktok.R

/**
 * 合并在一起的多个单参 lambda, 由 [lambdaId] 决定 invoke() 执行哪一个.
 */
open class MultiTaskLambda : LambdaBase, Function1<Any?, Any?> {

    // 选择要执行的 lambda.
    val lambdaId: Int

    // Lambda 持有的捕获对象, 含义随 lambdaId 而定.
    var firstCapture: Any? = null
    var secondCapture: Any? = null
    var thirdCapture: Any? = null

    /**
     * Captures for id 0. The second slot is always DefaultValue2.INSTANCE and does not come from a
     * parameter.
     */
    constructor(ah: AccessoryHost, context: Context, i: Int) : super(1) {
        lambdaId = i
        firstCapture = ah                    // 捕获: accessory host.
        secondCapture = DefaultValue2.INSTANCE // 捕获: 开启时执行的回调.
        thirdCapture = context               // 捕获: 上下文.
    }

    /**
     * Captures for id 3, in the order that onUserNameEdited casts them.
     */
    constructor(view: TuxTextView, protocol: AccountModifyUserNameProtocol, vm: MyProfileUserIdVM, i: Int) : super(1) {
        lambdaId = i
        firstCapture = view                  // 捕获: 用户名输入控件.
        secondCapture = protocol             // 捕获: 资料修改协议.
        thirdCapture = vm                    // 捕获: 我的资料 VM.
    }

    /**
     * Captures for id 1. The third object is passed to both lambdas that assembleProfileMenu
     * builds.
     */
    constructor(component: ProfileMenuRootBaseComponent, components: ProfileComponents, q: ProfileArgs, i: Int) : super(1) {
        lambdaId = i
        firstCapture = component             // 捕获: 菜单根组件.
        secondCapture = components           // 捕获: 组件容器.
        thirdCapture = q
    }

    /**
     * Captures for id 2. The collection and fragment may be null, and shareStoryHighlight allows
     * for that.
     */
    constructor(component: HeaderStoryHighlightsOtherCollectionComponent, collection: StoryHighlightCollection?, fragment: Fragment?, i: Int) : super(1) {
        lambdaId = i
        firstCapture = component             // 捕获: 其他人 Story 精选集组件.
        secondCapture = collection           // 捕获: 目标精选集.
        thirdCapture = fragment              // 捕获: 所属 Fragment (分享弹窗宿主).
    }

    /** 调用者入口: 按 lambdaId 分发. */
    final override fun invoke(p1: Any?): Any? = when (lambdaId) {
        0 -> onNotificationSwitch(p1)
        1 -> assembleProfileMenu(p1)
        2 -> shareStoryHighlight(p1)
        // Ids outside 0..3 give null instead of Unit and do not throw.
        3 -> onUserNameEdited(p1)
        else -> null
    }

    fun onNotificationSwitch(obj2: Any?): Any? {
        val accessory = (firstCapture as AccessoryHost).accessory
        // Counts as on only when the accessory is a SwitchAccessory that is checked. Any other
        // accessory type counts as off.
        val enabled = accessory is SwitchAccessory && (accessory as ToggleAccessory).isChecked()
        val toStatus: String
        if (enabled) {
            (secondCapture as ActionCallback6?)?.call()
            // The toast shows only if an Activity can be found from the captured Context. The
            // event below is logged in both cases.
            val activity = ActivityResolver.findActivity(thirdCapture as Context)
            if (activity != null) {
                val toast = ToastBuilder(activity)
                toast.setText(2131832305)
                toast.setIcon(R.raw.icon_tick_circle_fill)
                toast.setIconTintAttr(R.attr.a2a)
                toast.show()
            }
            toStatus = "on"
        } else {
            toStatus = "off"
        }
        val params = EventParams3()
        params.put("enter_from", "chat")
        params.put("from_status", "off")
        params.put("label", "im_push")
        params.put("to_status", toStatus)
        // Logged for both branches. Only to_status changes, to on or off.
        EventLogger2.logEvent("notification_switch", params.params)
        return Unit
    }

    fun assembleProfileMenu(acc: Any?): Any? {
        // The argument must be an Assembler, or this cast throws.
        val assembler = acc as Assembler
        assembler.attach(
            firstCapture as ProfileMenuRootBaseComponent,
            ComponentsArgsLambda(secondCapture as ProfileComponents, thirdCapture as ProfileArgs, 9)
        )
        // The same component is attached twice: first with a lambda holding components and args,
        // then with one holding args only.
        assembler.attachExtra(firstCapture as ProfileMenuRootBaseComponent, ArgsLambda(thirdCapture as ProfileArgs, 38))
        return Unit
    }

    fun shareStoryHighlight(obj2: Any?): Any? {
        (firstCapture as HeaderStoryHighlightsOtherCollectionComponent).dismissPanel()
        val collection = secondCapture as StoryHighlightCollection?
        EventTracker14.track("others_homepage", "longpress_cover", collection?.collectionId, "share")
        val fragment = thirdCapture as Fragment?
        if (fragment != null) {
            // The share needs a fragment, an account service and a user service. If any of them is
            // missing, the method returns Unit and does nothing more.
            val accountService = pluggableSpi(IAccountService::class.java) as IAccountService?
            if (accountService != null) {
                val userService = accountService.userService()
                if (userService != null) {
                    val curUser = userService.curUser
                    // requireActivity throws if the fragment is not attached to an activity.
                    val activity = fragment.requireActivity()
                    // A new Aweme wraps the highlight for the share service. Its aid is the
                    // collection id, its author is the current user, and its highlight info holds
                    // the captured collection.
                    val aweme = Aweme()
                    val shared = secondCapture as StoryHighlightCollection?
                    aweme.setAid(shared?.collectionId)
                    aweme.setAwemeType(40)
                    aweme.setStory(Story(0L, false, 0L, null, 0L, false, false, false, false, false))
                    aweme.setAuthor(curUser)
                    aweme.storyHighlightInfo = StoryHighlightInfo(null, shared, null, true, false)
                    val shareService = pluggableSpi(IStoryHighlightsShareService::class.java) as IStoryHighlightsShareService?
                    shareService?.share(activity, "others_homepage", aweme, "click")
                }
            }
        }
        return Unit
    }

    fun onUserNameEdited(obj2: Any?): Any? {
        // The trim removes leading and trailing characters up to ' ', for example "  abc\n"
        // becomes "abc".
        val userName = (firstCapture as TuxTextView).text.toString().trim { it <= ' ' }
        // modifyUserName runs only for a non-empty trimmed name that also passes the v.LJIJI
        // check.
        if (!TextUtils.isEmpty(userName) && v.LJIJI(userName, " T", false)) {
            (secondCapture as AccountModifyUserNameProtocol).modifyUserName()
        }
        val viewModel = thirdCapture as MyProfileUserIdVM
        // The view-model state is set on every call, whether or not the name was modified.
        viewModel.setState(FlagStateLambda(false, 4))
        return Unit
    }
}
