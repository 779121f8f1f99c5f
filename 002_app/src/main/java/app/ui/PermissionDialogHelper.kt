package app.ui

import android.content.Context
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import monitor.PermissionMonitor
import java.util.Arrays
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AwS151S0400000_14_I1
import kotlin.jvm.internal.AwS205S0300000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS94S0400000_14_I1

/**
 * Shows permission request dialogs and starts permission requests.
 */
object PermissionDialogHelper {

    @JvmField
    val recordSettingRepo: Keva = KevaImpl.getRepo("record_setting_dialog_helper", 0)

    /** Set once a permission dialog has been shown; later permission requests are skipped while it is set. */
    @JvmField
    var dialogShown: Boolean = false

    @JvmStatic
    fun permissionLabelMap(context: Context): Map<*, *> {
        return MapUtils2.mapOf(
            arrayOf(
                Pair("android.permission.CAMERA", context.getString(2131850841)),
                Pair("android.permission.RECORD_AUDIO", context.getString(2131850845)),
                Pair("android.permission.WRITE_EXTERNAL_STORAGE", context.getString(2131850843))
            )
        )
    }

    @JvmStatic
    fun reportRecordAudio(positive: Boolean) {
        EffectsTracker.instance.getService().reportDialogResult("730", if (positive) "positive" else "negative", positive)
    }

    @JvmStatic
    fun buildPermissionMessage(context: Context, labeledMap: Map<*, *>, permissions: Array<String>): String {
        return when (permissions.size) {
            1 -> context.getString(2131850847, labeledMap[permissions[0]])
            2 -> context.getString(2131850848, labeledMap[permissions[0]], labeledMap[permissions[1]])
            3 -> context.getString(2131850849, labeledMap[permissions[0]], labeledMap[permissions[1]], labeledMap[permissions[2]])
            else -> ""
        }
    }

    fun requestPermissionsWithDialog(activity: HostActivity, onCancel: () -> Unit) {
        val permissions = PermissionUtils2.getRequiredPermissions()
        if (!PermissionUtils3.hasAllPermissions(permissions)) {
            val deniedPermissions = PermissionUtils3.filterDenied(PermissionUtils3.getGrantResults(permissions), permissions)
            val labeledMap = permissionLabelMap(activity)
            var permissionMessage = activity.getString(2131850846)
            showPermissionDialog(activity = activity, permissions = deniedPermissions, title = permissionMessage, text = buildPermissionMessage(activity, labeledMap, deniedPermissions), onSure = AFwS134S0000000_14_I1.`get$arr$`(206), onDeny = AFwS134S0000000_14_I1.`get$arr$`(207), onCancel = onCancel, onNeverNotify = "")
        }
    }

    fun showPermissionRationale(
        activityHost: ActivityHost,
        onCancel: Function0<*>,
        permissions: Array<String>,
        ) {
        val requested = permissions.ifEmpty { PermissionUtils2.getRequiredPermissions() }
        if (!PermissionUtils3.hasAllPermissions(requested)) {
            val deniedPermissions = PermissionUtils3.filterDenied(PermissionUtils3.getGrantResults(requested), requested)
            val labeledMap = permissionLabelMap(activityHost)
            var permissionMessage = activityHost.getString(2131850846)
            showPermissionDialog(activity = activityHost, permissions = deniedPermissions, title = permissionMessage, text = buildPermissionMessage(activityHost, labeledMap, deniedPermissions), onSure = AFwS134S0000000_14_I1.`get$arr$`(206), onDeny = AFwS134S0000000_14_I1.`get$arr$`(207), onCancel = onCancel, onNeverNotify = "")
        }
    }

    @JvmStatic
    fun requestAllPermissions(activity: HostActivity, onSure: Function0<*>, onCancel: Function0<*>, onDeny: Function0<*>) {
        val permissions = PermissionUtils2.getRequiredPermissions()
        val deniedPermissions = PermissionUtils3.filterDenied(PermissionUtils3.getGrantResults(permissions), permissions)
        val labeledMap = permissionLabelMap(activity)
        PermissionEventLogger.logDialogShow(permissions, activity, "")
        val dialog = DialogBuilder2(activity)
        dialog.setTitle(activity.getString(2131850846))
        dialog.setMessage(buildPermissionMessage(activity, labeledMap, deniedPermissions))
        DialogHelper.setButtons(dialog, AwS94S0400000_14_I1(permissions, activity, onDeny, onSure, 5))
        val autoDismissPermissionDialog = AutoDismissPermissionDialog(activity, dialog)
        autoDismissPermissionDialog.cancelCallback = AwS548S0100000_14_I1(onCancel, 270)
        if (autoDismissPermissionDialog.showPermissionDialog()) {
            dialogShown = true
        }
    }

