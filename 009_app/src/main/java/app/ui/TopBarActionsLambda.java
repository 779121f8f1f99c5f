/*
 * Creates the top bar's action pair, a back action and an extra action, both bound to the same top
 * bar component. Fresh instances are made on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TopBarActionsLambda extends Lambda implements Function0<Video2StickerTopBarActions> {
    public final Video2StickerTopBarComponent component;

    public TopBarActionsLambda(Video2StickerTopBarComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Video2StickerTopBarActions invoke() {
        TopBarBackAction backAction = new TopBarBackAction(component);
        TopBarExtraAction extraAction = new TopBarExtraAction(component);
        return new Video2StickerTopBarActions(backAction, extraAction);
    }
}
