/*
 * Sets up a DM media card's button that opens the shared item in its DSP. The label is a string
 * resource formatted with the name from DspNameFormatter, and a click passes the message config to
 * MusicDetailViewModel.openDsp. For tracks, the button's enabled state follows the music-detail
 * result. For other content types, it switches to button variant 1 and no subscription is made.
 */
package com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui

import android.view.View
import android.widget.TextView
import app.ui.ActionButton
import app.ui.AssemVMFactory
import app.ui.ContentType
import app.ui.DslBuilderHolder
import app.ui.DspNameFormatter
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.NoopComponentMarker
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicDetailState
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicDetailViewModel
import online.lihon.tiktok.R

class OpenDspAssem : UIContentAssem() {

    // View references
    private var dspButton: ActionButton? = null

    private val musicDetailVM: MusicDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, MusicDetailViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT,
        { MusicDetailViewModel::class.java.name },
        { state: MusicDetailState -> state },
        null,
        true,
    )

    // Hierarchy data of the enclosing media card
    val hierarchyDataLazy = HierarchyDataLazy<MediaCardHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, MediaCardHierarchyData::class.java, null)
    )

    /**
     * Caches the R.id.jk0 view found under LJJIZ(); a failed lookup is retried on the next call.
     */
    fun getDspButton(): ActionButton? {
        var button: View? = dspButton
        if (button == null) {
            button = LJJIZ()?.findViewById<View>(R.id.jk0)
            dspButton = button as ActionButton?
        }
        return button as ActionButton?
    }

    val hierarchyData: MediaCardHierarchyData?
        get() = hierarchyDataLazy.value

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        val buttonText: TextView? = getDspButton()
        val context = getContext_2()
        // With no context, the label is set to null; with no DSP platform, null is passed as the
        // format argument.
        val text: String? = if (context != null) {
            context.getString(2131833265, hierarchyData?.dmMessageConfig?.dspPlatform?.let { DspNameFormatter.getDspName(it) })
        } else {
            null
        }
        buttonText!!.text = text
        // The context and message config are read when the button is tapped, not at setup.
        ViewUtils.setOnClick({ musicDetailVM.openDsp(getContext_2(), hierarchyData?.dmMessageConfig) }, getDspButton())

        // For tracks, a non-null success result enables the button and a null one disables it,
        // while loading and failure leave it unchanged. The early return skips the variant change,
        // so tracks keep their starting variant.
        if (hierarchyData?.dmMessageConfig?.contentType == ContentType.TRACK) {
            musicDetailVM.asyncSubscribe(
                MusicDetailState::musicDetail,
                onFail = { },
                onLoading = { },
                onSuccess = { detail -> getDspButton()!!.isEnabled = detail != null },
            )
            return
        }
        // Non-track cards never subscribe, so this assem never changes their enabled state.
        getDspButton()!!.setButtonVariant(1)
    }
}
