/*
 * Collects chat stream snapshots and keeps an image list view in step with them. Snapshots of type
 * CoTContentB or CompleteState2 carry a block list. The collector keeps the answer-type image
 * blocks from that list and turns each into an ImageBlockItem for the assem to show. Any other
 * snapshot type hides the view instead, and a null snapshot changes nothing.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.image.ImageListContentAssem;
import com.ss.android.ugc.aweme.im.message.template.component.ImageStreamBlockComponent;
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockContentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.StreamReplyTypeComponent;
import com.ss.android.ugc.aweme.im.streaming.api.BlockUIData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ImageBlockCollector<T> implements FlowCollector {
    public final ImageListContentAssem imageListAssem;

    public ImageBlockCollector(ImageListContentAssem imageListContentAssem) {
        this.imageListAssem = imageListContentAssem;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ChatStreamSnapshot snapshot = (ChatStreamSnapshot) obj;
        if (snapshot == null) {
            return Unit.INSTANCE;
        }

        List list;
        if (snapshot instanceof CoTContentB) {
            list = ((CoTContentB) snapshot).LIZ;
        } else if (snapshot instanceof CompleteState2) {
            list = ((CompleteState2) snapshot).LIZ;
        } else {
            // 8 is View.GONE, so the view leaves the layout and this snapshot produces no list.
            ViewUtils.setVisibility(8, ((ReusedUIAssem) this.imageListAssem).getView4());
            return Unit.INSTANCE;
        }

        ArrayList imageBlocks = new ArrayList();
        for (Object item : list) {
            BlockUIData blockData = (BlockUIData) item;
            // Blocks of other types, and image blocks in a non-answer reply, are dropped.
            if (blockData.blockType == StreamBlockTypeComponent.IMAGE && blockData.replyType == StreamReplyTypeComponent.ANSWER) {
                imageBlocks.add(item);
            }
        }

        ArrayList<ImageBlockItem> imageBlockItems = new ArrayList<>();
        for (Object obj2 : imageBlocks) {
            BlockUIData blockData = (BlockUIData) obj2;
            StreamBlockContentComponent content = blockData.content;
            if (content instanceof StreamBlockContentComponent.Image) {
                StreamBlockContentComponent.Image image = (StreamBlockContentComponent.Image) content;
                if (image != null) {
                    ImageStreamBlockComponent imageStreamBlock = image.imageStreamBlock;
                    if (imageStreamBlock != null) {
                        // Only the first URL is used, so urls [a, b] give a; an empty url list
                        // becomes "", so each item still has a non-null url.
                        String url = (String) ListUtils3.firstOrNull(imageStreamBlock.url);
                        imageBlockItems.add(new ImageBlockItem(
                                blockData.blockId,
                                url == null ? "" : url,
                                imageStreamBlock.displayName));
                    }
                }
            }
        }

        // The list is passed on even when it is empty, so the assem also receives the case where
        // there are no image answers.
        imageListAssem.setImageList(imageBlockItems);
        return Unit.INSTANCE;
    }
}
