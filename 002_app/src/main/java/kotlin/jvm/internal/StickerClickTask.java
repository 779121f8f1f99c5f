/*
 * Packs two zero-argument callbacks that share the item, position and target fields; lambdaId
 * chooses one in invoke. One forwards a sticker click to the item view's listener and then
 * performs a click on the view. The other hides an anchor view and resets its container's fields.
 */
package kotlin.jvm.internal;

import app.ui.AnchorContainer;
import app.LambdaBase;
import app.StickerClickListener;
import app.StickerItemView;
import app.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StickerClickTask extends LambdaBase implements Function0 {
    public final int lambdaId;
    public Object item;
    public int position;
    public Object target;

    public StickerClickTask(View view, AnchorContainer anchorContainer, int i, int i2) {
        super(0);
        this.lambdaId = i2;
        this.target = view;
        this.item = anchorContainer;
        this.position = i;
    }

    public StickerClickTask(StickerItemView stickerItemView, StickerItem stickerItem, int i, int i2) {
        super(0);
        this.lambdaId = i2;
        this.target = stickerItemView;
        this.item = stickerItem;
        this.position = i;
    }

    /**
     * The listener is optional. performClick on the view runs after the listener call, whether or
     * not a listener is set.
     */
    public static final Object onStickerClicked(StickerClickTask self) {
        StickerClickListener stickerClickListener = ((StickerItemView) self.target).clickListener;
        if (stickerClickListener != null) {
            StickerItem stickerItem = (StickerItem) self.item;
            stickerClickListener.onStickerClick(self.position, stickerItem);
        }
        ((StickerItemView) self.target).performClick();
        return Unit.INSTANCE;
    }

    /**
     * 8 is View.GONE. The container is then marked not visible, takes the captured position, and
     * has its status reset to 0.
     */
    public static Object hideAnchor(StickerClickTask self) {
        ViewUtils.setVisibility(8, (View) self.target);
        AnchorContainer anchorContainer = (AnchorContainer) self.item;
        anchorContainer.visible = false;
        anchorContainer.position = self.position;
        anchorContainer.status = 0;
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 forwards the sticker click and 1 hides the anchor; any other value returns
        // null.
        switch (this.lambdaId) {
        case 0:
            return onStickerClicked(this);
        case 1:
            return hideAnchor(this);
        default:
            return null;
        }
    }
}
