/*
 * Binds the profile music tab into the guide widget's container. The service is null if the
 * service manager is missing. The activity scope stays null unless the widget context resolves to
 * an activity. Only when a service is present are the tab parameters set and the tab bound.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IProfileMusicTabService;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicTabBinder extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public MusicTabBinder(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    IProfileMusicTabService service;
    MyProfileGuideWidgetV2 widget = this.widget;
    LifecycleAwareHost host = widget.lifecycleHost;
    ServiceManager serviceManager = ServiceManager.get();
    ActivityScope scope = null;
    if (serviceManager != null) {
      service = serviceManager.getService(IProfileMusicTabService.class);
    } else {
      service = null;
    }
    HostActivity context = ContextProvider2.getContext(widget);
    if (context != null) {
      HostActivity activity = ActivityResolver.resolveActivity(context);
      if (activity != null)
        scope = ActivityScopeProvider.getScope(activity);
    }
    if (service != null) {
      // The parameters, carrying the widget's state holder and guide id, go in before
      // bindMusicTab. The scope passed next may still be null.
      service.setMusicTabParams(new MusicServiceParams(
            widget.getStateHolder(), widget.getGuideId()));
      service.bindMusicTab(
          widget.getContainerLayout(), ContextProvider2.getContext(widget),
          host, scope);
    }
    return Unit.INSTANCE;
  }
}
