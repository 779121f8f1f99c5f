/*
 * Configures the games center button with wrap-content width, the rounded background from
 * GamesCenterBackgroundUpdater, a fixed text resource and a ChatClickListener bound to the
 * fragment.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import X._02pH;

import com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GamesCenterTextBinder extends _02pH implements Function1<ButtonView, Unit> {
    public final GamesCenterFragment fragment;

    public GamesCenterTextBinder(GamesCenterFragment gamesCenterFragment) {
        super(1);
        this.fragment = gamesCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ButtonView buttonView) {
        ViewGroup.LayoutParams layoutParams = buttonView.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The edited params are set back on the button
        // through ViewUtils.
        layoutParams.width = -2;
        ViewUtils.setLayoutParams(buttonView, layoutParams);
        buttonView.configure(new GamesCenterBackgroundUpdater(this.fragment));
        ((TextView) buttonView).setText(2131838385);
        ViewUtils.setClickListener(buttonView, new ChatClickListener(this.fragment));
        return Unit.INSTANCE;
    }
}
