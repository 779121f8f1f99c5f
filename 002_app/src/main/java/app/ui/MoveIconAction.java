/*
 * Function2 that centers the icon container on a point. Each argument is read as a Number, and
 * half the container's width or height is subtracted to give its translation. For example, x = 100
 * with a 46 px wide container gives translationX 77. Before layout the size is 0, so the
 * translation equals the point.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoveIconAction extends LambdaBase implements Function2 {
    public final GroupShotEntryView view;

    public MoveIconAction(GroupShotEntryView groupShotEntryView) {
        super(2);
        this.view = groupShotEntryView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float centerX = ((Number) obj).floatValue();
        float centerY = ((Number) obj2).floatValue();
        FrameLayout containerForX = this.view.iconContainer;
        ViewUtils.setTranslationX(containerForX, centerX - (((float) containerForX.getWidth()) / 2.0f));
        FrameLayout containerForY = this.view.iconContainer;
        ViewUtils.setTranslationY(containerForY, centerY - (((float) containerForY.getHeight()) / 2.0f));
        return Unit.INSTANCE;
    }
}
