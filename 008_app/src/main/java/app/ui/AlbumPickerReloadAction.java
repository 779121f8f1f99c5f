/*
 * Zero-argument callback that forwards to the repository's reload and returns Unit, so the
 * repository can be handed to code that expects a Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumPickerReloadAction extends LambdaBase implements Function0<Unit> {
    public final AlbumPickerRepository picker;

    @Override
    public final Object invoke() {
        this.picker.reload();
        return Unit.INSTANCE;
    }

    public AlbumPickerReloadAction(AlbumPickerRepository albumPickerRepository) {
        super(0);
        this.picker = albumPickerRepository;
    }
}
