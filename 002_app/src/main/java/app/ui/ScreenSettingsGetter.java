/*
 * Function0 that fetches IPublicScreenService from ServiceManager on each call and returns its
 * getScreenSettings() result, with nothing cached between calls.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;

import kotlin.jvm.functions.Function0;

public final class ScreenSettingsGetter extends LambdaBase implements Function0 {

    public ScreenSettingsGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IPublicScreenService newInstance = ServiceManager.get(IPublicScreenService.class);

        return newInstance.getScreenSettings();
    }
}
