/*
 * Shows a bottom-sheet music selector with a horizontal list fed by MusicAdapter. onViewCreated
 * attaches the SelectorArgs controller, looks up the views, builds the list and subscribes to
 * MusicPlaybackState. onDestroyView releases that controller, drops the view references and passes
 * false for both flags of MusicPlaybackState.setPlaying. The SelectorArgs is fixed at
 * construction, so its controller is reached without a null check on the args themselves.
 */
package com.bytedance.android.live.effect.singleselector

import Y.ACListenerS144S0100000_17_I1
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DialogParams2
import app.ui.DialogUtils
import app.ui.GiftRecyclerView
import app.ui.MusicAdapter
import app.ui.MusicItemDecoration
import app.ui.MusicPlaybackState
import app.ui.PropsPanelView
import app.ui.SelectorArgs
import app.ui.StyledTextView
import app.ui.ViewUtils
import com.bytedance.android.livesdk.LiveDialogFragment
import font.FontUtils
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class SingleMusicSelectorDialog : LiveDialogFragment {

    @JvmField
    val params: SelectorArgs

    @JvmField
    var clickableView: View? = null
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var musicPanel: PropsPanelView? = null
    @JvmField
    var recyclerView: GiftRecyclerView? = null
    @JvmField
    var titleView: StyledTextView? = null

    @JvmField
    var adapter: MusicAdapter? = null

    /**
     * The only constructor, so every instance carries its SelectorArgs from creation.
     */
    constructor(args: SelectorArgs) : super() {
        params = args
    }

    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gh8).apply {
            style = 3
            heightDp = 34
            gravity = Gravity.BOTTOM
            dimAmount = 0.5f
        }
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun onCancel(param: DialogInterface) {
        super.onCancel(param)
    }

    override fun onCreate(param: Bundle?) {
        super.onCreate(param)
        // Lets the dialog be cancelled, for example with the back button.
        isCancelable = true
    }

    /**
     * Clearing the view fields keeps this fragment from holding views that have been destroyed.
     * The playback reset runs on every teardown, not only on cancel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.params.controller?.release()
        contentLayout = null
        clickableView = null
        musicPanel = null
        recyclerView = null
        titleView = null
        MusicPlaybackState.setPlaying(false, false)
    }

    override fun onStart() {
        super.onStart()
        DialogUtils.applyStyle(this)
        // The dialog window's decor view sits outside the fragment's view tree, so the owners are
        // set on it for views that look them up from the tree.
        dialog?.window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params.controller?.attach()

        clickableView = view.findViewById(R.id.qn3)
        contentLayout = view.findViewById(R.id.f4d)
        musicPanel = view.findViewById(R.id.pma)
        recyclerView = view.findViewById(R.id.pil)
        titleView = view.findViewById(R.id.title)

        // Forces the content background fully opaque, 255 out of 255.
        contentLayout?.background?.alpha = 255

        clickableView?.let {
            ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(this, 304), it)
        }
        titleView?.let {
            FontUtils.applyBold(it, true)
        }

        // Horizontal, non-reversed layout. The adapter is kept in the adapter field as well as set
        // on the list.
        recyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            val musicAdapter = MusicAdapter(AwS551S0100000_17_I1(this, 953))
            adapter = musicAdapter
            list.adapter = musicAdapter
            list.addItemDecoration(MusicItemDecoration())
        }

        musicPanel?.refresh()

        // Subscribes to MusicPlaybackState only after the list and its adapter have been built.
        MusicPlaybackState.observe(AwS551S0100000_17_I1(this, 952))
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4Zzw6JiHELIOSIgLDw2JCAvPSAhZhYlJyg/LQg5OiYwGyAgLCwnJzcIIC4/JyI="
    }
}
