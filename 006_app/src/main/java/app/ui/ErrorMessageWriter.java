/*
 * Adds the captured error message to a monitoring map under "error_msg", replacing any earlier
 * value for that key; the map passed in is changed in place.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 把错误信息写入遥测字典。
public final class ErrorMessageWriter extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public final String errorMessage;

    public ErrorMessageWriter(String errorMessage) {
        super(1);
        this.errorMessage = errorMessage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map<String, String> monitor = (Map) obj;
        monitor.put("error_msg", errorMessage);
        return Unit.INSTANCE;
    }
}
