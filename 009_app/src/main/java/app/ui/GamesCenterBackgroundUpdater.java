/*
 * Gives a ButtonView a rounded, solid-coloured background. The colour resource is resolved against
 * the fragment's context, and the corner radius is 200 dp, converted to pixels.
 */
package app.ui;

import android.content.Context;

import X._02pH;

import com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GamesCenterBackgroundUpdater extends _02pH implements Function1<ButtonView, Unit> {
    public final GamesCenterFragment fragment;

    public GamesCenterBackgroundUpdater(GamesCenterFragment gamesCenterFragment) {
        super(1);
        this.fragment = gamesCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ButtonView buttonView) {
        Context context = this.fragment.getContext();
        // When the fragment is detached its context is null, and the button keeps whatever
        // background it already had.
        if (context != null) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.color = ColorResolver.resolve(2131100594, context);
            gradientDrawableBuilder.cornerRadius = DimensionUtils.dpToPx(200);
            buttonView.setBackground(gradientDrawableBuilder.build(context));
        }
        return Unit.INSTANCE;
    }
}
