/*
 * A single View.OnLayoutChangeListener that serves many unrelated screens. The constructor stores
 * a target object and an integer selector, and onLayoutChange routes every layout pass to one of
 * 22 static handlers chosen by that selector. Each handler casts the target to the one type it
 * expects, so the selector and target must be paired correctly when the listener is created. Most
 * handlers compare new and old bounds to skip passes where nothing relevant changed, then ask the
 * target to re-render, reposition, scroll or store a size. Handlers 6 and 15 unregister the
 * listener on their first call.
 */
package Y;

import app.ui.RecyclerAdapter;
import common.ViewUtils;
import app.ui.ScreenUtils3;
import app.ui.PowerListView;
import app.ui.MemoryConfigHolder;
import app.ui.CheckableView2;
import app.ui.PlayerKey;
import app.ui.ViewUtilsKt;
import app.ui.CardPresenter;
import app.ui.Event7;
import app.ui.AnimationHost2;
import app.ui.ChatScrollHint;
import app.ui.Controller2;
import app.ui.IndexProvider;
import app.ui.ItemRange;
import app.ui.FlagHolder20;
import app.ui.EventConstants;
import app.ui.EventBus15;
import app.ui.BottomInputState;
import app.ui.InputHandle;
import common.BottomSheetHolder;
import app.ui.GestureLazyHolder;
import app.ui.AnoleCtaPresenter;
import app.ui.VideoModelHolder;
import app.ui.DpUtils;
import app.ui.ViewHolderType;
import app.ui.SecondLevelViewType;
import app.ui.FirstLevelViewType;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem;
import com.ss.android.ugc.aweme.comment.experiment.CommentPowerListMemoryConfig;
import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentContentAssem;
import com.ss.android.ugc.aweme.lemon.comment.ui.CommentPowerListAssem;
import com.ss.android.ugc.aweme.model.AnolePlayerVideoDataModel;
import com.ss.android.ugc.aweme.model.VideoConfigInfo;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.viewmodel.EcomSearchListPlayer;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.BottomInputAssemV2;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.TakoEnhancedVideoListAssem;
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugListCardAssem;
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem;

import java.util.Map;

public class ACListenerS418S0100000_33_I1 implements View.OnLayoutChangeListener {
  /**
   * Selects the handler: values 0 to 21 run onLayoutChange$N, and any other value makes every
   * layout pass a no-op. It is final, so one instance always runs the same handler.
   */
  public final int switchId;

  /**
   * The object the selected handler casts and acts on. Its runtime type must match the cast in
   * that handler. The field is public and not final, so it can be swapped after construction.
   */
  public Object target;

  /**
   * The pairing of obj and i is not checked here. A mismatched pair only fails when the view next
   * lays out, as a ClassCastException inside the handler.
   */
  public ACListenerS418S0100000_33_I1(Object obj, int i) {
    this.switchId = i;
    this.target = obj;
  }

  /**
   * Sets the flag on every layout pass, even when the bounds did not change.
   */
  public static final void onLayoutChange$0(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((FlagHolder20) listener.target).apiComponent = true;
  }

  /**
   * Same body as handler 0, so selectors 0 and 1 behave identically.
   */
  public static final void onLayoutChange$1(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((FlagHolder20) listener.target).apiComponent = true;
  }

  public static final void onLayoutChange$10(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Only a change of the top or bottom edge triggers the fade-in; a purely horizontal change is
    // ignored. Handler 9 calls the same method with the flags reversed and checks height instead.
    if (top != oldTop || bottom != oldBottom) {
      ((TakoMiddlePageSugListCardAssem) listener.target).scheduleFadeIn(true, false);
    }
  }

  public static final void onLayoutChange$11(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Height is recomputed from the edges. For example, top 100 and bottom 400 give 300, and if
    // the old height was also 300 the handler returns early.
    int height = bottom - top;
    if (height == oldBottom - oldTop) {
      return;
    }
    // Only a panel already displaced from 0 is moved. It is translated to minus the new height, so
    // growing to 420 moves it to -420, while a panel resting at 0 stays put.
    if (((TakoMediaChooseAlbumAssem) listener.target).getPanelView().getTranslationY() != 0.0f) {
      ViewUtils.translateY(((TakoMediaChooseAlbumAssem) listener.target).getPanelView(), -(float) height);
    }
  }

  /**
   * Runs on every pass, with no comparison of bounds.
   */
  public static final void onLayoutChange$12(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((InputHandle) listener.target).updateLayout();
  }

