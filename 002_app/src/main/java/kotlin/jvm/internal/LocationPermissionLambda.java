/*
 * One Function1 whose kind picks one of five callbacks around a location prompt. Kinds 1 to 4
 * record the user's choice. Each reports a "location" event with a resource string and a granted
 * flag, stores that flag in the LocationController, calls an optional Function0 and writes a
 * LocationLogger entry. These kinds differ in the reported string, the granted value and whether
 * the callback runs before or after the log, and kind 4 also makes a coarse location permission
 * request. Kind 0 instead styles an ActionButton2 and wires its click to a PoiActionClickListener.
 * Kinds 1 to 4 need the first constructor and kind 0 needs the second, because each method casts
 * the fields to one constructor's types.
 */
package kotlin.jvm.internal;

import app.ViewUtils;
import app.ui.ViewListenerUtils;
import app.LambdaBase;
import app.ui.DimenUtils;
import app.ui.PermissionHelper;
import app.ui.AppEventTracker;
import app.ui.ActionButton2;
import app.ui.DensityUtils4;
import app.ui.SlashPageHost;
import app.LocationController;
import app.LocationLogger;
import app.PoiActionClickListener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LocationPermissionLambda extends LambdaBase implements Function1 {
    /**
     * Fixed at construction; invoke returns null for any value outside 0 to 4.
     */
    public final int kind;
    /**
     * Holds the Activity for kinds 1 to 4 and the SlashPageHost for kind 0; secondValue holds the
     * LocationController or the Context in the same way.
     */
    public Object firstValue;
    public Object secondValue;
    public String firstText;
    public String secondText;
    /**
     * Holds the optional Function0 callback for kinds 1 to 4, or the PoiDetailResponse for kind 0.
     */
    public Object thirdValue;
    public String thirdText;

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return configureButton(this, obj);
            case 1:
                return allowLocation(this, obj);
            case 2:
                return denyLocation(this, obj);
            case 3:
                return allowLocationThenNotify(this, obj);
            case 4:
                return allowCoarseLocation(this, obj);
            default:
                return null;
        }
    }

    /**
     * The three strings are passed, in this order, as the first three LocationLogger.log
     * arguments.
     */
    public LocationPermissionLambda(Activity activity, LocationController locationController, String str, String str2, String str3, Function0 function0, int kind) {
        super(1);
        this.kind = kind;
        this.firstValue = activity;
        this.secondValue = locationController;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.thirdValue = function0;
    }

    /**
     * Used for kind 0. Every value is forwarded to PoiActionClickListener, and the host is also
     * passed to PoiDetailLambda.
     */
    public LocationPermissionLambda(SlashPageHost slashPageHost, Context context, String str, String str2, PoiListApi.PoiDetailResponse poiDetailResponse, String str3, int kind) {
        super(1);
        this.kind = kind;
        this.firstValue = slashPageHost;
        this.secondValue = context;
        this.firstText = str;
        this.secondText = str2;
        this.thirdValue = poiDetailResponse;
        this.thirdText = str3;
    }

    public static final Object allowLocation(LocationPermissionLambda locationPermissionLambda, Object obj) {
        AppEventTracker.Companion.getReporter().report("location", ((Activity) locationPermissionLambda.firstValue).getResources().getString(2131846166), true);
        ((LocationController) locationPermissionLambda.secondValue).setGranted(true);
        // The callback runs after setGranted has been applied and before the log entry is written.
        Function0 function0 = (Function0) locationPermissionLambda.thirdValue;
        if (function0 != null) {
            function0.invoke();
        }
        // The last flag records the choice: true here, false in denyLocation.
        LocationLogger.log(locationPermissionLambda.firstText, locationPermissionLambda.secondText, locationPermissionLambda.thirdText, true, true, true);
        return Unit.INSTANCE;
    }

    public static final Object denyLocation(LocationPermissionLambda locationPermissionLambda, Object obj) {
        // Takes the same steps as allowLocation but with false, and the callback is still called,
        // so it runs for both outcomes.
        AppEventTracker.Companion.getReporter().report("location", ((Activity) locationPermissionLambda.firstValue).getResources().getString(2131846165), false);
        ((LocationController) locationPermissionLambda.secondValue).setGranted(false);
        Function0 function0 = (Function0) locationPermissionLambda.thirdValue;
        if (function0 != null) {
            function0.invoke();
        }
        LocationLogger.log(locationPermissionLambda.firstText, locationPermissionLambda.secondText, locationPermissionLambda.thirdText, true, true, false);
        return Unit.INSTANCE;
    }

    /**
     * Unlike allowLocation, this writes the log entry before the callback runs.
     */
    public static final Object allowLocationThenNotify(LocationPermissionLambda locationPermissionLambda, Object obj) {
        AppEventTracker.Companion.getReporter().report("location", ((Activity) locationPermissionLambda.firstValue).getResources().getString(2131846370), true);
        ((LocationController) locationPermissionLambda.secondValue).setGranted(true);
        LocationLogger.log(locationPermissionLambda.firstText, locationPermissionLambda.secondText, locationPermissionLambda.thirdText, true, true, true);
        Function0 function0 = (Function0) locationPermissionLambda.thirdValue;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Works like allowLocationThenNotify but also hands ACCESS_COARSE_LOCATION to
     * PermissionHelper.handlePermission, so the callback runs only after that request is issued.
     */
    public static final Object allowCoarseLocation(LocationPermissionLambda locationPermissionLambda, Object obj) {
        AppEventTracker.Companion.getReporter().report("location", ((Activity) locationPermissionLambda.firstValue).getResources().getString(2131846371), true);
        ((LocationController) locationPermissionLambda.secondValue).setGranted(true);
        LocationLogger.log(locationPermissionLambda.firstText, locationPermissionLambda.secondText, locationPermissionLambda.thirdText, true, true, true);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        Activity activity = (Activity) locationPermissionLambda.firstValue;
        permissionHelper.getClass();
        // The permission string is the standard Android manifest permission name.
        PermissionHelper.handlePermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
        Function0 function0 = (Function0) locationPermissionLambda.thirdValue;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public static Object configureButton(LocationPermissionLambda locationPermissionLambda, Object obj) {
        ActionButton2 button = (ActionButton2) obj;
        // The button must already have layout parameters, because the next lines change them in
        // place.
        button.setText(2131825169);
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width follows the content, and
        // setMinWidth below keeps it from shrinking under 122 dp.
        layoutParams.width = -2;
        ViewUtils.applyLayoutParams(button, layoutParams);
        button.setButtonVariant(1);
        button.setButtonSize(3);
        DensityUtils4 densityUtils = DensityUtils4.INSTANCE;
        Integer integer = 122;
        densityUtils.getClass();
        // The 122 dp minimum is converted to pixels and rounded to an int.
        button.setMinWidth(DimenUtils.roundToInt(DensityUtils4.dpToPx(integer)));
        ViewUtils.setClickListener(button, new PoiActionClickListener((SlashPageHost) locationPermissionLambda.firstValue, (Context) locationPermissionLambda.secondValue, locationPermissionLambda.firstText, locationPermissionLambda.secondText, (PoiListApi.PoiDetailResponse) locationPermissionLambda.thirdValue, locationPermissionLambda.thirdText));
        // This parent step is skipped when the button has no parent or its parent is not a View.
        ViewParent parent = button.getParent();
        if (parent instanceof View) {
            View view = (View) parent;
            if (view != null) {
                ViewListenerUtils.runOnView(view, new PoiDetailLambda(button, (SlashPageHost) locationPermissionLambda.firstValue, 7));
            }
        }
        return Unit.INSTANCE;
    }
}
