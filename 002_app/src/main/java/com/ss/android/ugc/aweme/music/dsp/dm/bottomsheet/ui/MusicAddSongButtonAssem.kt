/*
 * Controls a DM media card's add-song button and opens the DSP selection sheet. It watches the
 * music-detail state: the button is disabled while loading and re-enabled after either outcome,
 * and a successful load also stores the track in music. showDspSelectSheet builds the sheet
 * through DspManager, installs a single dismiss callback on the shared listener list, and then
 * shows the sheet from the enclosing fragment.
 */
package com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui

import android.content.DialogInterface
import android.view.View
import app.ui.ActionButton
import app.ui.AssemVMFactory
import app.ui.ChatRoomServiceProvider
import app.ui.DslBuilderHolder
import app.ui.DspManager
import app.ui.FragmentNavigator
import app.ui.FragmentUtils
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.NoopComponentMarker
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicDetailState
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspSheetType
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo
import online.lihon.tiktok.R

class MusicAddSongButtonAssem : UIContentAssem() {

    // View references
    private var addSongButton: ActionButton? = null

    /**
     * Holds the track from the last successful load, or null when that detail had none; a failed
     * load does not reset it.
     */
    var music: Music? = null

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
     * Caches the R.id.ah0 view found under LJJIZ(); the !! in the subscription callbacks assumes
     * this lookup finds the button.
     */
    fun getAddSongButton(): ActionButton? {
        var button: View? = addSongButton
        if (button == null) {
            button = LJJIZ()?.findViewById<View>(R.id.ah0)
            addSongButton = button as ActionButton?
        }
        return button as ActionButton?
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Subscribed for every content type, unlike OpenDspAssem. The button is off only while
        // loading, so a failed fetch still leaves it tappable.
        musicDetailVM.asyncSubscribe(
            MusicDetailState::musicDetail,
            onFail = { getAddSongButton()!!.isEnabled = true },
            onLoading = { getAddSongButton()!!.isEnabled = false },
            onSuccess = { detail ->
                music = detail?.music
                getAddSongButton()!!.isEnabled = true
            },
        )
    }

    fun showDspSelectSheet(contextData: AddSongContextData, songInfoList: List<TT2DSPSongInfo>) {
        // Returns silently when there is no enclosing fragment or DspManager gives no sheet; a
        // missing chat room service passes a null chat room context.
        val fragment = FragmentUtils.findFragment(this) ?: return
        val dspManager = DspManager.INSTANCE
        val chatRoomService: IIMChatRoomOpenService? = ChatRoomServiceProvider.getService()
        val sheetFragment = dspManager.createDspSheet(
            chatRoomService?.getChatRoomContext(FragmentUtils.findActivity(this)),
            contextData,
            DspSheetType.SELECT_DSP,
            songInfoList
        ) ?: return

        val activity = FragmentUtils.findActivity(this)
        // The dialog fragment keeps a single shared set of dismiss listeners
        @Suppress("UNCHECKED_CAST")
        val dismissListeners = DmDspDialogFragment.dismissListeners as ArrayList<DialogInterface.OnDismissListener>
        // Clearing first leaves exactly one listener, the one for this call's activity and
        // contextData; without the clear, listeners from earlier sheets would also fire on this
        // dismiss.
        dismissListeners.clear()
        dismissListeners.add(DialogInterface.OnDismissListener { DspManager.INSTANCE.onSheetDismissed(activity, contextData) })

        // The listener is in place before the sheet is shown, so even an immediate dismiss reaches
        // DspManager.onSheetDismissed.
        FragmentNavigator.showSheet(fragment, sheetFragment, false)
    }

    companion object
}
