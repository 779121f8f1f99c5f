/*
 * Carries up to three objects and a flag, and the $t index picks one of two follow-up steps for a
 * detail screen. Index 0 forwards the flag, an Aweme and a ValueAnimator to the seek bar
 * controller of a DetailFragmentPanel, and does so only when the panel has both a seek bar
 * container and a controller. Index 1 hands a loaded list and the flag to a DetailPanel, then
 * publishes the flag to the share view model's load-latest LiveData.
 */
package Y;

import X.TraceLogger;
import X.SeekBarController;
import X.ExceptionFilter;
import X.SeekBarContainer;
import X.DetailPanel;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.detail.ui.DetailLoadStateManager;
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public class ARunnableS6S0310000_24_I1 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public boolean z3;
    public Object l2;

    @Override
    public final void run() {
        // Dispatch on the merged lambda index.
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
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS6S0310000_24_I1 aRunnableS6S0310000_24_I1) {
        // The fields are cast before the trace section opens, and this body has no try, so a
        // failure anywhere in it goes straight to the caller.
        DetailFragmentPanel detailFragmentPanel = (DetailFragmentPanel) aRunnableS6S0310000_24_I1.l0;
        boolean z = aRunnableS6S0310000_24_I1.z3;
        Aweme aweme = (Aweme) aRunnableS6S0310000_24_I1.l1;
        ValueAnimator valueAnimator = (ValueAnimator) aRunnableS6S0310000_24_I1.l2;
        TraceLogger.beginSection("DetailFragmentPanel@5b0b.updateSeekBarState$1L");
        SeekBarContainer seekBarContainer = detailFragmentPanel.seekBarContainer;
        if (seekBarContainer != null) {
            SeekBarController seekBarController = seekBarContainer.seekBarController;
            if (seekBarController != null) {
                seekBarController.updateState(z, aweme, valueAnimator);
            }
        }
        TraceLogger.endSection("DetailFragmentPanel@5b0b.updateSeekBarState$1L");
    }

    /**
     * Leaves l1 and l2 null, so body 0 built here calls updateState with a null Aweme and a null
     * animator.
     */
    public ARunnableS6S0310000_24_I1(DetailFragmentPanel detailFragmentPanel, boolean z, int i) {
        this.$t = i;
        this.l0 = detailFragmentPanel;
        this.z3 = z;
        this.l1 = null;
        this.l2 = null;
    }

    /**
     * Stores the panel, list, view model and flag, which are the types body 1 casts its fields to.
     */
    public ARunnableS6S0310000_24_I1(DetailPanel detailPanel, List list, boolean z, BaseDetailShareVM baseDetailShareVM, int i) {
        this.$t = i;
        this.l0 = detailPanel;
        this.l1 = list;
        this.z3 = z;
        this.l2 = baseDetailShareVM;
    }

    public static final void run$1(ARunnableS6S0310000_24_I1 aRunnableS6S0310000_24_I1) {
        TraceLogger.beginSection("BaseDetailShareVM@b9a6.bindView$loadLatestStateOnSuccess$1$1$1");
        try {
            ((DetailPanel) aRunnableS6S0310000_24_I1.l0).onLoadLatestSuccess((List) aRunnableS6S0310000_24_I1.l1, aRunnableS6S0310000_24_I1.z3);
            DetailLoadStateManager detailLoadStateManager = ((BaseDetailShareVM) aRunnableS6S0310000_24_I1.l2).loadStateManager;
            // A missing load state manager yields null, and the publish step is skipped.
            MutableLiveData liveData = detailLoadStateManager == null ? null : (MutableLiveData) detailLoadStateManager.loadLatestState;
            if (liveData != null) {
                // MutableLiveData.setValue must run on the main thread, so this body has to be
                // executed there.
                liveData.setValue(Boolean.valueOf(aRunnableS6S0310000_24_I1.z3));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BaseDetailShareVM@b9a6.bindView$loadLatestStateOnSuccess$1$1$1");
    }
}
