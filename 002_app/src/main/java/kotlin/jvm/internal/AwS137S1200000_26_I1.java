/*
 * Two two-argument callbacks, chosen by caseIndex, each compare the first argument with captured
 * text before acting. Case 0 reads the current position from the holder's layout manager and
 * fetches the card at that position. When the argument equals both the captured text and that
 * card's first medium avatar URL, it posts a HolderUserRunnable with the captured User on the
 * CardListHolder. Case 1 compares the argument with a key derived from the view model's
 * editPreviewApi. On a match it sets the shared BooleanRef and stores text on the view model.
 */
package kotlin.jvm.internal;

import app.BooleanRef;
import app.ui.CardListHolder;
import app.KeyUtils;
import app.LambdaBase;
import app.ui.ListUtils3;

import runnables.HolderUserRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.model.UserWithAweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeGalleryLayoutManager;
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS137S1200000_26_I1 extends LambdaBase implements Function2 {
  public final int caseIndex;
  /**
   * CardListHolder or StoryGuideCardShareViewModel, depending on the constructor.
   */
  public Object owner;
  /**
   * The value the first invoke argument must equal: a URL in case 0, and the value stored on a
   * match in case 1.
   */
  public String text;
  /**
   * A User to post in case 0, or a shared BooleanRef flag in case 1.
   */
  public Object extra;

  public AwS137S1200000_26_I1(CardListHolder cardListHolder, String str, User user, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.owner = cardListHolder;
    this.text = str;
    this.extra = user;
  }

  public AwS137S1200000_26_I1(StoryGuideCardShareViewModel storyGuideCardShareViewModel, BooleanRef booleanRef, String str, int caseIndex) {
    super(2);
    this.caseIndex = caseIndex;
    this.owner = storyGuideCardShareViewModel;
    this.extra = booleanRef;
    this.text = str;
  }

  public static final Object updateCardAvatar(AwS137S1200000_26_I1 multiTaskFunction2, Object obj, Object obj2) {
    ((Number) obj2).intValue();
    RecSwipeGalleryLayoutManager layoutManagerV2 = ((CardListHolder) multiTaskFunction2.owner).getLayoutManagerV2();
    if (layoutManagerV2 != null) {
      int position = layoutManagerV2.editPreviewApi;
      UserWithAweme userWithAweme = ((CardListHolder) multiTaskFunction2.owner).getItem(position);
      if (userWithAweme != null) {
        User user = userWithAweme.getUser();
        if (user != null) {
          UrlModel avatarMedium = user.getAvatarMedium();
          List<String> urlList;
          Object firstUrl;
          // A missing avatar or URL list leaves firstUrl null, which can match only when obj and
          // text are also null.
          if (avatarMedium != null && (urlList = avatarMedium.getUrlList()) != null) {
            firstUrl = ListUtils3.firstOrNull(urlList);
          } else {
            firstUrl = null;
          }
          // Both checks must pass: for example, obj equal to text but different from the card's
          // first avatar URL posts nothing.
          if (Intrinsics.areEqual(obj, multiTaskFunction2.text) && Intrinsics.areEqual(obj, firstUrl)) {
            User user2 = (User) multiTaskFunction2.extra;
            // A null captured user skips the post even when both URLs match.
            if (user2 != null) {
              CardListHolder cardListHolder = (CardListHolder) multiTaskFunction2.owner;
              HandlerHook.viewPost(cardListHolder, new HolderUserRunnable(cardListHolder, user2, 32));
            }
          }
        }
      }
    }
    return Unit.INSTANCE;
  }

  public static final Object markAvatarLoaded(AwS137S1200000_26_I1 multiTaskFunction2, Object obj, Object obj2) {
    // Case 1 sets changeAvatarApi to text only when obj equals the key built from editPreviewApi.
    if (Intrinsics.areEqual(obj, KeyUtils.keyOf(((StoryGuideCardShareViewModel) multiTaskFunction2.owner).editPreviewApi))) {
      ((BooleanRef) multiTaskFunction2.extra).element = true;
      ((StoryGuideCardShareViewModel) multiTaskFunction2.owner).changeAvatarApi = multiTaskFunction2.text;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (caseIndex) {
      case 0:
        return AwS137S1200000_26_I1.updateCardAvatar(this, obj, obj2);
      case 1:
        return AwS137S1200000_26_I1.markAvatarLoaded(this, obj, obj2);
      default:
        return null;
    }
  }
}
