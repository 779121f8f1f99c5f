package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryToPostShareVM
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import online.lihon.tiktok.R

class StoryToPostShareItem(
    fragment: Fragment,
    val aweme: Aweme,
    val eventId: String
) : ShareAction {
    val viewModelLazy: FragmentViewModelLazy<StoryToPostShareVM>

    init {
        val vmClass = ClassReflection.getKotlinClass(StoryToPostShareVM::class.java)
        val initializer = AFwS192S0000000_24_I1.`get$arr$`(439)
        val factoryC = FeedVmFactoryC(fragment, false)
        val factoryD = FeedVmFactoryD(fragment, true)
        val lifecycleCallback = LifecycleCallback(fragment)
        viewModelLazy = FragmentViewModelLazy(
            vmClass,
            null,
            ViewModelKeyProvider(),
            ViewModelStoreOwners.fromFragment(fragment),
            ViewModelFactories.fromOwner(if (fragment !is HasDefaultViewModelProviderFactory) null else fragment),
            initializer,
            factoryC,
            factoryD,
            lifecycleCallback
        )
    }

    override fun key() = "story_to_post"
    override fun getTitleRes() = 2131851024
    override fun getIconRes() = R.raw.icon_play_rectangle_fill
    override fun getIconSelectedRes() = R.raw.icon_play_rectangle_fill
    override fun getIconType() = ShareItemType.ShareButton
    override fun getDescription() = ""
    override fun getIconTint() = null

    override fun getTintColor() = null

    override fun isDisabledInDark() = false

    override fun getStatus() = if (!enable()) 1 else 0

    override fun isSelected() = false

    override fun onImageLoaded(imageView: ImageView, content: View, shadowVisibility: Int) {
    }

    override fun getBadgeCount() = 0

    override fun getBadgeText() = ""

    override fun getBadgeColor() = null

    override fun isPinned() = false

    override fun isBadgeVisible() = false

    override fun isVisibleInPanel() = true

    override fun getPriority() = -1f

    override fun getStyle() = ShareItemStyle.NORMAL

    override fun bindTextView(view: TextView) {
        ShareItemDefaults.bindTextView(this, view)
    }

    override fun enable(): Boolean {
        return true
    }

    override fun onPreShare(shareObject: BaseSharePackage<*, *, *>) {
        viewModelLazy.value
        StoryToPostShareVM.reportShare(aweme, "story_to_post_show", eventId, "archive_to_post", "share_board")
    }

    override fun handleClick(context: Context, bsp: BaseSharePackage<*, *, *>) {
        val vm = viewModelLazy.value
        val currentAweme = aweme
        val currentEventId = eventId
        StoryToPostShareVM.reportShare(currentAweme, "story_to_post_click", currentEventId, "archive_to_post", "share_board")
        val coroutineScope = if (vm.mode < 0) {
            vm.scopeLazy.value
        } else {
            // Create the scope once and cache it on the view model
            vm.scope ?: run {
                val dispatcher = Dispatchers2.background
                val newScope = CoroutineScopeFactory.create(dispatcher)
                vm.scope = newScope
                newScope
            }
        }
        CoroutineLauncher.launchDefault(coroutineScope, null, null, StoryShareCoroutine(currentAweme, vm, currentEventId, "archive_to_post", "share_board", null), 3)
    }

    override fun getLabelStyle(params: ChannelLayoutParams): Int {
        return ShareItemDefaults.getLabelStyle(params)
    }

    override fun getOrder(): Int {
        return 100
    }

    override fun onPrepare(context: Context, sharePackage: BaseSharePackage<*, *, *>) {
    }

    override fun bindCallback(callback: ShareItemCallback) {
    }

    override fun onBind() {
    }

    override fun onShown(view: View, sharePackage: BaseSharePackage<*, *, *>) {
    }

    override fun onViewAttached(view: View, sharePackage: BaseSharePackage<*, *, *>) {
        ShareItemDefaults.onViewAttached(this, view, sharePackage)
    }

    override fun onViewDetached(view: View, sharePackage: BaseSharePackage<*, *, *>) {
        ShareItemDefaults.onViewDetached(this, view, sharePackage)
    }

    override fun onAction(context: Context, sharePackage: BaseSharePackage<*, *, *>) {
        ShareItemDefaults.onAction(context, sharePackage, this)
    }
}
