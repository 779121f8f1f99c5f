/*
 * Saves the board item being edited, but only when the view model's state is marked ready. A ready
 * save records upload timing, logs the paragraphs and turns the loading state on. It then reports
 * an inconsistent art text setup and sends a copy of the item through
 * LiveBoardApi.upsertBoardItem. A state that is not ready only gets an empty-template toast.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.network.LiveBoardApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.Paragraph;
import com.bytedance.android.livesdk.model.RichTextContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import alrelin.api.anchor.UpsertBoardItemReq;

public final class SaveBoardItemAction extends LambdaBase implements Function1 {
    public final CustomizedBoardTitleDoneViewModel model;

    public SaveBoardItemAction(CustomizedBoardTitleDoneViewModel model) {
        super(1);
        this.model = model;
    }

    public final Object invoke(Object obj) {
        return invoke((BoardEditState) obj);
    }



    public Unit invoke(BoardEditState state) {
        if (state.ready) {
            // Perf stats are optional. Each of the two tracking steps skips quietly when
            // BoardPerfTracker has no current stats, and currentStats is read afresh for each
            // step.
            BoardUploadStats stats = BoardPerfTracker.currentStats;
            if (stats != null) {
                stats.uploadStartMillis = System.currentTimeMillis();
            }
            BoardUploadStats perfTracker = BoardPerfTracker.currentStats;
            if (perfTracker != null) {
                perfTracker.uploadCount++;
            }

            BoardItem boardItem = model.getHierarchyData().item;
            // An item with editorMode 2 whose paragraph 7 has spans "Hi" and " there" logs as
            // "[5-Upload] editorMode=2 boardType=... paragraphs=[(7, Hi there)]". paragraphs
            // prints null when the item has no rich text content or no paragraph list.
            StringBuilder stringBuilder = new StringBuilder("[5-Upload] editorMode=").append(boardItem.editorMode).append(" boardType=").append(model.getHierarchyData().boardType).append(" paragraphs=");
            RichTextContent richTextContent = boardItem.richTextContent;
            List<Paragraph> paragraphs;
            ArrayList<Pair<Long, String>> list;
            if (richTextContent != null && (paragraphs = richTextContent.paragraphs) != null) {
                // The list is sized from the paragraph collection, with 10 as the fallback size.
                list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(paragraphs, 10));
                for (Paragraph paragraph : paragraphs) {
                    Long l = paragraph.paragraphId;
                    // Span texts are joined with an empty separator through SpanTextFunction, so
                    // adjacent spans run together with no gap between them.
                    String spans = ListUtils3.joinToString(
                            paragraph.spans, "", null, null, 0, null,
                            new SpanTextFunction(),
                            30
                    );
                    list.add(new Pair<>(l, spans));
                }
            } else {
                list = null;
            }
            Logger13.log("Decoration_edit_content", stringBuilder.append(list).toString());

            // Loading is switched on before the request is built. SaveCompletedHandler switches it
            // off again if the upsert fails.
            model.setState(new SetLoadingStateReducer(true));

            RichTextContent curRichTextContent = boardItem.richTextContent;
            String str2 = curRichTextContent != null ? curRichTextContent.artTextStyleId : null;
            // An artTextStyleId that is null, empty or only whitespace counts as not set.
            boolean nonBlankContent = !(str2 == null || StringsKt.isBlank(str2));
            // editorMode 2 is the art text editor
            boolean artTextMode = boardItem.editorMode == 2; 

            // An inconsistent art text setup is only reported; the upload still goes ahead
            if (nonBlankContent) {
                if (!artTextMode) {
                    String msg = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("saveCurrentBoardItem: artTextStyleId set but editorMode!=ART_TEXT (boardItemId=")
                            .append(boardItem.id)
                            .append(", editorMode=")
                            .append(boardItem.editorMode)
                            .append(')')
                    );
                    ErrorReporter17.report(-5016, msg);
                }
            } else if (artTextMode) {
                String msg2 = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("saveCurrentBoardItem: editorMode=ART_TEXT but artTextStyleId blank (boardItemId=")
                        .append(boardItem.id)
                        .append(')')
                );
                ErrorReporter17.report(-5016, msg2);
            }

            ServiceLocator9.getInstance();
            // LiveBoardApi is resolved through ServiceLocator9 on every save rather than kept in a
            // field.
            LiveBoardApi boardApi = (LiveBoardApi) ServiceLocator9.getService(LiveBoardApi.class);

            UpsertBoardItemReq req = new UpsertBoardItemReq();
            // Falls back to the item's own copy when the JSON round trip yields nothing
            BoardItem copy = BoardItemCopierKt.copy(boardItem);
            if (copy == null) {
                copy = boardItem.copy();
            }
            // boardType and draggable are set on the copy sent in the request. The original
            // boardItem is what UpsertSuccessHandler receives.
            copy.boardItemType = model.getHierarchyData().boardType;
            copy.draggable = true;
            req.boardItem = copy;

            // The response stream goes through ResponseMapper before subscribing. Success is
            // handled by UpsertSuccessHandler with the model and the original item, and errors go
            // to SaveCompletedHandler.
            boardApi.upsertBoardItem(req)
                .compose(new ResponseMapper<>())
                .subscribe(new UpsertSuccessHandler(model, boardItem), new SaveCompletedHandler(model));
        } else {
            // A state that is not ready skips perf tracking, logging and the request entirely.
            model.setState(new ShowEmptyTemplateToastReducer());
        }

        return Unit.INSTANCE;
    }
}
