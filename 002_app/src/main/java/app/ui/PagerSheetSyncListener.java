/*
 * On every page selection, posts a task wrapping the bottom sheet behavior onto the pager's view
 * queue. The behavior is looked up once, in the constructor, from the sheet view.
 */
package app.ui;

import app.runnable.IndexedRunnable;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.account.login.ViewPagerBottomSheetBehavior;

public final class PagerSheetSyncListener extends PageChangeAdapter {
    public final ViewPager pager;
    public final ViewPagerBottomSheetBehavior<View> sheetBehavior;

    @Override
    public void onPageSelected(int position) {
        HandlerHook.viewPost(this.pager, new IndexedRunnable(this.sheetBehavior, 162));
    }

    public PagerSheetSyncListener(LoginPager pager, View sheet) {
        this.pager = pager;
        this.sheetBehavior = ViewPagerBottomSheetBehavior.from(sheet);
    }
}
