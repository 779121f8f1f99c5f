/*
 * Stores a freshly loaded scenery bitmap in the view model. It reads the current board item from
 * the view model's state, not from the state argument it is given. When that item is not a type 6
 * scenery item with image content, an analytics event reports that the bitmap could not be stored.
 * The bitmap is then set on the item's image content where possible, and the state is always
 * replaced with SceneryLoadedState holding the bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryBitmapStoreAction extends LambdaImpl implements Function1 {
    public final SceneryPictureViewModel viewModel;
    public final Bitmap bitmap;

    public SceneryBitmapStoreAction(SceneryPictureViewModel viewModel, Bitmap bitmap) {
        super(1);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object state) {
        // The state parameter of invoke is never read; every lookup goes through
        // viewModel.getState().
        BoardItem boardItem = viewModel.getState().boardItem;
        boolean hasImageContent = true;
        Integer missingType = null;
        report: {
            // A type 6 item with both scenery content and image content breaks out of the block,
            // so no event is sent.
            if (boardItem != null && boardItem.boardItemType == 6) {
                SceneryContent sceneryContent = boardItem.sceneryContent;
                if (sceneryContent != null && sceneryContent.imageContent != null) {
                    break report;
                }
            } else {
                // Any other item is dropped here, so the bitmap assignment below is skipped for
                // it.
                boardItem = null;
            }
            // the scenery item has no image content to keep the bitmap in
            AnalyticsScope anchorScope = AnalyticsScope.ANCHOR;
            Pair[] pairArr = new Pair[3];
            BoardItem boardItem2 = viewModel.getState().boardItem;
            // The id and type are read again from state, so they describe the current item even
            // when it is not type 6. For example, a type 5 item reports type 5.
            Long boardId = boardItem2 != null ? Long.valueOf(boardItem2.id) : null;
            pairArr[0] = new Pair<>("boardId", boardId);
            BoardItem boardItem3 = viewModel.getState().boardItem;
            Integer type = boardItem3 != null ? Integer.valueOf(boardItem3.boardItemType) : missingType;
            pairArr[1] = new Pair<>("type", type);
            SceneryContent sceneryContent;
            // Every path that reaches this point has either no item or missing content, so the
            // flag sent is false.
            if (boardItem == null || (sceneryContent = boardItem.sceneryContent) == null || sceneryContent.imageContent == null) {
                hasImageContent = false;
            }
            Boolean bool = hasImageContent;
            pairArr[2] = new Pair<>("hasImageContent", bool);
            AnalyticsUtils.sendEvent(anchorScope, "Editor", "BitmapNotStored", pairArr);
        }
        // Only a type 6 item can still be non-null here. Missing content inside it simply leaves
        // the bitmap unset.
        if (boardItem != null) {
            Bitmap bitmap = this.bitmap;
            SceneryContent sceneryContent3 = boardItem.sceneryContent;
            if (sceneryContent3 != null) {
                ImageContent imageContent = sceneryContent3.imageContent;
                if (imageContent != null) {
                    imageContent.bitmap = bitmap;
                }
            }
        }
        // This runs whether or not the bitmap could be stored on the item.
        viewModel.setState(new SceneryLoadedState(bitmap));
        return Unit.INSTANCE;
    }
}
