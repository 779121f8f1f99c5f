/*
 * Wraps the component's delete-cameo click handler in a DeleteCameoAction, reading the handler
 * from props at invoke time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DeleteCameoActionProvider extends Lambda implements Function0<DeleteCameoAction> {
    public final EmptyChildSceneComponent component;

    public DeleteCameoActionProvider(EmptyChildSceneComponent emptyChildSceneComponent) {
        super(0);
        this.component = emptyChildSceneComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DeleteCameoAction invoke() {
        Function0 onClickDeleteCameo = this.component.props.getOnClickDeleteCameo();
        // A missing handler is replaced by the no-op DefaultDeleteAction. The action therefore
        // always holds a non-null function, and in that case a click does nothing.
        if (onClickDeleteCameo == null) {
            onClickDeleteCameo = new DefaultDeleteAction();
        }
        return new DeleteCameoAction(onClickDeleteCameo);
    }
}
