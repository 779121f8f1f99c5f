/*
 * Tells a liquify state consumer whether the object under edit differs from a given id, reading
 * both values from the fragment's view model. It never reports editing as locked.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2
import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2

class LiquifyLayerChecker(val liquifyFragment: TTLiquifyFragmentV2) : LiquifyStateProvider {
    override fun isSelectedObjectChanged(objectId: Long?): Boolean {
        val viewModel: TTLiquefyViewModelV2 = liquifyFragment.getViewModel()
        // When a layer other than the liquify layer is selected, the answer is false whatever
        // objectId is.
        if (viewModel.selectedLayer != viewModel.liquifyLayer) {
            return false
        }
        val holder = viewModel.liquifyLayer.recordHolder

        val record = holder?.record
        val fetchedObjectId = if (record != null) record.target.objectId() else null
        // A missing holder or record yields null here, so a null objectId then counts as unchanged
        // and any non-null id as changed.
        return fetchedObjectId != objectId
    }

    override fun isEditLocked(): Boolean {
        return false
    }
}
