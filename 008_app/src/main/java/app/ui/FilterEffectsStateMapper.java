/*
 * Turns a finished StyleListResult into the next StyleListState and ignores the incoming state.
 * When errorCode is 0 it stores the URL prefix on the host's style select API. It then runs the
 * effects through up to three filters, each applied only when its feature gate is off, and wraps
 * the effects that remain in StyleListSuccess. Any other code gives EffectFetchFail, which carries
 * the code and the message.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterEffectsStateMapper extends LambdaBase implements Function1<StyleListState, StyleListState> {
    public final StyleSelectHostComponent styleSelectComponent;
    public final StyleListResult state;

    public FilterEffectsStateMapper(StyleListResult styleListResult, StyleSelectHostComponent styleSelectHostComponent) {
        super(1);
        this.state = styleListResult;
        this.styleSelectComponent = styleSelectHostComponent;
    }

    @Override
    public final StyleListState invoke(StyleListState state) {
        if (this.state.errorCode == 0) {
            // The prefix is stored before any filtering and whatever the number of effects that
            // survive, even when none do.
            this.styleSelectComponent.getStyleSelectApi4().setUrlPrefix(this.state.urlPrefix);

            List<Effect> effects = this.state.effects;

            // A gate that is off removes the effects its matching EffectUtils4 check flags, and a
            // gate that is on leaves the list as it is. The filters chain, so when all three gates
            // are off an effect stays only if none of the three checks flags it. Each pass builds
            // a new list, so this code does not change the list inside the result. Example: with
            // [a, b, c], gate A off, a flagged by isExcludedA, and gates B and C on, the success
            // state holds [b, c].
            if (!FeatureGateA.isEnabled()) {
                ArrayList<Effect> arrayList5 = new ArrayList<Effect>();
                for (Effect it : effects) {
                    if (!EffectUtils4.isExcludedA(it)) {
                        arrayList5.add(it);
                    }
                }
                effects = arrayList5;
            }

            if (!FeatureGateB.isEnabled()) {
                ArrayList<Effect> arrayList6 = new ArrayList<Effect>();
                for (Effect it : effects) {
                    if (!EffectUtils4.isExcludedB(it)) {
                        arrayList6.add(it);
                    }
                }
                effects = arrayList6;
            }

            if (!FeatureGateC.isEnabled()) {
                ArrayList<Effect> arrayList6 = new ArrayList<Effect>();
                for (Effect it : effects) {
                    if (!EffectUtils4.isExcludedC(it)) {
                        arrayList6.add(it);
                    }
                }
                effects = arrayList6;
            }

            StyleList styleList = new StyleListSuccess(this.state.urlPrefix, effects);
            return new StyleListState(styleList);
        } else {
            // A non-zero errorCode skips both the prefix update and all filtering.
            StyleList styleList = new EffectFetchFail(this.state.errorCode, this.state.errorMessage);
            return new StyleListState(styleList);
        }
    }
}
