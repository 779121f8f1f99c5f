/*
 * Copies text through the LocalTestApi using the context of the holder's item view, and ignores
 * the dialog argument it receives. DialogBuilderAction2 attaches one to its copy action.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.local_test.LocalTestApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyContentClickAction extends LambdaBase
        implements Function1<DialogHolder3, Unit> {
    public final String text;
    public final ItemHolder3 holder;

    public CopyContentClickAction(String text, ItemHolder3 holder) {
        super(1);
        this.text = text;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(Object object) {
        // With no api available, nothing happens.
        LocalTestApi api = LocalTestHost.get();
        if (api != null) {
            // holder must be a RecyclerView.ViewHolder, or this cast throws ClassCastException.
            api.copyContent(text, ((RecyclerView.ViewHolder) holder).itemView.getContext());
        }
        return Unit.INSTANCE;
    }
}
