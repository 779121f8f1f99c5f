/*
 * Function0 that builds an ExitProcessor log line from the last exposure time, current time,
 * penalty expiry and rule id. It returns the string and logs nothing itself, so the text is only
 * assembled when a caller invokes it.
 */
package app.ui;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class ExitBlockPeriodLogger extends LambdaBase implements Function0 {

	public final long lastExposureTime;
	public final long currentTime;
	public final long penaltyExpireTime;
	public final ExitRuleResult rule;

	public ExitBlockPeriodLogger(long lastExposureTime, long currentTime, long penaltyExpireTime, ExitRuleResult rule) {
		super(0);
		this.lastExposureTime = lastExposureTime;
		this.currentTime = currentTime;
		this.penaltyExpireTime = penaltyExpireTime;
		this.rule = rule;
	}

	@Override
	public Object invoke() {
		// Each timestamp is formatted as yyyy-MM-dd HH:mm:ss in the default time zone, using a new
		// formatter each time. rule.exitRule must be non-null, or building the message throws.
		String message = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ExitProcessor isInBlockPeriod ---> lastExposureTime: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(lastExposureTime))).append(" \n currentTime: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(currentTime))).append(" \n penaltyExpireTime: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(penaltyExpireTime))).append(", ruleId: ").append(rule.exitRule.getRuleId()));
		return message;
	}
}
