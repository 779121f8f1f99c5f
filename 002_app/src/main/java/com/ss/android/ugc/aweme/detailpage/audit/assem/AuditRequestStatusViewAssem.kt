/*
 * Shows a status view for the audit request list and hands out a loading dialog. In LJJJJLI, after
 * the base call, it builds a type 2 status with an icon, a 130×96 dp progress area and two string
 * resources. It then shows the view only while StatusEvent delivers true. getLoadingDialog chooses
 * between two ways of holding one LoadingDialog, based on the mode read from FeatureFlags.
 */
package com.ss.android.ugc.aweme.detailpage.audit.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel
import app.ui.AssemVMFactory
import app.ui.DpConverter
import app.ui.DrawableBuilder
import common.FeatureFlags
import common.HostVMStoreOwner
import common.LoadingDialog
import common.PixelUtils
import common.StatusEvent
import common.StatusModel
import common.StatusView
import common.StatusVmCreator
import app.ui.SubscribeHelper
import common.VMStoreProviders

class AuditRequestStatusViewAssem : UIContentAssem() {

    /**
     * Used only when mode is zero or positive; it is filled on the first getLoadingDialog call.
     */
    var cachedLoadingDialog: LoadingDialog? = null

    /**
     * Captured once at construction, so later changes to the flag do not switch the dialog
     * strategy for this instance.
     */
    val mode = FeatureFlags.mode

    // A negative mode builds the dialog lazily instead of caching it on first use.
    val platformLoadingDialog: Lazy<LoadingDialog>? = if (mode < 0) {
        lazy { LoadingDialog(LJJIZ().context) }
    } else {
        null
    }

    val statusView by lazy {
        LJJIZ().findViewById<StatusView>(online.lihon.tiktok.R.id.status_view)
    }

    private val vm: AuditRequestListViewModel by run {
        val vmClass = AuditRequestListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            HostVMStoreOwner,
            VMStoreProviders.DEFAULT,
            { vmClass.java.name },
            StatusVmCreator,
            null,
            true,
        )
    }

    override fun LJJJJLI() {
        super.LJJJJLI()

        val view = statusView
        val status = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.drawableRes = online.lihon.tiktok.R.drawable.n5
        val drawable = drawableBuilder.build(LJJIZ().context)
        status.type = 2
        status.icon = drawable
        // Both dp sizes are converted and rounded to whole pixels before being stored in the
        // status model.
        val width = PixelUtils.roundToPx(DpConverter.toPx(130))
        val height = PixelUtils.roundToPx(DpConverter.toPx(96))
        status.progressBarWidthPx = width
        status.progressBarHeightPx = height
        status.title = 2131830649
        status.subtitle = 2131828825
        view.setStatus(status)

        // Each StatusEvent value sets the visibility: true shows the status view, and false
        // removes it from the layout with GONE.
        SubscribeHelper.subscribe(this, vm, StatusEvent, null, { isEmpty: Boolean ->
            statusView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }, 6)
    }

    /**
     * With a negative mode the lazy delegate is non-null, so the !! holds and the dialog is built
     * on first access. Otherwise, the first call creates a dialog and every later call returns
     * that same cached instance.
     */
    fun getLoadingDialog(): LoadingDialog {
        if (mode < 0) {
            return platformLoadingDialog!!.value
        }
        var dialog = cachedLoadingDialog
        if (dialog == null) {
            dialog = LoadingDialog(LJJIZ().context)
            cachedLoadingDialog = dialog
        }
        return dialog
    }
}
