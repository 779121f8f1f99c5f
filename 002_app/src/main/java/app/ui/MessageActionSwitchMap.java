/*
 * Maps enum ordinals to small case numbers for switches over GestureType and MessageAction. Each
 * array has one slot per enum constant and is indexed by ordinal. Any constant not listed here
 * keeps the value 0.
 */
package app.ui;

public final class MessageActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$GestureType;
    public static final int[] $SwitchMap$app$ui$MessageAction;

    static {
        int[] gestureMap = new int[GestureType.values().length];
        // Each assignment has its own try block. If a named constant cannot be resolved, the
        // NoSuchFieldError is caught and only that slot stays 0, so class setup does not fail.
        try {
            gestureMap[GestureType.SWIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gestureMap[GestureType.DOUBLE_TAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gestureMap[GestureType.SINGLE_TAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gestureMap[GestureType.LONG_PRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GestureType = gestureMap;
        // For example, if REPLY had ordinal 4, actionMap[4] would become 2.
        int[] actionMap = new int[MessageAction.values().length];
        try {
            actionMap[MessageAction.REACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[MessageAction.REPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[MessageAction.REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[MessageAction.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[MessageAction.FORWARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[MessageAction.COPY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[MessageAction.TRANSLATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MessageAction = actionMap;
    }
}
