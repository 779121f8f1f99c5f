/*
 * Builds a failed ServerResult with a fixed error code and sub code, the given cause, and an empty
 * payload.
 */
package app.ui;

public final class ServerErrors {

    public static ServerResult serverError(int errorCode, String message, Throwable cause) {
        ServerResult result = new ServerResult();
        result.success = false;
        result.errorCode = 10401;
        result.cause = cause;
        result.payload = new Payload("");
        // "timeout" gives "server error : timeout"; null or "" gives plain "server error".
        result.message = (message != null && message.length() > 0)
                ? StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("server error : ").append(message))
                : "server error";
        result.subCode = 91;
        return result;
    }
}
