/*
 * Runs one of two deferred UI tasks, chosen by $t, from one int and five untyped references. Value
 * 0 hands a LivePhotoStarter to CommentImageUtils.startAtPosition on the assem's ZoomRecyclerView.
 * Value 1 passes a spannable text, a notice and callbacks to NoticeTextBinder.applyEllipsizedText
 * along with the text view's width at run time. Both run inside TraceLogger begin/end and send any
 * Throwable to ExceptionFilter, rethrowing what it does not swallow.
 */
package Y;

import X.TraceLogger;
import X.PlayerController2;
import X.ExceptionFilter;
import X.CommentImageUtils;
import X.ZoomRecyclerView;
import X.NoticeSpanListener;
import X.NoticeSpanCallback;
import X.LivePhotoStarter;
import X.LivePhotoPlayer;
import X.NoticeTextBinder;

import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.comment.model.CommentLivePhotoInfoModel;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoAssem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;

public class ARunnableS3S0501000_37_I1 implements Runnable {
    public final int $t;
    public int i5;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    /**
     * Arguments are stored out of order: obj goes to l1, obj2 to l4, obj3 to l3, obj4 to l0 and
     * obj5 to l2. Callers must order them so that each slot matches the cast the chosen variant
     * applies, or the cast throws inside the try block.
     */
    public ARunnableS3S0501000_37_I1(int i, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i2) {
        this.$t = i2;
        this.i5 = i;
        this.l0 = obj4;
        this.l1 = obj;
        this.l2 = obj5;
        this.l3 = obj3;
        this.l4 = obj2;
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    @Override
    public final void run() {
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

    public static final void run$0(ARunnableS3S0501000_37_I1 runnable) {
        TraceLogger.begin("CommentInnerPhotoAssem@eb60.tryStartLivePhoto$setPlayerContainer$1$3");
        try {
            CommentInnerPhotoAssem commentInnerPhotoAssem = (CommentInnerPhotoAssem) runnable.l0;
            FrameLayout frameLayout = (FrameLayout) runnable.l1;
            PlayerController2 playerController2 = (PlayerController2) runnable.l2;
            LivePhotoPlayer livePhotoPlayer = (LivePhotoPlayer) runnable.l3;
            CommentLivePhotoInfoModel commentLivePhotoInfoModel = (CommentLivePhotoInfoModel) runnable.l4;
            // i5 is shifted down by one before use, so i5 = 3 gives position 2 and i5 = 0 gives
            // -1.
            int i2 = runnable.i5 - 1;
            ZoomRecyclerView zoomRecyclerView = commentInnerPhotoAssem.zoomRecyclerView;
            // When the assem has no zoomRecyclerView, this variant does nothing between the trace
            // markers.
            if (zoomRecyclerView != null) {
                CommentImageUtils.startAtPosition(zoomRecyclerView, new LivePhotoStarter(i2, frameLayout, commentLivePhotoInfoModel, livePhotoPlayer, commentInnerPhotoAssem, playerController2));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentInnerPhotoAssem@eb60.tryStartLivePhoto$setPlayerContainer$1$3");
    }

    public static final void run$1(ARunnableS3S0501000_37_I1 runnable) {
        TraceLogger.begin("MTNewBaseNotificationHolderKt@2350.addTimeAndSetEllipsized$1");
        try {
            TextView textView = (TextView) runnable.l0;
            // The width is read when this runs, not when the runnable was built, and a view not
            // yet laid out reports 0. In this variant i5 is passed through without the shift
            // variant 0 applies.
            NoticeTextBinder.applyEllipsizedText(textView, (SpannableStringBuilder) runnable.l1, (BaseNotice) runnable.l2, runnable.i5, textView.getWidth(), (NoticeSpanCallback) runnable.l3, (NoticeSpanListener) runnable.l4);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("MTNewBaseNotificationHolderKt@2350.addTimeAndSetEllipsized$1");
    }
}
