/*
 * Runs one of four deferred UI tasks chosen by type, reusing the fields owner, size, target and
 * data. Type 0 animates a panel's height, type 1 turns a bitmap into a drawable and hands it to a
 * callback, type 2 scrolls a list to a position and selects it, and type 3 conditionally posts a
 * follow-up action to a fragment's view. Each task runs inside a TraceLogger begin/end pair.
 * Throwables that ExceptionFilter.isIgnorable accepts are swallowed; others are rethrown.
 */
package Y;

import app.CenterSelectionView;
import app.EndIconBinder;
import app.ExceptionFilter;
import app.ui.ScrollableThoughtFrameLayout;
import app.SelectionItem;
import app.SelectionListener;
import app.TraceLogger;
import app.ui.VerifyContext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedPanelFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ARunnableS9S0301000_32_I1 implements Runnable {

    public final int type;

    public Object owner;
    public int size;
    public Object target;
    public Object data;

    /**
     * Clears the fragment's heightRunnable before the attachment check, so the reference is
     * dropped even when the layout is detached and nothing is animated.
     */
    public final void startHeightAnimation() {
        ((SocialThoughtAggregatedPanelFragment) this.owner).heightRunnable = null;
        if (!((ScrollableThoughtFrameLayout) this.target).isAttachedToWindow()) {
            return;
        }
        // Animates from the Integer start height in data to the target height in size; for
        // example, data 400 and size 900 run from 400 to 900 over 260 ms.
        ValueAnimator animator = ValueAnimator.ofInt((Integer) this.data, this.size);
        ScrollableThoughtFrameLayout layout = (ScrollableThoughtFrameLayout) this.target;
        SocialThoughtAggregatedPanelFragment fragment = (SocialThoughtAggregatedPanelFragment) this.owner;
        animator.setDuration(260L);
        animator.setInterpolator(new PathInterpolator(0.33f, 0.86f, 0.2f, 1.0f));
        animator.addUpdateListener(new AUListenerS264S0100000_32_I1(layout, 1));
        animator.addListener(new ALAdapterS19S0100000_32_I1(fragment, 0));
        ((SocialThoughtAggregatedPanelFragment) this.owner).animator = animator;
        animator.start();
    }

    public static final void runStartHeightAnimation(ARunnableS9S0301000_32_I1 i) {
        TraceLogger.begin("SocialThoughtAggregatedPanelFragment@cdb5.onCreateView$startHeightAnimation$1");
        try {
            i.startHeightAnimation();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SocialThoughtAggregatedPanelFragment@cdb5.onCreateView$startHeightAnimation$1");
    }

    /**
     * Here owner is a Function1 callback, target is a Context and data is a Bitmap; the drawable
     * is passed to the callback.
     */
    public static final void runLoadEndIcon(ARunnableS9S0301000_32_I1 i) {
        TraceLogger.begin("TakoMiddlePageSugEndIconBinder@c391.loadEndIcon$2$onCompleted$1");
        try {
            Function1 callback = (Function1) i.owner;
            EndIconBinder endIconBinder = EndIconBinder.instance;
            Context context = (Context) i.target;
            Bitmap bitmap = (Bitmap) i.data;
            int size = i.size;
            // Calling getClass() dereferences EndIconBinder.instance, so a null instance throws
            // here before any drawing work.
            endIconBinder.getClass();
            Resources resources = context.getResources();
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            // Gives the drawable square bounds, e.g. size 48 gives (0, 0, 48, 48).
            drawable.setBounds(0, 0, size, size);
            callback.invoke(drawable);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("TakoMiddlePageSugEndIconBinder@c391.loadEndIcon$2$onCompleted$1");
    }

    /**
     * Scrolls to the position in size, installs target as the listener, notifies it with
     * onSelected(position, true), and only then updates selectedIndex. A listener reading
     * selectedIndex during the callback therefore still sees the previous value.
     */
    public final void selectPosition() {
        ((CenterSelectionView) this.owner).recyclerView.smoothScrollToPosition(this.size);
        ((CenterSelectionView) this.owner).selectionListener = (SelectionListener) this.target;
        // ListProtector.get is given the list and the index in size.
        Object item = ListProtector.get((List) this.data, this.size);
        int position = this.size;
        CenterSelectionView selectionView = (CenterSelectionView) this.owner;
        SelectionItem selectionItem = (SelectionItem) item;
        SelectionListener listener = selectionView.selectionListener;
        // Because the listener was just assigned from target, this null check only skips the
        // notification when target is null.
        if (listener != null) {
            listener.onSelected(position, true);
        }
        selectionView.selectedIndex = position;
    }

    public static final void runSelectPosition(ARunnableS9S0301000_32_I1 i) {
        TraceLogger.begin("CenterSelectionView@80dd.setData$1$1");
        try {
            i.selectPosition();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.setData$1$1");
    }

    /**
     * Here owner is the VerifyContext, target is a Fragment and data is the Function0 to run.
     * Nothing happens unless shouldShow(owner, size) returns true.
     */
    public static final void runSwitchCandidate(ARunnableS9S0301000_32_I1 i) {
        TraceLogger.begin("VerifyCandidateSwitchUi@603e.performCandidateVerificationAfterHideKeyboard$switchCandidate$1");
        try {
            if (VerifyContext.shouldShow((VerifyContext) i.owner, i.size)) {
                ARunnableS128S0100000_32_I1 runnable = new ARunnableS128S0100000_32_I1((Function0) i.data, 90);
                View view = ((Fragment) i.target).getView();
                // Posts with zero delay when the fragment has a view; with no view, the action
                // runs synchronously on the current thread.
                if (view != null) {
                    HandlerHook.viewPostDelay(view, runnable, 0L);
                } else {
                    runnable.run();
                }
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("VerifyCandidateSwitchUi@603e.performCandidateVerificationAfterHideKeyboard$switchCandidate$1");
    }

    /**
     * Argument order does not match the field order: obj goes to target, obj2 to owner, i to size,
     * obj3 to data, and i2 to type.
     */
    public ARunnableS9S0301000_32_I1(int i, Object obj, Object obj2, Object obj3, int i2) {
        this.type = i2;
        this.owner = obj2;
        this.size = i;
        this.target = obj;
        this.data = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runStartHeightAnimation(this);
                break;
            case 1:
                runLoadEndIcon(this);
                break;
            case 2:
                runSelectPosition(this);
                break;
            case 3:
                runSwitchCandidate(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append(this.type).append("_").append(super.toString()).toString();
    }
}
