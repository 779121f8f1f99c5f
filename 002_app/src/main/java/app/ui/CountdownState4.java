/*
 * Plain mutable holder with only public fields and no behavior, grouping countdown views, icons,
 * an AnimatorSet, a DataChannel, a CountdownTask, timing and visibility flags; TaskTipRunnable
 * reads its isDismissed flag to decide whether to skip building a tip.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CountdownState4 {
    public StyledTextView icon;
    public ConstraintLayout layout;
    public Drawable leftIcon;
    public Drawable rightIcon;
    public CountdownTask punishData;
    public AnimatorSet animatorSet;
    public AbilityHost abilityHost;
    public CountDownAssembly countDownAssembly;
    public CountdownLabel textView;
    public long lastUpdateTime;
    public int state;
    public boolean isVisible;
    public DataChannel dataChannel;
    public boolean isDismissed;
}
