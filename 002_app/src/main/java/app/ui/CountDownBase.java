/*
 * Debounces clicks. The first click disables the listener, schedules a ClickEnabler on the shared
 * main-thread handler and then runs onDebouncedClick; later clicks are dropped until that runnable
 * sets clickEnabled back.
 */
package app.ui;

import android.os.Looper;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

// Ignores further clicks until the delay has passed
public abstract class CountDownBase implements View.OnClickListener {
    /**
     * Milliseconds before clicks are accepted again, fixed for each instance.
     */
    public final long delayMillis;
    /**
     * Starts true, is cleared on an accepted click, and is set again only by ClickEnabler.
     */
    public boolean clickEnabled;
    public final ClickEnabler enableAgainRunnable;
    /**
     * One handler on the main looper is shared by every instance, so re-enabling happens on the
     * main thread.
     */
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    public CountDownBase(long delayMillis) {
        this.delayMillis = delayMillis;
        this.clickEnabled = true;
        this.enableAgainRunnable = new ClickEnabler(this);
    }

    public abstract void onDebouncedClick();

    @Override
    public final void onClick(View view) {
        if (this.clickEnabled) {
            // The flag drops before the subclass hook runs, so a click arriving from inside
            // onDebouncedClick is ignored too.
            this.clickEnabled = false;
            BPEAHandler handler = mainHandler;
            ClickEnabler runnable = this.enableAgainRunnable;
            ViewUtils.postDelayed(this.delayMillis, handler, runnable);
            onDebouncedClick();
        }
    }
}
