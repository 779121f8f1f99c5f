/*
 * One Function1 whose kind picks one of three callbacks. Kinds 1 and 2 take a Boolean and post a
 * PoiCollectEvent that carries it, the three strings and the hash code of the assem that created
 * the callback. Kind 0 takes a PoiMapModeNavState and returns a copy holding a new PoiMapModeState
 * built from the strings and a PoiLandmark. Each constructor stores a different target type, so it
 * must be paired with the kind that casts to that type.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.EventBus4;
import app.PoiCollectEvent;
import app.ui.PoiMapModeNavState;
import app.ui.PoiMapModeState;

import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiLandmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PoiCollectLambda extends LambdaBase implements Function1 {
    /**
     * Fixed at construction; invoke returns null for any value outside 0 to 2.
     */
    public final int kind;
    public String firstText;
    public String secondText;
    public String thirdText;
    /**
     * Holds the PoiLandmark for kind 0, the PoiCollectStatusBaseActivityAssem for kind 1 or the
     * PoiCollectStatusBaseAssem for kind 2.
     */
    public Object target;

    public static final Object postCollectEvent(PoiCollectLambda poiCollectLambda, Object obj) {
        // obj must be a non-null Boolean, since null would throw on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = poiCollectLambda.firstText;
        String str2 = poiCollectLambda.secondText;
        String str3 = poiCollectLambda.thirdText;
        // The event carries the posting assem's hash code as a decimal string.
        String valueOf = String.valueOf(((PoiCollectStatusBaseAssem) poiCollectLambda.target).hashCode());
        EventBus4.post(new PoiCollectEvent(booleanValue, str, str2, str3, valueOf, false, false, false, false, 480));
        return Unit.INSTANCE;
    }

    public static final Object postActivityCollectEvent(PoiCollectLambda poiCollectLambda, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = poiCollectLambda.firstText;
        String str2 = poiCollectLambda.secondText;
        String str3 = poiCollectLambda.thirdText;
        // Same as postCollectEvent except for the assem type that target is cast to.
        String valueOf = String.valueOf(((PoiCollectStatusBaseActivityAssem) poiCollectLambda.target).hashCode());
        EventBus4.post(new PoiCollectEvent(booleanValue, str, str2, str3, valueOf, false, false, false, false, 480));
        return Unit.INSTANCE;
    }

    public static final Object updateMapModeState(PoiCollectLambda poiCollectLambda, Object obj) {
        // Unlike the other kinds, this returns the copied state instead of Unit. The strings and
        // the landmark go into the new PoiMapModeState in the order the constructor takes them.
        return PoiMapModeNavState.copyWith((PoiMapModeNavState) obj, null, null, new PoiMapModeState(poiCollectLambda.firstText, (PoiLandmark) poiCollectLambda.target, poiCollectLambda.secondText, poiCollectLambda.thirdText), 3);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return updateMapModeState(this, obj);
            case 1:
                return postActivityCollectEvent(this, obj);
            case 2:
                return postCollectEvent(this, obj);
            default:
                return null;
        }
    }

    /**
     * Used for kind 1; the next constructor serves kind 2 and the last one serves kind 0.
     */
    public PoiCollectLambda(String str, String str2, String str3, PoiCollectStatusBaseActivityAssem poiCollectStatusBaseActivityAssem, int kind) {
        super(1);
        this.kind = kind;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.target = poiCollectStatusBaseActivityAssem;
    }

    public PoiCollectLambda(String str, String str2, String str3, PoiCollectStatusBaseAssem poiCollectStatusBaseAssem, int kind) {
        super(1);
        this.kind = kind;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.target = poiCollectStatusBaseAssem;
    }

    public PoiCollectLambda(String str, PoiLandmark poiLandmark, String str2, String str3, int kind) {
        super(1);
        this.kind = kind;
        this.firstText = str;
        this.target = poiLandmark;
        this.secondText = str2;
        this.thirdText = str3;
    }
}
