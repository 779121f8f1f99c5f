/*
 * Table indexed by ThreadType ordinal: IO gives 1, WORKER 2, MAIN 3, any other constant 0; each
 * entry is filled separately, so a missing constant leaves only its slot at 0.
 */
package app.ui;

public final class SwitchMapThreadType {
    public static final int[] $SwitchMap$app$ui$ThreadType;

    static {
        int[] map = new int[ThreadType.values().length];
        try {
            map[ThreadType.IO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ThreadType.WORKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ThreadType.MAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ThreadType = map;
    }
}
