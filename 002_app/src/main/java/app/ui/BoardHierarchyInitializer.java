/*
 * Builds the initial hierarchy state for the board item edit dialog when an assembler asks for it.
 * DialogAssemblerRegistrar creates one from the board item, the dialog and the rich text content.
 * Each invoke then fills the passed options with a new AssemState4 and a fixed name.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardHierarchyInitializer extends LambdaBase implements Function1 {
    public final BoardItem item;
    public final FullyCustomizedBoardItemEditContainerDialog dialog;
    public final RichTextContent content;

    public BoardHierarchyInitializer(BoardItem boardItem, FullyCustomizedBoardItemEditContainerDialog dialog, RichTextContent richTextContent) {
        super(1);
        this.item = boardItem;
        this.dialog = dialog;
        this.content = richTextContent;
    }

    public final Object invoke(Object obj) {
        // The untyped entry casts to ViewModelCreationOptions, so any other argument fails with
        // ClassCastException.
        return invoke((ViewModelCreationOptions) obj);
    }

    public Unit invoke(ViewModelCreationOptions options) {
        BoardItem boardItem = item;
        FullyCustomizedBoardItemEditContainerDialog dialog2 = dialog;
        String str = dialog2.defaultName;
        // The current user id is looked up on every invoke, not once at construction, so it
        // follows whoever is signed in at that moment.
        String currentUserId = UserService.getInstance().user().getCurrentUserId();
        FullyCustomizedBoardItemEditContainerDialog dialog3 = dialog;
        // The text always starts as an empty SpannableStringBuilder, whatever content holds. The
        // dialog's sourcePage is passed twice: once directly and once inside BoardUserInfo with
        // the user id.
        options.result = new AssemState4(boardItem, new SpannableStringBuilder(), dialog2.entryType, dialog2.sourcePage, new BoardUserInfo(currentUserId, dialog3.sourcePage), dialog3.boardType, item.editorMode, str, dialog.boardName, dialog.activeParagraphIndex, content);
        options.name = "FullCustomizedBoardHierarchyData";
        return Unit.INSTANCE;
    }
}
