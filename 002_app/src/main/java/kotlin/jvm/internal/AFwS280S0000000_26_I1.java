/*
 * Supplies three three-argument callbacks from one class: the int given to the constructor is kept
 * in $t, and invoke routes every call to invoke$0, invoke$1 or invoke$2 by that value. get$arr$
 * hands out one shared instance per type from a static atomic array, so callers asking for the
 * same type reuse it. Type 0 dispatches a binder event carrying the current item's aid on a cell
 * component. Types 1 and 2 use the page's play reason and the detail screen's item to decide
 * whether a repost card or a video assem shows its cover view again. Type 2 first forwards active
 * updates to StoryDataHelper.
 */
package kotlin.jvm.internal;

import app.ui.ActiveUpdateState;
import app.ui.AwemeHolder;
import app.ui.BinderArgs;
import app.ui.CellBinder;
import app.ui.DelegatedProperty;
import app.ui.DetailItem;
import app.ui.DetailState;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils;
import app.ui.FriendsV3PageState;
import app.ui.HostWrapper;
import app.ui.LambdaBase;
import app.ui.ParamsHolder;
import app.ui.PlayReason;
import app.ui.StoryDataHelper;
import app.ui.StringBuilderUtils;
import app.ui.TriFunction;
import app.ui.ValueHolder;
import app.ui.ViewUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.collection.common.component.SimpleRootCellComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoContentAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3VideoAssem;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;

public class AFwS280S0000000_26_I1 extends LambdaBase implements TriFunction {

  /**
   * Holds one slot per type, indexes 0 to 2; get$arr$ with any other index throws
   * IndexOutOfBoundsException from AtomicReferenceArray.
   */
  public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(3);

  /**
   * Chosen once in the constructor and read on every invoke to pick the body to run.
   */
  public final int $t;

  public AFwS280S0000000_26_I1(int type) {
    // Passes 3, the number of parameters invoke takes.
    super(3);
    $t = type;
  }

  // One shared instance per type, created on first use.
  public static AFwS280S0000000_26_I1 get$arr$(int kind) {
    AFwS280S0000000_26_I1 inst = (AFwS280S0000000_26_I1)
      arr$.get(kind);
    if (inst == null) {
      // If two threads race here, compareAndSet stores only the first instance. The re-read below
      // makes both threads return that stored instance, and the other one is dropped.
      arr$.compareAndSet(kind, null,
        new AFwS280S0000000_26_I1(kind));
      inst = (AFwS280S0000000_26_I1) arr$.get(kind);
    }
    return inst;
  }

