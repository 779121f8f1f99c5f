/*
 * Supplier returning the chat cache held by the container's serviceSource, the same source the API
 * getter uses for its service, fetched per call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentViewModelGetter extends LambdaBase implements Function0<ChatCache> {
    public final ComponentContainer component;

    public ComponentViewModelGetter(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.serviceSource.getChatCache();
    }
}
