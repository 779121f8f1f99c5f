/*
 * View state with one flag for whether an affinity score is shown.
 */
package app.ui;

public final class RepostAffinityState implements ViewState {
	public final boolean showAffinityScore;

	/**
	 * The mask is ignored and the flag is always false, so every instance is equal to every other
	 * one.
	 */
	public RepostAffinityState(int defaultsMask) {
		this.showAffinityScore = false;
	}

	@Override
	public boolean equals(Object other) {

		boolean result;
		if (this != other) {
			if (other instanceof RepostAffinityState) {
				// Equality rests only on the flag.
				if (this.showAffinityScore == ((RepostAffinityState) other).showAffinityScore) {
					return true;
				}
			}
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public int hashCode() {
		return ViewUtils.hashBoolean(this.showAffinityScore);
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
		stringBuilder.append("RepostAffinityState(showAffinityScore=");
		stringBuilder.append(this.showAffinityScore);
		stringBuilder.append(')');
		return StringBuilderUtils.build(stringBuilder);
	}

	public RepostAffinityState() {
		this(0);
	}

}
