/*
 * Component API for reading, setting and observing an integer progress value for a LifecycleOwner,
 * plus a mute switch.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SeekPlaybackControl extends ApiComponent {
    int getProgress();
    void setProgress(int progress);
    void observeProgress(LifecycleOwner owner, Function1<? super Integer, Unit> onChanged);
    void setMuted(boolean muted);
}
