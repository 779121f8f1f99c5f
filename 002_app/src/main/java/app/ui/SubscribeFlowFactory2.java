/*
 * One-argument function that starts a subscribe flow. It takes a pair of subscribe target and
 * subscribing info, builds a SubscribeFlowTask2 with the captured activity and fragment manager,
 * and wraps the task in a FlowObservable.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SubscribeFlowFactory2 extends LambdaBase implements Function1 {
    public final Activity activity;
    public final FragmentManager fragmentManager;

    public SubscribeFlowFactory2(Activity activity, FragmentManager manager) {
        this.activity = activity;
        this.fragmentManager = manager;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        // The pair must hold the target first and the info second; any other types fail the casts.
        SubscribeTarget target = (SubscribeTarget) pair.getFirst();
        SubscribingInfo subscribingInfo = (SubscribingInfo) pair.getSecond();
        // The task takes the info first, then the activity, target and fragment manager; a new
        // task is made per call.
        SubscribeFlowTask2 flow = new SubscribeFlowTask2(subscribingInfo, this.activity, target, this.fragmentManager);
        return new FlowObservable(flow);
    }
}
