/*
 * Sets a rounded background on an ActionButton2 for the view-all activity. The color comes from a
 * resource and the corner radius is 200 dp converted to pixels.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterViewAllActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAllBackgroundSetter extends LambdaBase implements Function1<ActionButton2, Unit> {
    public final GamesCenterViewAllActivity activity;

    public ViewAllBackgroundSetter(GamesCenterViewAllActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final Object invoke(Object obj) {
        ActionButton2 viewAllUi = (ActionButton2) obj;
        BackgroundBuilder builder = new BackgroundBuilder();
        // The activity is the context for both the color and the build, so unlike
        // GamesCenterBackgroundSetter there is no null-context case.
        builder.color = AttrResolver.colorOf(2131100383, this.activity);
        builder.cornerRadius = DimensionUtils.dpToPx(200);
        viewAllUi.setBackground(builder.build(this.activity));
        return Unit.INSTANCE;
    }
}
