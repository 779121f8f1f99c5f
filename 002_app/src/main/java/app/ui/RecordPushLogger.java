package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecordPushLogger extends LambdaBase implements Function0 {

	public final String uniqueKey;
	public final RuleStack stack;

	public RecordPushLogger(String uniqueKey, RuleStack stack) {
		super(0);
		this.uniqueKey = uniqueKey;
		this.stack = stack;
	}

	@Override
	public Object invoke() {
		// stack.describe() runs when the message is built, so it reflects the stack at invoke
		// time.
		String message = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("FrequencyRuleExecutor ---> pushRecordItemToRuleStack uniqueKey: ").append(uniqueKey).append(", stack: ").append(stack.describe()).append(','));
		return message;
	}
}
