/*
 * A bottom sheet that shows the draw-guess start page, either alone or next to a free-start page
 * under two tabs. The choice depends on the room's pictionary permission and the custom-next-word
 * argument. onSubmitStateChanged carries the keyboard state into the start fragment. When the
 * keyboard opens, it saves and clears the current word. When it closes, it restores a word, shows
 * loading and sends the word for review. isKeyboardShown links that method to dismiss, which hides
 * the keyboard before closing. View lookups are cached in nullable fields that onDestroyView
 * clears.
 */
package com.bytedance.android.livesdk.interaction.drawguess.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.ActionBinder
import app.ui.ChannelLookup
import app.ui.DataChannelProvider
import app.ui.DialogAbilityHost
import app.ui.DialogParams2
import app.ui.DrawGuessReporter
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FragmentNavigator2
import app.ui.ResponseMapper
import app.ui.ServiceLocator20
import app.ui.StyledTextView
import app.ui.TabItem3
import app.ui.TabLayout
import app.ui.TabSelectedListener
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessDismissStartDialogEvent
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessApi
import com.bytedance.android.livesdk.model.DrawGuessChannel
import online.lihon.tiktok.R

class DrawGuessNewStartDialog : LiveDialogFragment(), DialogAbilityHost {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Returns early when there is no data channel or no DrawGuessChannel in it; otherwise 0
        // goes to the channel's current value, if any.
        val channel = dataChannel ?: return
        val drawGuessChannel = ChannelLookup.get(channel, DrawGuessChannel::class.java) ?: return
        drawGuessChannel.current()?.dispatchInt(0)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // getBoolean gives false for a missing key, and orFalse covers null arguments, so both
        // flags default to false.
        isFromRoundSummary = ViewUtils4.orFalse(arguments?.getBoolean("argument_is_from_round_summary"))
        isCustomNextWord = ViewUtils4.orFalse(arguments?.getBoolean("argument_is_custom_next_word"))
        val drawGuessRoom = ViewUtils4.getRoom(dataChannel)
        val authStatus = drawGuessRoom?.getRoomAuthStatus()
        // Only a permission value of exactly 2L enables the tabs; a null room or null auth status
        // also yields false.
        val isManagementEnabled = drawGuessRoom != null && authStatus?.pictionarypermission == 2L
        // Without pictionary permission, or when choosing the next word, only the start page is shown
        if (!isManagementEnabled || isCustomNextWord) {
            val layout = contentLayout ?: this.view?.findViewById<ConstraintLayout>(R.id.z9g).also {
                contentLayout = it
            }
            ViewUtils4.show(layout)
            if (isCustomNextWord) {
                val title = titleView ?: this.view?.findViewById<StyledTextView>(R.id.title).also {
                    titleView = it
                }
                (title as TextView).setText(2131842691)
                if (isFromRoundSummary) {
                    val container = tabContainer ?: this.view?.findViewById<FrameLayout>(R.id.bs3)
                        .also { tabContainer = it }
                    ViewUtils4.show(container)
                    // This second lookup normally returns the container cached just above.
                    val clickableContainer = tabContainer ?: this.view?.findViewById<FrameLayout>(R.id.bs3)
                        .also { tabContainer = it }
                    ViewUtils.setOnClickListener(
                        clickableContainer,
                        View.OnClickListener { dismiss() },
                    )
                }
            }
            // Only the start fragment goes into the content container in this branch.
            val fragments: Array<Fragment> = arrayOf(startFragment)
            val fragmentTransaction = childFragmentManager.beginTransaction()
            for (fragment in fragments) {
                fragmentTransaction.add(R.id.j03, fragment)
            }
            fragmentTransaction.commit()
        } else {
            // The first tab is added as selected and the second is not; the listener receives this
            // dialog.
            ViewUtils4.show(tabLayout)
            tabLayout.addOnTabSelectedListener(TabSelectedListener(this@DrawGuessNewStartDialog))
            tabLayout.addTab(createTab(2131842686), true)
            tabLayout.addTab(createTab(2131842687), false)
            // Both pages are added to the same container, free-start first and start second.
            val fragments: Array<Fragment> = arrayOf(secondaryFragment, startFragment)
            val fragmentTransaction = childFragmentManager.beginTransaction()
            for (fragment in fragments) {
                fragmentTransaction.add(R.id.j03, fragment)
            }
            fragmentTransaction.commit()
        }
        // The dialog closes through dismiss whenever a DrawGuessDismissStartDialogEvent arrives on
        // the channel, with this dialog passed as the observer owner.
        dataChannel?.observeEvent(
            this@DrawGuessNewStartDialog,
            DrawGuessDismissStartDialogEvent::class.java,
        ) {
            dismiss()
        }
        // The divider is hidden in both branches.
        val dividerView = divider ?: this.view?.findViewById<View>(R.id.vzq)
            .also { divider = it }
        ViewUtils4.hide(dividerView)
    }

    /**
     * Builds a tab with the custom layout and the given string resource as its label; the caller
     * adds it to the tab layout.
     */
    fun createTab(id: Int): TabItem3 {
        val tab = tabLayout.newTab()
        tab.setCustomView(R.layout.glg)
        val customView = tab.customView
        val textView = customView?.findViewById<TextView>(R.id.y40)
        textView?.setText(id)
        return tab
    }

    override fun onSubmitStateChanged(submitStateLocked: Int, isEnabled: Boolean) {
        var b: Boolean = isEnabled
        // Stored before the fragment checks, so dismiss still knows the keyboard state even if the
        // steps below are skipped.
        isKeyboardShown = b
        with(startFragment) {
            // Nothing below runs until the start fragment's status views are valid and its input
            // view exists.
            if (!mStatusViewValid) {
                return@with
            }
            val drawGuessInputView = inputView ?: return@with
            isKeyboardVisible = b
            if (b) {
                hintAnimator?.cancel()
                // The word is saved before the field is cleared so that the close branch can
                // restore it.
                currentWord = EditTextUtils.resolve(
                    drawGuessInputView,
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl4iQ5gQpOwecRDs/gq5lfS27hzRCufHFDtUYeU+muc61pcf9u4X0jRpGUeVoQEsWnwiy3x1Sd/kouM1UyPvBUhU93iI3AMwa+pxPzJpUl7XdaFjmWbDHSFesQPYpeV784M+QgI5dBjj8S", null),
                ).toString()
                DrawGuessReporter.reportInputClick(DataChannelProvider.from(this), currentWord, isCustomWord)
                updateEditingState(true)
                // The field is emptied so the user types a new word from scratch.
                drawGuessInputView.setText("")
            } else {
                val text = EditTextUtils.resolve(
                    drawGuessInputView,
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl4iQ5gQpOwecRDs/gq5lfS27hzRCufHFDtUYeU+muc61pcf9u4X0jRpGUeVoQEsWnwiy3x1Sd/kouM1UyPvBUhU93iI3AMwa+pxPzJpUl7XdaFjmWbDHSFesQPYpeV784M+QgI5dBjj8S", null),
                ).toString().trim()
                // Set before the programmatic setText below so it is already in effect while the
                // text changes.
                ignoreTextChange = true
                // An empty entry falls back to the word saved when the keyboard opened
                inputView.setText(text.takeIf { !it.isBlank() } ?: currentWord)
                inputView.clearFocus()
                // The loading view is shown before the review request starts.
                ViewUtils4.show(loadingView)
                loadingView.startLoading()
                // The word sent for review is read back from the field after the fallback, so with
                // an input of "  " and a saved word "cat", "cat" is sent.
                val drawGuessWord = EditTextUtils.resolve(
                    inputView,
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl4iQ5gQpOwecRDs/gq5lfS27hzRCufHFDtUYeU+muc61pcf9u4X0jRpGUeVoQEsWnwiy3x1Sd/kouM1UyPvBUhU93iI3AMwa+pxPzJpUl7XdaFjmWbDHSFesQPYpeV784M+QgI5dBjj8S", null),
                ).toString()
                // The request uses the room id from the data channel and is bound to the start
                // fragment's lifecycle. The error callback consumes failures, so they are not
                // rethrown from the subscription.
                ServiceLocator20.getService(DrawGuessApi::class.java)
                    .reviewWord(ViewUtils4.getRoomId(DataChannelProvider.from(this)), drawGuessWord)
                    .compose(ResponseMapper())
                    .compose(ActionBinder.bindLifecycle(this))
                    .subscribe({ }, { })
            }
            // Set on both the open and close paths, but only once the checks above have passed.
            hasEdited = true
        }
    }

    override fun dismiss() {
        // The keyboard is hidden only if the last reported state said it was shown.
        if (isKeyboardShown) {
            ((context?.let { context ->
                ViewUtils.getSystemService(context, "input_method")
            } as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0))
        }
        // Closes through the navigator found from this view with code 1; when none is found,
        // nothing happens.
        FragmentNavigator2.find(view)?.close(1)
    }

    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
    }

    override fun onCancel(di: DialogInterface?) {
        super.onCancel(di)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every cached view so none outlives the view tree; the getters find them again on
        // the next view.
        contentLayout = null
        titleView = null
        tabContainer = null
        divider = null
        tabLayoutView = null
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gd0).apply {
            style = R.style.ahn
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing when the keyboard opens;
            // the bottom gravity and full width pin the sheet to the screen edge.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
    }

    override val customLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Each page is created once per dialog instance and reused by both layout branches and by
     * onSubmitStateChanged.
     */
    val startFragment: DrawGuessStartFragment by lazy {
        DrawGuessStartFragment()
    }

    val secondaryFragment: Fragment by lazy {
        DrawGuessFreeStartFragment()
    }

    var contentLayout: ConstraintLayout? = null

    var titleView: StyledTextView? = null

    var tabContainer: FrameLayout? = null

    var divider: View? = null

    val tabLayout: TabLayout
        get() {
            // The cast to a non-null TabLayout requires the view to exist and contain the tab
            // layout; otherwise accessing this property throws.
            return (tabLayoutView ?: view?.findViewById<TabLayout>(R.id.y45).also {
                tabLayoutView = it
            }) as TabLayout
        }

    var tabLayoutView: TabLayout? = null

    var isCustomNextWord: Boolean = false

    var isFromRoundSummary: Boolean = false

    var isKeyboardShown: Boolean = false

    var isSubmitPending: Boolean = false

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ISs4LD0yKzElHELIOSJiF9LDctPigmLTY/Zzo6ZgE+KDgUPSA/OgE2PxY4KD0nDCwtJSA0"
    }
}
