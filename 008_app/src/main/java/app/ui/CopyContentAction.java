/*
 * Copies text using the context of the holder's item view, then invokes onDone to close the
 * dialog. ComposeCopyRow remembers one of these as its confirm handler.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.local_test.LocalTestApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyContentAction extends LambdaBase
        implements Function0<Unit> {
    public final String text;
    public final ItemHolder3 holder;
    public final Function0<Unit> onDone;

    public CopyContentAction(String text, ItemHolder3 holder, Function0<Unit> onDone) {
        super(0);
        this.text = text;
        this.holder = holder;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke() {
        // When LocalTestHost yields no api, the copy is skipped but onDone still runs, so the
        // dialog closes either way.
        LocalTestApi api = LocalTestHost.get();
        if (api != null) {
            api.copyContent(text, ((RecyclerView.ViewHolder) holder).itemView.getContext());
        }
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
