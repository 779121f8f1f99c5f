/*
 * Handles the download results for one mix-editing material and passes them on to
 * MixMaterialComponent and the parent's adapter, selection handler and listener. On success it
 * applies the loaded asset, posts a follow-up task on the main handler and moves the adapter tag
 * to the loaded asset's id. Progress updates the tag for the original id. On failure it posts a
 * task, reports a failed result, may commit state and resets the tag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS7S0211000_21_I1

class MixMaterialDownloadCallback(
    val material: MaterialItem,
    val component: MixMaterialComponent,
    val task: AssetHolder,
    val position: Int,
    val sequence: Int,
    val useAltPath: Boolean,
    val notifyOnSuccess: Boolean
) : Callback8
{
    override fun onSuccess(result: Any?, isAi: Boolean)
    {
        // The cast is unchecked, so a null or non-AssetHolder result throws ClassCastException.
        val loaded = result as AssetHolder
        Logger11.log(
            LogCategory5.TAG,
            "MixEditingMaterialOperationComponent -> download success ${material.id}"
        )

        component.applyMaterial(sequence, position, material, loaded, isAi, useAltPath, notifyOnSuccess)
        MainHandler.postDelayed(
            0L,
            AwS7S0211000_21_I1(component, sequence, loaded, useAltPath, 2)
        )

        // The original task's asset id loses its tag, and the loaded asset's id, which may differ,
        // gets one set to false.
        component.parent.materialAdapter?.removeTag(task.asset.asset_id)
        component.parent.materialAdapter?.setTag(loaded.asset.asset_id, false)
    }

    override fun onProgress(progress: Int)
    {
        Logger11.log(
            LogCategory5.TAG,
            "MixEditingMaterialOperationComponent -> download progress ($progress), ${material.id}"
        )

        component.parent.materialAdapter?.setTagAt(progress, task.asset.asset_id)
    }

    override fun onFailure(message: Exception)
    {
        MainHandler.postDelayed(
            0L,
            AwS524S0100000_21_I1(component, 1522)
        )

        // With the gate on and an adapter present, one flag fills both boolean arguments. It is
        // true when the asset is already applied or nothing but a cancel item is selected. With no
        // adapter, nothing is reported.
        if (MixEditingFeatureGate.isEnabled()) {
            val owner = component
            val adapter = owner.parent.materialAdapter
            adapter?.let {
                val selected = it.getSelectedItem()
                val fallback = selected == null || selected.type == MixEditingMaterialType.CANCEL_TYPE
                val selectAgain = it.isApplied(task.asset.asset_id) || fallback
                owner.parent.selectionHandler.onMaterialResult(false, task, selectAgain, 2, selectAgain)
            }
        } else {
            component.parent.selectionHandler.onMaterialResult(false, task, false, -1, false)
        }

        component.parent.materialAdapter?.setSource(task.asset.asset_id)
        Logger11.log(
            LogCategory5.TAG,
            "MixEditingMaterialOperationComponent -> download failed ($position), ${material.id}"
        )

        // queryState gives a nullable Boolean, and the state is committed only when it is true.
        val permission = MixEditingModelHelper.queryState(task.asset.asset_id, false, false)
        if (permission != null) {
            val owner = component
            val selectAgain = task
            if (permission) {
                MixEditingModelHelper.commitState(
                    owner.parent.editModel(),
                    AwS524S0100000_21_I1(owner, 1523),
                    selectAgain.asset.asset_id,
                    null
                )
            }
        }

        // This is the same tag reset as on success, but both calls target the original asset id.
        component.parent.materialAdapter?.removeTag(task.asset.asset_id)
        component.parent.materialAdapter?.setTag(task.asset.asset_id, false)
        component.parent.materialListener?.onDownloadFailed(material)
    }
}
