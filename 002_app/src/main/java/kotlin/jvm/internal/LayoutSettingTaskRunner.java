/*
 * Zero-argument tasks that forward stored arguments to a LayoutSettingContract. They can prepare a
 * layout switch with the last flag false or true, apply a layout option, subscribe to layout
 * events on the shared bus, or switch layout directly. Instances from the first constructor carry
 * a layout type and three callbacks. Instances from the second reuse the same untyped fields for a
 * LayoutType2 and two Integer values, so branch 1 needs the second constructor and every other
 * branch needs the first. invoke runs the path chosen by the branch and returns Unit, or null for
 * an unknown branch.
 */
package kotlin.jvm.internal;

import app.ui.BusEventType;
import app.ui.Disposable2;
import app.ui.FlowSource;
import app.ui.LambdaBase;
import app.ui.LayoutType2;
import app.ui.LiveRxBus;
import app.ui.ObservableWrapper;

import Y.LayoutSwitchConsumer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LayoutSettingTaskRunner extends LambdaBase implements Function0 {
    /**
     * 0 and 2 prepare a switch with a false and a true flag, 1 applies a layout option, 3
     * subscribes to layout events and 4 switches layout.
     */
    public final int branch;

    public Object contract;

    public int layoutType;

    /**
     * Holds a Function0 for branches 0, 2, 3 and 4, and the LayoutType2 for branch 1.
     */
    public Object onSuccess;

    /**
     * Holds a Function1 for branches 0, 2, 3 and 4, and the first Integer for branch 1.
     */
    public Object callback;

    /**
     * Holds a Function0 for branches 0, 2, 3 and 4, and the second Integer for branch 1.
     */
    public Object onFailure;

    public LayoutSettingTaskRunner(LayoutSettingContract layoutSettingContract, int i, Function0 function0, Function1 function1, Function0 function02, int i2) {
        super(0);
        this.branch = i2;
        this.contract = layoutSettingContract;
        this.layoutType = i;
        this.onSuccess = function0;
        this.callback = function1;
        this.onFailure = function02;
    }

    public static final Object prepareSwitchUnflagged(LayoutSettingTaskRunner layoutSettingTaskRunner) {
        LayoutSettingContract layoutSettingContract = (LayoutSettingContract) layoutSettingTaskRunner.contract;
        int i = layoutSettingTaskRunner.layoutType;
        Function0 function0 = (Function0) layoutSettingTaskRunner.onSuccess;
        Function1 function1 = (Function1) layoutSettingTaskRunner.callback;
        // prepareLayoutSwitch takes onFailure before callback, unlike switchLayout and the
        // consumer, so the argument order here differs from the field order.
        layoutSettingContract.prepareLayoutSwitch(i, function0, (Function0) layoutSettingTaskRunner.onFailure, function1, false);
        return Unit.INSTANCE;
    }

    public static final Object applyLayout(LayoutSettingTaskRunner layoutSettingTaskRunner) {
        ((LayoutSettingContract) layoutSettingTaskRunner.contract).applyLayoutOption((LayoutType2) layoutSettingTaskRunner.onSuccess, (Integer) layoutSettingTaskRunner.callback, (Integer) layoutSettingTaskRunner.onFailure, layoutSettingTaskRunner.layoutType, true);
        return Unit.INSTANCE;
    }

    public static final Object prepareSwitchFlagged(LayoutSettingTaskRunner layoutSettingTaskRunner) {
        LayoutSettingContract layoutSettingContract = (LayoutSettingContract) layoutSettingTaskRunner.contract;
        int i = layoutSettingTaskRunner.layoutType;
        Function0 function0 = (Function0) layoutSettingTaskRunner.onSuccess;
        Function1 function1 = (Function1) layoutSettingTaskRunner.callback;
        layoutSettingContract.prepareLayoutSwitch(i, function0, (Function0) layoutSettingTaskRunner.onFailure, function1, true);
        return Unit.INSTANCE;
    }

    public static final Object subscribeLayoutEvents(LayoutSettingTaskRunner layoutSettingTaskRunner) {
        LiveRxBus.Companion.getClass();
        // Each run creates a new subscription, so invoking this task twice leaves two consumers
        // receiving layout events.
        FlowSource source = LiveRxBus.shared.observe(BusEventType.LAYOUT_EVENT);
        // The consumer gets the same contract, type and callbacks that switchLayout receives, plus
        // a trailing 0.
        Disposable2 subscription = new ObservableWrapper<>(source)
                .subscribe(new LayoutSwitchConsumer((LayoutSettingContract) layoutSettingTaskRunner.contract, layoutSettingTaskRunner.layoutType, (Function0) layoutSettingTaskRunner.onSuccess, (Function1) layoutSettingTaskRunner.callback,
                (Function0) layoutSettingTaskRunner.onFailure, 0));
        // The subscription is released together with the contract's other disposables.
        ((LayoutSettingContract) layoutSettingTaskRunner.contract).compositeDisposable.add(subscription);
        return Unit.INSTANCE;
    }

    public static final Object switchLayout(LayoutSettingTaskRunner layoutSettingTaskRunner) {
        ((LayoutSettingContract) layoutSettingTaskRunner.contract).switchLayout(layoutSettingTaskRunner.layoutType, (Function0) layoutSettingTaskRunner.onSuccess, (Function1) layoutSettingTaskRunner.callback, (Function0) layoutSettingTaskRunner.onFailure);
        return Unit.INSTANCE;
    }

    /**
     * Used for branch 1: the LayoutType2 and both Integers land in the callback fields, and i
     * becomes layoutType.
     */
    public LayoutSettingTaskRunner(LayoutSettingContract layoutSettingContract, LayoutType2 layoutType2, Integer num, Integer num2, int i, int i2) {
        super(0);
        this.branch = i2;
        this.contract = layoutSettingContract;
        this.onSuccess = layoutType2;
        this.callback = num;
        this.onFailure = num2;
        this.layoutType = i;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return prepareSwitchUnflagged(this);
            case 1:
                return applyLayout(this);
            case 2:
                return prepareSwitchFlagged(this);
            case 3:
                return subscribeLayoutEvents(this);
            case 4:
                return switchLayout(this);
            default:
                return null;
        }
    }
}
