/*
 * Creates the album picker for an adapter according to its picker type: a PromptlyPicker, or a
 * LazyPicker for the lazy type. Any other type throws UnknownStateException. The new picker then
 * receives the adapter's listener, a freshly created repository and the configured height.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PickerFactory extends LambdaBase implements Function0<Picker> {
    public final AlbumPickerAdapter host;

    public PickerFactory(AlbumPickerAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Picker invoke() {
        Picker picker;
        switch (host.pickerConfig.pickerType) {
            case ALBUM_PICKER_PROMPTLY:
                picker = new PromptlyPicker();
                break;
            case ALBUM_PICKER_LAZY:
                // The lazy picker's flag is true only when the UI strategy is UI_STRATEGY_EFFECT.
                picker = new LazyPicker(host.pickerConfig.strategy == StrategyType.UI_STRATEGY_EFFECT);
                break;
            default:
                throw new UnknownStateException();
        }

        AlbumPickerAdapter adapter = host;
        picker.listener = adapter.listener;
        picker.repository = adapter.createRepository();
        picker.height = adapter.pickerConfig.height;
        return picker;
    }
}
