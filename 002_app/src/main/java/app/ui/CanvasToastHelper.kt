/*
 * Shows short toasts for canvas sends and card status changes, each of which may carry a tap
 * action that opens a chat. showContactToast and showCardStatus defer their work through
 * runAfterLayout, which posts to the fragment's view and re-posts every 16 ms while a delay is
 * configured or a dialog covers the parent fragment. showSentToast calls showToast directly.
 * showToast places each toast above an anchor view using computeOffsetPx. showCardStatus clears
 * toastBuilder and lastCardId through dismissToast before recording its own card.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import online.lihon.tiktok.R

internal object CanvasToastHelper {
    internal var toastBuilder: ToastBuilder? = null
    /**
     * Card whose status toast was last requested; cleared on every dismiss.
     */
    internal var lastCardId: String? = null

    /**
     * Inside a DialogFragment the toast must sit over the dialog window, so the dialog's decor
     * view wins. Otherwise the root of the fragment's view is used, and null means the fragment
     * has no view.
     */
    private fun rootViewOf(fragment: Fragment): View? {
        val parent = fragment.parentFragment
        if (parent is DialogFragment) {
            val dialogView = parent.dialog?.window?.decorView
            if (dialogView != null) return dialogView
        }
        return fragment.view?.rootView
    }

    internal val gapPx = 16.dp.toPx()
    private val smallOffsetPx = 8.dp.toPx()
    private val extraOffsetPx = 8.dp.toPx()
    private val tailOffsetPx = 15.305.dp.toPx()

    internal fun dismissToast() {
        lastCardId = null
        toastBuilder?.dismiss()
        toastBuilder = null
    }

    internal fun showContactToast(fragment: Fragment, toast: CellLoadListener) {
        if (!fragment.isAdded) return
        // Any batch, group or forward flag, or a count above one, rules out a single-contact
        // toast.
        val isAggregated = toast.isBatch || toast.isGroup || toast.isForward || toast.count > 1
        val threadList = toast.contacts
        // Only a single, non-aggregated send resolves to one contact that the toast can open
        val contactTarget = if (!isAggregated && (threadList ?: emptyList()).size <= 1) {
            val single = threadList?.lastOrNull()
            // For example, list [A] with target null gives A, [A] with target B gives null, and an
            // empty list falls back to target.
            when {
                single == null -> toast.target
                toast.target == null || single == toast.target -> single
                else -> null
            }
        } else {
            null
        }
        val title = toast.enterFrom
        // Passed on as the retry flag, so a batch send outside a group gets a retry action when no
        // contact resolved.
        val hasBatchNoGroup = toast.isBatch && !toast.isGroup
        val resolvedText = if (contactTarget != null) {
            val name = contactTarget.displayName
            // A contact without a usable name shows nothing rather than a half-filled string.
            if (name.isNullOrBlank()) return
            fragment.context?.getString(R.string.k70, name) ?: return
        } else {
            ToastTextResolver.resolve(fragment.context ?: return, toast)
                .takeIf { !it.isNullOrBlank() } ?: return
        }
        if (resolvedText.isBlank()) return
        // Passing true makes the task wait for configured delay frames and covering dialogs before
        // it shows.
        runAfterLayout(fragment, true,
            ChatToastTask(fragment, resolvedText, contactTarget, hasBatchNoGroup, title)
        )
    }

    internal fun showCardStatus(fragment: Fragment, cardListener: CardActionListener) {
        if (!fragment.isAdded || fragment.view == null) return
        val context = fragment.context ?: return
        dismissToast()
        lastCardId = cardListener.cardId
        runAfterLayout(fragment, false){
            // Only COMPLETED and FAILED produce text. Every other state leaves the deferred block
            // silently, after the earlier toast was already dismissed.
            val text = when (cardListener.status) { 
                CanvasPreviewState.COMPLETED -> context.getString(R.string.k6y)
                CanvasPreviewState.FAILED -> CardTitleResolver.getCardTitle(context, cardListener.title, CanvasPreviewState.FAILED)
                else -> return@runAfterLayout
            }
            showToast(fragment, text, hasAction = true, extraPx = smallOffsetPx, anchorId = R.id.kr9) {
                openChat(fragment, cardListener.contact, cardListener.enterFrom)
            }
        }
    }

    /**
     * Does nothing once the fragment has left its activity. The fields set here tag the entry as a
     * quick chat opened from a toast.
     */
    internal fun openChat(fragment: Fragment, contact: IMContact, enterFrom: String?) {
        val activity = fragment.activity ?: return
        val imChatService = IMServiceProvider.get().getImChatService()
        val enterChatParams = EnterChatParams(activity, contact)
        enterChatParams.enterFromForMob = enterFrom
        enterChatParams.enterFrom = 6
        enterChatParams.enterMethodForMob = "toast"
        enterChatParams.isQuickChat = true
        ChatNavigator.open(imChatService, enterChatParams)
    }

    internal fun showSentToast(fragment: Fragment, contact: IMContact?, displayName: String?) {
        if (!fragment.isAdded || displayName.isNullOrBlank()) return
        val text = fragment.context
            ?.getString(R.string.k70, displayName)
            ?: return
        showToast(fragment, text, hasAction = true, extraPx = smallOffsetPx, anchorId = R.id.kr9) {
            // With no contact the action returns early, though the toast still uses the action
            // style.
            openChat(fragment, contact ?: return@showToast, "toast")
        }
    }


    /**
     * Builds a fresh ToastBuilder on each call. A detached fragment, or one without a view, gets
     * no toast.
     */
    internal fun showToast(fragment: Fragment, text: String, hasAction: Boolean, extraPx: Int, anchorId: Int, actionListener: (() -> Unit)?){
        if (!fragment.isAdded || fragment.view == null) return
        ToastBuilder(fragment).apply {
            setText(text)
            setStyle(R.style.y1)
            setDuration(3000L)
            params.marginTop = 0
            setOffset(computeOffsetPx(fragment, extraPx, anchorId))
            val root = rootViewOf(fragment)
            params.anchorView = root
            // An action toast gets animType 0 and runs its action through the dismiss listener.
            // Any other toast gets animType 3 with a resource from StaticArrays.
            when {
                hasAction && actionListener != null ->{
                    params.animType = 0
                    params.dismissListener = ToastDismissListener(actionListener)
                }
                else ->{
                    params.animType = 3
                    params.animRes = StaticArrays.get(20)
                }
            }
            show()
        }
    }

    /**
     * Returns a pixel distance that is never negative, or 0 when the fragment has no view.
     */
    private fun computeOffsetPx(fragment: Fragment, extraPx: Int, anchorId: Int): Int {
        val view = fragment.view ?: return 0
        val root = view.rootView ?: view
        val anchor = view.findViewById<View>(anchorId)
        // A missing anchor falls back to the bottom inset of the view.
        val calculatedOffset = if (anchor == null) {
            val bottomPx = ViewPaddingUtils.bottomInset(view)
            (bottomPx + extraOffsetPx - tailOffsetPx)
        } else {
            val rootLoc = IntArray(2)
            val anchorLoc = IntArray(2)
            root.getLocationOnScreen(rootLoc)
            anchor.getLocationOnScreen(anchorLoc)
            val anchorTop = anchorLoc[1]
            // For example, a root starting at y 0 with height 2000 and an anchor top at 1800, with
            // extraPx 40 and tailOffsetPx 45, gives 200 + 40 - 45 = 195.
            val rootBottom = rootLoc[1] + root.height
            (rootBottom - anchorTop) + extraPx - tailOffsetPx
        }
        // A negative result, such as from an anchor lying below the root's bottom, is clamped to
        // 0.
        return if (calculatedOffset < 0) 0 else calculatedOffset
    }

    /**
     * Without a view the task runs at once on the calling thread. Otherwise it is posted to the
     * view through HandlerHook.
     */
    private fun runAfterLayout(fragment: Fragment, waitForDialogs: Boolean, task: () -> Unit) {
        val root = fragment.view
        if (root == null) {
            task.invoke()
            return
        }
        var dialogWaitFrames = 0
        var dialogWaitTicks = 0
        HandlerHook.viewPost(root, Runnable {
            waitForDialogsThenRun(fragment, waitForDialogs, dialogWaitFrames, task, root, dialogWaitTicks)
        })
    }

    // Re-posts itself frame by frame while the delay is active or a dialog fragment above the parent is showing
    private fun waitForDialogsThenRun(
        fragment: Fragment,
        waitForDialogs: Boolean,
        waitFrames: Int,
        task: () -> Unit,
        root: View,
        waitTicks: Int
    ) {
        // A detached fragment drops the task entirely.
        if (!fragment.isAdded) return
        if (waitForDialogs && ViewPostConfig.getDelayFrames() > 0) {
            // 940 re-posts at 16 ms is about 15 s, after which the task runs regardless.
            if (waitFrames >= 940) {
                task.invoke()
                return
            }
            HandlerHook.viewPostDelay(root, Runnable {
                waitForDialogsThenRun(fragment, waitForDialogs, waitFrames + 1, task, root, waitTicks)
            }, 16L)
            return
        }
        val activity = fragment.activity
        if (activity != null) {
            val parent = fragment.parentFragment
            if (parent != null) {
                val fragments = activity.supportFragmentManager.fragments
                // Only fragments listed after the parent are checked. If the parent is not in the
                // activity's list, the dialog check is skipped.
                val start = fragments.indexOf(parent)
                if (start >= 0) {
                    val hasDialog = fragments.subList(start + 1, fragments.size).any {
                        it is DialogFragment && it.isAdded && !it.isRemoving && it.dialog?.isShowing == true
                    }
                    if (hasDialog) {
                        // Up to 12 re-posts, about 192 ms, then the task runs even under a dialog.
                        if (waitTicks >= 12) {
                            task.invoke()
                            return
                        }
                        HandlerHook.viewPostDelay(root, Runnable {
                            waitForDialogsThenRun(fragment, waitForDialogs, waitFrames, task, root, waitTicks + 1)
                        }, 16L)
                        return
                    }
                }
            }
        }
        task.invoke()
    }

}