  public static final void onLayoutChange$13(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Returns only when all four edges are unchanged; any single-edge move continues.
    if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
      return;
    }
    AnolePlayerVideoDataModel videoDataModel = ((VideoModelHolder) listener.target).getVideoDataModel();
    VideoConfigInfo videoConfigInfo;
    // The layout is rebuilt only when the model, its config or videoLayoutInContentView is
    // missing. updateVideoPosition below runs after every bounds change either way.
    if (videoDataModel == null || (videoConfigInfo = videoDataModel.videoConfigInfo) == null || videoConfigInfo.videoLayoutInContentView == null) {
      ((VideoModelHolder) listener.target).refreshVideoLayout("layoutChange");
    }
    ((VideoModelHolder) listener.target).updateVideoPosition();
  }

  public static final void onLayoutChange$14(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Nothing happens when anchorView is null, so the previous gestureRect is kept.
    GestureLazyHolder gestureLazyHolder = (GestureLazyHolder) listener.target;
    View anchorView = gestureLazyHolder.anchorView;
    if (anchorView != null) {
      int[] location = new int[2];
      anchorView.getLocationOnScreen(location);
      View containerView = gestureLazyHolder.containerView;
      // The rect spans from 98dp down to the anchor's on-screen top, across the container width or
      // the screen width if there is no container. An anchor at screen y 1500 in a 1080-wide
      // container gives Rect(0, dp2px(98), 1080, 1500).
      gestureLazyHolder.gestureRect = new Rect(0, DpUtils.dp2px(98), containerView != null ? containerView.getWidth() : ScreenUtils3.getScreenWidth(gestureLazyHolder.hostContext), location[1]);
    }
  }

  public static final void onLayoutChange$15(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // This is a one-time setup that needs at least one child and the needsPoolSetup flag. The flag
    // is cleared first so it cannot repeat. The listener is removed below whether or not setup
    // ran, so a first pass with no children leaves the pool limits unset by this listener.
    if (((CommentPowerListAssem) listener.target).getPowerList().getChildCount() > 0 && ((CommentPowerListAssem) listener.target).needsPoolSetup) {
      ((CommentPowerListAssem) listener.target).needsPoolSetup = false;
      // View-type ids are resolved from the list for both holder classes. Each id's recycled pool
      // is then capped with the matching size from the memory config.
      int firstLevelType = ((CommentPowerListAssem) listener.target).getPowerList().getViewType(FirstLevelViewType.class, ViewHolderType.class);
      int secondLevelType = ((CommentPowerListAssem) listener.target).getPowerList().getViewType(SecondLevelViewType.class, ViewHolderType.class);
      ((CommentPowerListAssem) listener.target).getPowerList().getRecycledViewPool().setMaxRecycledViews(firstLevelType, ((CommentPowerListMemoryConfig) MemoryConfigHolder.memoryConfig.getValue()).poolSizeForFirstLevelComment);
      ((CommentPowerListAssem) listener.target).getPowerList().getRecycledViewPool().setMaxRecycledViews(secondLevelType, ((CommentPowerListMemoryConfig) MemoryConfigHolder.memoryConfig.getValue()).poolSizeForSecondLevelComment);
    }
    ((CommentPowerListAssem) listener.target).getPowerList().removeOnLayoutChangeListener(listener);
  }

  public static final void onLayoutChange$16(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    AnimationHost2 animationHost2 = (AnimationHost2) listener.target;
    View hostView = animationHost2.hostView;
    if (hostView != null) {
      // The work is deferred to the next animation frame, outside the current layout pass, as a
      // runnable built from the host and 118. Nothing is posted when hostView is null.
      hostView.postOnAnimation(new ARunnableS129S0100000_33_I1(animationHost2, 118));
    }
  }

  public static final void onLayoutChange$17(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Keeps chat content pinned as items grow. lastPosition holds the pixel bottom of the item
    // offsetCount places before the end, and -1 means there is no baseline yet.
    ChatScrollHint chatScrollHint = (ChatScrollHint) listener.target;
    RecyclerView recyclerView = chatScrollHint.recyclerView;
    if (recyclerView != null) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if (layoutManager instanceof LinearLayoutManager) {
        RecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter != null && chatScrollHint.scrollOnNew) {
          int itemCount = adapter.getItemCount();
          int offsetCount = chatScrollHint.offsetCount;
          // With too few items, the baseline is reset so the next visible item starts fresh.
          if (itemCount <= offsetCount) {
            chatScrollHint.lastPosition = -1;
          } else {
            View findViewByPosition = layoutManager.findViewByPosition((itemCount - 1) - offsetCount);
            // If that item is not laid out, the old baseline is kept unchanged.
            if (findViewByPosition != null) {
              int itemBottom = findViewByPosition.getBottom();
              int lastBottom = chatScrollHint.lastPosition;
              // The list scrolls only by growth. For example, a baseline of 800 and a new bottom
              // of 860 scroll by 60, while a shrink to 780 does not scroll. The new bottom always
              // becomes the baseline.
              if (lastBottom != -1) {
                int delta = itemBottom - lastBottom;
                if (delta > 0) {
                  recyclerView.scrollBy(0, delta);
                }
              }
              chatScrollHint.lastPosition = itemBottom;
            }
          }
        }
      }
    }
    ((ChatScrollHint) listener.target).scheduleScroll(50L);
  }

  public static final void onLayoutChange$18(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((TakoAnswerBaseAssem) listener.target).scheduleRender("onLayoutChange");
  }

  public static final void onLayoutChange$19(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Only height changes notify the holder; moves without resizing are ignored.
    if (bottom - top != oldBottom - oldTop) {
      ((BottomSheetHolder) listener.target).onHeightChanged();
    }
  }

  public static final void onLayoutChange$2(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((AnoleCtaPresenter) listener.target).refreshLayout();
  }

  public static final void onLayoutChange$20(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Unchanged heights and non-positive ones, such as a collapse to 0, are skipped, so the stored
    // values keep the last positive height.
    int height = bottom - top;
    if (height == oldBottom - oldTop || height <= 0) {
      return;
    }
    // The height is stored per appearance: darkInputHeight when the current state has
    // darkCardColors, otherwise inputHeight. Each appearance therefore keeps its own measurement.
    if (((BottomInputState) ((BottomInputAssemV2) listener.target).getViewModel().getCurrentState()).darkCardColors) {
      ((BottomInputAssemV2) listener.target).darkInputHeight = height;
    } else {
      ((BottomInputAssemV2) listener.target).inputHeight = height;
    }
  }

  /**
   * Posts a fresh Event7 on every layout pass, even when the bounds did not change.
   */
  public static final void onLayoutChange$21(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((EventBus15) listener.target).dispatcher.post(new Event7(EventConstants.LAYOUT_CHANGED));
  }

  public static final void onLayoutChange$3(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    ((Controller2) listener.target).update();
  }

  public static final void onLayoutChange$4(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    CommercePhotoModeAssem commercePhotoModeAssem = (CommercePhotoModeAssem) listener.target;
    IPhotoSlidesAbility photoSlidesAbility = commercePhotoModeAssem.getPhotoSlidesAbility();
    // Refreshes with the current slide, or with null when no photo-slides ability is available.
    commercePhotoModeAssem.refreshSlide(photoSlidesAbility != null ? photoSlidesAbility.getCurrentSlide() : null, 0L);
  }

  public static final void onLayoutChange$5(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    PowerListView powerListView = ((CommerceAgentContentAssem) listener.target).listView;
    // Skips the pass while the list is settling (scroll state 2,
    // RecyclerView.SCROLL_STATE_SETTLING), so it does not fight an ongoing fling.
    if (powerListView == null || powerListView.getScrollState() == 2) {
      return;
    }
    // The last content item sits at itemCount - 1 - footerCount. When there is no content item, or
    // that item is not laid out, feedView is marked false.
    int footerCount = powerListView.getFooterCount();
    int itemCount = ((CommerceAgentContentAssem) listener.target).layoutManager.getItemCount();
    if (itemCount <= footerCount) {
      ((CommerceAgentContentAssem) listener.target).feedView = false;
      return;
    }
    View findViewByPosition = ((CommerceAgentContentAssem) listener.target).layoutManager.findViewByPosition((itemCount - 1) - footerCount);
    if (findViewByPosition == null) {
      ((CommerceAgentContentAssem) listener.target).feedView = false;
      return;
    }
    int dpToPx = (int) ViewUtilsKt.dpToPx(24);
    // This is the usable bottom edge. For example, a height of 2000, padding of 100 and 24dp of
    // 72px give 1828, and an item bottom of 1900 gives an overflow of 72.
    int visibleBottom = (powerListView.getHeight() - powerListView.getPaddingBottom()) - dpToPx;
    int overflow = findViewByPosition.getBottom() - visibleBottom;
    CommerceAgentContentAssem commerceAgentContentAssem = (CommerceAgentContentAssem) listener.target;
    boolean wasAtBottom = commerceAgentContentAssem.feedView;
    // When pinned by keepAtBottom or already at the bottom, the list scrolls by the overflow. The
    // scroll is instant only when keepAtBottom and scrollImmediately are both set, otherwise
    // smooth, and feedView stays true.
    if (commerceAgentContentAssem.keepAtBottom || wasAtBottom) {
      if (overflow > 0) {
        if (commerceAgentContentAssem.keepAtBottom && commerceAgentContentAssem.scrollImmediately) {
          powerListView.scrollBy(0, overflow);
        } else {
          powerListView.smoothScrollBy(0, overflow);
        }
      }
      ((CommerceAgentContentAssem) listener.target).feedView = true;
      return;
    }
    ((CommerceAgentContentAssem) listener.target).feedView = overflow <= 0;
  }

  public static final void onLayoutChange$6(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // The listener removes itself first, so the handler runs once per registration on that view.
    view.removeOnLayoutChangeListener(listener);
    // Auto-play is chosen only when aiLivePhotoApi is null. The card presenter picks a key among
    // the available abilities starting from index 0, and playback starts only if that key maps to
    // a non-null ability.
    if (((EcomSearchListPlayer) listener.target).aiLivePhotoApi == null) {
      EcomSearchListPlayer ecomSearchListPlayer = (EcomSearchListPlayer) listener.target;
      Map<PlayerKey, SearchServiceCenter$AutoPlayAbility> map = ecomSearchListPlayer.getAutoPlayAbilities(ecomSearchListPlayer.getListView());
      CardPresenter cardPresenter = ((EcomSearchListPlayer) listener.target).listContext.cardPresenter;
      if (cardPresenter != null) {
        PlayerKey playerKey = cardPresenter.selectPlayable(((EcomSearchListPlayer) listener.target).searchList, 0, map.keySet());
        if (playerKey != null) {
          SearchServiceCenter$AutoPlayAbility searchServiceCenter$AutoPlayAbility = map.get(playerKey);
          if (searchServiceCenter$AutoPlayAbility != null) {
            ((EcomSearchListPlayer) listener.target).startAutoPlay(searchServiceCenter$AutoPlayAbility);
          }
        }
      }
    }
  }

  public static final void onLayoutChange$7(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    CheckableView2 checkableView2;
    // Continues only when the height changed and checkableView exists. It then posts a runnable
    // built from the assem and 43 onto that view.
    if (bottom - top == oldBottom - oldTop || (checkableView2 = ((TakoMultipleSelectAssem) listener.target).checkableView) == null) {
      return;
    }
    HandlerHook.viewPost(checkableView2, new ARunnableS129S0100000_33_I1(((TakoMultipleSelectAssem) listener.target), 43));
  }

  public static final void onLayoutChange$8(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    int width = right - left;
    // Zero or negative widths and empty video lists are ignored.
    if (width <= 0 || ((TakoEnhancedVideoListAssem) listener.target).getVideos().isEmpty()) {
      return;
    }
    ItemRange itemRange = ((TakoEnhancedVideoListAssem) listener.target).itemRange;
    // Relayout is skipped only when the width and position both match the recorded range. For
    // example, a width of 1080 matching itemRange.width with current position 2 equal to
    // itemRange.position returns early. If the current position is 3, or the IndexProvider is
    // missing, the list is laid out again.
    if (itemRange != null && width == itemRange.width) {
      IndexProvider indexProvider = ((TakoEnhancedVideoListAssem) listener.target).indexProvider;
      Integer currentPosition = indexProvider != null ? indexProvider.currentPosition() : null;
      int position = itemRange.position;
      if (currentPosition != null && currentPosition.intValue() == position) {
        return;
      }
    }
    ((TakoEnhancedVideoListAssem) listener.target).relayout(width);
  }

  public static final void onLayoutChange$9(ACListenerS418S0100000_33_I1 listener, View view, int left, int top,
      int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Triggers on a height change only, unlike handler 10, which checks the top and bottom edges
    // separately and passes the flags reversed.
    if (bottom - top != oldBottom - oldTop) {
      ((TakoMiddlePageSugListCardAssem) listener.target).scheduleFadeIn(false, true);
    }
  }

  @Override // android.view.View.OnLayoutChangeListener
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // The selector is read on every call. Each case forwards all nine arguments unchanged to its
    // handler, and unknown selectors fall to the default.
    switch (this.switchId) {
      case 0:
        onLayoutChange$0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 1:
        onLayoutChange$1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 2:
        onLayoutChange$2(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 3:
        onLayoutChange$3(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 4:
        onLayoutChange$4(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 5:
        onLayoutChange$5(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 6:
        onLayoutChange$6(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 7:
        onLayoutChange$7(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 8:
        onLayoutChange$8(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 9:
        onLayoutChange$9(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 10:
        onLayoutChange$10(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 11:
        onLayoutChange$11(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 12:
        onLayoutChange$12(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 13:
        onLayoutChange$13(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 14:
        onLayoutChange$14(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 15:
        onLayoutChange$15(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 16:
        onLayoutChange$16(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 17:
        onLayoutChange$17(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 18:
        onLayoutChange$18(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 19:
        onLayoutChange$19(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 20:
        onLayoutChange$20(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      case 21:
        onLayoutChange$21(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        return;
      default:
        return;
    }
  }
}
