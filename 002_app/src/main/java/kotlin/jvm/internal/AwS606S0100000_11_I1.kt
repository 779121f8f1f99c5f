package kotlin.jvm.internal

import androidx.lifecycle.viewModelScope
import app.ui.CancellableContinuation3
import app.ui.CancellableContinuationImpl3
import app.ui.CollectionState
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.DropLogTag
import app.ui.FeatureFlags40
import app.ui.FeatureFlagsHelper
import app.ui.LambdaBase
import app.ui.Logger11
import app.ui.ProfileSyncRunnable
import app.ui.Result2
import app.ui.StoryHighlightsMyFetchAction
import app.ui.TriFunction
import app.ui.ViewUtils
import app.ui.WidgetScene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent
import com.ss.android.ugc.profile.platform.business.navbar.base.NavbarBaseUIComponent
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2

class AwS606S0100000_11_I1 private constructor(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : LambdaBase(3), TriFunction<Any?, Any?, Any?, Any?> {

    constructor(continuation: CancellableContinuationImpl3<*>, kind: Int) : this(continuation as Any?, kind)

    constructor(cell: StoryInboxCell, kind: Int) : this(cell as Any?, kind)

    constructor(assem: ProfileAvatarAssem, kind: Int) : this(assem as Any?, kind)

    constructor(component: HeaderStoryHighlightsMyCollectionComponent, kind: Int) : this(component as Any?, kind)

    constructor(component: HeaderStoryHighlightsOtherCollectionComponent, kind: Int) : this(component as Any?, kind)

    constructor(component: NavbarBaseUIComponent, kind: Int) : this(component as Any?, kind)

    constructor(pager: UserAwemePagerAssemV2, kind: Int) : this(pager as Any?, kind)

    override fun invoke(o0: Any?, o1: Any?, o2: Any?): Any? = when (kind) {
        0 -> updateSocialVisibility(o0, o1, o2)
        1 -> onThisDayFinished(o0, o1, o2)
        2 -> updateAvatarState(o0, o1, o2)
        3 -> navbarTitle(o0, o1, o2)
        4 -> userAwemeFilter(o0, o1, o2)
        5 -> loadMyHighlights(o0, o1, o2)
        6 -> loadOtherHighlights(o0, o1, o2)
        else -> null
    }

    private fun updateSocialVisibility(o0: Any?, o1: Any?, o2: Any?): Any = run {
        val hidden = o0 as Boolean
        val cell = target as StoryInboxCell
        cell.isSocialVisible = cell.canShowSocial &&
                (FeatureFlags40.isEnabled() || FeatureFlagsHelper.isEnabled()) && !hidden
        Unit
    }

    private fun onThisDayFinished(o0: Any?, o1: Any?, o2: Any?): Any = run {
        val code = (o0 as Number).toInt()
        val rewindList = o1 as List<*>
        val failed = o2 as Map<*, *>

        Logger11.info(
            DropLogTag.TAG,
            "OnThisDayCvFilter onFinish code=$code, scanned=${rewindList.size}, failed=${failed.size}"
        )

        @Suppress("UNCHECKED_CAST")
        val contin = target as CancellableContinuation3<Boolean>
        if (contin.isActive) {
            contin.resumeWith(Result2(true))
        }
        Unit
    }

    private fun updateAvatarState(o0: Any?, o1: Any?, o2: Any?): Any = run {
        val mock = o0 as Boolean
        val justFetchSafe = o2 as Boolean

        (target as ProfileAvatarAssem).apply {
            showStoryRing = isStoryRingEnabled() && (FeatureFlags40.isEnabled() || FeatureFlagsHelper.isEnabled()) && !mock

            if (this.isWidgetEnabled() && this.hideWhenActive && justFetchSafe) {
                this.storyView?.getContentView()?.let { ViewUtils.setVisibility(4, it) }
            }

            onStateChanged(justFetchSafe)

            if (this.isWidgetEnabled() && (this.lastState || this.forceActive) != (justFetchSafe || this.forceActive)) {
                this.getProfileAbility()?.onSceneStateChanged(
                    WidgetScene.AVATAR_WIDGET.getScene(),
                    justFetchSafe || this.forceActive,
                    this.getWidgetParams()
                )
            }

            lastState = justFetchSafe
        }
        Unit
    }

    private fun navbarTitle(o0: Any?, o1: Any?, o2: Any?): Any? = run {
        val type = (o0 as Number).toInt()
        val title = o1 as String?
        (target as NavbarBaseUIComponent).updateTitle(type, title)
    }

    private fun userAwemeFilter(o0: Any?, o1: Any?, o2: Any?): Any = run {
        (target as UserAwemePagerAssemV2).switchTab(o1 as String, o2 as String)
        Unit
    }

    private fun loadMyHighlights(o0: Any?, o1: Any?, o2: Any?): Any = run {
        val isEmpty = o1 as Boolean
        val ids = o2 as List<*>
        val vm = (target as HeaderStoryHighlightsMyCollectionComponent).getViewModel()
        if (!isEmpty && ids.isNotEmpty()) {
            val dataMgr = pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?
            if (dataMgr != null && !dataMgr.isLoaded(ids)) {
                vm.setState(AFwS170S0000000_11_I1.`get$arr$`(79))
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    CoroutineDispatchers.IO,
                    null,
                    StoryHighlightsMyFetchAction(dataMgr, ids, vm, null),
                    2
                )
            }
        }
        Unit
    }

    private fun loadOtherHighlights(o0: Any?, o1: Any?, o2: Any?): Any = run {
        val isEmpty = o1 as Boolean
        val ids = o2 as List<*>
        val vm = (target as HeaderStoryHighlightsOtherCollectionComponent).getViewModel()
        if (!isEmpty && ids.isNotEmpty()) {
            val state = vm.state as CollectionState
            // Fetch only when some id has no loaded item yet.
            val missing = ids.firstOrNull { !state.loadedAwemes.containsKey(it) }
            if (missing != null) {
                vm.setState(AFwS170S0000000_11_I1.`get$arr$`(81))
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    CoroutineDispatchers.IO,
                    null,
                    ProfileSyncRunnable(ids, vm, null),
                    2
                )
            }
        }
        Unit
    }
}
