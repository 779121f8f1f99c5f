/*
 * Wraps an int code, a message and the BaseResponse they came with in a Throwable, so a catch
 * block can read all three from final fields or their getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;

public final class ApiErrorException extends Throwable {

    public final int errorCode;
    public final String errorMsg;
    public final BaseResponse rawResponse;

    /**
     * The no-argument Throwable constructor runs, so getMessage() returns null; read errorMsg for
     * the text.
     */
    public ApiErrorException(int i, String str, BaseResponse baseResponse) {
        this.errorCode = i;
        this.errorMsg = str;
        this.rawResponse = baseResponse;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final BaseResponse getRawResponse() {
        return this.rawResponse;
    }
}
