/*
 * Page-change listener for a pager whose pages are held as weak references in the adapter's
 * fragmentMap, keyed by position. Scroll-state changes go to the pageHolder of every shown
 * fragment, and under one setting-gated condition the host is also asked to boost performance.
 * Scrolling refreshes the visibility of the current page and the next one. Selection moves the
 * pendingVisible flag and the selected/unselected callbacks from the previous page to the new one,
 * then records currentPosition.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.LiveNearbyTabSetting;
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt;
import com.bytedance.common.jato.JatoXL;
import com.ss.android.ugc.aweme.live.root.tab.wrapper.TabWrapperFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class NearbyPageChangeListener extends PageChangeListener2 {
    public final TabFragmentAdapter manager;

    public NearbyPageChangeListener(TabFragmentAdapter adapter) {

        this.manager = adapter;

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Entries whose weak reference has been cleared, or whose fragment is not shown, are
        // skipped, so only shown pages receive the state.
        Map<Integer, WeakReference<TabWrapperFragment>> fragmentMap = this.manager.fragmentMap;
        for (Map.Entry<Integer, WeakReference<TabWrapperFragment>> it : fragmentMap.entrySet()) {
            TabWrapperFragment fragment = (TabWrapperFragment)((Reference)it.getValue()).get();


            if (fragment != null && fragment.pageShown) {

                PageStateListener nearby = fragment.pageHolder;
                if (nearby != null) {
                    nearby.onPageScrollStateChanged(state);
                }


            }

        }

        // Runs only for state 1 when both the nearby tab setting and its enableDraggingOpt flag
        // are on. It requests boost(3000) if the service exists, then optimizeDragging, then a GC
        // block of 1000.
        if ((LiveNearbyTabSetting.INSTANCE.enable()) && (LiveNearbyTabSetting.INSTANCE.getValue().enableDraggingOpt) && state == 1) {
            IHostPerformanceOpt service = (IHostPerformanceOpt) ServiceLocator7.getService(IHostPerformanceOpt.class);
            if (service != null) {
                service.boost(3000L);
            }
            LivePlayRootManagerV2 rootManager = LivePlayRootManagerV2.INSTANCE;
            ServiceLocator7.getService(IHostPerformanceOpt.class).optimizeDragging();
            JatoXL.requestBlockGc(1000L);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only frames with positionOffset above 0 refresh anything. The page at position always
        // refreshes, and the next page refreshes only while it is within pages.size(): position 2
        // with 5 pages refreshes 2 and 3, while position 4 refreshes only 4.
        if (positionOffset > 0) {
            int nextPosition = position + 1;
            WeakReference hostRef = this.manager.fragmentMap.get(Integer.valueOf(position));
            if (hostRef != null) {
                TabWrapperFragment host = (TabWrapperFragment)hostRef.get();
                if (host != null) host.refreshVisibility();
            }

            if (nextPosition < this.manager.pages.size()) {
                WeakReference nextHostRef = (WeakReference)this.manager.fragmentMap.get(Integer.valueOf(nextPosition));
                if (nextHostRef != null) {
                    TabWrapperFragment nextHost = (TabWrapperFragment)nextHostRef.get();
                    if (nextHost != null) nextHost.refreshVisibility();
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Reselecting the current position does nothing.
        if (this.manager.currentPosition == position) {
            return;
        }

        // A currentPosition of -1 is treated as having no previous page to unselect.
        if (this.manager.currentPosition != -1) {
            WeakReference hostRef = (WeakReference)this.manager.fragmentMap.get(Integer.valueOf(this.manager.currentPosition));
            if (hostRef != null) {
                TabWrapperFragment fragment = (TabWrapperFragment)hostRef.get();
                if (fragment != null) {
                    // The old page is marked not pending-visible even when it is not shown;
                    // onPageUnselected reaches only shown pages.
                    fragment.pendingVisible = Boolean.valueOf(false);
                    if (fragment.pageShown) {
                        PageStateListener nearby = fragment.pageHolder;
                        if (nearby != null) {
                            nearby.onPageUnselected();
                        }
                    }
                }
            }
        }

        WeakReference hostRef = (WeakReference)this.manager.fragmentMap.get(Integer.valueOf(position));
        if (hostRef != null) {
            TabWrapperFragment fragment = (TabWrapperFragment)hostRef.get();
            if (fragment != null) {
                // This mirrors the step above for the new page: pendingVisible becomes true, and
                // onPageSelected is called only if the page is shown.
                fragment.pendingVisible = Boolean.valueOf(true);
                if (fragment.pageShown) {
                    PageStateListener nearby = fragment.pageHolder;
                    if (nearby != null) {
                        nearby.onPageSelected();
                    }
                }
            }
        }

        // currentPosition is updated last, so the early return above always compares against the
        // previous selection.
        this.manager.currentPosition = position;
    }
}
