/*
 * Routes the three page-change callbacks of a pager to owner-specific handlers, so one listener
 * class can serve rank list screens, several Lynx pager and swiper views, a media page helper, a
 * vertical music view and a sticker rank dialog. Each public callback switches on dispatchIndex
 * and casts owner to the matching type, so a listener built with an index and an owner of a
 * different type fails with a ClassCastException on the first routed callback. Handlers keep their
 * state on the owner, not on the listener. Selection, offset and scroll-state handlers for the
 * same index therefore share values such as the last reported offset or the last scroll state.
 */
package app.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.android.live.rank.impl.list.OfflineRankListFragment
import com.bytedance.android.live.rank.impl.list.RankListDialog
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.model.RankTabInfo
import com.bytedance.ies.xelement.banner.LynxSwiperView
import com.bytedance.ies.xelement.viewpager.LynxViewPager
import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.lynx.xelement.viewpager.viewpager.LynxUIViewPager
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2
import java.util.Locale
import app.ui.ListUtils
import app.ui.RankDataUtils
import app.ui.RankLogger
import app.ui.MediaPageHelper
import app.ui.ScrollStateHandler
import app.ui.NamedEvent
import app.ui.ScrollMonitorEvent
import app.ui.PixelConverter
import app.ui.RankReporter
import app.ui.PageChangeListener

// Shared page listener; dispatchIndex selects which kind of owner the callbacks are routed to.
open class PageScrollListener(var owner: Any, val dispatchIndex: Int) : PageChangeListener {
    /**
     * Only indices 0, 1, 2, 6, 7, 8 and 9 react to selection; for any other index, including 3, 4
     * and 5, the callback does nothing.
     */
    final override fun onPageSelected(position: Int) {
        when (dispatchIndex) {
            0 -> onPageSelectedHandler0(position)
            1 -> onPageSelectedHandler1(position)
            2 -> onPageSelectedHandler2(position)
            6 -> onPageSelectedHandler6(position)
            7 -> onPageSelectedHandler7(position)
            8 -> onPageSelectedHandler8(position)
            9 -> onPageSelectedHandler9(position)
        }
    }

