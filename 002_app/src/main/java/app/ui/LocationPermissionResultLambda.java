/*
 * Applies a location permission result to a location scope settings sheet. If permission is
 * granted, it unchecks the first option, then checks and selects scope 2 or 3. It then starts the
 * loading animation, registers a room observer for the sheet, and shows a toast if location
 * services are off. If permission is denied, it only sets the selected scope to 1. All of this
 * runs between TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet;
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet$requestLocationPermission$1$1", f = "LiveLocationScopeSettingSheet.kt", l = {}, m = "invokeSuspend")
public final class LocationPermissionResultLambda extends _03X7 implements Function2 {

    public final boolean isGranted;
    // Only the values 2 and 3 are matched here. Null or any other value falls through to the
    // HostAddLocationSetting check.
    public final Integer permissionState;
    public final LiveLocationScopeSettingSheet sheet;

    @Override
    public final Object invokeSuspend(Object result) {
        var traceName = "LiveLocationScopeSettingSheet@e317.requestLocationPermission$1$1";
        TraceLogger.begin(traceName);
        _03Y4.LJFF();
        ResultUtils.LIZIZ(result);
        if (isGranted) {
            Integer value1 = permissionState;
            // For example, state 3 ends with option one unchecked, option three checked and
            // selectedScope set to 3. State 2 does the same with option two.
            if (value1 != null && value1.intValue() == 3) {
                CheckableView3 view1 = sheet.firstOptionToggle;
                // Any toggle may be null, so a missing view is skipped but selectedScope is still
                // set.
                if (view1 != null) {
                    view1.setChecked(false);
                }
                CheckableView3 view2 = sheet.thirdOptionToggle;
                if (view2 != null) {
                    view2.setChecked(true);
                }
                sheet.selectedScope = 3;
            } else {
                Integer value2 = permissionState;
                if (value2 != null && value2.intValue() == 2) {
                    CheckableView3 view1 = sheet.firstOptionToggle;
                    if (view1 != null) {
                        view1.setChecked(false);
                    }
                    CheckableView3 view2 = sheet.secondOptionToggle;
                    if (view2 != null) {
                        view2.setChecked(true);
                    }
                    sheet.selectedScope = 2;
                } else {
                    // When no state matches, the V1 variant picks scope 3 and any other variant
                    // picks scope 2.
                    if (HostAddLocationSetting.INSTANCE.isV1()) {
                        CheckableView3 view = sheet.firstOptionToggle;
                        if (view != null) {
                            view.setChecked(false);
                        }
                        CheckableView3 view1 = sheet.thirdOptionToggle;
                        if (view1 != null) {
                            view1.setChecked(true);
                        }
                        sheet.selectedScope = 3;
                    } else {
                        CheckableView3 view = sheet.firstOptionToggle;
                        if (view != null) {
                            view.setChecked(false);
                        }
                        CheckableView3 view1 = sheet.secondOptionToggle;
                        if (view1 != null) {
                            view1.setChecked(true);
                        }
                        sheet.selectedScope = 2;
                    }
                }
            }
            sheet.startLoadingAnimation();
            var sheet = this.sheet;
            // getClass throws a NullPointerException if the sheet is null, before the sheet is
            // given to SheetSubscriber.
            sheet.getClass();
            ServiceLocator7.getService(IRoomFunctionService.class).registerRoomObserver(new SheetSubscriber(sheet));
            var hostContext = ServiceLocator7.getService(IHostAppContext.class);
            // A missing host context is treated the same as location services being off, so the
            // toast shows in both cases.
            if (hostContext == null || !hostContext.isLocationServiceEnabled(sheet.getContext())) {
                ToastUtils.showToast(2131857043);
            }
        } else {
            // A denied request leaves the toggles as they are and only resets the selected scope.
            sheet.selectedScope = 1;
        }
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end(traceName);
        return result2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each invoke makes a fresh instance through create, with the second argument as its
        // completion, and runs the body with Unit as its result.
        return ((a) (Object) create(arg1, (_03X3) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        // The copy keeps the same permission result, state and sheet, so every invocation applies
        // the same changes.
        var instance = new LocationPermissionResultLambda(isGranted, permissionState, sheet, (_03X3) completion);
        return (_03X3<Unit>) (_03X3) instance;
    }

    public LocationPermissionResultLambda(boolean isGranted, Integer permissionState, LiveLocationScopeSettingSheet sheet, _03X3<? super LocationPermissionResultLambda> continuation) {
        super(2, (_03X3) continuation);
        this.isGranted = isGranted;
        this.permissionState = permissionState;
        this.sheet = sheet;
    }
}
