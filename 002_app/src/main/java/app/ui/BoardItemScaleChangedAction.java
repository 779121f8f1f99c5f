/*
 * Kotlin function reference that runs the view model's scale-change handling for one board item.
 * The receiver's controller supplies the current board state, and the item is found in it by id.
 * The item's old scale is read before the new scale is pushed back through the controller. When
 * the boolean argument is false and the scale actually changed, a zoom event is logged. Its fields
 * come from the optional log info, and missing values fall back to empty strings or 0.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemTransform;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.model.SourcePB;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class BoardItemScaleChangedAction extends FunctionReference implements Function4 {
    public BoardItemScaleChangedAction(BoardsDisplayViewModel boardsDisplayViewModel) {
        // Arity 4 and the JVM signature name the target method, whose float, boolean, long and
        // log-info parameters match the casts in invoke.
        super(4, boardsDisplayViewModel, BoardsDisplayViewModel.class, "onBoardItemScaleChanged", "onBoardItemScaleChanged(FZJLcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/control/base/BoardLogInfo;)V", 0);
    }

    @Override
    public Object invoke(Object f, Object bool, Object l, Object boardLogInfo) {
        // Arguments arrive untyped in this order: new scale, a flag that suppresses logging, the
        // item id, and the optional log info.
        float floatValue = ((Number) f).floatValue();
        boolean booleanValue = (Boolean) bool;
        long longValue = ((Number) l).longValue();
        BoardLogInfo logInfo = (BoardLogInfo) boardLogInfo;
        BoardsDisplayViewModel receiver = (BoardsDisplayViewModel) this.receiver;
        BoardController boardController = receiver.boardController;
        BoardDataState boardDataState = null;
        StateFlow3 stateSource = boardController == null ? null : boardController.getBoardStateSource();
        EditorState2 value = stateSource == null ? null : (EditorState2) stateSource.getValue();
        // Only a BoardDataState carries a current board. Any other state, or a missing controller,
        // leaves the board null, so no item is found.
        if (value instanceof BoardDataState) {
            boardDataState = (BoardDataState) value;
        }
        Board board = boardDataState == null ? null : boardDataState.getCurrentBoard();
        BoardItem item = null;
        List<BoardItem> boardItemList = board == null ? null : board.boardItemList;
        if (boardItemList != null) {
            Iterator<BoardItem> iterator = boardItemList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                BoardItem it = iterator.next();
                // The first item whose id matches wins, and later items with the same id are
                // ignored.
                if (longValue == it.id) {
                    item = it;
                    break;
                }
            }
        }
        BoardItemTransform transform = item == null ? null : item.transform;
        // An item that is not found, or has no transform, counts as old scale 0, so any positive
        // new scale logs as zoom_in.
        float scale = transform == null ? 0.0F : transform.scale;
        BoardController boardController2 = receiver.boardController;
        if (boardController2 != null) {
            // The new scale is applied whenever a controller exists, even if the item was not
            // found in the board.
            boardController2.setItemScale(new BoardItemId(longValue), floatValue);
        }
        // Example: old 1.0 and new 1.5 logs zoom_in, 1.5 to 1.0 logs zoom_out, and 1.5 to 1.5 logs
        // nothing.
        if (!booleanValue && scale != floatValue) {
            boolean isArtistText = item != null && BoardItemUtils.isArtistText(item);
            String action = scale < floatValue ? "zoom_in" : "zoom_out";
            String logSource = receiver.logSource;
            String artistTextId = "";
            String boardSource = logInfo == null ? null : logInfo.boardSource;
            if (boardSource == null) {
                boardSource = "";
            }
            long boardId = logInfo == null ? 0L : logInfo.boardId;
            Long boxLong = longValue;
            String styleId = logInfo == null ? null : logInfo.styleId;
            if (styleId == null) {
                styleId = "";
            }
            String pageTab;
            // Artist text items always report the page tab artist_text, overriding the tab from
            // the log info.
            if (isArtistText) {
                pageTab = "artist_text";
            } else {
                pageTab = logInfo == null ? null : logInfo.pageTab;
                if (pageTab == null) {
                    pageTab = "";
                }
            }
            String boardTag = logInfo == null ? null : logInfo.boardTag;
            if (boardTag == null) {
                boardTag = "";
            }
            // Stays empty unless every step from the log info through the recommend info to its
            // source message is non-null.
            String generateVersion = "";
            if (logInfo != null) {
                RecommendBoardInfo info = logInfo.recommendBoardInfo;
                if (info != null) {
                    SourcePB sourcePb = info.sourcePb;
                    if (sourcePb != null && sourcePb.generateVersion != null) {
                        generateVersion = sourcePb.generateVersion;
                    }
                }
            }
            // Filled only for artist text items whose text id is non-null; otherwise it is sent as
            // an empty string.
            if (isArtistText && item != null) {
                String textId = BoardItemUtils.getArtistTextId(item);
                if (textId != null) {
                    artistTextId = textId;
                }
            }
            DecorationEventReporter.logScaleChange(action, logSource, boardSource, boardId, boxLong, styleId, pageTab, boardTag, generateVersion, artistTextId);
        }

        return Unit.INSTANCE;
    }
}
