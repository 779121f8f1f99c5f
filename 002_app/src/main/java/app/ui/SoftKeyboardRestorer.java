/*
 * Tries again, after a delay, to show the soft keyboard for an emoji input dialog fragment. Each
 * run first checks that the fragment is resumed and its resumeFlag is set. It then shows the
 * keyboard for the fragment's editText and posts a new restorer with count plus one on that
 * editText after delayMillis. That new post happens only while editText is non-null,
 * keyboardRestoreEnabled holds, and the new count stays within maxCount.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SoftKeyboardRestorer implements Runnable {
    public final long delayMillis;
    public final LiveEmojiInputDialogFragment fragment;
    public final int maxCount;
    /**
     * Number of runs that came before this one. It starts the count toward maxCount.
     */
    public final int count;

    public SoftKeyboardRestorer(LiveEmojiInputDialogFragment liveEmojiInputDialogFragment, long j, int i, int i2) {
        this.fragment = liveEmojiInputDialogFragment;
        this.delayMillis = j;
        this.count = i;
        this.maxCount = i2;
    }

    @Override
    public final void run() {
        LiveEmojiInputDialogFragment liveEmojiInputDialogFragment = this.fragment;
        long j = this.delayMillis;
        int i = this.count;
        int i2 = this.maxCount;
        boolean z = false;
        TraceLogger.beginSection("LiveEmojiInputDialogFragment@b667.tryRestoreSoftKeyboard$1L");
        // If the fragment is not resumed or resumeFlag is false, nothing is shown and no further
        // run is posted, so the chain ends.
        if (liveEmojiInputDialogFragment.isResumed() && liveEmojiInputDialogFragment.resumeFlag) {
            KeyBoardUtil.showKeyboard(liveEmojiInputDialogFragment.getContext(), liveEmojiInputDialogFragment.editText);
            int i3 = i + 1;
            // Retry until the attempt limit is reached
            if (!(liveEmojiInputDialogFragment.editText == null || i3 > i2 || !liveEmojiInputDialogFragment.keyboardRestoreEnabled)) {
                z = true;
            }
            if (z) {
                HandlerHook.viewPostDelay(liveEmojiInputDialogFragment.editText, new SoftKeyboardRestorer(liveEmojiInputDialogFragment, j, i3, i2), j);
            }
        }
        TraceLogger.endSection("LiveEmojiInputDialogFragment@b667.tryRestoreSoftKeyboard$1L");
    }
}
