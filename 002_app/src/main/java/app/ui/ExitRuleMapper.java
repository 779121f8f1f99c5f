/*
 * Function1 that wraps a received list in an ExitRuleResult, together with the captured rule and
 * stack. It reads ruleStack.value when invoked rather than when constructed, so it picks up later
 * changes to the holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.ExitRule;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExitRuleMapper extends LambdaBase implements Function1 {

	public final ExitRule rule;
	public final RuleStack stack;
	public final RuleStackHolder ruleStack;

	public ExitRuleMapper(ExitRule rule, RuleStack stack, RuleStackHolder ruleStack) {
		super(1);
		this.rule = rule;
		this.stack = stack;
		this.ruleStack = ruleStack;
	}

	@Override
	public Object invoke(Object obj) {
		List list = (List) obj;
		return new ExitRuleResult(list, rule, stack, ruleStack.value);
	}
}
