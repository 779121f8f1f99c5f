/*
 * Abstract step of a singly linked handler chain working on one BoardEditState.
 */
package app.ui;

import kotlin.Unit;

public abstract class BaseDecorationHandler {

    public BaseDecorationHandler next;

    public static final int DEFAULT_PRIORITY = 0;

    public abstract Object handle(BoardEditState state, Continuation<? super Unit> continuation);

}
