/*
 * Listener that acts when an animator ends, with the int kind choosing which of two view updates
 * runs. The three Object fields are cast to the types that kind needs, so the constructor
 * arguments must match the kind. Kind 0 puts text on a TextView and then hides another view. Kind
 * 1 hands the text to the coach NPC binder, and any other kind falls back to the empty superclass
 * callback.
 */
package Y;

import X.AnimatedImageView;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.aicoach.widget.AiCoachNpcWidget;

public class ALAdapterS0S1200000_14_I1 extends AnimatorListenerAdapter {
    public final int kind;
    public Object target;
    public String text;
    public Object subject;

    public ALAdapterS0S1200000_14_I1(Object subject, Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.subject = subject;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                applyTextAndHideView(this, animator);
                return;
            case 1:
                applyNpcText(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * Alpha is set to 0 before visibility 8 (View.GONE), so the subject ends up both transparent
     * and out of the layout.
     */
    public static final void applyTextAndHideView(ALAdapterS0S1200000_14_I1 adapter, Animator animator) {
        TextView textView = (TextView) adapter.target;
        textView.setText(adapter.text);
        ViewUtils.setAlpha((View) adapter.subject, 0.0f);
        ViewUtils.setVisibility(8, (View) adapter.subject);
    }

    public static final void applyNpcText(ALAdapterS0S1200000_14_I1 adapter, Animator animator) {
        AiCoachNpcWidget.bindNpcText((AnimatedImageView) adapter.subject, adapter.text);
    }
}
