/*
 * Coroutine body that opens the avatar edit action sheet on the profile edit screen. It needs a
 * current user from the user service and a non-null actionHandler in the params. The handler's
 * fragment must be added and have a parent fragment manager. It then picks a tracking point from
 * whether the user has a social avatar, logs a show event, and builds four sheet items whose click
 * handlers capture the handler, activity, view, file URI and user. MenuPanelBuilder shows these
 * items. If any condition fails, nothing is shown or logged.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import kotlin.Unit
import kotlin.jvm.internal.AwS107S1100000_11_I1
import kotlin.jvm.internal.AwS15S1400000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS82S0201000_11_I1
import kotlin.jvm.internal.AwS96S0101000_11_I1
import online.lihon.tiktok.R

class SocialAvatarSheetCoroutine(
  val avatarParams: PromptDialogHolder,
  val fragment: ProfileEditFragment,
  val avatarView: AvatarComponentView,
  val listener: ImageInfo5,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(coroutineScope: Any?) {
        TraceLogger.beginSection("ProfileEditFragment@18c.openSocialAvatarActionSheet${'$'}1${'$'}1${'$'}1")
        val params = avatarParams
        val activity = fragment.activity
        val view = avatarView
        val curUser: User? = (AvatarViewLogic.userService() as AccountUserService).curUser
        val editUser = (AvatarViewLogic.userService() as AccountUserService).curUser
        // The result is not used
        if (editUser.boldFields != null) {
            editUser.boldFields.contains("photo")
        }
        val handler = params.actionHandler
        if (handler != null && curUser != null) {
            var filePath: String? = null
            if (!TextUtils.isEmpty(params.avatarFilePath)) {
                filePath = UriProtector.parse("file://${params.avatarFilePath}").toString()
            }
            val hostFragment: Fragment? = handler.fragment
            if (hostFragment != null && hostFragment.isAdded) {
                val fragmentManager: FragmentManager? = hostFragment.parentFragmentManager
                if (fragmentManager != null) {
                    // The same point string goes to the show event and to the first item's click
                    // handler, so both report one state.
                    val point = if (AvatarReportHelper.hasSocialAvatar(curUser.uid)) {
                        "view_avatar"
                    } else {
                        "create_avatar"
                    }
                    AvatarEventTracker.logSheetEvent("show", point)
                    // Array order is display order: the title entry first, then the camera, image
                    // and eye entries.
                    val items = arrayOf(
                        SheetItem3().apply {
                            onShow = AwS545S0100000_11_I1(listener, 92)
                            setText(AvatarSheetTitles.titleFor(curUser))
                            setOnClick(AwS107S1100000_11_I1(point, handler, 1))
                        },
                        SheetItem3().apply {
                            setIcon(R.raw.icon_camera)
                            setText(R.string.m6t)
                            setOnClick(AwS82S0201000_11_I1(handler, activity, 1))
                        },
                        SheetItem3().apply {
                            setIcon(R.raw.icon_image_alt_1)
                            setText(2131834003)
                            setOnClick(AwS96S0101000_11_I1(handler, 2))
                        },
                        SheetItem3().apply {
                            setIcon(R.raw.icon_eye)
                            setText(R.string.fei)
                            setOnClick(AwS15S1400000_11_I1(handler, activity, view, filePath, curUser, 0))
                        }
                    )
                    val list = ListUtils.mutableListOf(*items)
                    // When ViewAvatarSetting is disabled, ListEditor.trim gets the list before the
                    // builder receives it.
                    if (!ViewAvatarSetting.instance.isEnabled()) {
                        ListEditor.trim(list)
                    }
                    val panelBuilder = MenuPanelBuilder()
                    panelBuilder.addItems(*list.toTypedArray())
                    panelBuilder.build().show(
                        fragmentManager,
                        "Click Social Avatar Edit Action Sheet"
                    )
                }
            }
        }
        // Each path that does not throw reaches this line, since the method has no early return,
        // so the trace section closes.
        TraceLogger.endSection("ProfileEditFragment@18c.openSocialAvatarActionSheet${'$'}1${'$'}1${'$'}1")
    }
}
