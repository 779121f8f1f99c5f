/*
 * Builds an I2IStateHolder of four handler references (texture view available, retry generate,
 * save draft and back), each bound to the same component; every invoke makes new ones.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class PreviewActionsFactory extends _02pH implements Function0<I2IStateHolder> {
    public final AigcArchLoadingComponent component;

    public PreviewActionsFactory(AigcArchLoadingComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final I2IStateHolder invoke() {
        return new I2IStateHolder(
                new TextureViewAvailableRef(component),
                new ClickRetryGenerateRef(component),
                new SaveDraftRef(component),
                new ClickBackRef(component));
    }
}
