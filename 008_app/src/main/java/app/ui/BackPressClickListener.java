/*
 * Click handler that sends every click to the behaviour edit fragment's back-press handling,
 * ignoring the view and returning Unit as the Kotlin function type requires.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackPressClickListener extends LambdaBase
implements Function1<View, Unit> {
    public final BehaviourEditFragment fragment;

    public BackPressClickListener(BehaviourEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        this.fragment.onBackPress();
        return Unit.INSTANCE;
    }
}
