/*
 * Field-less BaseEvent subtype used through its shared static INSTANCE.
 */
package app.ui;

public final class CommentEvent3 extends BaseEvent {
    public static final CommentEvent3 INSTANCE = new CommentEvent3();
}
