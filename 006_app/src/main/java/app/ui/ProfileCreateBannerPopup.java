/*
 * Banner popup for profile creation. showPopup fills the banner's builder params with a fixed
 * height, one of two string sets and listeners bound to this popup. It then builds the banner,
 * hands the built view to an optional onShow callback and returns that view.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@PopupTag("ai_theater_profile_create_banner")
public final class ProfileCreateBannerPopup extends BasePopup2<View> {
   public final BannerConfig profileAction;
   public final boolean alternate;
   public final Function0<Unit> onPrimary;
   public final Function0<Unit> onSecondary;
   public final Function1<View, Unit> onShow;

   /**
    * Parameters map by position: color becomes onPrimary, text becomes onSecondary and
    * addressField becomes onShow.
    */
   public ProfileCreateBannerPopup(ActivityScope scope, BannerConfig header, boolean alternate, Function0 color, Function0 text, Function1 addressField) {
      super(scope);
      this.profileAction = header;
      this.alternate = alternate;
      this.onPrimary = color;
      this.onSecondary = text;
      this.onShow = addressField;
   }

   public final int getPriority() {
      return 0;
   }

   public final View showPopup(PopupContext popupContext) {
      BannerConfig banner = this.profileAction;
      banner.setCustomContent(new AiIconInserter(popupContext));
      // 41 dp is converted to pixels and stored as the banner height.
      int heightPx = DimenUtils.toInt(DpUtils.dpToPx(41));
      BuilderParams params = banner.config;
      params.heightPx = heightPx;
      params.dismissible = true;
      // When alternate is set, the second set of title, message and action strings is used.
      params.title = this.alternate ? popupContext.context.getString(2131826316) : popupContext.context.getString(2131826313);
      params.message = this.alternate ? popupContext.context.getString(2131826315) : popupContext.context.getString(2131826312);
      params.actionText = popupContext.context.getString(this.alternate ? 2131826314 : 2131826311);
      params.showClose = false;
      params.onDismiss = new DismissListener(this);
      params.callback = new CallbackInvoker2(this);
      BannerConfig builtBanner = this.profileAction;
      // build runs only after every param has been written, and the built view is read after it.
      builtBanner.build();
      FloatingNoticeView noticeView = builtBanner.view;
      Function1<View, Unit> showCallback = this.onShow;
      // onShow may be null; when it is set, it receives the built view before the view is
      // returned.
      if (showCallback != null) {
         showCallback.invoke(noticeView);
      }

      return noticeView;
   }
}
