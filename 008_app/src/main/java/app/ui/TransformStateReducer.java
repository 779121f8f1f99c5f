/*
 * Reducer that maps the ViewState's transformState through the held function and stores the
 * result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TransformStateReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final Function1<Transform, Transform> transform;

    public TransformStateReducer(Function1<? super Transform, Transform> function1) {
        super(1);
        this.transform = (Function1<Transform, Transform>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewState viewState = (ViewState) obj;
        // The function receives the current transformState; mask 2031 leaves only bit 4 clear, so
        // only this fifth argument replaces a field.
        return ViewState.copy$default(viewState, null, null, null, null, (Transform) this.transform.invoke(viewState.transformState), null, null, null, null, false, 2031);
    }
}
