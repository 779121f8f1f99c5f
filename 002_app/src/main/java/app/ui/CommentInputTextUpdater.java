/*
 * Callback that receives the current KeyboardState and writes the captured Editable into comment
 * input content. It sets the text on the content stored in the state, or on a new empty content
 * when none is stored. When an Aweme is present, it also sets the text on the content that the
 * keyboard view model returns for that Aweme and input service type. It returns Unit.
 */
package app.ui;

import android.text.Editable;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2;
import com.ss.android.ugc.aweme.comment.model.CommentInputContent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentInputTextUpdater extends LambdaBase implements Function1 {
    public final Aweme aweme;
    public final InputServiceType inputServiceType;
    public final Editable editable;
    public final KeyboardVMV2 keyboardVM;

    public CommentInputTextUpdater(Aweme aweme, InputServiceType inputServiceType, Editable editable, KeyboardVMV2 keyboardVMV2) {
        // Arity 1, because invoke takes the single state argument.
        super(1);
        this.aweme = aweme;
        this.inputServiceType = inputServiceType;
        this.editable = editable;
        this.keyboardVM = keyboardVMV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyboardState keyboardState = (KeyboardState) obj;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("updateCommentInputContentText withState ");
        sb.append(KeyboardVMCompanion.contentKey(this.aweme, this.inputServiceType));
        sb.append(' ');
        sb.append((Object) this.editable);
        StringBuilderUtils.release(sb);
        CommentInputContent storedContent = keyboardState.commentInputContent.value;
        CommentInputContent commentInputContent = storedContent;
        // A null stored value is replaced by a new empty CommentInputContent, so the text
        // assignment below never dereferences null.
        if (storedContent == null) {
            commentInputContent = new CommentInputContent("", null, null, null, null);
        }
        // The Editable reference itself is assigned, not a String built from it, so later edits to
        // that Editable show through this content.
        commentInputContent.text = this.editable;
        // Without an Aweme there is nothing to look up history content by, so only the state's
        // content gets the text.
        if (this.aweme != null) {
            KeyboardVMV2 keyboardVMV2 = this.keyboardVM;
            Aweme aweme = this.aweme;
            InputServiceType inputServiceType = this.inputServiceType;
            // The view model supplies the content record for this Aweme and input type. After the
            // log line, its text is set to the same Editable.
            CommentInputContent historyContent = keyboardVMV2.obtainInputContent(aweme, inputServiceType);
            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append("inputContentHistory==>putCommentInputContent ");
            sb2.append(KeyboardVMCompanion.contentKey(aweme, inputServiceType));
            Logger.info("KeyboardVM", StringBuilderUtils.release(sb2));
            historyContent.text = this.editable;
        }
        return Unit.INSTANCE;
    }
}
