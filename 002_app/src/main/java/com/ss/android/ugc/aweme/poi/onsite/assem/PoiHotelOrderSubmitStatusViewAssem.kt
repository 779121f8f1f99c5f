/*
 * Provides a status view binding and a loading dialog for the order-submit screen, and subscribes
 * the screen to the view model's status events. As in the header, the sign of
 * FeatureFlags.viewBindingMode read at construction picks the cache. A negative mode uses lazy
 * delegates; otherwise nullable fields are filled on first access. The view model is created with
 * StatusAccessor, and onViewCreated binds status events through AssemEventBinder.
 */
package com.ss.android.ugc.aweme.poi.onsite.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitViewModel
import common.AssemEventBinder
import app.ui.AssemVMFactory
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import common.FeatureFlags
import common.LoadingDialog
import common.StatusAccessor
import common.StatusEventHandler
import common.StatusView
import common.StatusViewBinding

class PoiHotelOrderSubmitStatusViewAssem : UIContentAssem() {

    val featureFlag = FeatureFlags.viewBindingMode
    val cellDetector: Lazy<StatusViewBinding>? =
        if (featureFlag < 0) lazy { (LJJIZ() as StatusView).let { StatusViewBinding(it, it) } } else null
    val vm: PoiHotelOrderSubmitViewModel by run {
        val viewModelClass = PoiHotelOrderSubmitViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DslBuilder,
            DslBuilderHolder.DEFAULT,
            { viewModelClass.java.name },
            StatusAccessor,
            null,
            true
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs after featureFlag, cellDetector
     * and vm exist but before debugMatcherView and the two cache fields are set.
     */
    init {
        checkSupervisorPrepared()
    }

    /**
     * Non-null only when the mode is negative; loadingDialogView() reads it only in that branch.
     */
    val debugMatcherView: Lazy<LoadingDialog>? =
        if (featureFlag < 0) lazy { LoadingDialog(LJJIZ().context) } else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventBinder.subscribe(this, vm, StatusEventHandler, null, { event ->

        }, 6)
    }

    // A negative mode resolves the view lazily; otherwise it is created once from the root view.
    fun loadingDialogView(): LoadingDialog = if (featureFlag >= 0) {
        // The dialog is built from the context of LJJIZ()'s view on the first call and reused
        // afterwards.
        loadingDialog ?: LoadingDialog(LJJIZ().context).also {
            loadingDialog = it
        }
    } else {
        debugMatcherView!!.value
    }

    fun editStickerSceneView(): StatusViewBinding = if (featureFlag >= 0) {
        editStickerScene ?: run {
            // A null view throws NullPointerException with the message "rootView" before the cast
            // is reached.
            val rootView = LJJIZ() ?: throw NullPointerException("rootView")
            val statusView = rootView as StatusView
            StatusViewBinding(statusView, statusView)
        }.also {
            editStickerScene = it
        }
    } else {
        cellDetector!!.value
    }

    /**
     * These caches serve the non-negative mode and stay null while the lazy delegates are used.
     */
    var editStickerScene: StatusViewBinding? = null
    var loadingDialog: LoadingDialog? = null
}
