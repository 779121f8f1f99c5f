/*
 * Mutable holder for the outcome of one HTTP call: a numeric status, an error or status message, a
 * content type and the raw body bytes. The constructor, copy() and the setters reject null strings
 * and a null body through Intrinsics2 checks, so values passed in those ways are never null.
 * HttpRequestCall builds these from network results, and into() converts one into the
 * HttpResponseData model by wrapping the body bytes in an okio ByteString.
 */
package fake.com.bytedance.ttc2pa;

import app.ui.ViewUtils;

import fake.runtime.Intrinsics2;
import fake.model.HttpResponseData;

import java.util.Arrays;

import okio.ByteString;

public final class TtC2paNetworkResponse {

    /**
     * Holds the HTTP status code; HttpRequestCall sets it to -1 when no response was received at
     * all.
     */
    public long httpStatus;
    /**
     * Carries the server's status message on a normal response, or exception text when reading or
     * sending failed; it may be an empty string.
     */
    public String errorMessage;
    /**
     * Empty when the response supplied no usable header value.
     */
    public String contentType;
    public byte[] body;

    public TtC2paNetworkResponse(
            long httpStatus,
            String errorMessage,
            String contentType,
            byte[] body) {
        Intrinsics2.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics2.checkNotNullParameter(contentType, "contentType");
        Intrinsics2.checkNotNullParameter(body, "body");
        this.httpStatus = httpStatus;
        this.errorMessage = errorMessage;
        this.contentType = contentType;
        this.body = body;
    }


    
    public final long getHttpStatus() {
        return httpStatus;
    }

    
    public final void setHttpStatus(long httpStatus) {
        this.httpStatus = httpStatus;
    }

    
    public final String getErrorMessage() {
        return errorMessage;
    }

    
    public final void setErrorMessage(String errorMessage) {
        Intrinsics2.checkNotNullParameter(errorMessage, "<set-?>");
        this.errorMessage = errorMessage;
    }

    
    public final String getContentType() {
        return contentType;
    }

    
    public final void setContentType(String contentType) {
        Intrinsics2.checkNotNullParameter(contentType, "<set-?>");
        this.contentType = contentType;
    }

    
    public final byte[] getBody() {
        return body;
    }

    
    public final void setBody(byte[] body) {
        Intrinsics2.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    /**
     * Builds a new instance from the given values; the body array is stored by reference, so the
     * copy and the caller share the same bytes.
     */
    public final TtC2paNetworkResponse copy(
            long httpStatus,
            String errorMessage,
            String contentType,
            byte[] body) {
        Intrinsics2.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics2.checkNotNullParameter(contentType, "contentType");
        Intrinsics2.checkNotNullParameter(body, "body");
        return new TtC2paNetworkResponse(httpStatus, errorMessage, contentType, body);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TtC2paNetworkResponse)) {
            return false;
        }

        TtC2paNetworkResponse otherObj = (TtC2paNetworkResponse) other;

        if (httpStatus != otherObj.httpStatus) {
            return false;
        }
        if (!Intrinsics2.areEqual(errorMessage, otherObj.errorMessage)) {
            return false;
        }
        if (!Intrinsics2.areEqual(contentType, otherObj.contentType)) {
            return false;
        }
        if (!Intrinsics2.areEqual(body, otherObj.body)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash from the status's long hash, then folds in each field with the usual 31
        // multiplier; the body is hashed by content through Arrays.hashCode.
        int result = ViewUtils.hashLong(httpStatus);
        result = 31 * result + errorMessage.hashCode();
        result = 31 * result + contentType.hashCode();
        result = 31 * result + Arrays.hashCode(body);
        return result;
    }

    @Override
    public String toString() {
        // The body is printed as a bracketed list of signed byte values, so a large body makes a
        // very long string.
        return "TtC2paNetworkResponse(httpStatus=" + httpStatus + ", errorMessage=" + errorMessage + ", contentType=" + contentType + ", body=" + java.util.Arrays.toString(body) + ")";
    }

    /**
     * Passes the full array range, offset 0 to body.length, into ByteString, and keeps status,
     * message and content type unchanged.
     */
    public final HttpResponseData into() {
        byte[] body = this.body;
        return new HttpResponseData(
                this.httpStatus,
                this.errorMessage,
                this.contentType,
                ByteString.of(body, 0, body.length)
        );
    }
}
