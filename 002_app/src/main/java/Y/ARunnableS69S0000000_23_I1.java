/*
 * Each of the three indices that run() accepts opens and immediately closes a different named
 * trace section, with nothing done in between. Any other index, negative ones included, is a
 * no-op. The static bodies receive the instance but read none of its state.
 */
package Y;

import X.TraceLogger;
import X.TextStickerPresenter;
import X.TextStickerPresenter2;

public class ARunnableS69S0000000_23_I1 implements Runnable {
    /**
     * Set once by whichever constructor is used; only 0, 1 and 2 lead to any work.
     */
    public final int $t;

    public ARunnableS69S0000000_23_I1(int i) {
        this.$t = i;
    }

    public ARunnableS69S0000000_23_I1(TextStickerPresenter presenter, int i) {
        this.$t = i;
    }

    public ARunnableS69S0000000_23_I1(TextStickerPresenter2 textStickerPresenter2, int i) {
        this.$t = i;
    }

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
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Output starts with the index, such as "2_" for the third trace body, so instances can be
        // told apart in logs.
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS69S0000000_23_I1 aRunnableS69S0000000_23_I1) {
        TraceLogger.beginSection("EditNavigationComponent@8d19.saveAndQuit$1");
        TraceLogger.endSection("EditNavigationComponent@8d19.saveAndQuit$1");
    }

    public static final void run$1(ARunnableS69S0000000_23_I1 aRunnableS69S0000000_23_I1) {
        TraceLogger.beginSection("EditTextStickerController@f6fd.initPlayingRefreshTask$1$firstTimeJob$1");
        TraceLogger.endSection("EditTextStickerController@f6fd.initPlayingRefreshTask$1$firstTimeJob$1");
    }

    public static final void run$2(ARunnableS69S0000000_23_I1 aRunnableS69S0000000_23_I1) {
        TraceLogger.beginSection("FTCEditTextStickerController@69fb.initPlayingRefreshTask$1$firstTimeJob$1");
        TraceLogger.endSection("FTCEditTextStickerController@69fb.initPlayingRefreshTask$1$firstTimeJob$1");
    }
}
