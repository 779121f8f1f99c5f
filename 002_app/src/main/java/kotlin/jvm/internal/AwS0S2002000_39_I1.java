/*
 * Runs one effect operation on the EffectHost passed to invoke, using the captured tag, two
 * indexes and source tag. Variants 0 and 1 switch effects through the effect switcher. Variants 2
 * and 3 add an audio track through the effect controller, and other variants return null.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 特效切换回调
public class AwS0S2002000_39_I1 extends LambdaBase implements Function1 {

    public final int variant;
    /**
     * All variants reuse the same four fields in a different argument order: switching passes the
     * tag first, while adding an audio track passes the two indexes first.
     */
    public String effectTag;
    public int fromIndex;
    public int toIndex;
    public String sourceTag;

    public AwS0S2002000_39_I1(String effectTag, int fromIndex, int toIndex, String sourceTag, int variant) {
        super(1);
        this.variant = variant;
        this.effectTag = effectTag;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.sourceTag = sourceTag;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                EffectHost host = (EffectHost) obj;
                host.getEffectSwitcher().switchEffectWithTag(effectTag, fromIndex, toIndex, sourceTag);
                return Unit.INSTANCE;
            case 1:
                EffectHost host2 = (EffectHost) obj;
                host2.getEffectSwitcher().switchEffectWithTag(effectTag, fromIndex, toIndex, sourceTag);
                return Unit.INSTANCE;
            case 2:
                EffectHost host3 = (EffectHost) obj;
                // Here fromIndex and toIndex lead the call, followed by effectTag and then
                // sourceTag.
                host3.getEffectController().addAudioTrack(fromIndex, toIndex, effectTag, sourceTag);
                return Unit.INSTANCE;
            case 3:
                EffectHost host4 = (EffectHost) obj;
                host4.getEffectController().addAudioTrack(fromIndex, toIndex, effectTag, sourceTag);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
