/*
 * Feeds byte ranges into a MessageDigest as a three-argument callback: invoke receives a byte
 * array, an offset and a length, and the selected body casts them and calls update on the held
 * digest. The type fixed at construction picks the body. Types 0, 1 and 2 perform the same update
 * and return Unit, and any other type does nothing and returns null.
 */
package kotlin.jvm.internal;

import X._02qe;

import app.ui.LambdaBase;

import java.security.MessageDigest;

import kotlin.Unit;

public class DigestUpdateLambda extends LambdaBase implements _02qe {
    // Selects which lambda body invoke runs.
    public final int type;
    /**
     * Declared as Object but cast to MessageDigest on every call, so it must hold one; digest
     * state accumulates across invocations.
     */
    public Object digest;

    public DigestUpdateLambda(MessageDigest messageDigest, int i) {
        super(3);
        this.type = i;
        this.digest = messageDigest;
    }

    public static final Object updateBytes(DigestUpdateLambda digestUpdateLambda, Object obj, Object obj2, Object obj3) {
        byte[] bArr = (byte[]) obj;
        ((MessageDigest) digestUpdateLambda.digest).update(bArr, ((Number) obj2).intValue(), ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public static final Object updateBytesAlt(DigestUpdateLambda digestUpdateLambda, Object obj, Object obj2, Object obj3) {
        byte[] bArr = (byte[]) obj;
        ((MessageDigest) digestUpdateLambda.digest).update(bArr, ((Number) obj2).intValue(), ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public static final Object updateBytesAgain(DigestUpdateLambda digestUpdateLambda, Object obj, Object obj2, Object obj3) {
        byte[] bArr = (byte[]) obj;
        ((MessageDigest) digestUpdateLambda.digest).update(bArr, ((Number) obj2).intValue(), ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                return updateBytes(this, obj, obj2, obj3);
            case 1:
                return updateBytesAlt(this, obj, obj2, obj3);
            case 2:
                return updateBytesAgain(this, obj, obj2, obj3);
            default:
                return null;
        }
    }
}
