/*
 * Creates a ChoosePhotoScene for the host activity when the requested class name matches. It
 * passes on the activity's result code and links the scene to the activity's permission view
 * model.
 */
package app.ui

import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ecommerce.base.selector.EcChoosePhotoActivity
import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.jvm.internal.AwS603S0100000_38_I1

class EcChoosePhotoFragmentFactory(
    val fragmentClass: Class<ChoosePhotoScene>,
    val activity: EcChoosePhotoActivity
) : SceneFactory2 {
    override fun instantiate(classLoader: ClassLoader?, className: String?, bundle: Bundle?): Scene? {
        // Any other class name yields null, which leaves creation to the caller.
        if (TextUtils.equals(fragmentClass.name, className)) {
            val scene = ChoosePhotoScene()
            val extra = Bundle()
            val intent = activity.intent
            // Reading the extras can throw. Any exception counts as no extras, and result_code is
            // then not put in the arguments.
            val rawBundle: BaseBundle? = try {
                intent.extras
            } catch (e: Exception) {
                null
            }
            if (rawBundle != null) {
                extra.putInt(
                    "result_code",
                    rawBundle.getInt("result_code", 0)
                )
            }
            scene.mArguments = extra
            val permissionVM = activity.obtainPermissionVM()
            scene.permissionVM = permissionVM
            SubscribeHelper.subscribe(scene, permissionVM, EcPermissionStateProperty.INSTANCE, null, AwS603S0100000_38_I1(scene, 37), 6)
            scene.hostActivity = activity
            // This is assigned last, so the activity's permission callback now points at this
            // newest scene.
            activity.permissionCallback = AwS598S0100000_33_I1(scene, 180)
            return scene
        }

        return null
    }
}
