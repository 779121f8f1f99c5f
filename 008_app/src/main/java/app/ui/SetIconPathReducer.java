/*
 * Reducer returning AigcState2.copy with the output's effectIconPath as the third argument and
 * final argument 507, the same slot and value that SetResourcePathReducer uses.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.EffectImgCreator;

import kotlin.jvm.functions.Function1;

public final class SetIconPathReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public final EffectImgCreator.Output output;

    public SetIconPathReducer(EffectImgCreator.Output output) {
        super(1);
        this.output = output;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, output.effectIconPath, false, false, null, null, null, 507);
    }
}
