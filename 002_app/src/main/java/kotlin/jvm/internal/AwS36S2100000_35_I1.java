/*
 * Builds single-argument configurators, chosen by $t, that fill in an object passed by the caller.
 * Types 0 and 1 set up an EventConfig2 for an image: an id joining s0 and s1 with '~', the IMAGE
 * type, success and failure callbacks wrapping the captured image, and the current time. Type 2
 * adds two items to a DialogBuilder7. Each constructor stores the same two strings and differs
 * only in the static type of the third value, which must match the body that $t selects.
 */
package kotlin.jvm.internal;

import app.DialogBuilder3;
import app.ui.DialogBuilder7;
import app.ui.EventConfig2;
import app.ui.ImageType;
import app.LambdaBase;
import app.StringBuilderUtils;

import com.ss.android.ugc.aweme.poi.hybrid.behavior.LsFlattenUIImage;
import com.ss.android.ugc.aweme.poi.hybrid.behavior.LsUIImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS36S2100000_35_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int $t;
    public String s0;
    public String s1;
    /**
     * Holds a DialogBuilder3, LsUIImage or LsFlattenUIImage depending on the constructor used;
     * invoke$0 casts it to LsFlattenUIImage, invoke$1 to LsUIImage and invoke$2 to DialogBuilder3,
     * so a type and value that do not match fail with ClassCastException.
     */
    public Object l2;

    public AwS36S2100000_35_I1(String ownerId, String imageId, DialogBuilder3 action, int type) {
        super(1);
        this.$t = type;
        this.s0 = ownerId;
        this.s1 = imageId;
        this.l2 = action;
    }

    public AwS36S2100000_35_I1(String ownerId, String imageId, LsUIImage image, int type) {
        super(1);
        this.$t = type;
        this.s0 = ownerId;
        this.s1 = imageId;
        this.l2 = image;
    }

    public AwS36S2100000_35_I1(String ownerId, String imageId, LsFlattenUIImage flattenImage, int type) {
        super(1);
        this.$t = type;
        this.s0 = ownerId;
        this.s1 = imageId;
        this.l2 = flattenImage;
    }

    public static final Object invoke$0(AwS36S2100000_35_I1 lambda, Object obj) {
        EventConfig2 eventConfig = (EventConfig2) obj;
        // The builder comes from acquire() and is turned into text by release(); with s0 "u1" and
        // s1 "p9" the id is "u1~p9", and a null s0 appends the text "null".
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append(lambda.s0);
        sb.append('~');
        sb.append(lambda.s1);
        String eventId = StringBuilderUtils.release(sb);
        eventConfig.id = eventId;
        eventConfig.type = ImageType.IMAGE;
        // Success and failure callbacks wrap the same image and differ only in their selector
        // numbers; type 1 does the same with an LsUIImage.
        eventConfig.onSuccess = new AwS538S0100000_35_I1((LsFlattenUIImage) lambda.l2, 575);
        eventConfig.onFailure = new AwS538S0100000_35_I1((LsFlattenUIImage) lambda.l2, 576);
        eventConfig.timestamp = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS36S2100000_35_I1 lambda, Object obj) {
        EventConfig2 eventConfig = (EventConfig2) obj;
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append(lambda.s0);
        sb.append('~');
        sb.append(lambda.s1);
        String eventId = StringBuilderUtils.release(sb);
        eventConfig.id = eventId;
        eventConfig.type = ImageType.IMAGE;
        eventConfig.onSuccess = new AwS538S0100000_35_I1((LsUIImage) lambda.l2, 577);
        eventConfig.onFailure = new AwS538S0100000_35_I1((LsUIImage) lambda.l2, 578);
        eventConfig.timestamp = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS36S2100000_35_I1 lambda, Object obj) {
        DialogBuilder7 builder = (DialogBuilder7) obj;
        // Item 0 gets s0 and a shared object from AFwS211S0000000_35_I1.get$arr$, and item 1 gets
        // s1 and a new action wrapping the captured DialogBuilder3.
        builder.setItem(0, lambda.s0, AFwS211S0000000_35_I1.get$arr$(380));
        builder.setItem(1, lambda.s1, new AwS569S0100000_35_I1((DialogBuilder3) lambda.l2, 482));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            default:
                return null;
        }
    }
}
