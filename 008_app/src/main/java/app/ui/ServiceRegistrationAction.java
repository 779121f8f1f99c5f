/*
 * Installs service providers into an ActivityRequester so that components can obtain them by
 * class. These are the short video context, lifecycle owner, effect service, ViewModel provider,
 * ViewModel route target and choose-media route target. Each provider is registered under its
 * class with a null second argument. The three host-based providers wrap the ActivityHost given at
 * construction.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceRegistrationAction extends _02pH implements Function1<ActivityRequester, Unit> {
    public final ActivityHost host;
    public final ShortVideoContext shortVideoContext;

    public ServiceRegistrationAction(ActivityHost activityHost, ShortVideoContext shortVideoContext) {
        super(1);
        this.shortVideoContext = shortVideoContext;
        this.host = activityHost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActivityRequester activityRequester) {
        ActivityRequester installServices = activityRequester;
        ShortVideoContext context = this.shortVideoContext;
        // The context captured at construction is wrapped, so every lookup yields that same
        // ShortVideoContext.
        installServices.provide(ShortVideoContext.class, null, new ShortVideoContextProvider(context));
        // LifecycleOwner, ViewModelProvider and ViewModelRouteTarget all come from the same host.
        installServices.provide(LifecycleOwner.class, null, new LifecycleOwnerProvider(this.host));
        // This provider, like the ChooseMediaRouteTargetE provider, takes no arguments.
        installServices.provide(EffectService2.class, null, new EffectServiceProvider());
        installServices.provide(ViewModelProvider.class, null, new ViewModelProviderSource(this.host));
        installServices.provide(ViewModelRouteTarget.class, null, new ViewModelRouteTargetProvider(this.host));
        installServices.provide(ChooseMediaRouteTargetE.class, null, new ChooseMediaRouteTargetProvider());
        // Each invoke creates new provider objects, so running this again re-registers them.
        return Unit.INSTANCE;
    }
}
