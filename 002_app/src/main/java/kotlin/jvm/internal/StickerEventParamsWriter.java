/*
 * A one-argument callback that writes two ints and three strings into an EventParamBuilder under
 * keys from StickerParamKeys. caseIndex picks the key set. Case 0 uses STRING_KEY_A, STRING_KEY_B,
 * ALT_STRING_KEY_C, ALT_INT_KEY_A and ALT_INT_KEY_B. Cases 1 and 2 use INT_KEY_A, STRING_KEY_A,
 * STRING_KEY_B, STRING_KEY_C and INT_KEY_B. The two constructors fill the same fields from a
 * different argument order, and both take caseIndex last.
 */
package kotlin.jvm.internal;

import app.ui.EventParamBuilder;
import app.ui.LambdaBase;
import app.ui.StickerParamKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StickerEventParamsWriter extends LambdaBase implements Function1 {
    public int intParamA;
    public String stringParamA;
    public String stringParamB;
    public String stringParamC;
    public int intParamB;
    /**
     * Only 0, 1 and 2 select a body; any other value makes invoke return null and write nothing.
     */
    public final int caseIndex;

    /**
     * Ints come first here: n goes to intParamA and n2 to intParamB, then the three strings. For
     * example, (5, 7, "a", "b", "c", 1) stores intParamA 5 and intParamB 7 and selects case 1.
     */
    public StickerEventParamsWriter(int n, int n2, String string2, String string3, String string4, int n3) {
        super(1);
        this.caseIndex = n3;
        this.intParamA = n;
        this.stringParamA = string2;
        this.stringParamB = string3;
        this.stringParamC = string4;
        this.intParamB = n2;
    }

    /**
     * Strings come first here, so ("a", "b", "c", 5, 7, 1) builds the same object as the example
     * for the other constructor.
     */
    public StickerEventParamsWriter(String string2, String string3, String string4, int n, int n2, int n3) {
        super(1);
        this.caseIndex = n3;
        this.stringParamA = string2;
        this.stringParamB = string3;
        this.stringParamC = string4;
        this.intParamA = n;
        this.intParamB = n2;
    }

    public static final Object invoke$0(StickerEventParamsWriter stickerEventParamsWriter, Object object) {
        EventParamBuilder eventParamBuilder = (EventParamBuilder)object;
        // Case 0 writes the strings before the ints and uses ALT_ keys for the third string and
        // both ints, so its output differs from cases 1 and 2 under those three keys.
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_A, stickerEventParamsWriter.stringParamA);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_B, stickerEventParamsWriter.stringParamB);
        eventParamBuilder.withParam(StickerParamKeys.ALT_STRING_KEY_C, stickerEventParamsWriter.stringParamC);
        eventParamBuilder.withParam(StickerParamKeys.ALT_INT_KEY_A, stickerEventParamsWriter.intParamA);
        eventParamBuilder.withParam(StickerParamKeys.ALT_INT_KEY_B, stickerEventParamsWriter.intParamB);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(StickerEventParamsWriter stickerEventParamsWriter, Object object) {
        EventParamBuilder eventParamBuilder = (EventParamBuilder)object;
        // Cases 1 and 2 write the same entries in the same order, starting with intParamA.
        eventParamBuilder.withParam(StickerParamKeys.INT_KEY_A, stickerEventParamsWriter.intParamA);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_A, stickerEventParamsWriter.stringParamA);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_B, stickerEventParamsWriter.stringParamB);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_C, stickerEventParamsWriter.stringParamC);
        eventParamBuilder.withParam(StickerParamKeys.INT_KEY_B, stickerEventParamsWriter.intParamB);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(StickerEventParamsWriter stickerEventParamsWriter, Object object) {
        EventParamBuilder eventParamBuilder = (EventParamBuilder)object;
        eventParamBuilder.withParam(StickerParamKeys.INT_KEY_A, stickerEventParamsWriter.intParamA);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_A, stickerEventParamsWriter.stringParamA);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_B, stickerEventParamsWriter.stringParamB);
        eventParamBuilder.withParam(StickerParamKeys.STRING_KEY_C, stickerEventParamsWriter.stringParamC);
        eventParamBuilder.withParam(StickerParamKeys.INT_KEY_B, stickerEventParamsWriter.intParamB);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                return invoke$0(this, object);
            }
            case 1: {
                return invoke$1(this, object);
            }
            case 2: {
                return invoke$2(this, object);
            }
        }
        return null;
    }
}
