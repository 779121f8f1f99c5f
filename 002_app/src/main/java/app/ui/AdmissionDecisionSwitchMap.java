/*
 * Lookup table for switching on AdmissionDecision: the slot at each constant's ordinal holds its
 * case number, 1 for ACCEPT, 2 for DISCARD, 3 for DEFER.
 */
package app.ui;

public final class AdmissionDecisionSwitchMap {

	public static final int[] $SwitchMap$app$ui$AdmissionDecision = new int[AdmissionDecision.values().length];

	static {
		// Each assignment has its own try, so a constant missing at run time leaves only its slot
		// at 0 and does not stop class setup.
		try {
			$SwitchMap$app$ui$AdmissionDecision[AdmissionDecision.ACCEPT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdmissionDecision[AdmissionDecision.DISCARD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdmissionDecision[AdmissionDecision.DEFER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}

}
