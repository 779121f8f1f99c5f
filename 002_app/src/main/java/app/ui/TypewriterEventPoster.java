/*
 * Shared listener that does not handle an event inline; it posts a TypewriterEventTask carrying
 * the string to LocateScheduler.host.
 */
package app.ui;

public final class TypewriterEventPoster implements TypewriterEventListener {
    public static final TypewriterEventPoster INSTANCE = new TypewriterEventPoster();

    @Override
    public final void onEvent(String str) {
        ViewUtils.postToView(LocateScheduler.host, new TypewriterEventTask(str));
    }
}
