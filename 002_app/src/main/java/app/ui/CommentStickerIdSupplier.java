/*
 * Resolves a comment sticker id for a fake input panel from the common model of its context
 * source.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import kotlin.jvm.functions.Function0;

public final class CommentStickerIdSupplier extends LambdaBase implements Function0<Object> {
    public final CommentPanelFakeInput input;

    public CommentStickerIdSupplier(CommentPanelFakeInput commentPanelFakeInput) {
        super(0);
        this.input = commentPanelFakeInput;
    }

    @Override
    public final Object invoke() {
        CommentCommonModel commonModel;
        CommentContextSource source = this.input.getContextSource2();
        // A null context source and a null common model both pass null to
        // CommentStickerIds.resolve, so resolve decides what a missing id yields. The assignment
        // inside the condition keeps the model so its field can be read.
        return CommentStickerIds.resolve((source == null || (commonModel = source.getCommonModel()) == null) ? null : commonModel.commentStickerUniqueId);
    }
}
