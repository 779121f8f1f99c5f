/*
 * Zero-argument function: each invoke calls handleLabelAction on the component captured at
 * construction and returns Unit, so callers that expect a Function0 can trigger the label action.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.platform.relationlabel.ProfileHeaderRelationLabelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Forwards to the relation label component. */
public final class RelationLabelFn extends _02pH implements Function0 {
    public final ProfileHeaderRelationLabelComponent component;

    public RelationLabelFn(final ProfileHeaderRelationLabelComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        component.handleLabelAction();
        return Unit.INSTANCE;
    }
}
