/*
 * Packs several deferred UI, tracing and analytics actions into a single Runnable. Each instance
 * carries an integer index, an untyped target, an untyped argument and a kind code that picks the
 * handler. Each handler casts target and argument to the types it expects, opens a named trace
 * section, does its work inside a try block, rethrows only what ExceptionFilter declines to
 * swallow, and then closes the section. Because each handler casts before it acts, the creator
 * must pair each kind with matching target and argument types, or the cast fails inside the try
 * block and goes to ExceptionFilter.
 */
package Y

import app.ui.AssemContext3
import app.ui.CountBadgeView
import app.ui.DetailBufferPhotoItem
import app.ui.DetailBufferStrategy
import app.ui.EnterFromType2
import app.ui.EventActionType
import app.ui.ExceptionFilter
import app.ui.ExpandableLayout
import app.ui.FloatingLayerReporter
import app.ui.FollowerExposureEvent
import app.ui.FollowingExposureEvent
import app.ui.FragmentHelper
import app.ui.ImpressionEventBuilder
import app.ui.ImpressionScene
import app.ui.JsonGetter
import app.ui.LabelUtils
import app.ui.ListPresenter5
import app.ui.LiveCellState2
import app.ui.Logger5
import app.ui.NewFollowerBadgeConfig
import app.ui.NewFollowerExperiment
import app.ui.NewFollowerSetting
import app.ui.PageExposeHandler
import app.ui.PageExposeInfo
import app.ui.PaymentLogger
import app.ui.PhotoItem
import app.ui.PhotoStrategy
import app.ui.PopupScaler
import app.ui.PrfNodeTreeManager
import app.ui.RelationLogTask
import app.ui.ShopLinkHelper
import app.ui.StoreUserHelper
import app.ui.StringBuilderUtils
import app.ui.StringEmptyChecker
import app.ui.SubCardItem
import app.ui.TabBar
import app.ui.TraceLogger
import app.ui.ViewUtils2
import app.ui.ViewVisibility

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IEcommerceStoreBizLogService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.fragment.SearchPlaceContainerFragment
import com.ss.android.ugc.aweme.tracker.TrackerImpl
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior
import com.ss.android.ugc.profile.business.ur.following.ui.assem.FollowerListAssem
import com.ss.android.ugc.profile.business.ur.following.ui.assem.FollowingListAssem

/**
 * Because index, target and argument are mutable, one instance can be filled in again before it is
 * posted. Kind is fixed at construction and is the only thing run() uses to choose a handler.
 */
class ARunnableS29S0201000_35_I1(var index: Int, var target: Any?, var argument: Any?, val kind: Int) : Runnable {
    /**
     * Passes the instance itself to the chosen handler, so each handler reads index, target and
     * argument at the moment it runs, not when the runnable was created.
     */
    override fun run() {
        // A kind with no branch (for example 14 or -1) falls through the when expression, and
        // run() returns without doing anything or throwing.
        when (kind) {
            1 -> runTryShrink(this)
            12 -> runLocateToTargetSubCard(this)
            2 -> runReportFollowerExposure(this)
            3 -> runReportFollowingExposure(this)
            5 -> runOnPageSelectedDetailBuffer(this)
            11 -> runUpTabAndViewPager(this)
            9 -> runApplyInitialAnchor(this)
            10 -> runSetupTabBarSegments(this)
            0 -> runApplyExpandedHeight(this)
            4 -> runUpdateFloatingCount(this)
            6 -> runOnPageSelectedPhoto(this)
            8 -> runRequestParentReport(this)
            13 -> runRequestParentReportInternal(this)
            7 -> runStartSettlingAnimation(this)
        }
    }

    /**
     * Prefixes the default Object string with the kind, for example "4_" followed by the class
     * name and hash. This tells posted instances apart in logs.
     */
    override fun toString(): String {
        return (kind.toString() + "_") + super.toString()
    }

