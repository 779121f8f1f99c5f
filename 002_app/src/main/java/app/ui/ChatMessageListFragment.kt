/*
 * Inflates the chat layout, keeps two child views from it, and once the view exists subscribes to
 * three ChatState properties and attaches a click listener. onCreateView must run before
 * onViewCreated, because the click wiring reads messageListView, which onCreateView fills. If the
 * layout has no such view, no listener is attached.
 */
package app.ui

import Y.ClickListenerLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS571S0100000_37_I1
import online.lihon.tiktok.R

/**
 * Chat screen fragment: observes three state properties once started and
 * forwards clicks on the [R.id.uhs] view.
 */
class ChatMessageListFragment : BaseFragment<ChatState, ChatViewModel>() {

    /** The clickable view found under [R.id.uhs]. */
    var messageListView: View? = null
    /**
     * Set from R.id.ocu in onCreateView and null before that call.
     */
    var inputView: ChatInput? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val root = ViewHooks.inflate(inflater, R.layout.c4u, container, false) as ViewGroup
        messageListView = root.findViewById(R.id.uhs)
        inputView = root.findViewById<ChatInput>(R.id.ocu)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three observers share the model holder and the STARTED state; they differ only in
        // the property and in the callback built from this fragment with its own integer argument.
        observeState(getModelHolder(), ChatState::firstTitleId, Lifecycle.State.STARTED, AwS571S0100000_37_I1(this, 242))
        observeState(getModelHolder(), ChatState::showLoadMoreTipsView, Lifecycle.State.STARTED, AwS571S0100000_37_I1(this, 243))
        observeState(getModelHolder(), ChatState::readAndClearCartIds, Lifecycle.State.STARTED, AwS571S0100000_37_I1(this, 244))
        // The mutable field is copied to a local so that the null check and the use see the same
        // value.
        val clickTarget = messageListView
        if (clickTarget != null) {
            ViewHooks.setOnClickListener(ClickListenerLambda(this, 128), clickTarget)
        }
    }
}
