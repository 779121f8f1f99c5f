/*
 * Handles the back icon on the crop page, behind the 800 ms per-view click guard. Outside re-edit
 * mode it builds a transaction on the parent fragment manager, passes this fragment to LJIJ and
 * then calls LJIILIIL. In re-edit mode it finishes the whole activity instead.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import com.bytedance.tux.icon.TuxIconView

public class CropBackClickListener(
    listener: TuxIconView,
    public val fragment: EffectImgPictureCropFragment,
) : View.OnClickListener {
    public val view: View = listener

    override fun onClick(v: View) {
        val viewHashCode = view.hashCode()

        // 根据 hashCode 判断是否点击过
        if (BehaviourRegistry.clickStates[viewHashCode] == null
            || BehaviourRegistry.clickStates[viewHashCode] == false
        ) {
            BehaviourRegistry.clickStates[viewHashCode] = true

            // 延时重置点击状态
            ViewUtils.postDelayed(800L, view.handler, CropBackClickTask(viewHashCode))
            // A missing config also takes this branch, because null is not equal to REEDIT.
            if (fragment.cropPageConfig?.editMode != CropEditMode.REEDIT) {
                val transaction = fragment.parentFragmentManager.LJIIJ()
                transaction.LJIJ(fragment)
                transaction.LJIILIIL()
            } else {
                // 重新编辑模式，直接退出当前页面
                fragment.activity?.finish()
            }
        }
    }


}
