/*
 * Registers services on an ActivityRequester for the re-edit page. The advanced setting view is
 * always registered as a constant. The token model is registered only when the page fragment's
 * sceneProvider is non-null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceRegistrar extends Lambda implements Function1<ActivityRequester, Unit> {
    public final AIEffectReeditPageFragment state;
    public final AdvancedSettingView advancedSettings;

    public ServiceRegistrar(AIEffectReeditPageFragment pageFragment, AdvancedSettingViewImpl settingView) {
        super(1);
        this.state = pageFragment;
        this.advancedSettings = settingView;
    }

    @Override
    public final Unit invoke(ActivityRequester requester) {
        AIEffectReeditPageFragment pageFragment = this.state;
        TokenModel tokenModel = pageFragment.sceneProvider;
        if (tokenModel != null) {
            requester.register(TokenModel.class, null, new TokenProvider(tokenModel));
        }
        requester.register(AdvancedSettingView.class, null, new ConstantProvider(this.advancedSettings));
        return Unit.INSTANCE;
    }
}
