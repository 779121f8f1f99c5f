/*
 * Function1 that runs one of nine UI actions, chosen by the index given at construction. Indices 0
 * to 5 cast the argument to RetakeTimeSpeedController and set its timeline visibility. Index 6
 * refreshes the adapter of an AdapterHolder, 7 hands a String to a new StateRef's create, and 8
 * resolves a font from a String alias. Each call uses only its argument and the index, so one
 * instance can be invoked again and again.
 */
package kotlin.jvm.internal;

import app.ui.AdapterHolder;
import app.ApiComponent;
import app.ui.FontManager;
import app.HostActivity;
import app.LambdaBase;
import app.ui.RetakeTimeSpeedController;
import app.ui.StateRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ViewActionFunction extends LambdaBase implements Function1 {

    /**
     * Set once per instance; an index outside 0 to 8 makes invoke return null without touching the
     * argument.
     */
    public final int index;

    public ViewActionFunction(int index) {
        super(1);
        this.index = index;
    }

    public ViewActionFunction(HostActivity hostActivity, int index) {
        super(1);
        this.index = index;
    }

    public static Object hideTimelineFirst(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        // The argument must be both an ApiComponent and a RetakeTimeSpeedController, or one of the
        // casts throws ClassCastException.
        RetakeTimeSpeedController ctrl = (RetakeTimeSpeedController) component;
        ctrl.setTimelineVisible(false);
        return Unit.INSTANCE;
    }

    public static Object showTimelineFirst(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        RetakeTimeSpeedController ctrl = (RetakeTimeSpeedController) component;
        ctrl.setTimelineVisible(true);
        return Unit.INSTANCE;
    }

    public static Object showTimelineSecond(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        RetakeTimeSpeedController ctrl = (RetakeTimeSpeedController) component;
        ctrl.setTimelineVisible(true);
        return Unit.INSTANCE;
    }

    public static Object showTimelineThird(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        RetakeTimeSpeedController ctrl = (RetakeTimeSpeedController) component;
        ctrl.setTimelineVisible(true);
        return Unit.INSTANCE;
    }

    public static Object hideTimelineSecond(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        RetakeTimeSpeedController ctrl = (RetakeTimeSpeedController) component;
        ctrl.setTimelineVisible(false);
        return Unit.INSTANCE;
    }

    public static Object showTimelineFourth(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        RetakeTimeSpeedController ctrl = (RetakeTimeSpeedController) component;
        ctrl.setTimelineVisible(true);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg) {
        // Visibility mapping: indices 0 and 4 hide the timeline, and 1, 2, 3 and 5 show it.
        switch (index) {
            case 0:
                return hideTimelineFirst(this, arg);
            case 1:
                return showTimelineFirst(this, arg);
            case 2:
                return showTimelineSecond(this, arg);
            case 3:
                return showTimelineThird(this, arg);
            case 4:
                return hideTimelineSecond(this, arg);
            case 5:
                return showTimelineFourth(this, arg);
            case 6:
                return notifyAdapterChanged(this, arg);
            case 7:
                return createStateRef(this, arg);
            case 8:
                return resolveFontStyle(this, arg);
            default:
                return null;
        }
    }

    public static Object notifyAdapterChanged(ViewActionFunction _this, Object arg) {
        ApiComponent component = (ApiComponent) arg;
        AdapterHolder holder = (AdapterHolder) component;
        // notifyDataSetChanged tells the adapter that all of its data may have changed, so the
        // whole list rebinds instead of only one changed range.
        holder.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public static final Object createStateRef(ViewActionFunction _this, Object arg) {
        String stateValue = (String) arg;
        // Returns whatever StateRef.create produces for the string, not the new StateRef object
        // itself.
        return new StateRef().create(stateValue);
    }

    public static final Object resolveFontStyle(ViewActionFunction _this, Object arg) {
        String fontAlias = (String) arg;
        // The result comes straight from FontManager.resolveFont; an argument that is not a String
        // throws ClassCastException at the cast.
        return FontManager.resolveFont(fontAlias);
    }
}
