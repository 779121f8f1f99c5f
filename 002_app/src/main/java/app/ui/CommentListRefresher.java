/*
 * Function of one argument that ignores the value it receives and refreshes the given
 * CommentPowerListAssem, so it can be passed to any observer or callback expecting a Function1.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentListRefresher extends Lambda implements Function1<Object, Unit> {
    public final CommentPowerListAssem assem;

    public CommentListRefresher(CommentPowerListAssem commentPowerListAssem) {
        super(1);
        this.assem = commentPowerListAssem;
    }

    @Override
    public final Unit invoke(Object obj) {
        this.assem.refresh();
        return Unit.INSTANCE;
    }
}
