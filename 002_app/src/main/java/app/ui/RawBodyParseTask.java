/*
 * Deferred parse of a raw network body. invoke passes the bytes of the TypedInput to
 * JsonUtils3.parse and returns the parsed result; if anything fails, it logs the failure message
 * and returns null.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import kotlin.jvm.functions.Function0;

public final class RawBodyParseTask extends LambdaBase implements Function0 {
    public final TypedInput input;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            // The input must be a TypedByteArray: any other TypedInput throws ClassCastException,
            // which the catch below turns into a log line and a null result.
            return JsonUtils3.parse(((TypedByteArray) this.input).getBytes());
        } catch (Throwable th) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append("ECAPIInterceptorNetworkBystander parse rawBody error: ");
            builder.append(th.getMessage());
            Logger5.log(StringBuilderUtils.release(builder));
            return null;
        }
    }

    public RawBodyParseTask(TypedInput typedInput) {
        super(0);
        this.input = typedInput;
    }
}
