/*
 * Kotlin lambda object that, when invoked with a ResultHolder, fills it with a new
 * CommentStickerInputService built from the captured host, tag, input flag and enabled provider,
 * and names it comment_sticker_input_service.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentStickerInputFactory extends LambdaBase implements Function1 {
    public final Function0<Boolean> inputEnabledProvider;
    public final KeyboardPanelAssemAbility host;
    public final String tag;
    public final boolean allowInput;

    public CommentStickerInputFactory(KeyboardPanelAssemAbility host, String tag, boolean allowInput, Function0<Boolean> inputEnabledProvider) {
        super(1);
        this.host = host;
        this.tag = tag;
        this.allowInput = allowInput;
        this.inputEnabledProvider = inputEnabledProvider;
    }

    @Override
    public final Object invoke(Object o) {
        ResultHolder holder = (ResultHolder) o;
        // Each invocation builds a new service instance and overwrites the holder's previous
        // value.
        holder.value = new CommentStickerInputService(this.host, this.tag, this.allowInput, this.inputEnabledProvider);
        holder.serviceName = "comment_sticker_input_service";
        return Unit.INSTANCE;
    }
}
