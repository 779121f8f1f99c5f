/*
 * Checks and requests the camera and media permissions used for photo selection. The permission
 * list depends on the SDK level and is built once, on first use. Each check first resolves the
 * common-utils dependency service, either through a plugin factory that reports the load or
 * through ServiceLocator6, and calls getConfigurationChangedManager on it. It then requires every
 * listed permission to be granted. Requests go through PermissionRequester with a token
 * certificate and wrap the caller's callback and granted action.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.ecommerce.dependency.commonutils.CommonUtilsDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonutils.ICommonUtilsDependencyService

object PermissionUtils4 {

    /**
     * API 33 and above ask for camera plus the separate video and image read permissions; lower
     * levels ask for camera plus external storage read.
     */
    private val lazyPermissions: Lazy<Array<String?>> = kotlin.lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            mutableListOf<String?>(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES
            ).toTypedArray<String?>()
        } else {
            mutableListOf<String?>(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).toTypedArray<String?>()
        }
    }

    @JvmStatic
    fun hasMediaPermission(context: Context?): Boolean {
        if (context == null) return false
        // Only API 34 and above check the user-selected visual media permission; older levels
        // return false, as does a null context.
        return if (Build.VERSION.SDK_INT >= 34) {
            checkPermissions(context, arrayOf("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
        } else {
            false
        }
    }

    @JvmStatic
    fun hasAllPermissions(context: Context?): Boolean {
        return checkPermissions(context, lazyPermissions.value)
    }

    @JvmStatic
    fun checkPermissions(context: Context?, permissions: Array<String?>): Boolean {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator6.initialize()
            val startTime = SystemClock.elapsedRealtime()
            service = CommonUtilsDependencyService.createICommonUtilsDependencyServicebyMonsterPlugin(false)
            val found = service != null
            ServiceLoadMonitor.report(
                startTime,
                1,
                ICommonUtilsDependencyService::class.java.name,
                service?.javaClass?.name,
                found
            )
        } else {
            ServiceLocator6.initialize()
            service = ServiceLocator6.locator.resolve<ICommonUtilsDependencyService?>(
                ICommonUtilsDependencyService::class.java
            )
        }
        (service as ICommonUtilsDependencyService).getConfigurationChangedManager()
        // The service lookup runs before this null-context check, so it happens even when the
        // result is false.
        if (context == null) {
            return false
        }
        // A null entry or any permission not reported as PERMISSION_GRANTED ends the check with
        // false; an empty array returns true.
        for (i in permissions.indices) {
            val str = permissions.getOrNull(i)
            if (str == null) {
                return false
            }
            val checkPermissions = PermissionUtils.checkPermission(context, str)
            if (checkPermissions == null || checkPermissions != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String?>,
        callback: PermissionCallback? = null,
        grantedAction: EcChoosePhotoPermissionGrantedAction? = null,
    ) {
        // The permissions are spread into varargs, and the callback adapter receives both optional
        // handlers, either of which may be null.
        PermissionRequester.request(activity, TokenCert.with("bpea-photo_tryon_request_album_permission"))
            .permissions(*permissions)
            .callback(PermissionResultCallback(callback, grantedAction))
    }

}
