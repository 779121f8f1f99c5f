/*
 * Gathers four view-side callbacks behind one Function1 routed by kind. Kind 0 styles a button for
 * a detail panel, kind 1 forwards a Message through a host's weak handler, and kind 2 asks that
 * kind of host to refresh. Kind 3 shows or hides a user name's follow text and sets its start
 * margin from a follow status. Each body returns null.
 */
package lambdas;

import core.ButtonView;
import app.ui.DpConverter;
import core.FollowStatus2;
import core.FollowTextResolver;
import app.ui.GradientDrawableBuilder;
import core.LifecycleResolver;
import core.UserNameView;
import core.ViewUtils;
import core.WeakHandlerHost;

import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public class ViewBinder implements Function1 {
   // Selects which body invoke runs.
   public final int kind;
   public Object target;

   public ViewBinder(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final Object styleButton(ViewBinder binder, Object arg) {
      DetailFragmentPanel panel = (DetailFragmentPanel)binder.target;
      ButtonView button = (ButtonView)arg;
      panel.getClass();
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      // One 18 dp radius is applied to all four corners, half the 36 dp height set below, so the
      // ends are fully rounded. The builder needs the panel's activity to build the drawable.
      float radius = DpConverter.toPxFloat(18);
      builder.topStartRadius = radius;
      builder.topEndRadius = radius;
      builder.bottomStartRadius = radius;
      builder.bottomEndRadius = radius;
      builder.colorAttr = online.lihon.tiktok.R.attr.el;
      button.setBackground(builder.build(panel.activity));
      button.setHeight(DpConverter.toPx(36));
      // Width is bounded between 48 and 100 dp, and single-line text with an end ellipsis keeps
      // longer labels within that maximum.
      button.setMaxWidth(DpConverter.toPx(100));
      button.setMinWidth(DpConverter.toPx(48));
      button.setEllipsize(TextUtils.TruncateAt.END);
      button.setTuxFont(52);
      button.setMaxLines(1);
      return null;
   }

   public static final Object handleMessage(ViewBinder binder, Object arg) {
      WeakHandlerHost host = (WeakHandlerHost)binder.target;
      Message message = (Message)arg;
      // A message is sent only while the host has an owner and a weak handler; otherwise it is
      // dropped silently.
      if (host.owner != null) {
         WeakHandler handler = host.weakHandler;
         if (handler != null) {
            ViewUtils.sendMessage(handler, message);
         }
      }

      return null;
   }

   public static final Object refreshTarget(ViewBinder binder, Object arg) {
      ((WeakHandlerHost)binder.target).refresh();
      return null;
   }

   public static final Object updateFollowStatus(ViewBinder binder, Object arg) {
      FollowStatus2 status = (FollowStatus2)arg;
      // The follow text is hidden when the resolver returns null for a single-user list. Otherwise
      // its visibility is set to 0 only if it is not already 0, which skips a redundant set.
      if (FollowTextResolver.resolve(Collections.singletonList(((UserNameView)binder.target).bindedUser), true) == null) {
         ViewUtils.setVisibility(((UserNameView)binder.target).nameAppendFollowText, 8);
      } else if (((UserNameView)binder.target).nameAppendFollowText.getVisibility() != 0) {
         ViewUtils.setVisibility(((UserNameView)binder.target).nameAppendFollowText, 0);
      }

      // Margins are chosen by set membership: a status in the small set gets 4, one in the large
      // set gets 7, and a status in neither keeps its current margin. A status in both sets gets
      // 4, because the small set is checked first.
      if (LifecycleResolver.smallMarginStatuses.contains(status.getValue())) {
         ((UserNameView)binder.target).setAppendFollowTextMarginStart(4.0F);
      } else if (LifecycleResolver.largeMarginStatuses.contains(status.getValue())) {
         ((UserNameView)binder.target).setAppendFollowTextMarginStart(7.0F);
      }

      return null;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      // Unknown kinds return null like every other body.
      switch (this.kind) {
         case 0:
            result = styleButton(this, arg);
            break;
         case 1:
            result = handleMessage(this, arg);
            break;
         case 2:
            result = refreshTarget(this, arg);
            break;
         case 3:
            result = updateFollowStatus(this, arg);
            break;
         default:
            result = null;
      }

      return (Object)result;
   }
}
