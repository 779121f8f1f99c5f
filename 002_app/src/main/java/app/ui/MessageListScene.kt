package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListItemAnimatorFactory
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R
import scope.FragmentScopes

/**
 * Scene that hosts the message list view, binds it to the host lifecycle and
 * installs the item animator.
 */
class MessageListScene : BaseFragment<SceneState, SceneViewModel>() {

    var itemAnimatorFactory: MessageListItemAnimatorFactory? = null

    val lazyFlag =
        LazyInitSetting.value

    private val messageListView: LazyValue<*> =
        LazyBuilder.of(AwS540S0100000_37_I1(this, 1213))

    /** Cached item animator factory, used when [lazyFlag] is negative. */
    val lazyItemAnimator: LazyValue<*>? = if (lazyFlag < 0) {
        LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(333))
    } else null

    /** The list view of this scene. */
    fun getMessageListView(): PowerListView {
        return messageListView.value as PowerListView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentScopes.bind(getMessageListView(), FragmentUtils.scopeOf(getMessageListView(), null))

        // Bind the list to the host lifecycle, on the main thread when the
        // activity supports it.
        val activity = mActivity
        val hostActivity = activity as? HostActivity
        if (activity is MainThreadActivity) {
            activity.runOn(ThreadMode.MAIN, AwS433S0200000_37_I1(this, hostActivity, 93))
        } else {
            getMessageListView().setLifecycleOwner(
                ScopeLifecycleOwner(hostActivity, this, getMessageListView()),
            )
        }

        val onInitiate = (getSceneArgs() as SceneViewModel).onInitiate
        val scene = SceneFinder.findScene(this)
        onInitiate.invoke(scene?.mView, getMessageListView(), this, this)

        val recyclerView: RecyclerView = getMessageListView()
        val factory: MessageListItemAnimatorFactory?
        if (lazyFlag < 0) {
            factory = lazyItemAnimator!!.value as MessageListItemAnimatorFactory?
        } else {
            var cached = itemAnimatorFactory
            if (cached == null) {
                cached = AnimatorFactoryHolder.factory.value
                itemAnimatorFactory = cached
            }
            factory = cached
        }
        recyclerView.itemAnimator = factory?.create(
            this,
            getMessageListView(),
            false,
            EmptyRectStore,
            QuickChatConfig(false),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ScrollNearEndSwitch.isEnabled()) {
            getMessageListView().innerList.addListener(ScrollNearEndListener(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup = ViewHooks.inflate(inflater, R.layout.bhg, container, false) as ViewGroup
}
