/*
 * Groups three deferred tasks behind one Runnable, chosen by kind. Each task reads target plus two
 * ints named fromColor and toColor, whose meaning depends on the task. Kind 0 compares them as old
 * and new values for ChatLinearLayoutManager listeners, kind 1 uses them as a selection count and
 * an item index for an ImageAdapter, and kind 2 animates a cell background between them as colors.
 * Each task runs inside a trace section and rethrows only throwables that ExceptionFilter.handle
 * declines.
 */
package tasks;

import common.TraceLogger;
import common.ViewUtils;
import app.ui.ImageAdapter;
import common.LambdaBase;
import common.ExceptionFilter;
import app.ui.ChatMessage4;
import app.ui.UpvoteUserCellModel;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatScrollRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public Object target;
    public int fromColor;
    public int toColor;

    public ChatScrollRunnable(int fromColor, int toColor, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    /**
     * Clears the manager's heightSettleRunnable, then tells each height listener whether the value
     * grew. Example: fromColor 400 and toColor 520 passes true, 520 and 400 passes false, and
     * equal values notify no listener.
     */
    public static final void scheduleHeightSettleNotify(ChatScrollRunnable runnable) {
        TraceLogger.beginSection("ChatLinearLayoutManager@3b13.scheduleHeightSettleNotify$runnable$1");
        try {
            ChatLinearLayoutManager manager = (ChatLinearLayoutManager) runnable.target;
            manager.heightSettleRunnable = null;
            int fromColor = runnable.fromColor;
            int toColor = runnable.toColor;
            if (fromColor != toColor) {
                boolean grew = fromColor < toColor;
                for (Function1<Boolean, Unit> function : manager.heightChangeListeners) {
                    function.invoke(grew);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ChatLinearLayoutManager@3b13.scheduleHeightSettleNotify$runnable$1");
    }

    /**
     * When fromColor equals the adapter's selectLimit, every row is refreshed; otherwise only the
     * row at index toColor is. After that, onSelectionChanged, if set, receives selectedImages.
     */
    public static final void handleImageSelected(ChatScrollRunnable runnable) {
        TraceLogger.beginSection("ImageChooseAdapter@8d6d.handleImageSelected$3$1");
        try {
            int fromColor = runnable.fromColor;
            ImageAdapter adapter = (ImageAdapter) runnable.target;
            if (fromColor == adapter.selectLimit) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(runnable.toColor);
            }
            ImageAdapter adapter1 = (ImageAdapter) runnable.target;
            LambdaBase callback = adapter1.onSelectionChanged;
            if (callback != null) {
                ((Function1) callback).invoke(adapter1.selectedImages);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ImageChooseAdapter@8d6d.handleImageSelected$3$1");
    }

    public static final void highLight(ChatScrollRunnable runnable) {
        TraceLogger.beginSection("BaseRepostCell@a2f9.highLight$1");
        try {
            runnable.animateBackgroundHighlight();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BaseRepostCell@a2f9.highLight$1");
    }

    /**
     * Animates itemView's backgroundColor from fromColor to toColor over 3000 ms. ArgbEvaluator
     * blends each channel separately instead of interpolating the packed int. It then sets
     * needHighlight to false on the item's cell model, skipping that step when the item or the
     * cell model is null.
     */
    public final void animateBackgroundHighlight() {
        ObjectAnimator animator = ObjectAnimator.ofInt(((BaseRepostCell) target).itemView, "backgroundColor", new int[]{fromColor, toColor});
        animator.setDuration(3000);
        animator.setEvaluator(new ArgbEvaluator());
        ViewUtils.startAnimator(animator);
        ChatMessage4 item = (ChatMessage4) ((BaseRepostCell) target).getItem();
        if (item != null) {
            UpvoteUserCellModel cellModel = item.cellModel;
            if (cellModel != null) {
                cellModel.needHighlight = false;
            }
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        switch (kind) {
            case 0:
                scheduleHeightSettleNotify(this);
                return;
            case 1:
                handleImageSelected(this);
                return;
            case 2:
                highLight(this);
                return;
            default:
                return;
        }
    }
}
