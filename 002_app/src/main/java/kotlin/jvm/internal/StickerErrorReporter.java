/*
 * A one-argument callback that fills an ErrorParamsBuilder with a sticker error's code,
 * description, URLs and sticker type under the keys error_code, error_des, urls and sticker_type.
 * One constructor takes an explicit error code; the other sets it to -1. invoke chooses a body by
 * caseIndex, and both bodies write the same four entries.
 */
package kotlin.jvm.internal;

import app.ui.ErrorParamsBuilder;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StickerErrorReporter extends LambdaBase implements Function1 {
    /**
     * Only 0 and 1 select a body; any other value makes invoke return null and write nothing.
     */
    public final int caseIndex;
    public String errorDesc;
    public String urls;
    public String stickerType;
    public int errorCode;

    public StickerErrorReporter(int n, String string2, String string3, String string4, int n2) {
        super(1);
        this.caseIndex = n2;
        this.errorCode = n;
        this.errorDesc = string2;
        this.urls = string3;
        this.stickerType = string4;
    }

    /**
     * Used when no code is supplied, so -1 is written as error_code.
     */
    public StickerErrorReporter(String string2, String string3, String string4, int n) {
        super(1);
        this.caseIndex = n;
        this.errorCode = -1;
        this.errorDesc = string2;
        this.urls = string3;
        this.stickerType = string4;
    }

    public static final Object invoke$0(StickerErrorReporter stickerErrorReporter, Object object) {
        ErrorParamsBuilder errorParamsBuilder = (ErrorParamsBuilder)object;
        // putInt takes the value before the key, while putString takes the key first. Keep this
        // order when adding fields.
        errorParamsBuilder.putInt(stickerErrorReporter.errorCode, "error_code");
        errorParamsBuilder.putString("error_des", stickerErrorReporter.errorDesc);
        errorParamsBuilder.putString("urls", stickerErrorReporter.urls);
        errorParamsBuilder.putString("sticker_type", stickerErrorReporter.stickerType);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(StickerErrorReporter stickerErrorReporter, Object object) {
        ErrorParamsBuilder errorParamsBuilder = (ErrorParamsBuilder)object;
        errorParamsBuilder.putInt(stickerErrorReporter.errorCode, "error_code");
        errorParamsBuilder.putString("error_des", stickerErrorReporter.errorDesc);
        errorParamsBuilder.putString("urls", stickerErrorReporter.urls);
        errorParamsBuilder.putString("sticker_type", stickerErrorReporter.stickerType);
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
        }
        return null;
    }
}
