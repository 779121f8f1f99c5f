/*
 * Singleton property reference that reads displayState straight from a VideoRepostState. The
 * superclass gets the owner class, name and getter signature.
 */
package app.ui;

public final class DisplayStateProperty extends NamedPropertyReference {
    public static final DisplayStateProperty INSTANCE = new DisplayStateProperty();

    public DisplayStateProperty() {
        super(VideoRepostState.class, "displayState", "getDisplayState()Lcom/ss/android/ugc/aweme/feed/assem/digg/VideoDisplayState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((VideoRepostState) obj).displayState;
    }

}
