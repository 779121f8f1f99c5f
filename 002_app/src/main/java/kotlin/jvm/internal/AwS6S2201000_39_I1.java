/*
 * Forwards a stored dispatch request to the media controller of whatever EffectHost3 is passed in.
 * The list, two strings, integer and done callback are captured at construction and sent unchanged
 * on every call, so one instance can send the same request to several hosts.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.EffectHost3;
import app.ui.DoneCallback2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS6S2201000_39_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public Object l2;
    public String s0;
    public String s1;
    public int i4;
    public Object l3;

    public AwS6S2201000_39_I1(List list, String first, String second, int value, DoneCallback2 callback, int type) {
        super(1);
        this.$t = type;
        this.l2 = list;
        this.s0 = first;
        this.s1 = second;
        this.i4 = value;
        this.l3 = callback;
    }

    @Override
    public Object invoke(Object obj) {
        // Types 0 and 1 run identical bodies; any other type returns null and dispatches nothing.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
        }
        return null;
    }

    /**
     * The argument is cast to EffectHost3, so any other argument type throws ClassCastException.
     */
    public static Object invoke$0(AwS6S2201000_39_I1 mediaControllerDispatchAction, Object obj) {
        ((EffectHost3) obj).getMediaController().dispatch((List) mediaControllerDispatchAction.l2, mediaControllerDispatchAction.s0, mediaControllerDispatchAction.s1, mediaControllerDispatchAction.i4, (DoneCallback2) mediaControllerDispatchAction.l3);
        return Unit.INSTANCE;
    }

    public static Object invoke$1(AwS6S2201000_39_I1 mediaControllerDispatchAction, Object obj) {
        ((EffectHost3) obj).getMediaController().dispatch((List) mediaControllerDispatchAction.l2, mediaControllerDispatchAction.s0, mediaControllerDispatchAction.s1, mediaControllerDispatchAction.i4, (DoneCallback2) mediaControllerDispatchAction.l3);
        return Unit.INSTANCE;
    }
}