    @JvmStatic
    fun requestCameraPermission(activity: HostActivity, onSure: Function0<*>, onCancel: Function0<*>, onDeny: Function0<*>) {
        val permissions = arrayOf("android.permission.CAMERA")
        val deniedPermissions = PermissionUtils3.filterDenied(PermissionUtils3.getGrantResults(permissions), permissions)
        val labeledMap = permissionLabelMap(activity)
        PermissionEventLogger.logDialogShow(permissions, activity, "")
        val dialog = DialogBuilder2(activity)
        dialog.setTitle(activity.getString(2131850846))
        dialog.setMessage(buildPermissionMessage(activity, labeledMap, deniedPermissions))
        DialogHelper.setButtons(dialog, AwS94S0400000_14_I1(permissions, activity, onDeny, onSure, 6))
        val autoDismissPermissionDialog = AutoDismissPermissionDialog(activity, dialog)
        autoDismissPermissionDialog.cancelCallback = AwS548S0100000_14_I1(onCancel, 271)
        if (autoDismissPermissionDialog.showPermissionDialog()) {
            dialogShown = true
        }
    }

    @JvmStatic
    fun showRecordAudioDialog(activity: HostActivity) {
        val dialog = DialogBuilder2(activity)
        dialog.setTitle(activity.getString(2131850834))
        dialog.setMessage(buildPermissionMessage(activity, MapUtils.singletonMap(Pair("android.permission.RECORD_AUDIO", activity.getString(2131850845))), arrayOf("android.permission.RECORD_AUDIO")))
        DialogHelper.setButtons(dialog, AwS548S0100000_14_I1(activity, 273))
        AutoDismissPermissionDialog(activity, dialog).showPermissionDialog()
    }

