/*
 * Carries one of two deferred UI actions behind a single Runnable, chosen by $t. Case 0 scrolls a
 * RecyclerView held in l0 toward its second-to-last item. Case 1 fades the background of an
 * UpvotePanelListCell held in l0 from color i1 to i2. Each run$ method wraps its body in a
 * TraceLogger section and swallows only throwables that ExceptionFilter calls ignorable; a
 * rethrown one skips endSection. The meaning of l0, i1 and i2 depends on $t, so the constructor
 * arguments must match the chosen case.
 */
package Y;

import app.ui.RecyclerAdapter;
import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.ExceptionFilter;
import app.ui.ExperimentConfig8;
import app.ui.FooterDefaults;
import app.ui.LocateUtils;
import app.ui.UpvotePanelItem;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.Pair;

public class ARunnableS11S0102000_33_I1 implements Runnable {
    // selects which body run() executes
    public final int $t;
    public Object l0;
    public int i1;
    public int i2;

    public ARunnableS11S0102000_33_I1(Object obj, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = obj;
        this.i1 = i;
        this.i2 = i2;
    }

    public static final void run$0(ARunnableS11S0102000_33_I1 runnable) {
        TraceLogger.beginSection("AdjustablePaddingTargetFooter@578.checkFirstSugState$2$1");
        try {
            runnable.LIZ$0();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AdjustablePaddingTargetFooter@578.checkFirstSugState$2$1");
    }

    public static final void run$1(ARunnableS11S0102000_33_I1 runnable) {
        TraceLogger.beginSection("UpvotePanelListCell@a4df.highLight$1");
        try {
            runnable.LIZ$1();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("UpvotePanelListCell@a4df.highLight$1");
    }

    /**
     * The target is the adapter count minus two, so 10 items give position 8, and a missing
     * adapter gives -2. Bit 2 of ExperimentConfig8.flags picks the path: a flag value of 3 (3 & 2
     * = 2) uses LocateUtils on a LinearLayoutManager, while a value of 1 falls back to
     * RecyclerView.smoothScrollToPosition. Under the flag, any other layout manager scrolls
     * nothing.
     */
    public final void LIZ$0() {
        try {
            RecyclerAdapter adapter = ((RecyclerView) this.l0).getAdapter();
            int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 2;
            if ((((Number) ExperimentConfig8.flags.getValue()).intValue() & 2) != 0) {
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.l0).getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (linearLayoutManager != null) {
                        LocateUtils.smoothScrollToPosition(linearLayoutManager, itemCount, ((RecyclerView) this.l0).getContext(), FooterDefaults.DEFAULT, 8);
                    }
                }
            } else {
                ((RecyclerView) this.l0).smoothScrollToPosition(itemCount);
            }
            Boolean bool = Boolean.TRUE;
            new Pair("willScroll", bool);
            Integer valueOf = Integer.valueOf(this.i1);
            new Pair("pos", valueOf);
            Integer valueOf2 = Integer.valueOf(this.i2);
            new Pair("currentLast", valueOf2);
            Integer valueOf3 = Integer.valueOf(itemCount);
            new Pair("endPos", valueOf3);
        } catch (Exception e) {
            // scrolling failures are ignored
        }
    }

    /**
     * Animates backgroundColor over 3000 ms. ArgbEvaluator blends each color channel separately
     * instead of interpolating the packed int, which would pass through unrelated hues. Afterwards
     * needHighlight is cleared on the cell's item when one is bound.
     */
    public final void LIZ$1() {
        ObjectAnimator ofInt = ObjectAnimator.ofInt(((UpvotePanelListCell) this.l0).itemView, "backgroundColor", new int[]{this.i1, this.i2});
        ofInt.setDuration(3000);
        ofInt.setEvaluator(new ArgbEvaluator());
        ViewUtils.startAnimator(ofInt);
        UpvotePanelItem upvotePanelItem = (UpvotePanelItem) ((UpvotePanelListCell) this.l0).getItem();
        if (upvotePanelItem != null) {
            upvotePanelItem.needHighlight = false;
        }
    }

    @Override
    public final void run() {
        // Any $t other than 0 or 1 makes run() a no-op.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the case number so log output shows which action an instance carries.
        return this.$t + "_" + super.toString();
    }
}
