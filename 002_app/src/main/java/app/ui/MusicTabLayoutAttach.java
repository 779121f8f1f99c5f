/*
 * Attaches the music-tab layout to the guide widget's container through the profile music-tab
 * service, passing the widget's context and a scope derived from that same context.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IProfileMusicTabService;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicTabLayoutAttach extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public MusicTabLayoutAttach(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    BaseMyProfileGuideWidget widget = this.widget;
    FrameLayout containerLayout = widget.getContainerLayout();
    // The context is read twice, once as the layout context and once to derive the activity scope,
    // so both refer to the widget's current context.
    ServiceManager.get().getService(IProfileMusicTabService.class)
        .attachMusicTabLayout(ContextProvider2.getContext(widget), containerLayout,
            ActivityScopeProvider.getScope(ContextProvider2.getContext(widget)));
    return Unit.INSTANCE;
  }
}
