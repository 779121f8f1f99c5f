/*
 * Stateless camera event of type RECORD_PAGE_EXIT_CLICKED, shared through one reusable INSTANCE.
 */
package app.ui;

/**
 * 录制页退出点击事件
 */
public final class RecordExitClickedEvent extends CameraEvent {
    public static final RecordExitClickedEvent INSTANCE = new RecordExitClickedEvent();

    public RecordExitClickedEvent() {
        super(CameraEventType.RECORD_PAGE_EXIT_CLICKED);
    }
}
