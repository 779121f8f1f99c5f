/*
 * Builds a horizontal creator-notification tab bar inside a CreatorNoticeTabScope from the
 * activity-scoped view model it shares with the other notification assems. When the view is
 * created, it sets up the recycler's layout manager, decoration and listeners, then subscribes to
 * the view model. Tab list changes flow through updateTabs, which stamps each tab with its
 * position and flags the tab whose position equals the view model's featureEnabledCache. A
 * separate event carries a position to smooth-scroll to.
 */
package com.ss.android.ugc.aweme.notification.v2.assem

import android.view.View
import android.view.ViewConfiguration

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.ActivityScope
import app.ui.AssemLazyConfigs
import app.ui.AssemStateHolder
import app.ui.AssemViewModelFactory
import app.ui.BulletinRecyclerView
import app.ui.CachedTabState
import app.ui.CreatorTabAttachListener
import app.ui.CreatorTabDecoration
import app.ui.ExperimentHelper
import app.ui.FeatureFlags
import app.ui.FollowerActivityMergeUtil
import app.ui.InterceptFlag
import app.ui.ItemDataTypeFormatUtils
import app.ui.ItemDecorationBase
import app.ui.NotificationStateKey
import app.ui.ParentScopeChecker
import app.ui.TabItemState
import app.ui.TabSubscribeKey
import app.ui.TabTouchListener
import app.ui.TouchPosition
import app.ui.onEvent

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel
import com.ss.android.ugc.aweme.notification.creator.vscope.CreatorNoticeTabScope
import com.ss.android.ugc.aweme.notification.v2.cell.CreatorNoticeTabCell
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel

class NotificationCreatorBarAssem : UIContentAssem(), AbilityBinder {
    /**
     * Created through the factory with ActivityScope and a key built from this assem and the view
     * model class, the same way the other notification assems request it.
     */
    val notificationViewModel: NotificationFragmentV2ViewModel by run {
        val viewModelClass = NotificationFragmentV2ViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            ActivityScope,
            AssemLazyConfigs.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true,
        )
    }
    var itemDecoration: CreatorTabDecoration? = null
    /**
     * Null when LJJIZ() returns anything other than a BulletinRecyclerView, in which case
     * onViewCreated skips all recycler setup and updateTabs changes nothing.
     */
    val recyclerView by lazy { LJJIZ() as? BulletinRecyclerView }
    @Volatile
    var cachedTabState: CachedTabState? = null
    var stateHolder: AssemStateHolder? = null
    var abilityHost: AbilityHost? = null
    /**
     * Evaluated once when the assem is constructed; its sign chooses between itemDecoration2 and
     * itemDecoration, so a later flag change does not affect an existing assem.
     */
    val showStyle = FeatureFlags.initNoticeStyle
    var layoutManager: LinearLayoutManager? = null
    // Only created for negative styles; otherwise the decoration is cached in itemDecoration
    val itemDecoration2: Lazy<ItemDecorationBase>? = if (showStyle < 0) lazy<ItemDecorationBase> {
        CreatorTabDecoration(ExperimentHelper.fromContext(context))
    } else null

    override fun checkParentScope() {
        ParentScopeChecker.check(this, arrayOf<Class<*>>(CreatorNoticeTabScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(CreatorNoticeTabScope::class.java)
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        recyclerView?.apply {
            ItemDataTypeFormatUtils.moveItem(0, this)
            // The same manager instance is assigned to the recycler view and kept in this assem's
            // layoutManager field.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).also {
                this@NotificationCreatorBarAssem.layoutManager = it
            }
            // For a negative showStyle itemDecoration2 is non-null, so the !! holds; otherwise
            // itemDecoration is reused, or created and stored on first use, so a second call
            // passes the same object.
            addItemDecoration(if (showStyle < 0) itemDecoration2!!.value else (itemDecoration ?: CreatorTabDecoration(ExperimentHelper.fromContext(this@NotificationCreatorBarAssem.context)).also { itemDecoration = it }))
            addResultTypeToVideoIds(CreatorNoticeTabCell::class.java)
            // Touch handling is added only when follower merge is on; startX, startY and the
            // intercept flag are new objects per call, shared only with this listener, and
            // touchSlop is the platform's scaled slop in pixels.
            if (FollowerActivityMergeUtil.isFollowerMergeEnabled()) {
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                val startX = TouchPosition()
                val startY = TouchPosition()
                val intercept = InterceptFlag()
                addOnItemTouchListener(TabTouchListener(startX, startY, intercept, touchSlop))
            }
            addOnChildAttachStateChangeListener(CreatorTabAttachListener(this@NotificationCreatorBarAssem))
        }
        notificationViewModel.asyncSubscribe(NotificationStateKey.featureEnabledCache, this) {
            updateTabs(it.tabs)
        }
        onEvent(notificationViewModel, TabSubscribeKey.featureEnabledCache) {
            // A null event is ignored; otherwise its first component is taken as the position to
            // scroll to.
            val (index) = it ?: return@onEvent
            recyclerView?.smoothScrollToPosition(index)
        }
    }

    /**
     * A null list leaves the current tabs untouched, while an empty list is passed on as an empty
     * item list.
     */
    fun updateTabs(tabList: List<NoticeTabModel>?) {
        tabList ?: return

        // Each tab's index is overwritten with its list position, for example with
        // featureEnabledCache 1 and tabs A, B, C, only B gets true as the second TabItemState
        // argument.
        recyclerView?.state?.setTabItemList(tabList.mapIndexed { index, tab ->
            tab.index = index
            TabItemState(tab, notificationViewModel.state.featureEnabledCache == index)
        }, null)
    }
}
