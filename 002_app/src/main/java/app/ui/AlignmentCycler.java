/*
 * Moves the rich-text editor to the next alignment, stores that alignment with its position index,
 * and applies it to the text style. For rich-text items only, it also reports the clicked
 * alignment. The current alignment is read from the first element of the state's
 * currentTextAlignment pair.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentCycler extends LambdaBase implements Function1 {
    public final RichTextStyleEditViewModel model;

    public AlignmentCycler(RichTextStyleEditViewModel richTextStyleEditViewModel) {
        super(1);
        this.model = richTextStyleEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        int intValue = ((Number) ((RichTextEditState) this.model.getState()).currentTextAlignment.getFirst()).intValue();
        // Cycles left (1) -> center (2) -> right (3) -> left.
        int i = 2;
        // i starts at 2, so the value 1 needs no reassignment. The else branch catches 3 and any
        // unexpected value and resets to 1 with the label left; for example, 2 gives i 3 and
        // right.
        if (intValue == 1) {
            str = "center";
        } else if (intValue == 2) {
            i = 3;
            str = "right";
        } else {
            str = "left";
            i = 1;
        }
        // Looks up the position of the new alignment; when the map has no entry for that key, the
        // first value in the map's iteration order is used instead.
        Integer num = (Integer) this.model.alignmentIndex.get(Integer.valueOf(i));
        int index;
        if (num != null) {
            index = num.intValue();
        } else {
            index = ((Number) ListUtils3.first((Iterable) this.model.alignmentIndex.values())).intValue();
        }
        // The pair stores the alignment with its index, and updateTextStyle then receives the same
        // alignment with all its other arguments left as nulls and defaults.
        this.model.setState(new AlignmentStateSetter(i, index));
        RichTextStyleEditViewModel.updateTextStyle(this.model, i, null, null, null, null, null, null, false, null, null, null, 2046);
        // The event is built only for rich-text hierarchies; other items change alignment without
        // reporting.
        if (this.model.getHierarchyData().isRichText()) {
            EventBuilder3 event = EventFactory.create("livesdk_decoration_text_item_editing_page");
            event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            event.appendParam(this.model.getHierarchyData().decorationEntrance, "decoration_entrance");
            event.appendParam("click", "action_type");
            event.appendParam("alignment", "click_position");
            event.appendParam(str, "clicked_alignment");
            event.report();
        }
        return Unit.INSTANCE;
    }
}
