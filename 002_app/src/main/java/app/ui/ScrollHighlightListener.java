/*
 * Debounces scrolling. Each scroll change removes every pending callback and message on the
 * handler, then hands it a SwitchRunnable for the fragment with a 500 ms delay. Continuous
 * scrolling therefore keeps pushing the runnable back.
 */
package app.ui;

import android.os.Handler;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment;

public final class ScrollHighlightListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Handler handler;
    public final ViewerHighLightIntroDialogFragment fragment;
    public ScrollHighlightListener(BPEAHandler handler,com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment fragment) {
        this.handler = handler;
        this.fragment = fragment;
    }
    @Override
    public final void onScrollChanged() {
        this.handler.removeCallbacksAndMessages(null);
        ViewUtils.postDelayed(500L, this.handler, new adapters.SwitchRunnable(this.fragment, 114));
    }
}
