/*
 * Function0 that returns the optimize_combine_request_delay integer from AbTestSettings on each
 * invoke, passing -1 as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 功能描述：合并请求延时时间
 */
public final class CombineRequestDelaySetting extends LambdaBase implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return AbTestSettings.getInstance().getInt("optimize_combine_request_delay", -1);
    }

    public CombineRequestDelaySetting() {
        super(0);
    }
}
