/*
 * Opens the camera for an avatar photo. It makes sure the widget has a camera state and replaces
 * any earlier launcher with a newly registered take-picture launcher. It stores the chosen avatar
 * id and a timestamped temp file name in the activity's StoreViewModel, then asks for the camera
 * permission.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.util.StoreViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.AvatarGuestWidget
import com.bytedance.bpea.cert.token.TokenCert
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

class AvatarCameraOpener(private val guestWidget: AvatarGuestWidget, private val activity: Activity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        Logger13.logInfo("AvatarGuestWidget", "start open camera")
        
        var cg = guestWidget.cameraState
        // Created only when missing and kept on the widget, so later calls reuse it and can find
        // the launcher registered last time.
        if (cg == null) {
            cg = AvatarCameraState()
            guestWidget.cameraState = cg
        }
        
        val dataChannel = guestWidget.dataChannel
        // The activity must be a HostActivity; any other activity makes this cast throw.
        val j = activity as HostActivity
        
        val oldLauncher = cg.launcher
        // The old launcher is unregistered before a new one is registered under the same
        // "avatar_open_camera" key.
        if (oldLauncher != null) {
            oldLauncher.unregister()
        }
        
        val cameraLauncher = j.getActivityResultRegistry().register("avatar_open_camera", TakePictureContract(), AvatarCameraResultCallback(cg, j, dataChannel))
        
        val avatarId = AvatarCameraState.avatarId
        // With a current time of 1000 ms the name would be "avatar_tmp_1000.jpg".
        val tmpName = StringBuilderUtils.build(StringBuilderUtils.obtain().append("avatar_tmp_").append(System.currentTimeMillis()).append(".jpg"))
        
        val model = androidx.lifecycle.ViewModelProviders.of(j).get(StoreViewModel::class.java)
        model.selectedAvatarId = avatarId
        model.tmpName = tmpName
        
        cg.launcher = cameraLauncher
        
        var cert = TokenCert.with("bpea-multi_live_avatar_start_camera")
        val state = ViewUtils.storageState()
        // The permission request runs only when the storage state is "mounted"; otherwise a toast
        // is shown and the camera is not opened.
        if ("mounted" == state) {
            PermissionRequester3(j, cert).request(CameraPermissionCallback(avatarId, tmpName, j, cameraLauncher), false, "android.permission.CAMERA")
        } else {
            ViewVisibility.showToast(R.string.kcu, j)
        }
    }
}