    /**
     * Handlers live in a private companion so that they take the instance explicitly and cannot be
     * called from outside the class.
     */
    private companion object {
        /**
         * Shrinks the popup one step past the stored index. For example, index 2 calls
         * tryShrink(3, activity). The argument must be an Activity.
         */
        private fun runTryShrink(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("PoiInnerFeedPopupScaler@d3dc.tryShrink\u0024runnable\u0024" +
                    "1")
            // The same guard appears in every handler. Any throwable, including a failed cast,
            // goes to ExceptionFilter, and only the ones it rejects propagate.
            try {
                (i.target as PopupScaler).tryShrink(i.index + 1, i.argument as Activity)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("PoiInnerFeedPopupScaler@d3dc.tryShrink\u0024runnable\u0024" +
                    "1")
        }

        /**
         * Unlike the shrink handler, passes index through unchanged together with the SubCardItem
         * argument.
         */
        private fun runLocateToTargetSubCard(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("GeneralHorizontalGroupCardAgent@49e4.locateToTargetSubCard\u0024" +
                    "1\u0024" +
                    "1\u0024" +
                    "1")
            try {
                (i.target as LiveCellState2).locateToSubCard(i.index, i.argument as SubCardItem)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("GeneralHorizontalGroupCardAgent@49e4.locateToTargetSubCard\u0024" +
                    "1\u0024" +
                    "1\u0024" +
                    "1")
        }

        /**
         * Builds and posts a follower-list exposure event for one user row, where index is the
         * row's rank. It then sends a matched-friend impression and relation log when they apply,
         * and finally notifies the page's exposure listener.
         */
        private fun runReportFollowerExposure(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("FollowerListAssem@b3da.handleOnExposure\u0024" +
                    "1\u0024" +
                    "1")
            try {
                val assem = i.target as FollowerListAssem
                val item = i.argument as User
                val user = assem.getUser()
                val event = FollowerExposureEvent()
                // Null values from the page params and the user are written as empty strings, so
                // the event never carries a null field.
                event.enterFrom = assem.pageParams().enterFrom.invoke() ?: ""
                event.requestId = item.requestId ?: ""
                event.toUserId = item.uid ?: ""
                event.rank = i.index
                event.matchedFriend = if (item.matchedFriendStruct != null) "1" else "0"
                event.friendLabel = if (LabelUtils.hasFriendLabel(item)) "1" else "0"
                // When the assem returns no user, the settings-based new-follower check is skipped
                // entirely. The marks map below can still set the flag.
                if (user != null) {
                    // the new-follower mark is limited to accounts below 1000 followers
                    val belowLimit: Boolean
                    val badgeEnabled: Boolean
                    // When both the setting and the experiment are off, the stricter rule applies
                    // and also requires at most 60 friends. For example, 500 followers, 80 friends
                    // and a non-private account passes only when one of them is on.
                    if (!NewFollowerSetting.enabled.value && !NewFollowerExperiment.isEnabled()) {
                        belowLimit = (user.followerCount < 1000) and !user.isAccuratePrivateAccount and (user.friendCount <= 60)
                        badgeEnabled = NewFollowerBadgeConfig.getInstance().isEnabled()
                    } else {
                        belowLimit = (user.followerCount < 1000) and !user.isAccuratePrivateAccount
                        badgeEnabled = NewFollowerBadgeConfig.getInstance().isEnabled()
                    }
                    val showNewFollower = belowLimit and badgeEnabled
                    // The socialData flag is read only when the account has at least one new
                    // follower and both the limit and the badge config allow the mark. Otherwise
                    // isNewFollower keeps the event's default value.
                    if ((user.newFollowerCount > 0) and showNewFollower) {
                        val socialData = item.socialData
                        event.isNewFollower = if (socialData != null && socialData.isNewFollower) "1" else "0"
                    }
                }
                val newFollowerMarks = assem.followerViewModel().newFollowerMarks
                // An explicit true in the view model's marks map forces "1" regardless of the
                // checks above. A missing or false entry leaves the earlier value alone.
                if (newFollowerMarks[item.uid] == true) {
                    event.isNewFollower = "1"
                }
                // The generic exposure event is posted for every row. The impression and relation
                // log that follow are only for users with a matched-friend struct.
                event.post()
                if (item.matchedFriendStruct != null) {
                    val builder = ImpressionEventBuilder(0)
                    builder.setEnterFrom(assem.pageParams().enterFrom.invoke())
                    builder.setPreviousPage(assem.pageParams().previousPage.invoke())
                    builder.scene = ImpressionScene.current()
                    builder.markMatchedFriend()
                    builder.actionType = EventActionType.SHOW
                    builder.setUser(item)
                    builder.setRequestId(item.requestId)
                    builder.post()
                    val enterFrom = assem.pageParams().enterFrom.invoke()
                    val previousPage = assem.pageParams().previousPage.invoke()
                    // RelationLogTask receives the same rank as the event, so both logs describe
                    // the same list position.
                    RelationLogTask(84, item, i.index, enterFrom, null, previousPage, null).execute(null)
                }
                // The listener is called last, after all logging, and only when the page params
                // supply one.
                assem.pageParams().exposureListener?.onExposed()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("FollowerListAssem@b3da.handleOnExposure\u0024" +
                    "1\u0024" +
                    "1")
        }

        /**
         * Builds and posts a following-list exposure event for one user at rank index. It then
         * logs a shop visit or store entrance for users who have the matching link.
         */
        private fun runReportFollowingExposure(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("FollowingListAssem@58e.itemExposure\u0024" +
                    "1\u0024" +
                    "1")
            try {
                val assem = i.target as FollowingListAssem
                val item = i.argument as User
                val event = FollowingExposureEvent()
                // The list type always comes from the FOLLOWING constant rather than from page
                // params. A null value becomes an empty string.
                val mobString = EnterFromType2.FOLLOWING.mobString
                var sellerId = ""
                event.listType = mobString ?: ""
                event.enterMethod = assem.pageParams().enterMethod.invoke() ?: ""
                event.rank = i.index
                event.requestId = item.requestId ?: ""
                event.toUserId = item.uid ?: ""
                event.matchedFriend = if (item.matchedFriendStruct != null) "1" else "0"
                event.friendLabel = if (!LabelUtils.hasFriendLabel(item)) "0" else "1"
                // The unread count is the size of the user's unread id list, and a missing info
                // object or list counts as "0".
                event.unreadCount = (item.awemeUnreadInfo?.unreadIdList?.size ?: 0).toString()
                event.post()
                if (item.matchedFriendStruct != null) {
                    val builder = ImpressionEventBuilder(0)
                    builder.setEnterFrom(assem.enterFromProvider().invoke() as String?)
                    builder.setPreviousPage(assem.previousPageProvider().invoke() as String?)
                    builder.scene = ImpressionScene.current()
                    builder.markMatchedFriend()
                    builder.actionType = EventActionType.SHOW
                    builder.setUser(item)
                    builder.setRequestId(item.requestId)
                    builder.post()
                    val enterFrom = assem.enterFromProvider().invoke() as String?
                    val previousPage = assem.previousPageProvider().invoke() as String?
                    RelationLogTask(84, item, i.index, enterFrom, null, previousPage, null).execute(null)
                }
                // The shop url wins over the store url. A user with both gets only the shop-visit
                // log, and a user with neither gets no commerce log.
                if (StringEmptyChecker.isNotEmpty(ShopLinkHelper.shopUrl(item))) {
                    val enterFrom = assem.enterFromProvider().invoke() as String?
                    val btmPage = assem.btmPage()
                    val service = pluggableSpi(IEcommerceStoreBizLogService::class.java)
                    if (service != null) {
                        try {
                            // Reads the sellerId query parameter from the shop url. When the
                            // parameter is absent, or parsing throws, sellerId stays the empty
                            // string it was given at the start.
                            val parsedSellerId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    UriProtector.parse(ShopLinkHelper.shopUrl(item)), "sellerId")
                            if (parsedSellerId != null) {
                                sellerId = parsedSellerId
                            }
                        } catch (e: Exception) {
                            // an unparsable shop url leaves the seller id empty
                        }
                        // The store-owner flag is sent as 1 or 0, and the report parameters embed
                        // the row index so each exposure maps to its position.
                        service.logVisitShop(item, sellerId, "follow", if (StoreUserHelper.isStoreOwner(item)) 1 else 0, enterFrom,
                                null, null, null, null, null, "visit_shop",
                                BtmSDK.createReportParams(
                                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("c7945.d4673_i").append(i.index).append("_w6893")),
                                        PageFinder.via(btmPage)))
                    }
                } else if (StringEmptyChecker.isNotEmpty(ShopLinkHelper.storeUrl(item))) {
                    // The store-entrance path also passes the previous page, and it passes the
                    // owner flag as a Boolean rather than as 1 or 0.
                    val enterFrom = assem.enterFromProvider().invoke() as String?
                    val previousPage = assem.previousPageProvider().invoke() as String?
                    val btmPage = assem.btmPage()
                    val service = pluggableSpi(IEcommerceStoreBizLogService::class.java)
                    if (service != null) {
                        service.logStoreEntrance(item, StoreUserHelper.isStoreOwner(item), enterFrom, previousPage,
                                BtmSDK.createReportParams(
                                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("c7945.d4673_i").append(i.index).append("_w6893")),
                                        PageFinder.via(btmPage)))
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("FollowingListAssem@58e.itemExposure\u0024" +
                    "1\u0024" +
                    "1")
        }

        /**
         * Forwards a horizontal page selection to the detail-buffer strategy with the selected
         * item and its page index.
         */
        private fun runOnPageSelectedDetailBuffer(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("DetailBufferPhotoStrategy\u0024HorizontalPageChangeListener@e482.onPageSelected\u0024" +
                    "1\u0024" +
                    "1")
            try {
                // The inner catch logs and absorbs every Exception, so only Errors and other
                // non-Exception throwables reach ExceptionFilter.
                try {
                    (i.target as DetailBufferStrategy).onPageSelected(i.argument as DetailBufferPhotoItem, i.index)
                } catch (e: Exception) {
                    Logger5.logException(e)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("DetailBufferPhotoStrategy\u0024HorizontalPageChangeListener@e482.onPageSelected\u0024" +
                    "1\u0024" +
                    "1")
        }

        /**
         * Tells the fragment at position index in the pager that its page was exposed, passing the
         * PageExposeInfo argument and false.
         */
        private fun runUpTabAndViewPager(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("EcSearchMiddlePagerContainerFragment@ad04.setUpTabAndViewPager\u0024" +
                    "2\u0024" +
                    "2\u0024" +
                    "onPageExpose\u0024" +
                    "1")
            try {
                val view = i.target as EcSearchMiddlePagerContainerFragment
                val listPresenter = view.pagerPresenter
                var fragment: Fragment? = null
                // The presenter is only checked for presence. The fragment itself is looked up
                // through the fragment's host at index, and with no presenter the fragment stays
                // null and nothing is reported.
                if (listPresenter != null) {
                    val uList = ListPresenter5.getFragmentAt(FragmentHelper.hostOf(view), i.index)
                    fragment = uList
                }
                // Fragments that do not implement PageExposeHandler, and a null lookup result, are
                // skipped without error.
                if (fragment is PageExposeHandler) {
                    fragment.onPageExpose(i.argument as PageExposeInfo, false)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("EcSearchMiddlePagerContainerFragment@ad04.setUpTabAndViewPager\u0024" +
                    "2\u0024" +
                    "2\u0024" +
                    "onPageExpose\u0024" +
                    "1")
        }

        /**
         * Selects tab index on the TabBar argument and then sets pendingFlag on the fragment. The
         * flag is set only if selectTab does not throw.
         */
        private fun runApplyInitialAnchor(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("SearchPlaceContainerFragment@afb2.applyInitialAnchor\u0024" +
                    "1")
            try {
                SearchPlaceContainerFragment.selectTab(
                        i.argument as TabBar,
                        i.index)
                (i.target as SearchPlaceContainerFragment).pendingFlag = true
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("SearchPlaceContainerFragment@afb2.applyInitialAnchor\u0024" +
                    "1")
        }

        /**
         * The same tab selection as applyInitialAnchor, but without touching the fragment's
         * pendingFlag.
         */
        private fun runSetupTabBarSegments(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("SearchPlaceContainerFragment@afb2.setupTabBarSegments\u0024" +
                    "2\u0024" +
                    "2")
            try {
                SearchPlaceContainerFragment.selectTab(
                        i.argument as TabBar,
                        i.index)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("SearchPlaceContainerFragment@afb2.setupTabBarSegments\u0024" +
                    "2\u0024" +
                    "2")
        }

        /**
         * Completes a card expansion. It removes the height cap from the ExpandableLayout argument
         * and switches its height to content-sized, then marks the AssemContext3 target expanded
         * and notifies it and its callback with index.
         */
        private fun runApplyExpandedHeight(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("Top1CardExpandHelper@b918.expandCardAnim\u0024" +
                    "1\u0024" +
                    "2\u0024" +
                    "onAnimationEnd\u0024" +
                    "1")
            try {
                // The limit is reset before the height change, so the new layout params are not
                // clamped by the old cap.
                AssemContext3.resetHeightLimit(i.argument as ExpandableLayout)
                val view: View = i.argument as ExpandableLayout
                val layoutParams = view.getLayoutParams()
                // wrap_content
                layoutParams.height = -2
                // Layout preparation runs before the params are reapplied. The maximum height is
                // cleared afterwards, and only then does the state change and the callbacks fire.
                ViewUtils2.prepareLayout(view)
                view.setLayoutParams(layoutParams)
                (i.argument as ExpandableLayout).setMaximumHeight(null)
                (i.target as AssemContext3).setExpanded(true)
                (i.target as AssemContext3).onExpanded(i.index)
                (i.target as AssemContext3).stateCallback.onExpandFinished()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("Top1CardExpandHelper@b918.expandCardAnim\u0024" +
                    "1\u0024" +
                    "2\u0024" +
                    "onAnimationEnd\u0024" +
                    "1")
        }

        /**
         * Here index is a count, not a position. It shows or hides the badge target and reports
         * the count, with the current search id, to the floating-layer reporter.
         */
        private fun runUpdateFloatingCount(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("MixFloatingLayerAssem@4df5.onReceiveJsEvent\u0024" +
                    "1\u0024" +
                    "1")
            try {
                try {
                    // Passes 0 for a positive count and 4 otherwise, the values Android uses for
                    // VISIBLE and INVISIBLE. The count is written only when it is positive, so for
                    // example 0 leaves the old badge number in place.
                    if (i.index > 0) {
                        ViewVisibility.setVisibility(0, i.target as View)
                        (i.target as CountBadgeView).setCount(i.index)
                    } else {
                        ViewVisibility.setVisibility(4, i.target as View)
                    }
                    // The count is reported even when it is zero. The search id falls back to an
                    // empty string when no response JSON has been received yet.
                    FloatingLayerReporter.reportCount((i.argument as MixFloatingLayerAssem).searchParam?.searchEnterParam, i.index,
                            (i.argument as MixFloatingLayerAssem).bizVm.searchResponseJson.value?.let { JsonGetter.getString(it, "search_id") } ?: "")
                } catch (e: Exception) {
                    // Exceptions are logged as text through a lazy lambda and go no further. Only
                    // non-Exception throwables reach ExceptionFilter.
                    PaymentLogger.logError { e.toString() }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("MixFloatingLayerAssem@4df5.onReceiveJsEvent\u0024" +
                    "1\u0024" +
                    "1")
        }

        /**
         * Forwards a horizontal page selection to the photo strategy with the selected PhotoItem
         * and its page index.
         */
        private fun runOnPageSelectedPhoto(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("PhotoStrategy\u0024HorizontalPageChangeListener@85ef.onPageSelected\u0024" +
                    "1\u0024" +
                    "1")
            try {
                (i.target as PhotoStrategy).onPageSelected(i.argument as PhotoItem, i.index)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("PhotoStrategy\u0024HorizontalPageChangeListener@85ef.onPageSelected\u0024" +
                    "1\u0024" +
                    "1")
        }

        /**
         * Asks the node tree manager to report to its parent at index plus one, so the level moves
         * one step up per post, for example from 0 to 1. The argument may be a null Long.
         */
        private fun runRequestParentReport(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("PrfNodeTreeManager@f8d0.requestParentReportIfReady\u0024" +
                    "3")
            try {
                (i.target as PrfNodeTreeManager).requestParentReport(i.index + 1, i.argument as Long?)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("PrfNodeTreeManager@f8d0.requestParentReportIfReady\u0024" +
                    "3")
        }

        /**
         * Has the same index-plus-one shape as the tree-manager handler, but the request goes to
         * TrackerImpl.
         */
        private fun runRequestParentReportInternal(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("TrackerImpl@f2d4.requestParentReportPrfInfoInternal\u0024" +
                    "3")
            try {
                (i.target as TrackerImpl).requestParentReport(i.index + 1, i.argument as Long?)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("TrackerImpl@f2d4.requestParentReportPrfInfoInternal\u0024" +
                    "3")
        }

        /**
         * Here the roles are swapped: argument is the bottom-sheet behavior and target is the View
         * it animates. The index is passed as the state to settle to.
         */
        private fun runStartSettlingAnimation(i: ARunnableS29S0201000_35_I1) {
            TraceLogger.beginSection("SearchBottomSheetBehavior@c506.setState\u0024" +
                    "2")
            try {
                (i.argument as SearchBottomSheetBehavior<*>).startSettlingAnimation(
                        i.target as View,
                        i.index)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("SearchBottomSheetBehavior@c506.setState\u0024" +
                    "2")
        }
    }
}
