/*
 * Hosts the title and cover editor shown over the preview. onCreateView inflates the layout and
 * attaches lifecycle, view-model and saved-state owners to the root. onViewCreated makes a tap on
 * the backdrop either close the keyboard or dismiss the editor. It also launches the dialog
 * params, binds cover images and the room title from the data channel, and clears focus on
 * hide-keyboard events. Keyboard changes move the view's bottom margin and drop focus when the
 * keyboard closes. setTitleText writes incoming titles into the edit text.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimatedImageView
import app.ui.DataChannelProvider
import app.ui.DelayedExecutor
import app.ui.DialogAbilityHost
import app.ui.DialogLaunchParams
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ResourceUtils
import app.ui.StringBuilderUtils
import app.ui.TitleTextWatcher
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.broadcast.PreviewHideKeyboardEvent
import com.bytedance.android.livesdk.broadcast.preview.base.BasePreviewFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverSelectDialog
import com.bytedance.android.livesdk.dataChannel.BroadcastCoverData
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import online.lihon.tiktok.R

class PreviewTitleCoverFragment : BasePreviewFragment(), DialogAbilityHost {
    val featureFlag = FeatureFlags52.LEVEL
    /**
     * Created only when featureFlag is negative; otherwise flowState stays null.
     */
    val flowState: LazyValue? =
        if (featureFlag < 0) LazyFactory.create { Any() } else null

    /**
     * rootLayout, titleController, titleInput and titleContainer are cleared in onDestroyView, so
     * the next view repeats their lookups.
     */
    var rootLayout: FrameLayout? = null
    var titleController: AnimatedImageView? = null
    var coverSelectDialog: PreviewCoverSelectDialog? = null
    var titleInput: LiveEditText? = null
    var titleContainer: LinearLayout? = null
    var pendingTitle: String = ""

    var titleView: LiveEditText? = null
    val titleWatcher = TitleTextWatcher(this, 7)


    override fun onKeyboardChanged(keyboardHeight: Int, isKeyboardShowing: Boolean) {
        // Bottom margin is keyboard height minus 20 dp. For example, at 3 px per dp an 800 px
        // keyboard gives 800 - 60 = 740 px, and a closed keyboard (height 0) gives -60 px.
        view?.let {
            ViewUtils4.setMarginBottom(
                keyboardHeight - ResourceUtils.dp2px(20f).toInt(),
                it
            )
        }
        if (!isKeyboardShowing) {
            // The input is looked up once and cached; the !! below throws if it is neither cached
            // nor found in the view.
            val input = titleInput
                ?: view?.findViewById<LiveEditText>(R.id.z8q).also { titleInput = it }
            input!!.clearFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(
            inflater,
            R.layout.gtf,
            container,
            false
        ) as? View
        // Any exception while setting the owners is swallowed, and the inflated root is still
        // returned.
        runCatching {
            root?.let {
                // Lets code that reads owners from the view tree find this fragment's view
                // lifecycle, view model store and saved state registry.
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleContainer = null
        titleInput = null
        titleController = null
        rootLayout = null
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlHELIOSLDh9PywoLionZjYpPTs6JiJiGT02PiwpPhs6PCkpCiAlLTcKOy40JSAiPQ=="
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached after the first lookup, like titleInput.
        val frame = rootLayout
            ?: getView()?.findViewById<FrameLayout>(R.id.bs3).also { rootLayout = it }
        ViewUtils.setOnClickListener(frame) {
            // While the keyboard is up, a backdrop tap only hides it; the next tap dismisses the
            // editor.
            if (isKeyboardShowing()) {
                dismissKeyboard {}
            } else {
                dismiss()
            }
        }
        val launchParams = DialogLaunchParams()
        launchParams.fragment = this
        launchParams.rootView = view
        launchParams.launch()
        DataChannelProvider.getDataChannel(this)?.observe(
            DataChannelProvider.getDataChannel(this)?.lifecycleOwner,
            BroadcastCoverData::class.java
        ) {
            // Updates with a null URL are ignored.
            it.url?.let { url ->
                titleController?.setImageURI(Uri.parse(url))
            }
        }
        // titleView is only assigned further down, so this takes effect only if the runnable runs
        // after that assignment.
        DelayedExecutor.MAIN.post(Runnable {
            titleView?.isEnabled = true
        }, this)

        val liveEditText = getView()?.findViewById<LiveEditText>(R.id.z8q)
        // The is-check also fails for null, so without the edit text no title or hide-keyboard
        // observers are registered.
        if (liveEditText is LiveEditText) {
            titleView = liveEditText
            DataChannelProvider.getDataChannel(this)?.observeEvent(
                this,
                PreviewHideKeyboardEvent::class.java
            ) {
                // Dropping focus here lets the next title update take the unfocused path in
                // setTitleText.
                titleView?.clearFocus()
            }
            DataChannelProvider.getDataChannel(this)?.observe(
                this,
                RoomCreateInfoChannel::class.java
            ) {
                // setTitleText relies on titleView being set, which holds because this observer is
                // registered only after the assignment above.
                setTitleText(it.title)
            }
        }
    }

    fun setTitleText(str: String?) {
        // Null or empty titles leave the current text unchanged.
        if (str.isNullOrEmpty()) {
            return
        }
        // While focused, the raw string is written without a trailing space, but only if
        // EditTextUtils.match returns non-empty text. An empty match falls through to the spaced
        // form below.
        if (titleView!!.isFocused) {
            val input = titleView
            if (!TextUtils.isEmpty(
                    EditTextUtils.match(
                        input,
                        EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyHvo93dVp1B8DMJolxCrhTN5qQZlv+/EDD/ubh0w2EpqG4ZgB554S1mRKa4bs4SdUvD2lV+RaG1ZZ7J1dEwPBLINTt", null)
                    ).toString()
                )
            ) {
                titleView!!.setText(str)
                return
            }
        }
        // Builds the title plus one trailing space; for example "My live" becomes "My live ".
        val text = SpannableString(
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(str).append(' '))
        )
        titleView!!.setText(text)
    }

}
