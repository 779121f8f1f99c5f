/*
 * Finds a sibling view: it takes the captured host's parent and searches that parent's tree for a
 * fixed view id, returning null when nothing matches.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ParentViewLookup extends LambdaBase implements Function0<View> {
    public final RelationAreaHost view;

    @Override
    public final View invoke() {
        return ((View) ((View) this.view).getParent()).findViewById(1678115321);
    }

    public ParentViewLookup(RelationAreaHost view) {
        super(0);
        this.view = view;
    }
}
