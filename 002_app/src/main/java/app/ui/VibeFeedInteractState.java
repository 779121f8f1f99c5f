/*
 * View state with one flag for whether the interaction was closed.
 */
package app.ui;

public final class VibeFeedInteractState implements ViewState {
	public final boolean hasClosed;

	/**
	 * The mask is ignored and hasClosed is always false, so all instances compare equal.
	 */
	public VibeFeedInteractState(int defaultsMask) {
		this.hasClosed = false;
	}

	@Override
	public boolean equals(Object other) {

		boolean result;
		if (this != other) {
			if (other instanceof VibeFeedInteractState) {
				if (this.hasClosed == ((VibeFeedInteractState) other).hasClosed) {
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
		// The hash comes from the one flag, which matches equals.
		return ViewUtils.hashBoolean(this.hasClosed);
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
		stringBuilder.append("VibeFeedInteractState(hasClosed=");
		stringBuilder.append(this.hasClosed);
		stringBuilder.append(')');
		return StringBuilderUtils.build(stringBuilder);
	}

	public VibeFeedInteractState() {
		this(0);
	}

}
