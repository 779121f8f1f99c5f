/*
 * Room component that also receives the room's decoration list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomDecoration;

import java.util.List;

public interface RoomDecorationListener extends RoomComponent {
    void setDecorations(List<RoomDecoration> list);
}
