/*
 * Runs one of three zero-argument actions chosen by kind, reusing four generic fields whose types
 * differ by constructor. Kind 0 binds a user's relation status, then records a frequency-control
 * entry named after the resolved contact name. Kind 1 opens a popup's scheme through the router
 * and logs a click event. Kind 2 inflates a group banner, wraps it in a presenter cell, attaches
 * the cell to the container and returns it.
 */
package kotlin.jvm.internal;

import X.ActivityStatusText;
import X.BannerCell;
import X.BannerContainer;
import X.BannerStatus;
import X.BannerView;
import X.ChatEventUtils;
import X.ContactNameResolver;
import X.Conversation;
import X.FragmentHost;
import X.FrequencyControl;
import X.GroupBannerInfo;
import X.GroupBannerPresenter;
import X.GroupBannerViewHolder;
import X.LambdaBase;
import X.LayoutInflater2;
import X.LiveCardTracker;
import X.ServerClock;
import X.UserRelationCallback;
import X.ValueRef;
import X.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.common.model.GroupLayoutPopupInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS143S0400000_35_I1 extends LambdaBase implements Function0 {
   public final int kind;
   public Object owner;
   public Object element;
   public Object conversation;
   public Object state;

   public static final Object invokeBind(AwS143S0400000_35_I1 lambda) {
      ((UserRelationCallback) lambda.owner).bind((User) lambda.element, (ActivityStatusText) lambda.conversation);
      GroupBannerInfo info = (GroupBannerInfo) lambda.state;
      if (info != null) {
         String text = info.text;
         if (text != null) {
            UserRelationCallback callback = (UserRelationCallback) lambda.owner;
            User user = (User) lambda.element;
            ContactNameResolver resolver = UserRelationCallback.getContactResolver();
            // The name stays empty when there is no resolver or the resolver returns null, and a
            // null uid is replaced by an empty string.
            String name = "";
            if (resolver != null) {
               String uid = user.getUid();
               String resolved = resolver.resolveName(text, uid == null ? "" : uid);
               if (resolved != null) {
                  name = resolved;
               }
            }

            FrequencyControl control = callback.getFrequencyControl();
            if (control != null) {
               // Reads server time twice to fill both time arguments, so the two values come from
               // separate calls.
               control.record(ServerClock.get().getServerTimeMills(), ServerClock.get().getServerTimeMills(), name);
            }
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object invokeOpenScheme(AwS143S0400000_35_I1 lambda) {
      GroupLayoutPopupInfo info = (GroupLayoutPopupInfo) ((ValueRef) lambda.owner).element;
      if (info != null) {
         String scheme = info.scheme;
         // A null or empty scheme skips both the navigation and the click event.
         if (scheme != null && scheme.length() > 0) {
            View bannerView = (BannerView) lambda.element;
            Conversation conversation = (Conversation) lambda.conversation;
            BannerStatus status = (BannerStatus) lambda.state;
            SmartRouter.buildRoute(bannerView.getContext(), scheme).open();
            // The event carries the conversation id and the banner status value.
            ChatEventUtils.sendEvent("click_group_leave_status_banner", conversation.getConversationId(), status.getValue());
         }
      }

      return Unit.INSTANCE;
   }

   public static Object invokeCreateBanner(AwS143S0400000_35_I1 lambda) {
      // Ensures the container view is attached before the new banner is added to it.
      ViewUtils.ensureAttached(((BannerContainer) lambda.owner).container);
      ViewGroup parent = (ViewGroup) (View) lambda.element;
      FragmentHost host = (FragmentHost) lambda.conversation;
      LiveCardTracker tracker = (LiveCardTracker) lambda.state;
      // Inflates the banner layout against the parent passed in as element.
      View view = LayoutInflater2.inflate(online.lihon.tiktok.R.layout.f7s, parent);
      GroupBannerViewHolder holder = new GroupBannerViewHolder(view);
      BannerCell cell = new GroupBannerPresenter(holder, host, tracker);
      ((BannerContainer) lambda.owner).container.addView(holder.itemView);
      ((BannerContainer) lambda.owner).attach(cell);
      BannerContainer container = (BannerContainer) lambda.owner;
      cell.getPresenter().owner = container;
      return cell;
   }

   /**
    * Builds the kind 1 form.
    */
   public AwS143S0400000_35_I1(ValueRef ref, BannerView bannerView, Conversation conversation, BannerStatus status, int kind) {
      super(0);
      this.kind = kind;
      this.owner = ref;
      this.element = bannerView;
      this.conversation = conversation;
      this.state = status;
   }

   /**
    * Builds the kind 2 form.
    */
   public AwS143S0400000_35_I1(BannerContainer container, View parent, FragmentHost host, LiveCardTracker tracker, int kind) {
      super(0);
      this.kind = kind;
      this.owner = container;
      this.element = parent;
      this.conversation = host;
      this.state = tracker;
   }

   /**
    * Builds the kind 0 form.
    */
   public AwS143S0400000_35_I1(UserRelationCallback callback, User user, ActivityStatusText statusText, GroupBannerInfo info, int kind) {
      super(0);
      this.kind = kind;
      this.owner = callback;
      this.element = user;
      this.conversation = statusText;
      this.state = info;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return invokeBind(this);
      case 1:
         return invokeOpenScheme(this);
      case 2:
         return invokeCreateBanner(this);
      // Any other kind returns null.
      default:
         return null;
      }
   }
}
