/*
 * Applies a color filter through the EffectHost passed to invoke, using the effect id, tag and
 * three float values captured at construction. Both variants make the same call; other variants
 * return null.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 特效参数设置回调
public class AwS0S2000003_39_I1 extends LambdaBase implements Function1 {

    /**
     * Chooses the branch in invoke; variants 0 and 1 act the same.
     */
    public final int variant;
    public String effectId;
    public String tagName;
    public float strength;
    public float smoothness;
    public float brightness;

    /**
     * Maps the arguments in order onto effectId, tagName, strength, smoothness and brightness,
     * which is also the order passed to setColorFilter.
     */
    public AwS0S2000003_39_I1(String effectTag, String colorTag, float saturation, float contrast, float vignette, int variant) {
        super(1);
        this.variant = variant;
        this.effectId = effectTag;
        this.tagName = colorTag;
        this.strength = saturation;
        this.smoothness = contrast;
        this.brightness = vignette;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                EffectHost host = (EffectHost) obj;
                host.getEffectController().setColorFilter(effectId, tagName, strength, smoothness, brightness);
                return Unit.INSTANCE;
            case 1:
                EffectHost host2 = (EffectHost) obj;
                host2.getEffectController().setColorFilter(effectId, tagName, strength, smoothness, brightness);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