    /**
     * Only indices 2, 3, 4 and 6 react to scroll progress; every other index ignores it.
     */
    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (dispatchIndex) {
            2 -> onPageScrolledHandler2(position, positionOffset, positionOffsetPixels)
            3 -> onPageScrolledHandler3(position, positionOffset, positionOffsetPixels)
            4 -> onPageScrolledHandler4(position, positionOffset, positionOffsetPixels)
            6 -> onPageScrolledHandler6(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Only indices 3, 4, 5, 6 and 8 react to state changes. Index 8 must see these calls, because
     * its selection handler relies on the scroll states recorded here.
     */
    final override fun onPageScrollStateChanged(position: Int) {
        when (dispatchIndex) {
            3 -> onPageScrollStateChangedHandler3(position)
            4 -> onPageScrollStateChangedHandler4(position)
            5 -> onPageScrollStateChangedHandler5(position)
            6 -> onPageScrollStateChangedHandler6(position)
            8 -> onPageScrollStateChangedHandler8(position)
        }
    }

    private fun onPageSelectedHandler0(position: Int) {
        with (owner as OfflineRankListFragment) {
            // The previous index is read before selectTab is called, so it still names the tab
            // being left; reading it after the call would report the new tab as both sides of the
            // switch.
            val lastIndex = rootController!!.rankListViewModel().currentIndex
            var lastInfo = RankTypeV2.DEFAULT
            rootController!!.rankListViewModel().selectTab(position)
            val tabs = rootController!!.rankListViewModel().tabs
            // The report runs only when tabs is non-null and the new position is inside it. For
            // example, with 3 tabs, a position of 3 skips the report, but the tab is still
            // selected above.
            if (tabs != null) {
                if (tabs.size > position) {
                    val last = ListProtector.get(tabs, lastIndex) as RankTabInfo
                    // Child controllers are keyed by the pair of rankType and subType. If the tab
                    // being left has no controller or no currentRankType, lastInfo stays
                    // RankTypeV2.DEFAULT.
                    val lastModel = rootController!!.childControllers[Pair(last.rankType, last.subType)]
                    lastInfo = lastModel?.viewModel()?.currentRankType ?: lastInfo
                    val curr = ListProtector.get(tabs, position) as RankTabInfo
                    val model = rootController!!.childControllers[Pair(curr.rankType, curr.subType)]
                    // Nothing is reported when the newly selected tab has no controller or its
                    // view model has no currentRankType.
                    model?.viewModel()?.currentRankType?.let { currInfo ->
                        RankReporter.reportTabSwitch(
                            currInfo,
                            lastInfo,
                            rootController!!.rankListViewModel().reportParams,
                            dataChannel,
                            rootController!!.rankListViewModel().reportFlag
                        )
                    }
                }
            }
        }
    }

    /**
     * This follows the same steps as index 0 for the dialog, reading the previous index before
     * selectTab. After reporting, it also records the new rank and marks the source as a tag
     * switch.
     */
    private fun onPageSelectedHandler1(position: Int) {
        with (owner as RankListDialog) {
            val lastIndex = rootController().tabsViewModel().currentIndex
            var lastInfo = RankTypeV2.DEFAULT
            rootController().tabsViewModel().selectTab(position)
            val tabs = rootController().tabsViewModel().tabs
            if (tabs != null) {
                if (tabs.size > position) {
                    val last = ListProtector.get(tabs, lastIndex) as RankTabInfo
                    var model = rootController().childControllers[Pair(last.rankType, last.subType)]
                    lastInfo = model?.viewModel()?.currentRankType ?: lastInfo
                    val curr = ListProtector.get(tabs, position) as RankTabInfo
                    model = rootController().childControllers[Pair(curr.rankType, curr.subType)]
                    model?.viewModel()?.currentRankType?.let { currInfo ->
                        RankReporter.reportTabSwitch(
                            currInfo,
                            lastInfo,
                            rootController().tabsViewModel().reportParams,
                            dataChannel,
                            reportFlag
                        )
                        // This logging happens inside the same let block as the report, so it is
                        // skipped whenever the report is skipped.
                        RankLogger.recordRank(currInfo.type, currInfo.rankPhase, false)
                        RankLogger.recordSource("tag_switch")
                    }
                }
            }
        }
    }

    private fun onPageSelectedHandler2(position: Int) {
        with (owner as LynxViewPager) {
            // The "slide" tab change is sent only when LL holds and no tab layout is attached.
            if (LL && LJJIJIIJI().mTabLayout == null) {
                sendTabChangeEvent("", position, "slide")
            }
        }
    }

    private fun onPageSelectedHandler6(position: Int) {
        with (owner as LynxSwiperView) {
            // The selected position is stored on the swiper before any event is sent. The
            // scrollstart and scrollend events of index 6 later read it as "current".
            LLJJIII = position
            if (LL) {
                val event = NamedEvent(getSign(), "change")
                event.addDetail(position, "current")
                mContext.LLJJIJIIJIL.sendEvent(event)
            } } }

    /**
     * currentIndex is updated even while selection is suppressed, so the index stays correct. Only
     * the list refresh and the state update are skipped while suppressed.
     */
    private fun onPageSelectedHandler7(position: Int) {
        with (owner as MediaPageHelper) {
            currentIndex = position
            if (!suppressSelection) {
                mediaData?.mediaList?.let { data ->
                    updateMediaList(data) { }
                    // When the lookup yields null for this position, the view model state is left
                    // unchanged.
                    val curr = ListUtils.getOrNull(position, data) as TikTokMediaModel?
                    if (curr != null) {
                        viewModel?.setState { copy(curr) }
                    }
                }
            }
        }
    }

    private fun onPageSelectedHandler8(position: Int) {
        with (owner as VerticalMusicViewV2) {
            // Here 0 is idle and 2 is settling. The page is selected unless the pager is idle, or
            // is settling straight after idle, which is how a non-dragged smooth scroll shows up.
            // The scroll states are recorded by onPageScrollStateChangedHandler8.
            if (!(this.scrollState == 0) && !(this.scrollState == 2 && this.lastScrollState == 0)) {
                this.selectPage(position, true, true)
            }
        }
    }

    private fun onPageSelectedHandler9(position: Int) {
        with (owner as TabRankStickerDialog) {
            // Re-selecting the current tab returns early, so no switch is logged and the tab
            // layout is not touched.
            if (selectedTabIndex == position) {
                return
            }
            // The log receives the old tab type first and then the new one, so selectedTabIndex
            // must still hold the previous tab at this point.
            RankDataUtils.logTabSwitch(dataChannel, tabTypeAt(selectedTabIndex), tabTypeAt(position), enterSource)
            // The tab layout is moved to the new position only while it is visible.
            if (tabLayout().getVisibility() == View.VISIBLE) {
                tabLayout().setSelectedAt(position)
            } } }

    private fun onPageScrolledHandler2(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        with (owner as LynxViewPager) {
            if (LLJILLL) {
                // This formats position plus fraction to two decimals; for example, position 1 and
                // offset 0.456 give "1.46". It uses the default locale, so the decimal separator
                // follows the device settings, whereas indices 3 and 4 fix English.
                val offset = "%.2f".format(position + positionOffset)
                // Comparing against the last sent string means an event fires only when the
                // two-decimal value changes, not on every scroll frame.
                if (offset == LLJJIJI) {
                    return
                }
                this.LLJJIJI = offset
                val event = NamedEvent(this.getSign(), "offsetchange")
                event.addDetail(offset, "offset")
                this.mContext.LLJJIJIIJIL.sendEvent(event)
            }
        }
    }

    private fun onPageScrolledHandler3(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        with (owner as LynxViewPagerNG) {
            // Gesture recognition runs only when the raw offset differs from the cached LLJJJJ.
            // The cache is then updated, so repeated frames with the same offset do not trigger it
            // again.
            if (LLJJJJJIL && LLJJJJ != positionOffset) {
                this.recognizeGesturere()
                this.LLJJJJ = positionOffset
            }
            if (LLJILLL) {
                // Locale.ENGLISH keeps the separator a dot. For example, position 2 and offset 0.5
                // always give "2.50".
                val offset = "%.2f".format(Locale.ENGLISH, position + positionOffset)
                if (offset == LLJJIJI) {
                    return
                }
                this.LLJJIJI = offset
                val event = NamedEvent(getSign(), "offsetchange")
                event.addDetail(offset, "offset")
                this.mContext.LLJJIJIIJIL.sendEvent(event)
            }
        }
    }

    private fun onPageScrolledHandler4(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        with (owner as LynxUIViewPager) {
            // Gesture recognition is called on every scroll frame, before the offset event check
            // and whether or not that check is enabled.
            recognizeGestureWhenScroll(positionOffset)
            if (mEnableOffsetChangeEvent) {
                val offset = "%.2f".format(Locale.ENGLISH, position + positionOffset)
                // mCurrentOffset holds the last string sent, so a frame that rounds to the same
                // value sends nothing.
                if (offset == mCurrentOffset) {
                    return
                }
                mCurrentOffset = offset
                sendOffsetChangeEvent(offset)
            }
        }
    }

    private fun onPageScrolledHandler6(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        with (owner as LynxSwiperView) {
            if (LLJILLL) {
                // A transition event is sent on every scroll frame with no de-duplication,
                // carrying the current position, the fractional offset and the pixel offset
                // converted by PixelConverter.
                val event = NamedEvent(getSign(), "transition")
                event.addDetail(position, "current")
                event.addDetail(positionOffset, "positionOffset")
                event.addDetail(PixelConverter.convertPx(positionOffsetPixels), "dx")
                mContext.LLJJIJIIJIL.sendEvent(event)
            } } }

    private fun onPageScrollStateChangedHandler3(state: Int) {
        with (owner as LynxViewPagerNG) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    // On idle, horizontal gestures are allowed again when LLJJJJLIIL holds; the
                    // settling branch turned them off.
                    if (LLJJJJLIIL) {
                        LJJIJIIJI().setAllowHorizontalGesture(true)
                    }
                    if (mEnableScrollMonitor) {
                        mContext.LLJLILLLLZIIL.onScrollStop(
                            ScrollMonitorEvent(
                                this.mView,
                                this.getTagName(),
                                this.mScrollMonitorTag
                            )
                        )
                    }
                    // The tab change is sent only once the pager is idle and its current item
                    // differs from LLJJL. A drag followed by settling therefore yields one event,
                    // and the update to LLJJL stops a second idle from repeating it.
                    if (LL && this.LLJJL != LJJIJIIJI().mViewPager.currentItem) {
                        this.LLJJL = LJJIJIIJI().mViewPager.currentItem
                        this.sendTabChangeEvent("", this.LLJJL, "")
                    }
                    this.LLJJJIL = false
                }

                // Dragging sets LLJJJIL, which the idle branch clears again.
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    this.LLJJJIL = true
                    this.LLJL = true
                    if (mEnableScrollMonitor) {
                        mContext.LLJLILLLLZIIL.onScrollStart(
                            ScrollMonitorEvent(
                                this.mView,
                                this.getTagName(),
                                this.mScrollMonitorTag
                            )
                        )
                    }
                }

                // While settling, horizontal gestures are blocked when LLJJJJLIIL holds, until the
                // idle branch lifts the block.
                ViewPager.SCROLL_STATE_SETTLING -> {
                    if (LLJJJJLIIL) {
                        LJJIJIIJI().setAllowHorizontalGesture(false)
                    }
                    if (mEnableScrollMonitor) {
                        mContext.LLJLILLLLZIIL.onScrollSettle(
                            ScrollMonitorEvent(
                                this.mView,
                                this.getTagName(),
                                this.mScrollMonitorTag
                            )
                        )
                    } } } } }

    private fun onPageScrollStateChangedHandler4(state: Int) {
        with (owner as LynxUIViewPager) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    // When mSinglePageTouch is set, the idle branch re-enables horizontal gestures
                    // that the settling branch disabled.
                    if (mSinglePageTouch) {
                        mPager.setAllowHorizontalGesture(true)
                    }
                    if (mEnableScrollMonitor) {
                        mContext.LLJLILLLLZIIL.onScrollStop(
                            ScrollMonitorEvent(
                                this.mView,
                                this.getTagName(),
                                this.mScrollMonitorTag
                            )
                        )
                    }
                    // The change event fires only after the pager settles on an item other than
                    // mIndexSelectedWhileIdle; storing it first prevents a repeat on the next
                    // idle.
                    if (mEnableChangeEvent && mIndexSelectedWhileIdle != mPager.mViewPager.currentItem) {
                        mIndexSelectedWhileIdle = mPager.mViewPager.currentItem
                        sendTabChangeEvent("", mIndexSelectedWhileIdle, "")
                    }
                    // mDragged is cleared on idle so the next drag starts with a fresh flag.
                    mDragged = false
                }

                ViewPager.SCROLL_STATE_DRAGGING -> {
                    // Both flags are set on entering the dragging state; only mDragged is cleared
                    // on idle here.
                    mDragged = true
                    this.mDraggingDetectedByDraggingAndActionUp = true
                    if (this.mEnableScrollMonitor) {
                        this.mContext.LLJLILLLLZIIL.onScrollStart(
                            ScrollMonitorEvent(
                                this.mView,
                                this.getTagName(),
                                this.mScrollMonitorTag
                            )
                        )
                    }
                }

                ViewPager.SCROLL_STATE_SETTLING -> {
                    if (mSinglePageTouch) {
                        mPager.setAllowHorizontalGesture(false)
                    }
                    if (mEnableScrollMonitor) {
                        this.mContext.LLJLILLLLZIIL.onScrollSettle(
                            ScrollMonitorEvent(
                                this.mView,
                                this.getTagName(),
                                this.mScrollMonitorTag
                            )
                        )
                    }
                }
            }
        }
    }

    private fun onPageScrollStateChangedHandler5(state: Int) {
        with (owner as ScrollStateHandler) {
            when (state) {
                // Only the idle state has an effect; dragging and settling are ignored.
                ViewPager.SCROLL_STATE_IDLE -> {
                    onScrollIdle()
                }
            }
        }
    }

    private fun onPageScrollStateChangedHandler6(state: Int) {
        with (owner as LynxSwiperView) {
            // Gesture recognition runs for dragging and settling, but not for idle.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                recognizeGesturere()
            }
            // scrollstart is sent only on dragging. A scroll that goes straight from idle to
            // settling, without a drag, reaches scrollend below but never scrollstart.
            if (LLJJ && state == ViewPager.SCROLL_STATE_DRAGGING) {
                val event = NamedEvent(getSign(), "scrollstart")
                event.addDetail(LLJJIII, "current")
                mContext.LLJJIJIIJIL.sendEvent(event)
            }
            // scrollend reports the position last stored by onPageSelectedHandler6, which is the
            // page the pager settled on.
            if (LLJJI && state == ViewPager.SCROLL_STATE_IDLE
            ) {
                val event = NamedEvent(getSign(), "scrollend")
                event.addDetail(LLJJIII, "current")
                mContext.LLJJIJIIJIL.sendEvent(event)
            } } }

    private fun onPageScrollStateChangedHandler8(state: Int) {
        with (owner as VerticalMusicViewV2) {
            // The previous state is saved before the new one is stored, so onPageSelectedHandler8
            // can see the transition, such as idle then settling.
            lastScrollState = scrollState
            scrollState = state
            // The scroll is logged when a new drag begins.
            if ((lastScrollState or ViewPager.SCROLL_STATE_SETTLING) > 0 && state == ViewPager.SCROLL_STATE_DRAGGING) {
                panelController!!.logger.logScroll(this.sceneType.getStringValue())
            }
        }
    }
}
