/*
 * Wraps two one-argument callbacks, chosen by kind, whose captured objects sit in the untyped
 * receiver and argument fields. Kind 0 asks the record component to load the topic through the
 * presenter. Kind 1 passes the item's sticker model and the topic to the selection handler. Both
 * ignore the invoke argument and return Unit, and any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.AddYoursRecordComponent;
import app.ui.AddYoursSelectionHandler;
import app.ui.AddYoursStickerPresenter;
import app.ui.LambdaBase;
import app.ui.StickerItem;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS101S1200000_36_I1 extends LambdaBase implements Function1 {

    // ========== 元数据 ==========
    public final int kind;
    /**
     * Holds the component or the sticker item. Kind must match the constructor used, because each
     * lambda casts receiver and argument to one constructor's types and a mismatch throws
     * ClassCastException.
     */
    public Object receiver;
    public Object argument;
    public String topic;

    // ========== 构造 (2个) ==========
    public AwS101S1200000_36_I1(AddYoursRecordComponent component, AddYoursStickerPresenter presenter, String topic, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = component;
        this.argument = presenter;
        this.topic = topic;
    }

    public AwS101S1200000_36_I1(StickerItem item, AddYoursSelectionHandler handler, String topic, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = item;
        this.argument = handler;
        this.topic = topic;
    }

    // ========== lambda (2个) ==========

    public static final Object loadTopic(AwS101S1200000_36_I1 self, Object p0) {
        ((AddYoursRecordComponent) self.receiver).launchTopicLoad((AddYoursStickerPresenter) self.argument, self.topic);
        return Unit.INSTANCE;
    }

    public static final Object selectAddYours(AwS101S1200000_36_I1 self, Object p0) {
        StickerModel stickerModel = ((StickerItem) self.receiver).getStickerModel();
        // Only an AddYoursStickerModel is forwarded; any other model, or null, leaves the handler
        // uncalled.
        if (stickerModel instanceof AddYoursStickerModel) {
            ((AddYoursSelectionHandler) self.argument).onAddYoursSelected((AddYoursStickerModel) stickerModel, self.topic);
        }
        return Unit.INSTANCE;
    }

    // ========== invoke (1个) ==========
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return loadTopic(this, p0);
            case 1:
                return selectAddYours(this, p0);
        }
        return null;
    }
}
