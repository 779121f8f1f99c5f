/*
 * Builds the set of event handlers for the host. Each call creates a new ComponentSet2 holding
 * seven reference objects, all bound to the same host.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CompositeHandlerFactory extends _02pH implements Function0<ComponentSet2> {
    public final PromptInputComponent host;

    public CompositeHandlerFactory(PromptInputComponent host) {
        super(0);
        this.host = host;
    }

    @Override
    public final ComponentSet2 invoke() {
        // A new set is built on every invoke, so a caller that wants one shared set must keep the
        // result.
        return new ComponentSet2(
                new ReferenceAlbumSelectClickRef(host),
                new ReferenceImgClearBtnClickRef(host),
                new PromptTextClearClickRef(host),
                new PromptEnhanceClickRef(host),
                new GenerateClickRef(host),
                new SubItemSettingClickRef(host),
                new PromptEditedByUserRef(host)
        );
    }
}
