/*
 * Checks a map of behavior type to observed count against the behaviors in this list, stopping at
 * the first one whose count has reached its value. The result is written into the shared
 * elementRef and also returned, so every holder of that reference sees the latest verdict. An
 * empty list gives false.
 */
package app.ui;

import X._04r6;

import com.ss.android.ugc.aweme.frequency.model.DetectBehavior;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class BehaviorThresholdCheck extends LambdaBase implements Function1 {

	public final _04r6 elementRef;
	public final ExitRuleResult ruleResult;
	public final List<DetectBehavior> behaviors;

	public BehaviorThresholdCheck(_04r6 elementRef, ExitRuleResult ruleResult, List<DetectBehavior> behaviors) {
		super(1);
		this.elementRef = elementRef;
		this.ruleResult = ruleResult;
		this.behaviors = behaviors;
	}

	// true once any behavior's count reaches its threshold
	@Override
	public Object invoke(Object obj) {
		Map map = (Map) obj;
		_04r6 element = elementRef;

		List<DetectBehavior> list = behaviors;
		boolean reached = false;
		if (!list.isEmpty()) {
			for (DetectBehavior detectBehavior : list) {
				Integer num = (Integer) map.get(detectBehavior.type);
				// A type missing from the map counts as 0.
				int intValue = num != null ? num.intValue() : 0;
				Integer num2 = detectBehavior.value;
				// A null value becomes Integer.MAX_VALUE, so only a count of exactly MAX_VALUE
				// meets it. For example, count 3 against value 3 hits.
				if (intValue >= (num2 != null ? num2.intValue() : Integer.MAX_VALUE)) {
					reached = true;
					break;
				}
			}
		}
		element.element = reached;
		return elementRef.element;
	}
}
