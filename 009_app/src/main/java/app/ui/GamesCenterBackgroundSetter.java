/*
 * Gives an ActionButton2 a rounded background for the games center fragment. A BackgroundBuilder
 * gets a color resolved from a resource against the fragment's context and a 200 dp corner radius
 * converted to pixels. It is then built with the captured view's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GamesCenterBackgroundSetter extends LambdaBase implements Function1<ActionButton2, Unit> {
    public final View view;
    public final GamesCenterFragment fragment;

    public GamesCenterBackgroundSetter(View view, GamesCenterFragment fragment) {
        super(1);
        this.view = view;
        this.fragment = fragment;
    }

    public final Object invoke(Object obj) {
        ActionButton2 gamesUi = (ActionButton2) obj;
        BackgroundBuilder builder = new BackgroundBuilder();
        Context context = this.fragment.getContext();
        // getContext returns null when the fragment is not attached, and in that case the
        // builder's color is left null.
        builder.color = context != null ? AttrResolver.colorOf(2131100594, context) : null;
        builder.cornerRadius = DimensionUtils.dpToPx(200);
        gamesUi.setBackground(builder.build(this.view.getContext()));
        return Unit.INSTANCE;
    }
}
