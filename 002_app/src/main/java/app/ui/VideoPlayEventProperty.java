/*
 * Read-only property handle for StateCopier3.videoPlayEvent; get boxes the boolean field as a
 * Boolean.
 */
package app.ui;

public final class VideoPlayEventProperty extends PropertyReference {
    public static final VideoPlayEventProperty INSTANCE = new VideoPlayEventProperty();

    public VideoPlayEventProperty() {
        super(StateCopier3.class, "videoPlayEvent", "getVideoPlayEvent()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StateCopier3) obj).videoPlayEvent);
    }
}
