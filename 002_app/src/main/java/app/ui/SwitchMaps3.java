/*
 * Builds a table from EdgeAlignment ordinals to case numbers when the class is initialized: START
 * maps to 1, END to 2, and any other constant to 0.
 */
package app.ui;

public final class SwitchMaps3 {
	public static final int[] $SwitchMap$X$EdgeAlignment;

	static {
		int[] edgeAlignmentMap = new int[EdgeAlignment.values().length];
		try {
			edgeAlignmentMap[EdgeAlignment.START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			edgeAlignmentMap[EdgeAlignment.END.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$EdgeAlignment = edgeAlignmentMap;
	}

}
