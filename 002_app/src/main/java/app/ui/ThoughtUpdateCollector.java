/*
 * Flow collector that, on each emission, tells every listener of its owner that one user's label
 * changed in a session. It looks up the session's ThoughtLabelStore and the entry stored there for
 * this user, and returns without notifying if either is missing. The emitted value itself is not
 * read.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class ThoughtUpdateCollector<T> implements FlowCollector {

    public final ThoughtUpdateOwner owner;

    public final ChatSession session;

    public final String userId;

    public final StateFlow<ThoughtInfo> thoughtFlow;

    public ThoughtUpdateCollector(ThoughtUpdateOwner bo, ChatSession chatSession, String str, StateFlow<ThoughtInfo> stateFlow) {
        this.owner = bo;
        this.session = chatSession;
        this.userId = str;
        this.thoughtFlow = stateFlow;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A missing store or a missing entry for this user ends the emit quietly, so updates for
        // users without a stored label cause no notification.
        ThoughtLabelStore store = (ThoughtLabelStore) this.owner.getStores().get(this.session);
        Object label = store == null ? null : store.labels.get(this.userId);
        if (label == null) {
            return Unit.INSTANCE;
        }
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("thoughtUpdate userId=");
        builder.append(this.userId);
        builder.append(", hasThought=");
        builder.append(this.thoughtFlow.getValue() != null);
        builder.append(", page=");
        builder.append(this.session);
        StringBuilderUtils.release(builder);
        ChatLog.log();
        CopyOnWriteArrayList<Listener> listeners = this.owner.getListeners();
        for (Listener listener : listeners) {
            // Each listener receives a one-element list holding the stored entry, together with
            // the owner's label host and session key.
            listener.onLabelsChanged(this.session, Collections.singletonList(label), this.owner.getLabelHost(), this.owner.sessionKey);
        }
        return Unit.INSTANCE;
    }
}
