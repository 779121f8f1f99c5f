/*
 * Seven zero-argument view callbacks each use a captured owner and an int position, and invoke
 * chooses one by caseIndex. They log holder selection, pass the position to an item callback,
 * build a rounded gradient background, set count text with English digit grouping, set a ViewPager
 * offscreen limit, and show or hide a photo count view. updatePhotoCountVisibility reuses this
 * class: it creates a case 5 instance, so showIf receives setPhotoCountText as the step that fills
 * in the text.
 */
package kotlin.jvm.internal;

import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ItemCallbackView;
import app.LambdaBase;
import app.ui.ParamsResolver;
import app.ui.SinglePhotoView;
import app.StringBuilderUtils;
import app.ViewUtils;
import app.ui.ViewUtils7;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3UserInfoAssem;
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent;
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.BaseUserFeedComponent;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class AwS138S0101000_26_I1 extends LambdaBase implements Function0 {
  public final int caseIndex;
  public Object owner;
  /**
   * An index, count or limit, depending on the case that reads it.
   */
  public int position;

  public AwS138S0101000_26_I1(int i, View view, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = view;
    this.position = i;
  }

  public AwS138S0101000_26_I1(ItemCallbackView itemCallbackView, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = itemCallbackView;
    this.position = i;
  }

  public AwS138S0101000_26_I1(SinglePhotoView singlePhotoView, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = singlePhotoView;
    this.position = i;
  }

  public AwS138S0101000_26_I1(FriendsV3UserInfoAssem friendsV3UserInfoAssem, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = friendsV3UserInfoAssem;
    this.position = i;
  }

  public AwS138S0101000_26_I1(PhotoFeedLivePhotoComponent photoFeedLivePhotoComponent, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = photoFeedLivePhotoComponent;
    this.position = i;
  }

  public AwS138S0101000_26_I1(BaseUserFeedComponent baseUserFeedComponent, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = baseUserFeedComponent;
    // This constructor fixes position at 1, so setOffscreenLimit on this path always applies a
    // limit of 1.
    this.position = 1;
  }

  public static final Object logHolderSelected(AwS138S0101000_26_I1 function) {
    StringBuilder builder = StringBuilderUtils.obtain();
    // The hash code tells component instances apart in the log line.
    builder.append(((PhotoFeedLivePhotoComponent) function.owner).hashCode());
    builder.append(" onHolderSelected ");
    builder.append(function.position);
    builder.append(" itemPosition ");
    builder.append(ParamsResolver.getItemPosition((PhotoFeedLivePhotoComponent) function.owner));
    builder.append(" isFeedHolderSelected ");
    builder.append(((PhotoFeedLivePhotoComponent) function.owner).isResumed);
    return StringBuilderUtils.release(builder);
  }

  public static final Object invokeHolderCallback(AwS138S0101000_26_I1 function) {
    // avatarView holds a nullable Function1 that takes the boxed position; when it is null,
    // nothing is called.
    Function1 function1 = ((ItemCallbackView) function.owner).avatarView;
    if (function1 != null) {
      function1.invoke(Integer.valueOf(function.position));
    }
    return Unit.INSTANCE;
  }

  public static final Object buildBackground(AwS138S0101000_26_I1 function) {
    int i = function.position;
    GradientDrawableBuilder builder = new GradientDrawableBuilder();
    builder.colorAttr = R.attr.oa;
    builder.radius = DpConverter.dpToPx(200);
    // position sets both the gradient type and the padding, and the radius is 200 dp converted to
    // pixels.
    builder.gradientType = i;
    builder.padding = i;
    // The drawable is built against the captured View's context.
    return builder.build(((View) function.owner).getContext());
  }

  public static Object setFriendCountText(AwS138S0101000_26_I1 function) {
    ((TextView) ((FriendsV3UserInfoAssem) function.owner).countTextView.getValue()).setText(ViewUtils.format(Locale.ENGLISH, "%,d", Arrays.copyOf(new Object[]{function.position}, 1)));
    return Unit.INSTANCE;
  }

  public static final Object setOffscreenLimit(AwS138S0101000_26_I1 function) {
    ((BaseUserFeedComponent) function.owner).getViewPager().setOffscreenPageLimit(function.position);
    return Unit.INSTANCE;
  }

  public static Object setPhotoCountText(AwS138S0101000_26_I1 function) {
    ((SinglePhotoView) function.owner).getPhotoCountView().setText(ViewUtils.format(Locale.ENGLISH, "%,d", Arrays.copyOf(new Object[]{function.position}, 1)));
    return Unit.INSTANCE;
  }


  public static final Object updatePhotoCountVisibility(AwS138S0101000_26_I1 function) {
    TuxTextView photoCountView = ((SinglePhotoView) function.owner).getPhotoCountView();
    int i = function.position;
    // The condition given to showIf is position > 1: a position of 1 gives false and 3 gives true.
    // The case 5 instance passed along sets the text to the same position.
    ViewUtils7.showIf(photoCountView, i > 1, new AwS138S0101000_26_I1((SinglePhotoView) function.owner, i, 5));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke() {
    // Case 5 is reached both directly and through the instance created by case 6.
    switch (caseIndex) {
      case 0:
        return AwS138S0101000_26_I1.logHolderSelected(this);
      case 1:
        return AwS138S0101000_26_I1.invokeHolderCallback(this);
      case 2:
        return AwS138S0101000_26_I1.buildBackground(this);
      case 3:
        return AwS138S0101000_26_I1.setFriendCountText(this);
      case 4:
        return AwS138S0101000_26_I1.setOffscreenLimit(this);
      case 5:
        return AwS138S0101000_26_I1.setPhotoCountText(this);
      case 6:
        return AwS138S0101000_26_I1.updatePhotoCountVisibility(this);
      default:
        return null;
    }
  }
}
