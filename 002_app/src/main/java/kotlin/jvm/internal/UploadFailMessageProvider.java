/*
 * A zero-argument callback that builds a log message from a uri and an error code. The three kinds
 * differ only in the message prefix. Any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;

import kotlin.jvm.functions.Function0;

public class UploadFailMessageProvider extends LambdaBase implements Function0 {
    public final int kind;
    public String uri;
    public long errorCode;

    public UploadFailMessageProvider(String str, long j, int kind) {
        super(0);
        this.kind = kind;
        this.uri = str;
        this.errorCode = j;
    }

    /**
     * Example: with uri "a" and code 7, kind 0 returns "upload error uri=a code=7".
     */
    public static final Object invokeStep0(UploadFailMessageProvider uploadFailMessageProvider){
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("upload error uri=").append(uploadFailMessageProvider.uri).append(" code=").append(uploadFailMessageProvider.errorCode));
    }

    public static final Object invokeStep1(UploadFailMessageProvider uploadFailMessageProvider){
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("carry upload fail uri=").append(uploadFailMessageProvider.uri).append(" code=").append(uploadFailMessageProvider.errorCode));
    }

    /**
     * Kind 2 begins its prefix with a left-arrow character and otherwise follows the same layout
     * as kinds 0 and 1.
     */
    public static final Object invokeStep2(UploadFailMessageProvider uploadFailMessageProvider){
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("\u2190 image/upload fail uri=").append(uploadFailMessageProvider.uri).append(" code=").append(uploadFailMessageProvider.errorCode));
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 :
                return invokeStep0((UploadFailMessageProvider) this);
            case 1 :
                return invokeStep1((UploadFailMessageProvider) this);
            case 2 :
                return invokeStep2((UploadFailMessageProvider) this);
        }
        return null;
    }
}
