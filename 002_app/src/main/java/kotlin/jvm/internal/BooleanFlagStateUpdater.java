/*
 * Holds one boolean flag and turns it into one of seventeen single-argument actions, selected by
 * dispatchIndex. Most branches return a new state built from the argument with the flag placed in
 * one field: live reply settings, studio, auto-rotation, scope or player parameters. Other
 * branches map the flag to a permission state, add or remove an orders section, test a cold-start
 * task, post an event or just wrap the flag. Each branch casts the argument to its own expected
 * type, so a caller must pair every index with the matching object. Unmatched indexes make invoke
 * return null.
 */
package kotlin.jvm.internal;

import app.ui.AccountSettingsSection;
import app.ui.AutoRotationState;
import app.ui.BooleanWrapper;
import app.ui.ColdStartTask;
import common.EventBus4;
import app.ui.EventPayload2;
import common.LambdaBase;
import app.ui.ListState19;
import app.ui.ListUtils3;
import app.ui.LiveReplySettingState;
import app.ui.PermissionState7;
import app.ui.PermissionType2;
import app.ui.PlayerParams2;
import app.ui.ScopeConfig;
import common.SettingsManager2;
import app.ui.SkuBudgetKey;
import app.ui.StudioState;
import common.SuccessResult;
import app.ui.ValueHolder2;
import app.ui.ValueHolder5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BooleanFlagStateUpdater extends LambdaBase implements Function1 {
    public final int dispatchIndex;
    public boolean enabled;
    public BooleanFlagStateUpdater(boolean boolValue, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.enabled = boolValue;
    }

    public static final Object invoke0(BooleanFlagStateUpdater $this, Object obj) {
        LiveReplySettingState it = (LiveReplySettingState) obj;
        // Encodes the flag as a number wrapped in a SuccessResult: true stores 1L and false stores
        // 2L.
        return LiveReplySettingState.copy(it, null, null, null, null, null, new SuccessResult<>($this.enabled ? 1L : 2L), null, null, 447);
    }

    public static final Object invoke1(BooleanFlagStateUpdater $this, Object obj) {
        ListState19 it = (ListState19) obj;
        List updatedSections;
        // When enabled, ORDERS is combined with the current sections and passed through distinct,
        // so enabling twice does not list it twice. When disabled, ListUtils3.minus is given
        // ORDERS and the sections instead.
        if ($this.enabled) {
            updatedSections = ListUtils3.distinct(ListUtils3.plus(AccountSettingsSection.ORDERS, it.sections));
        } else {
            updatedSections = ListUtils3.minus(AccountSettingsSection.ORDERS, it.sections);
        }
        // getClass throws NullPointerException on a null state, so a missing state fails here
        // before a new ListState19 is built.
        it.getClass();
        return new ListState19(updatedSections);
    }
    public static final Object invoke2(BooleanFlagStateUpdater $this, Object obj) {
        StudioState it = (StudioState) obj;
        // The flag fills the argument just before the final number passed to copy. The rest of the
        // studio state comes from it.
        return StudioState.copy(it, null, null, null, false, false, null, false, false, false, false, null, null, false,
                $this.enabled, 16383);
    }

    public static final Object invoke3(BooleanFlagStateUpdater $this, Object obj) {
        StudioState state = (StudioState) obj;
        // Stores a new PermissionState7 in the copy, built with TRUE first and the flag second.
        return StudioState.copy(state, null, null, null, false, false, null, false, false, false, false, null,
                new PermissionState7(Boolean.TRUE, Boolean.valueOf($this.enabled), null, 10), false, null, 28671);
    }

    public static final Object invoke4(BooleanFlagStateUpdater $this, Object obj) {
        StudioState state = (StudioState) obj;
        ValueHolder2 holder = new ValueHolder2<>(Boolean.TRUE);
        // closeVisible is true when the studio_fix_close_visible_on_living setting reads false or
        // the flag is false. Example: setting true and flag true give false, while flag false
        // gives true whatever the setting says.
        boolean closeVisible = !SettingsManager2.getInstance().getBooleanValue(31744, "studio_fix_close_visible_on_living", true, true)
                || !$this.enabled;
        // The holder always wraps TRUE here. The same setting-or-flag expression is evaluated a
        // second time for the argument before closeVisible.
        return StudioState.copy(state, null, null, null, false, false, holder,
                (!SettingsManager2.getInstance().getBooleanValue(31744, "studio_fix_close_visible_on_living", true, true)
                        || !$this.enabled),
                closeVisible, false, true,
                null, null, false, null, 31279);
    }

    public static final Object invoke5(BooleanFlagStateUpdater $this, Object obj) {
        StudioState state = (StudioState) obj;
        // Unlike invoke4, the holder wraps the flag itself, and the flag goes into three boolean
        // slots of the copy.
        ValueHolder2 holder = new ValueHolder2<>($this.enabled);
        boolean enabled = $this.enabled;
        return StudioState.copy(state, null, null, null, false, false, holder, enabled, enabled, false, enabled,
                null, null, false, null, 31279);
    }
    public static final Object invoke6(BooleanFlagStateUpdater $this, Object obj) {
        StudioState _require = (StudioState) obj;
        return StudioState.copy(_require,
                $this.enabled ? PermissionType2.REQUIRE_MIC_FOR_LIVE_TAB_STATE : PermissionType2.ONLY_REQUIRE_MIC_PERMISSION_STATE, null, null,
                false, false, null, false, false, false, false, null, null, false, null, 32766);
    }
    public static final Object invoke7(BooleanFlagStateUpdater $this, Object obj) {
        StudioState _require = (StudioState) obj;
        return StudioState.copy(_require,
                $this.enabled ? PermissionType2.ONLY_REQUIRE_MIC_PERMISSION_STATE : PermissionType2.REQUIRE_MIC_PERMISSION_STATE,
                null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
    }
    public static final Object invoke8(BooleanFlagStateUpdater $this, Object obj) {
        StudioState _require = (StudioState) obj;
        return StudioState.copy(_require,
                $this.enabled ? PermissionType2.ONLY_REQUIRE_CAMERA_PERMISSION_STATE : PermissionType2.REQUIRE_CAMERA_PERMISSION_STATE,
                null, null, false, false, null, false, false, false, false, null, null, false, null, 32766);
    }
    public static final Object invoke9(BooleanFlagStateUpdater $this, Object obj) {
        // Posts only when the flag is true, and returns Unit either way. The first EventPayload2
        // argument is true here and false in invoke10.
        if ($this.enabled) {
            EventBus4.post(new EventPayload2(true, false, 6));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke10(BooleanFlagStateUpdater $this, Object obj) {
        if ($this.enabled) {
            EventBus4.post(new EventPayload2(false, false, 6));
        }
        return Unit.INSTANCE;
    }
    public static final Object invoke11(BooleanFlagStateUpdater $this, Object obj) {
        // Ignores its argument and returns the flag wrapped in a new BooleanWrapper.
        return new BooleanWrapper($this.enabled);
    }
    public static final Object invoke12(BooleanFlagStateUpdater $this, Object obj) {
        AutoRotationState it = (AutoRotationState) obj;
        // The flag becomes the first field of the copy. invoke13 makes the identical call, so
        // indexes 12 and 13 give the same result.
        return AutoRotationState.copy(it, $this.enabled, null, null, false, null, true, false, false, false, null, false, 124926);
    }
    public static final Object invoke13(BooleanFlagStateUpdater $this, Object obj) {
        AutoRotationState it = (AutoRotationState) obj;
        return AutoRotationState.copy(it, $this.enabled, null, null, false, null, true, false, false, false, null, false, 124926);
    }

    public static final Object invoke14(BooleanFlagStateUpdater $this, Object obj) {
        ScopeConfig state = (ScopeConfig) obj;
        // Stores the flag in a new ValueHolder5 as the copy's first field.
        return ScopeConfig.copy(state, new ValueHolder5<>($this.enabled), null, null, null, 14);
    }

    public static final Object invoke15(BooleanFlagStateUpdater $this, Object obj) {
        ColdStartTask it = (ColdStartTask) obj;
        // Acts as a predicate that is false only when the task's budgetKey is P2 and the flag is
        // set. With the flag off, every task passes.
        return it.budgetKey != SkuBudgetKey.P2 || !$this.enabled;
    }
    public static final Object invoke16(BooleanFlagStateUpdater $this, Object obj) {
        PlayerParams2 state = (PlayerParams2) obj;
        // Copies the player parameters with the flag as the third argument and 0L in the long
        // slot.
        return PlayerParams2.copy(state, null, 0L, $this.enabled, 0, 11);

    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case hands this to its helper, so every branch reads the current enabled value.
        switch (this.dispatchIndex){
            case 0:
                return invoke0(this, obj);
            case 1:
                return invoke1(this, obj);
            case 2:
                return invoke2(this, obj);
            case 3:
                return invoke3(this, obj);
            case 4:
                return invoke4(this, obj);
            case 5:
                return invoke5(this, obj);
            case 6:
                return invoke6(this, obj);
            case 7:
                return invoke7(this, obj);
            case 8:
                return invoke8(this, obj);
            case 9:
                return invoke9(this, obj);
            case 10:
                return invoke10(this, obj);
            case 11:
                return invoke11(this, obj);
            case 12:
                return invoke12(this, obj);
            case 13:
                return invoke13(this, obj);
            case 14:
                return invoke14(this, obj);
            case 15:
                return invoke15(this, obj);
            case 16:
                return invoke16(this, obj);
        }
        return null;
    }
}
