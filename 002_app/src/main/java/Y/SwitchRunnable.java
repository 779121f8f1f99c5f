/*
 * Defers a page or step switch until run() is called. caseIndex decides whether target is a
 * PlaybookController2, a LiveHighLightPageFragment or an ExploreViewPager, and index and smooth
 * parameterise the switch. Each job runs inside a named trace, and throwables that
 * ExceptionFilter.isIgnorable accepts are swallowed.
 */
package Y;

import X.ExceptionFilter;
import X.ExploreViewPager;
import X.MathUtils2;
import X.PlaybookController2;
import X.TabViewPager;
import X.TraceLog;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

public class SwitchRunnable implements Runnable {
    // Selects which body run() executes.
    public final int caseIndex;
    public Object target;
    public boolean smooth;
    public int index;

    public SwitchRunnable(Object target, int index, boolean smooth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.index = index;
        this.smooth = smooth;
    }



    /**
     * Plays step index under the fixed task name "noTask", and passes smooth and a constant true
     * through to playStep.
     */
    public static final void runPlaybookStep(SwitchRunnable task) {
        TraceLog.beginTrace("PlaybookDirector@b1f8.runPlaybookStep$1$newTaskStepRunnable$1");
        try {
            PlaybookController2 controller = (PlaybookController2) task.target;
            controller.playStep(task.index, "noTask", task.smooth, true);
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("PlaybookDirector@b1f8.runPlaybookStep$1$newTaskStepRunnable$1");
    }


    /**
     * The page change is always made without animation. Here smooth only decides whether a
     * TargetRunnable built from the fragment and 30 is posted to the pager afterwards.
     */
    public static final void runHighlightSelect(SwitchRunnable task) {
        TraceLog.beginTrace("LiveHighLightPageFragment@5404.subscribeData$10$4");
        try {
            LiveHighLightPageFragment fragment = (LiveHighLightPageFragment) task.target;

            TabViewPager viewPager = fragment.FLAG_BITS;
            if (viewPager != null) {
                viewPager.setCurrentItem(task.index, false);
            }
            if (task.smooth) {
                LiveHighLightPageFragment fragment2 = (LiveHighLightPageFragment) task.target;
                // FLAG_BITS is read again and null-checked before posting, separately from the
                // first check.
                TabViewPager viewPager2 = fragment2.FLAG_BITS;
                if (viewPager2 != null) {
                    HandlerHook.viewPost(viewPager2, new TargetRunnable(fragment2, 30));
                }
            }
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("LiveHighLightPageFragment@5404.subscribeData$10$4");
    }

    public static final void runPagerSelect(SwitchRunnable task) {
        TraceLog.beginTrace("ExploreViewPagerComponent@6933.updateViewPager$1$1");
        try {
            ExploreViewPager viewPager = (ExploreViewPager) task.target;
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // count is the last valid page index. An empty adapter gives -1 and nothing is
                // selected; with 5 pages count is 4, and index goes to MathUtils2.clamp with
                // bounds 0 and 4.
                int count = adapter.getCount() - 1;
                if (count >= 0) {
                    viewPager.setCurrentItem(MathUtils2.clamp(task.index, 0, count), task.smooth);
                }
            }
        }
        catch (Throwable e) {
            // A rethrown throwable skips endTrace, so the trace closes only on success or on an
            // ignorable throwable.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("ExploreViewPagerComponent@6933.updateViewPager$1$1");
    }

    @Override
    public final void run() {
        // Unknown caseIndex values are ignored.
        switch (caseIndex) {
            case 0:
                runPlaybookStep(this);
                break;
            case 1:
                runHighlightSelect(this);
                break;
            case 2:
                runPagerSelect(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the case index to Object's default string to identify the job in logs.
        return caseIndex + "_" + super.toString();
    }
}
