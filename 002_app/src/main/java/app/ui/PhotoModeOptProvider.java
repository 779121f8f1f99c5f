package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reads the photo mode optimization switch from settings.
 */
public final class PhotoModeOptProvider extends LambdaBase implements Function0 {

    public PhotoModeOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Shares the leading 31744 argument with the EventBus report switch read.
        return SettingsManager2.getInstance().getInt(31744, 0, "mediabox_cover_photomode_opt", true);
    }
}
