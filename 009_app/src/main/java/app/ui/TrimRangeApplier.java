/*
 * Applies a (start, end) pair of longs as the text range of the editor in the presenter's edit
 * preview; nothing happens when no editor holder is available.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 裁剪范围应用器
 * 将裁剪时间范围应用到视频编辑器
 */
public final class TrimRangeApplier
        extends Lambda implements Function1<Pair<? extends Long, ? extends Long>, Unit> {

    public final VideoCropPanel2 presenter;

    @Override
    public final Object invoke(Object o) {
        Pair range = (Pair) o;
        EditorHolder3 editorHolder = presenter.getEditPreviewApi().getEditorHolder();

        if (editorHolder != null) {
            // The long-to-int casts keep only the low 32 bits, so a value such as 3000000000
            // becomes -1294967296.
            editorHolder.getTextEditor().setTextRange(
                (int) ((Number) range.getFirst()).longValue(),
                (int) ((Number) range.getSecond()).longValue()
            );
        }
        return Unit.INSTANCE;
    }

    public TrimRangeApplier(VideoCropPanel2 presenter) {
        super(1);
        this.presenter = presenter;
    }
}