    @JvmStatic
    fun requestAudioPermission(activity: HostActivity, onSure: Function0<*>, onCancel: Function0<*>, onDeny: Function0<*>): AutoDismissPermissionDialog {
        val audioPermissionMsg = if (PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO")) activity.getString(2131830042) else activity.getString(2131830039)
        val dialog = DialogBuilder2(activity)
        dialog.setMessage(audioPermissionMsg)
        DialogHelper.setButtons(dialog, AwS205S0300000_14_I1(activity, onDeny, onSure, 10))
        val autoDismissPermissionDialog = AutoDismissPermissionDialog(activity, dialog)
        autoDismissPermissionDialog.cancelCallback = AwS548S0100000_14_I1(onCancel, 272)
        dialogShown = if (autoDismissPermissionDialog.showPermissionDialog()) true else dialogShown
        return autoDismissPermissionDialog
    }

    @JvmStatic
    fun requestStoragePermission(activity: HostActivity, onPermissionReady: Function0<*>, onDenied: Function0<*>, onCancel: Function0<*>) {
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        showPermissionDialog(activity = activity, permissions = permissions, title = activity.getString(2131850836), text = activity.getString(2131850835), onSure = onPermissionReady, onDeny = onDenied, onCancel = onCancel, onNeverNotify = "shoot_page")
    }

    @JvmStatic
    fun requestVideoPermissions(activity: HostActivity, permissionGranted: PermissionResultCallback, onGranted: () -> Unit, onDenied: () -> Unit, tokenCert: TokenCert) {
        val permissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        EffectsTracker.instance.getService().reportPermissionRequest("video")
        PopupManager.enqueue(PermissionRequestTask(activity, permissions, permissionGranted, tokenCert, onGranted, onDenied), "video", PopupTag("creator_video_general"))
    }

    /**
     * Requests the permissions unless a permission dialog has already been shown.
     * When all of them are granted already, the callback gets all-granted results at once.
     * Bits of defaults replace the matching arguments with their default values.
     */
    @JvmStatic
    fun requestPermissionsInternal(helper: PermissionDialogHelper, activity: HostActivity, permissions: Array<String>, onResult: Function2<*, *, *>, permissionGranted: PermissionResultCallback, tokenCert: TokenCert, fallbackSetting: Function0<*>?, defaults: Int) {
        var onFinish = fallbackSetting
        val defaultAction = if ((defaults and 0x10) != 0) AFwS134S0000000_14_I1.`get$arr$`(208) else null
        val enterFrom: String? = if ((defaults and 0x40) != 0) "" else null
        if ((defaults and 0x80) != 0) {
            onFinish = AFwS134S0000000_14_I1.`get$arr$`(209)
        }
        if (!dialogShown) {
            if (PermissionUtils3.hasAllPermissions(permissions)) {
                val listOf = (1..permissions.size).map { 0 }
                permissionGranted.onRequestPermissionsResult(ListUtils2.toIntArray(listOf), permissions)
                onFinish!!.invoke()
            } else {
                PermissionMonitor.instance.getSession().start()
                PermissionEventLogger.logRequest(permissions, activity, enterFrom, null)
                val resultHandler = PermissionResultHandlerImpl(activity, enterFrom, permissionGranted, defaultAction, onFinish, onResult)
                EffectsTracker.instance.getService().reportPermissionRequest("")
                val extraParams = if (ArrayUtils2.indexOf("android.permission.CAMERA", permissions) >= 0) MapUtils.singletonMap(Pair("blacklist", "android.permission.CAMERA")) else null
                val permissionRequester = PermissionRequester.instance.with(activity, tokenCert).permissions(*Arrays.copyOf(permissions, permissions.size))
                permissionRequester.config.extraParams = extraParams
                permissionRequester.request(PermissionResultListener(resultHandler))
            }
        }
    }

    /** Bits of defaults replace the matching arguments with their default values. */
    @JvmStatic
    fun requestStoragePermissionDefault(helper: PermissionDialogHelper, activity: HostActivity, permissionGranted: PermissionResultCallback, onGranted: StoragePermissionGrantedAction?, onDenied: StoragePermissionDeniedAction?, onCancel: StoragePermissionCancelAction?, tokenCert: TokenCert, defaults: Int) {
        val grantedAction = if ((defaults and 4) != 0) AFwS134S0000000_14_I1.`get$arr$`(210) else onGranted
        val deniedAction = if ((defaults and 8) != 0) AFwS134S0000000_14_I1.`get$arr$`(211) else onDenied
        val cancelAction = if ((defaults and 0x10) != 0) AFwS134S0000000_14_I1.`get$arr$`(212) else onCancel
        requestPermissionsInternal(helper, activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
            AwS151S0400000_14_I1(activity, grantedAction, deniedAction, cancelAction, 0), permissionGranted, tokenCert, null, 208)
    }

    @JvmStatic
    fun showPermissionDialog(activity: HostActivity, permissions: Array<String>, title: String, text: String, onSure: Function0<*>, onDeny: Function0<*>, onCancel: Function0<*>, onNeverNotify: String) {
        PermissionEventLogger.logDialogShow(permissions, activity, onNeverNotify)
        val dialog = DialogBuilder2(activity)
        dialog.setTitle(title)
        dialog.setMessage(text)
        dialog.cancelable = true
        DialogHelper.setButtons(dialog, PermissionDenyAction(permissions, activity, onNeverNotify, onSure, onDeny))
        val autoDismissPermissionDialog = AutoDismissPermissionDialog(activity, dialog)
        autoDismissPermissionDialog.cancelCallback = AwS548S0100000_14_I1(onCancel, 274)
        if (autoDismissPermissionDialog.showPermissionDialog()) {
            dialogShown = true
        }
    }

    /** Bits of defaults replace the matching arguments with their default values. */
    @JvmStatic
    fun requestMediaPermission(
        helper: PermissionDialogHelper,
        activity: HostActivity,
        shortVideoContext: ShortVideoContext?,
        permissionGranted: PermissionResultCallback,
        onPermissionReady: Function0<*>?,
        onDenied: Function0<*>?,
        onCancel: Function0<*>?,
        onGone: Function0<*>?,
        onAdd: AwS517S0100000_14_I1?,
        stickerAnimate: Boolean,
        isMemoryKill: Boolean,
        isLower: Boolean,
        uriEmpty: Boolean,
        doubleSame: Boolean,
        firstLabel: String?,
        secondLabel: String?,
        tokenCert: TokenCert,
        hideExtraButton: Boolean,
        defaults: Int) {
            val videoContext = if ((defaults and 2) != 0) null else shortVideoContext
            val readyAction = if ((defaults and 8) != 0) AFwS134S0000000_14_I1.`get$arr$`(201) else onPermissionReady
            val deniedAction = if ((defaults and 0x10) != 0) AFwS134S0000000_14_I1.`get$arr$`(202) else onDenied
            val cancelAction = if ((defaults and 0x20) != 0) AFwS134S0000000_14_I1.`get$arr$`(203) else onCancel
            val goneAction = if ((defaults and 0x40) != 0) AFwS134S0000000_14_I1.`get$arr$`(204) else onGone
            val addAction = if ((defaults and 0x80) != 0) AFwS134S0000000_14_I1.`get$arr$`(205) else onAdd
            val stickerAnimateValue = if ((defaults and 0x100) != 0) false else stickerAnimate
            val isMemoryKillValue = if ((defaults and 0x200) != 0) false else isMemoryKill
            val isLowerValue = if ((defaults and 0x400) != 0) false else isLower
            val uriEmptyValue = if ((defaults and 0x800) != 0) false else uriEmpty
            val firstLabelValue = if ((defaults and 0x2000) != 0) "" else firstLabel
            val secondLabelValue = if ((defaults and 0x4000) == 0) secondLabel else ""
            val hideExtraButtonValue = if ((defaults and 0x10000) != 0) true else hideExtraButton
            val mediaType = MediaTypeHelper2.IMAGE_AND_VIDEO
            val resultHandler = PermissionResultHandler2(hideExtraButtonValue, activity, doubleSame, readyAction, deniedAction, cancelAction, isMemoryKillValue, videoContext, goneAction, secondLabelValue, firstLabelValue, isLowerValue, uriEmptyValue, stickerAnimateValue, addAction)
            val mediaCallback = MediaPermissionCallback(hideExtraButtonValue, activity, permissionGranted)
            MediaPermissionManager.requestPermission(activity, tokenCert, mediaType, resultHandler, mediaCallback)
    }
}
