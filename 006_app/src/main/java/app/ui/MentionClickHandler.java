/*
 * Routes a click on a mention to either the cameo handler or the mention handler. The argument
 * passed to invoke is ignored; the mention handler receives the source captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class MentionClickHandler extends Lambda implements Function1<KeyedSource, Unit> {
    public final boolean cameoEnabled;
    public final MentionDataItem mentionItem;
    public final MentionCallbacks callbacks;
    public final KeyedSource source;

    public MentionClickHandler(boolean z, MentionDataItem mentionDataItem, MentionCallbacks mentionCallbacks, KeyedSource keyedSource) {
        super(1);
        this.cameoEnabled = z;
        this.mentionItem = mentionDataItem;
        this.callbacks = mentionCallbacks;
        this.source = keyedSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(KeyedSource keyedSource) {
        // With cameo support on, an item carrying a cameo id goes to onCameoClick. For example,
        // with cameoEnabled true, cameoId set and onCameoClick null, the click does nothing.
        if (this.cameoEnabled) {
            MentionDataItem item = this.mentionItem;
            Regex regex = MentionPatterns.MENTION_REGEX;
            if (item.cameoId != null) {
                Function0<Unit> function0 = this.callbacks.onCameoClick;
                if (function0 != null) {
                    function0.invoke();
                }
            } else {
                // Items without a cameo id fall through to onMention, as do all items when cameo
                // support is off.
                this.callbacks.onMention.invoke(this.source);
            }
        } else {
            this.callbacks.onMention.invoke(this.source);
        }
        return Unit.INSTANCE;
    }
}
