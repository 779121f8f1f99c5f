/*
 * A one-argument callback that writes an int and a string, captured at construction, into the
 * DataEventSink it receives. The key names and put methods depend on kind, which runs from 0 to 5.
 * Kinds 0, 2, 3 and 4 skip the string when it is null. Kinds 1 and 5 pass it on unchecked. Every
 * known kind returns Unit, and any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.DataEventSink;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ErrorParamsFiller extends LambdaBase implements Function1 {
    public final int kind;
    public int errorCode;
    public String message;

    /**
     * Both constructors store the same three values and differ only in argument order.
     */
    public ErrorParamsFiller(int i, String str, int kind) {
        super(1);
        this.kind = kind;
        this.errorCode = i;
        this.message = str;
    }

    public ErrorParamsFiller(String str, int i, int kind) {
        super(1);
        this.kind = kind;
        this.message = str;
        this.errorCode = i;
    }

    /**
     * Kind 0 writes the int under "error code" and the string under "error message".
     */
    public static final Object invokeStep0(ErrorParamsFiller errorParamsFiller, Object obj){
        DataEventSink dataEventSink = (DataEventSink) obj;
        ((DataEventSink) dataEventSink).putInt(errorParamsFiller.errorCode, "error code");
        String str = errorParamsFiller.message;
        if (str != null) {
            ((DataEventSink) dataEventSink).putString("error message", str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 writes the string first, even when it is null, and then the int through putNumber
     * under "now page".
     */
    public static final Object invokeStep1(ErrorParamsFiller errorParamsFiller, Object obj){
        DataEventSink dataEventSink = (DataEventSink) obj;
        ((DataEventSink) dataEventSink).putString("recommend or search", errorParamsFiller.message);
        ((DataEventSink) dataEventSink).putNumber(errorParamsFiller.errorCode, "now page");
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 puts the int under "pay result". Here the key "error code" carries the string,
     * whereas kinds 0 and 3 use that key for the int.
     */
    public static final Object invokeStep2(ErrorParamsFiller errorParamsFiller, Object obj){
        DataEventSink dataEventSink = (DataEventSink) obj;
        ((DataEventSink) dataEventSink).putInt(errorParamsFiller.errorCode, "pay result");
        String str = errorParamsFiller.message;
        if (str != null) {
            ((DataEventSink) dataEventSink).putString("error code", str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3 is like kind 0 except that the string key is "error msg".
     */
    public static final Object invokeStep3(ErrorParamsFiller errorParamsFiller, Object obj){
        DataEventSink dataEventSink = (DataEventSink) obj;
        ((DataEventSink) dataEventSink).putInt(errorParamsFiller.errorCode, "error code");
        String str = errorParamsFiller.message;
        if (str != null) {
            ((DataEventSink) dataEventSink).putString("error msg", str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4 passes the int to putStatusCode, which takes no key name. A non-null string then goes
     * under the response status-code key.
     */
    public static final Object invokeStep4(ErrorParamsFiller errorParamsFiller, Object obj){
        DataEventSink dataEventSink = (DataEventSink) obj;
        ((DataEventSink) dataEventSink).putStatusCode(errorParamsFiller.errorCode);
        String str = errorParamsFiller.message;
        if (str != null) {
            ((DataEventSink) dataEventSink).putString("biz status code: status_code of response", str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5 writes the string under "card type" and the int through putCount under
     * "request_count".
     */
    public static final Object invokeStep5(ErrorParamsFiller errorParamsFiller, Object obj){
        DataEventSink dataEventSink = (DataEventSink) obj;
        ((DataEventSink) dataEventSink).putString("card type", errorParamsFiller.message);
        ((DataEventSink) dataEventSink).putCount(errorParamsFiller.errorCode, "request_count");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 :
                return invokeStep0((ErrorParamsFiller) this, obj);
            case 1 :
                return invokeStep1((ErrorParamsFiller) this, obj);
            case 2 :
                return invokeStep2((ErrorParamsFiller) this, obj);
            case 3 :
                return invokeStep3((ErrorParamsFiller) this, obj);
            case 4 :
                return invokeStep4((ErrorParamsFiller) this, obj);
            case 5 :
                return invokeStep5((ErrorParamsFiller) this, obj);
        }
        return null;
    }
}
