/*
 * Runs one of eleven actions when a dialog is dismissed, chosen by the kind number fixed at
 * construction and applied to the object stored in target. onDismiss hands this listener to a
 * static companion method. That method casts target to the type its action expects, so kind and
 * target must be paired or the cast throws ClassCastException. The actions reload panel users,
 * call stored popup handlers or callbacks, clear a creation fragment's panel references, or report
 * how avatar creation was left.
 */
package Y

import X.CoroutineLauncher
import X.Dismissable
import X.HighlightGuidePopup
import X.PanelUserCoroutine
import X.Result2
import X.ResultFailure
import X.SheetBuilder
import X.StoryViewerListPopup
import X.TaskExecutor

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM

import kotlin.jvm.functions.Function0

/**
 * Dismiss listener shared by several dialogs; [kind] selects the action run on [target].
 */
open class ADListenerS435S0100000_26_I1(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {

    /**
     * Keeps only the function as target with the given kind, which suits the kinds that cast
     * target to Function0, namely 3 and 6.
     */
    constructor(builder: SheetBuilder?, function: Function0<*>?, kind: Int) : this(function, kind)

    final override fun onDismiss(dialogInterface: DialogInterface?) {
        // A kind outside 0 to 10 matches no branch, so the dismiss is ignored.
        when (kind) {
            0 -> reloadPanelUsers(this, dialogInterface)
            1 -> cancelHighlightGuide(this, dialogInterface)
            2 -> dismissViewerList(this, dialogInterface)
            3 -> invokeIgnoringErrors(this, dialogInterface)
            4 -> notifyDialogDismissed(this, dialogInterface)
            5 -> notifySheetDismissed(this, dialogInterface)
            6 -> invokeCallback(this, dialogInterface)
            7 -> clearCreationPanel(this, dialogInterface)
            8 -> clearAvatarPanel(this, dialogInterface)
            9 -> closeAvatarCreation(this, dialogInterface)
            10 -> closeAvatarCreationPanel(this, dialogInterface)
        }
    }

    companion object {

        @JvmStatic
        fun reloadPanelUsers(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            // Target must be a StoryNotePanelUserFragment; its view model supplies both the
            // coroutine scope and the coroutine's receiver.
            val storyNotePanelUserVM: StoryNotePanelUserVM = (listener.target as StoryNotePanelUserFragment).userViewModel()
            // Launching in viewModelScope ties the reload to the view model, so it is cancelled
            // once the view model is cleared.
            CoroutineLauncher.launch(storyNotePanelUserVM.viewModelScope, null, null, PanelUserCoroutine(storyNotePanelUserVM, null), 3)
        }

        @JvmStatic
        fun cancelHighlightGuide(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            (listener.target as HighlightGuidePopup).onCancel.invoke()
        }

        @JvmStatic
        fun dismissViewerList(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            (listener.target as StoryViewerListPopup).onDismiss.invoke()
            // The popup's onDismiss always runs first; the close task is queued afterwards, and
            // only for an enabled popup.
            val popup = listener.target as StoryViewerListPopup
            if (popup.enabled) {
                TaskExecutor.submit(ACallableS58S1100000_26_I1("close", popup, 1))
            }
        }

        // Runs the callback and wraps its outcome; failures are swallowed.
        @JvmStatic
        fun invokeIgnoringErrors(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            // The cast sits outside the try, so a target that is not a Function0 still throws;
            // only what the callback itself throws is caught and wrapped as a ResultFailure.
            val function0 = listener.target as Function0<*>
            try {
                function0.invoke()
                Result2.wrap(Unit)
            } catch (th: Throwable) {
                Result2.wrap(ResultFailure(th))
            }
        }

        @JvmStatic
        fun notifyDialogDismissed(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            (listener.target as Dismissable).onDismissed()
        }

        @JvmStatic
        fun notifySheetDismissed(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            (listener.target as Dismissable).onDismissed()
        }

        @JvmStatic
        fun invokeCallback(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun clearCreationPanel(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            val storyThoughtCreationFragment = listener.target as StoryThoughtCreationFragment
            // Drops the fragment's references to the edit panel, its view, adapter and listener,
            // so none of them stays reachable from the fragment after the dialog closes.
            storyThoughtCreationFragment.editPanel = null
            storyThoughtCreationFragment.editPanelView = null
            storyThoughtCreationFragment.editPanelAdapter = null
            storyThoughtCreationFragment.editPanelListener = null
        }

        @JvmStatic
        fun clearAvatarPanel(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            val storyThoughtAvatarCreationFragment = listener.target as StoryThoughtAvatarCreationFragment
            // Clears the same four kinds of reference for the avatar panel on every dismiss of
            // this kind.
            storyThoughtAvatarCreationFragment.avatarPanel = null
            storyThoughtAvatarCreationFragment.avatarPanelView = null
            storyThoughtAvatarCreationFragment.avatarPanelAdapter = null
            storyThoughtAvatarCreationFragment.avatarPanelListener = null
        }

        @JvmStatic
        fun closeAvatarCreation(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            // The test is true for both true and null, so an unset card state reports a card exit
            // and only an explicit false reports leaving creation; both report "close".
            if ((listener.target as StoryThoughtAvatarCreationFragment).avatarViewModel().cardState.value != false) {
                (listener.target as StoryThoughtAvatarCreationFragment).avatarViewModel().reportExitCard("close")
            } else {
                (listener.target as StoryThoughtAvatarCreationFragment).avatarViewModel().reportExitCreation("close")
            }
        }

        @JvmStatic
        fun closeAvatarCreationPanel(listener: ADListenerS435S0100000_26_I1, dialogInterface: DialogInterface?) {
            // Same rule as kind 9: a null or true cardState calls reportExitCard("close"), and
            // false calls reportExitCreation("close").
            if ((listener.target as StoryThoughtAvatarCreationFragment).avatarViewModel().cardState.value != false) {
                (listener.target as StoryThoughtAvatarCreationFragment).avatarViewModel().reportExitCard("close")
            } else {
                (listener.target as StoryThoughtAvatarCreationFragment).avatarViewModel().reportExitCreation("close")
            }
        }
    }

}
