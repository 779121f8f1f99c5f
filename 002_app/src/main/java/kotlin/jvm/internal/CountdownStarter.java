/*
 * Zero-argument callbacks that start a countdown on one of three host types, chosen by a case
 * index fixed at construction. Each constructor stores a duration and a host. invoke then uses the
 * index to call a static helper, which casts the host back to its concrete type and either starts
 * a timer with that duration or hands the work to a layout job. The index must agree with the
 * constructor used, since a mismatched pair throws a ClassCastException when invoked.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.LayoutJob;
import app.ui.ScrollTrackController;

import android.os.CountDownTimer;

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CountdownStarter extends LambdaBase implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the explore pager host, 1 to 3 for the label widget host
     * and 4 for the scroll-track host; any other value makes invoke return null.
     */
    public final int caseIndex;
    public long duration;
    public Object host;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return startExploreCountdown(this);
            case 1:
                return startLabelCountdown(this);
            case 2:
                return restartLabelCountdown(this);
            case 3:
                return resumeLabelCountdown(this);
            case 4:
                return startTrackCountdown(this);
            default:
                return null;
        }
    }

    /**
     * Pairs with case index 0, which casts host to ExploreViewPagerComponent.
     */
    public CountdownStarter(long j, ExploreViewPagerComponent exploreViewPagerComponent, int i) {
        super(0);
        this.caseIndex = i;
        this.host = exploreViewPagerComponent;
        this.duration = j;
    }

    public static final Object startLabelCountdown(CountdownStarter countdownStarter) {
        LabelContainerWidget labelContainerWidget = (LabelContainerWidget) countdownStarter.host;
        // The new timer is stored on the widget before it is started, so the widget holds the
        // running timer; if createCountDownTimer yields null, nothing starts and Unit is still
        // returned.
        labelContainerWidget.countDownTimer = labelContainerWidget.createCountDownTimer(countdownStarter.duration);
        CountDownTimer countDownTimer = ((LabelContainerWidget) countdownStarter.host).countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        return Unit.INSTANCE;
    }

    public static final Object startExploreCountdown(CountdownStarter countdownStarter) {
        ((ExploreViewPagerComponent) countdownStarter.host).startCountdown(countdownStarter.duration);
        return Unit.INSTANCE;
    }

    public static final Object restartLabelCountdown(CountdownStarter countdownStarter) {
        LabelContainerWidget labelContainerWidget = (LabelContainerWidget) countdownStarter.host;
        // Same steps as startLabelCountdown: replace the widget's timer with one built for
        // duration, then start it if it is non-null.
        labelContainerWidget.countDownTimer = labelContainerWidget.createCountDownTimer(countdownStarter.duration);
        CountDownTimer countDownTimer = ((LabelContainerWidget) countdownStarter.host).countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        return Unit.INSTANCE;
    }

    /**
     * Pairs with case index 4; duration is stored, but startTrackCountdown only passes this whole
     * object on.
     */
    public CountdownStarter(ScrollTrackController scrollTrackController, long j, int i) {
        super(0);
        this.caseIndex = i;
        this.host = scrollTrackController;
        this.duration = j;
    }

    /**
     * Resolves the controller's lazily held layout job on each call and submits a DispatchLambda10
     * that carries this starter and 487, rather than using duration here.
     */
    public static final Object startTrackCountdown(CountdownStarter countdownStarter) {
        ((LayoutJob) ((ScrollTrackController) countdownStarter.host).lazyState.getValue()).submit(new DispatchLambda10(countdownStarter, 487));
        return Unit.INSTANCE;
    }

    public static final Object resumeLabelCountdown(CountdownStarter countdownStarter) {
        LabelContainerWidget labelContainerWidget = (LabelContainerWidget) countdownStarter.host;
        labelContainerWidget.countDownTimer = labelContainerWidget.createCountDownTimer(countdownStarter.duration);
        CountDownTimer countDownTimer = ((LabelContainerWidget) countdownStarter.host).countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        return Unit.INSTANCE;
    }

    /**
     * Pairs with case indices 1 to 3, all of which cast host to LabelContainerWidget.
     */
    public CountdownStarter(long j, LabelContainerWidget labelContainerWidget, int i) {
        super(0);
        this.caseIndex = i;
        this.host = labelContainerWidget;
        this.duration = j;
    }
}
