/*
 * Reacts to navigation state changes for the decoration edit assem by reading the new state from
 * the holder argument and dispatching on its type. Null and empty states do nothing. A board item
 * state reports a button click and opens the item editor. A scenery state reports a click, copies
 * the item, fills in missing content, carries over its backup bitmap, resolves an entrance tag and
 * shows a BoardSceneryFragment. Any other state type throws UnknownStateException.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.BoardSceneryFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditAssem;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditNavigationHandler extends Lambda implements Function2 {
    public final DecorationEditAssem assem;

    public EditNavigationHandler(DecorationEditAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public Object invoke(Object navigationState, Object holder) {
        // Only the second argument is used; the state is taken from the holder's value and the
        // first argument is ignored.
        NavigationState state = (NavigationState) ((ValueHolder5) holder).getValue();
        if (state == null || state instanceof EmptyNavigationSource) {
            return Unit.INSTANCE;
        }
        if (state instanceof BoardItemNavigationSource) {
            BoardItemNavigationSource boardItemNavigationSource = (BoardItemNavigationSource) state;
            // Items of type 5 report text_btn, and every other type reports secondary_board_btn.
            assem.getNavigationViewModel().reportButtonClick(
                    boardItemNavigationSource.item.boardItemType == 5 ? "text_btn" : "secondary_board_btn"
            );
            DecorationEditAssem.showBoardItemEditor(assem, boardItemNavigationSource.item, boardItemNavigationSource.boardAuditType, 0, 4);
            return Unit.INSTANCE;
        }
        if (state instanceof SceneryBoardState) {
            assem.getNavigationViewModel().reportButtonClick("scenery_btn");
            AssemContext assemContext = assem.getAssemContext();
            // If the assem context, its data channel, or the FragmentManager stored under
            // FragmentKey is missing, the click is still reported but nothing is shown.
            if (assemContext != null) {
                DataChannel dataChannel = assemContext.dataChannel;
                if (dataChannel != null) {
                    FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentKey.class);
                    if (fragmentManager != null) {
                        DecorationEditAssem assem = this.assem;
                        SceneryBoardState sceneryBoardState = (SceneryBoardState) state;
                        // Editing a copy leaves the item held in the state untouched; if the copy
                        // is null, a blank item takes its place.
                        BoardItem boardItem2 = BoardItemCopierKt.copy(sceneryBoardState.boardItem);
                        if (boardItem2 == null) {
                            boardItem2 = new BoardItem();
                        }
                        // These two checks make sure sceneryContent and its imageContent exist
                        // before the bitmap is written into them.
                        if (boardItem2.sceneryContent == null) {
                            boardItem2.sceneryContent = new SceneryContent();
                        }
                        SceneryContent sceneryContent = boardItem2.sceneryContent;
                        if (sceneryContent != null && sceneryContent.imageContent == null) {
                            sceneryContent.imageContent = new ImageContent();
                        }
                        SceneryContent sceneryContent2 = boardItem2.sceneryContent;
                        if (sceneryContent2 != null) {
                            ImageContent imageContent = sceneryContent2.imageContent;
                            if (imageContent != null) {
                                // Carry the source item's bitmap over to the copy
                                Bitmap bitmap = null;
                                // If the source item lacks scenery or image content, the copy's
                                // backupBitmap ends up null.
                                SceneryContent sceneryContent3 = sceneryBoardState.boardItem.sceneryContent;
                                if (sceneryContent3 != null) {
                                    ImageContent sourceImageContent = sceneryContent3.imageContent;
                                    if (sourceImageContent != null) {
                                        bitmap = sourceImageContent.backupBitmap;
                                    }
                                }
                                imageContent.backupBitmap = bitmap;
                            }
                        }
                        // The tag comes from the decoration_entrance param of the current bubble
                        // state, and any null link in that chain falls back to live_take_page.
                        EntranceHolder2 cc = (EntranceHolder2) assem.entranceState.getValue();
                        BubbleState3 state2 = (cc == null) ? null : cc.bubbleState;
                        HashMap<String, String> params = (state2 == null) ? null : state2.params;
                        String s = (params == null) ? null : params.get("decoration_entrance");
                        String it = (s == null) ? null : s;
                        if (it == null) {
                            it = "live_take_page";
                        }
                        String str = it;
                        BoardSceneryFragment fragment = new BoardSceneryFragment();
                        fragment.boardItem = boardItem2;
                        // The fragment is given type 6 regardless of the copied item's own type.
                        fragment.boardItemType = 6;
                        fragment.decorationEntrance = str;
                        fragment.show(fragmentManager, "BoardSceneryFragment");
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached for any NavigationState subtype not handled above.
        throw new UnknownStateException();
    }
}
