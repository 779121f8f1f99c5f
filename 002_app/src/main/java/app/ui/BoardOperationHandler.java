/*
 * Contract for the object that edits, loads and persists boards for the display view model. Items
 * are addressed through BoardKey, either by id or by item type, while rotation and scaling take
 * only a BoardItemId.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BoardOperationHandler {
    void bindBoardItem(EditorOptions editorOptions, BoardItem boardItem);

    void bindDataChannel(DataChannel dataChannel);

    void clearSelection();

    /**
     * BoardItemRotationHandler reads the current EditorState2 from this source to find an item's
     * rotation, and null-checks the result before using it.
     */
    CohostBannerView getBoardStateSource();

    Long getSelectedBoardItemId();

    void logBoardShow(Board board, HashMap hashMap);

    /**
     * Takes a BoardItemUpsertHandler, the callback that reports and sends a changed item when not
     * in preview.
     */
    void moveBoardItem(BoardKey boardKey, BoardItemPosition boardItemPosition, BoardItemUpsertHandler boardItemUpsertHandler);

    void openBoardEditor(Context context, Board board, HashMap hashMap);

    void refreshBoards();

    void release();

    void reportBoardEvent(Board board, HashMap<String, String> hashMap);

    void rotateBoardItem(BoardItemId boardItemId, float f);

    void scaleBoardItem(BoardItemId boardItemId, float f);

    void applyBoard(Board board);

    void loadBoard(Board board, BoardCallback2 boardCallback2);

    void openBoardItemEditor(Context context, BoardItem boardItem, HashMap<String, String> hashMap);

    void removeBoardItem(BoardKey boardKey);

    /**
     * The Function1 is called back with a Boolean result.
     */
    void saveBoard(Board board, boolean z, Function1<? super Boolean, Unit> function1, HashMap<String, String> hashMap);
}