  /**
   * p1 is the cell component, p2 any value whose presence alone triggers a dispatch, and p3 a
   * ValueHolder carrying an ActiveUpdateState; it always returns Unit.
   */
  public static final Object invoke$0(final AFwS280S0000000_26_I1 self, final Object p1, final Object p2, final Object p3) {
      SimpleRootCellComponent component = (SimpleRootCellComponent) p1;
      ValueHolder holder = (ValueHolder) p3;
      ActiveUpdateState state;
      boolean active;
      // A null holder or a holder with a null value counts as inactive, so if p2 is also null
      // nothing is dispatched.
      if (holder != null && (state = (ActiveUpdateState) holder.value) != null) {
         active = state.active;
      } else {
         active = false;
      }
      if (p2 != null || active) {
         CellBinder binder;
         // A negative cacheIndex takes the binder from the component's lazy. Otherwise one
         // CellBinder is created on first use and stored on the component, so later calls reuse
         // it.
         if (component.cacheIndex < 0) {
            binder = (CellBinder) component.binderLazy.getValue();
         } else {
            binder = component.cachedBinder;
            if (binder == null) {
               binder = new CellBinder(component);
               component.cachedBinder = binder;
            }
         }
         ParamsHolder paramsHolder;
         // Sends code 1 together with the aid of the item in the component's params.
         binder.dispatch(new BinderArgs(1,
               ((VideoItemParams) ((paramsHolder = component.paramsHolder) != null ? paramsHolder.params : null)).getAweme().getAid()));
      }

      return Unit.INSTANCE;
   }
  /**
   * p1 is the repost card assem, p2 is TRUE for an active update, and p3 is compared with TRUE for
   * the vertical-scroll case. Work happens only when p2 is not TRUE and the cover view is not
   * visible (0 is View.VISIBLE).
   */
  public static Object invoke$1(final AFwS280S0000000_26_I1 self, final Object p1, final Object p2, final Object p3) {
      FriendsV3RepostCardVideoContentAssem assem = (FriendsV3RepostCardVideoContentAssem) p1;
      PlayReason playReason = ((FriendsV3PageState) ((AssemViewModel) assem.pageViewModelLazy.getValue()).getState_2()).playReason;
      Boolean trueValue = Boolean.TRUE;
      if (!Intrinsics.areEqual(p2, trueValue) && assem.getCoverView().getVisibility() != 0) {
         // Builds a line with the play reason, the detail item's aid and the current aid. The text
         // goes to StringBuilderUtils.release and is not otherwise used here.
         StringBuilder builder = StringBuilderUtils.obtain().append("isActiveUpdate, reason=").append(playReason).append(", detailId=");
         AssemVMLazy lazy = assem.detailViewModelLazy;
         DelegatedProperty<Object>[] properties = FriendsV3RepostCardVideoContentAssem.delegatedProperties;
         Pair<Boolean, DetailItem> detailPair = ((DetailState) lazy.getValue().getState_2()).detailItemPair;
         String missingAid = null;
         DetailItem detailItem;
         Aweme detailAweme;
         String detailAid;
         // Yields null when the pair, its second element or that element's aweme is null.
         if (detailPair != null && (detailItem = detailPair.getSecond()) != null && (detailAweme = detailItem.aweme) != null) {
            detailAid = detailAweme.getAid();
         } else {
            detailAid = null;
         }
         StringBuilder logBuilder = builder.append(detailAid).append(", currentId=");
         ParamsHolder paramsHolder = assem.paramsHolder;
         Aweme currentAweme = ((AwemeHolder) (paramsHolder != null ? paramsHolder.params : null)).getAweme();
         StringBuilderUtils.release(logBuilder.append(currentAweme != null ? currentAweme.getAid() : null));
         // Opening the detail of the same item keeps the cover hidden. A detail aid "7" and a
         // current aid "7" return early, and so do null and null, because areEqual treats two
         // nulls as equal.
         if (playReason == PlayReason.NAVIGATE_TO_DETAIL) {
            Pair<Boolean, DetailItem> detailPair2 = ((DetailState) assem.detailViewModelLazy.getValue().getState_2()).detailItemPair;
            DetailItem detailItem2;
            Aweme detailAweme2;
            String detailAid2;
            if (detailPair2 != null && (detailItem2 = detailPair2.getSecond()) != null && (detailAweme2 = detailItem2.aweme) != null) {
               detailAid2 = detailAweme2.getAid();
            } else {
               detailAid2 = null;
            }
            ParamsHolder paramsHolder2 = assem.paramsHolder;
            Aweme currentAweme2 = ((AwemeHolder) (paramsHolder2 != null ? paramsHolder2.params : null)).getAweme();
            if (Intrinsics.areEqual(detailAid2, currentAweme2 != null ? currentAweme2.getAid() : missingAid)) {
               return Unit.INSTANCE;
            }
         }
         // Only a vertical scroll with p3 TRUE leaves the cover hidden. Every other reason, or p3
         // being anything but TRUE, makes it visible again.
         if (playReason != PlayReason.VERTICAL_SCROLL || !Intrinsics.areEqual(p3, trueValue)) {
            ViewUtils.updateVisibility(0, assem.getCoverView());
         }
      }

      return Unit.INSTANCE;
   }
  /**
   * Applies the same cover rule as invoke$1 to a video assem, preceded by a step for active
   * updates.
   */
  public static Object invoke$2(final AFwS280S0000000_26_I1 self, final Object p1, final Object p2, final Object p3) {
      FriendsV3VideoAssem assem = (FriendsV3VideoAssem) p1;
      PlayReason playReason = ((FriendsV3PageState) ((AssemViewModel) assem.pageViewModelLazy.getValue()).getState_2()).playReason;
      Boolean trueValue = Boolean.TRUE;
      boolean activeUpdate = Intrinsics.areEqual(p2, trueValue);
      String missingAid = null;
      if (activeUpdate) {
         ParamsHolder paramsHolder = assem.paramsHolder;
         Aweme aweme = ((AwemeHolder) (paramsHolder != null ? paramsHolder.params : null)).getAweme();
         // Without a hosting fragment, HostWrapper.wrap receives null.
         Fragment fragment = FragmentFinder.findFragment(assem);
         StoryDataHelper.handleActiveUpdate(aweme, HostWrapper.wrap(fragment != null ? FragmentUtils.resolveHost(fragment) : null));
      }

      // This block runs only when p2 is not TRUE, so it and the active-update branch above never
      // both run in one call.
      if (!Intrinsics.areEqual(p2, trueValue) && assem.getCoverView().getVisibility() != 0) {
         StringBuilder builder = StringBuilderUtils.obtain().append("isActiveUpdate, reason=").append(playReason).append(", detailId=");
         AssemVMLazy lazy = assem.detailViewModelLazy;
         DelegatedProperty<Object>[] properties = FriendsV3VideoAssem.delegatedProperties;
         Pair<Boolean, DetailItem> detailPair = ((DetailState) lazy.getValue().getState_2()).detailItemPair;
         DetailItem detailItem;
         Aweme detailAweme;
         String detailAid;
         if (detailPair != null && (detailItem = detailPair.getSecond()) != null && (detailAweme = detailItem.aweme) != null) {
            detailAid = detailAweme.getAid();
         } else {
            detailAid = null;
         }
         StringBuilder logBuilder = builder.append(detailAid).append(", currentId=");
         ParamsHolder paramsHolder = assem.paramsHolder;
         Aweme currentAweme = ((AwemeHolder) (paramsHolder != null ? paramsHolder.params : null)).getAweme();
         StringBuilderUtils.release(logBuilder.append(currentAweme != null ? currentAweme.getAid() : null));
         if (playReason == PlayReason.NAVIGATE_TO_DETAIL) {
            Pair<Boolean, DetailItem> detailPair2 = ((DetailState) assem.detailViewModelLazy.getValue().getState_2()).detailItemPair;
            DetailItem detailItem2;
            Aweme detailAweme2;
            String detailAid2;
            if (detailPair2 != null && (detailItem2 = detailPair2.getSecond()) != null && (detailAweme2 = detailItem2.aweme) != null) {
               detailAid2 = detailAweme2.getAid();
            } else {
               detailAid2 = null;
            }
            ParamsHolder paramsHolder2 = assem.paramsHolder;
            Aweme currentAweme2 = ((AwemeHolder) (paramsHolder2 != null ? paramsHolder2.params : null)).getAweme();
            if (Intrinsics.areEqual(detailAid2, currentAweme2 != null ? currentAweme2.getAid() : missingAid)) {
               return Unit.INSTANCE;
            }
         }
         if (playReason != PlayReason.VERTICAL_SCROLL || !Intrinsics.areEqual(p3, trueValue)) {
            ViewUtils.updateVisibility(0, assem.getCoverView());
         }
      }

      return Unit.INSTANCE;
   }
  /**
   * A $t outside 0 to 2, which the public constructor allows, makes invoke return null.
   */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch (this.$t)
    {
      case 0 : return invoke$0((AFwS280S0000000_26_I1) this, p1, p2, p3);
      case 1 : return invoke$1((AFwS280S0000000_26_I1) this, p1, p2, p3);
      case 2 : return invoke$2((AFwS280S0000000_26_I1) this, p1, p2, p3);
    }
  return null;
  }
}
