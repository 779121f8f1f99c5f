/*
 * Fills a DataEventSink with the stored request details when invoked as a one-argument function.
 * It writes the status code parsed as an int, the card type as text and the request count through
 * putLong, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 请求日志回调，记录接口状态码、卡片类型与请求次数。
 */
public final class RequestLogAction extends LambdaBase implements Function1 {
    public final String statusCode;
    public final int cardType;
    public final int requestCount;

    public RequestLogAction(String str, int i, int i2) {
        super(1);
        this.statusCode = str;
        this.cardType = i;
        this.requestCount = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        DataEventSink dataEventSink = (DataEventSink) obj;
        Integer parsedStatusCode = LongParser.toIntOrNull(this.statusCode);
        // When toIntOrNull yields null for the status code string, status_code is logged as 0.
        dataEventSink.putInt(parsedStatusCode != null ? parsedStatusCode.intValue() : 0, "status_code");
        dataEventSink.putString("card_type", String.valueOf(this.cardType));
        dataEventSink.putLong(this.requestCount, "request_count");
        return Unit.INSTANCE;
    }
}
