/*
 * Reacts to playback state changes of a search video cell by switching between the pause and play
 * info layouts and managing the bottom anchor. The anchor protocol is looked up in
 * AssemRegistry2's map using the protocolKey of the CardBindData held by the manager's
 * contentHolder. On PAUSING it shows the pause layout, cancels the manager's animator and unbinds
 * the protocol. On PREPARING it shows the play layout and resets the anchor container's margins.
 * It then either picks a width-based layout for the DEFAULT display mode or binds the protocol
 * with a callback. Any other state is ignored.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoBottomAnchorManagerAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

import online.lihon.tiktok.R;

/**
 * The manager supplies the cell view, animator, content holder and anchor helpers used by both
 * state branches.
 */
public final class SearchVideoBottomAnchorListener implements BottomAnchorListener {
   public final SearchVideoBottomAnchorManagerAssem manager;

   public SearchVideoBottomAnchorListener(SearchVideoBottomAnchorManagerAssem manager) {
      this.manager = manager;
   }

   @Override
   public final void onStateChanged(PlaybackState state) {
      PlaybackState pausing = PlaybackState.PAUSING;
      Integer extraSpacingDp = 8;
      Object missing = null;
      int fallback = 0;
      // Only PAUSING and PREPARING are handled; any other state returns without touching views.
      if (state == pausing) {
         SearchVideoBottomAnchorManagerAssem assem = this.manager;
         // Both info layouts are looked up by id on each call and may be absent, so each is
         // null-checked before use.
         View pauseInfoLayout = assem.getView().findViewById(R.id.video_cell_when_pause_show_info_layout);
         View playInfoLayout = assem.getView().findViewById(R.id.video_cell_when_play_show_info_layout);
         if (pauseInfoLayout != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            ViewUtils.setVisibility(0, pauseInfoLayout);
         }

         if (playInfoLayout != null) {
            ViewUtils.setVisibility(8, playInfoLayout);
         }

         // The manager's animator is cancelled before the protocol is unbound, so no animation
         // keeps running on the anchor.
         ValueAnimator animator = assem.animator;
         if (animator != null) {
            animator.cancel();
         }

         try {
            ParamsHolder holder = assem.contentHolder;
            // When contentHolder is null, the cast yields null and reading protocolKey throws; the
            // Throwable catch below absorbs that.
            SafTypeMarker protocolKey = ((CardBindData) (holder != null ? holder.item : missing)).protocolKey;
            View containerView = assem.getView();
            // A missing registry entry, or one that is not the protocol type, skips unbinding
            // without error.
            Object protocolValue = AssemRegistry2.getMap().get(protocolKey);
            if (protocolValue instanceof ISearchVideoBottomAnchorProtocol) {
               ISearchVideoBottomAnchorProtocol protocol = (ISearchVideoBottomAnchorProtocol) protocolValue;
               if (protocol != null) {
                  protocol.unbindView(containerView);
               }
            }

            // The success and failure results are built and then discarded, so any error during
            // unbinding is swallowed.
            KResult.constructor_impl(Unit.INSTANCE);
            return;
         } catch (Throwable error) {
            KResult.constructor_impl(new ResultFailure(error));
            return;
         }
      }

      // PREPARING restores the play layout and rebinds the anchor for the new playback.
      if (state == PlaybackState.PREPARING) {
         SearchVideoBottomAnchorManagerAssem assem = this.manager;
         View pauseInfoLayout = assem.getView().findViewById(R.id.video_cell_when_pause_show_info_layout);
         View playInfoLayout = assem.getView().findViewById(R.id.video_cell_when_play_show_info_layout);
         View bobcLabel = assem.getView().findViewById(R.id.video_holder_bobc_label);
         // anchorContainer is used below without a null check, so this id must be present in the
         // cell.
         View anchorContainer = assem.getView().findViewById(R.id.xrr);
         if (playInfoLayout != null) {
            ViewUtils.setVisibility(0, playInfoLayout);
         }

         // The pause layout is hidden unless the video_holder_bobc_label view is visible, in which
         // case it is left as it was.
         if ((bobcLabel == null || bobcLabel.getVisibility() != 0) && pauseInfoLayout != null) {
            ViewUtils.setVisibility(8, pauseInfoLayout);
         }

         // Layout params that are not margin params read as 0 for the start, top and end margins.
         ViewGroup.LayoutParams startParams = anchorContainer.getLayoutParams();
         Integer marginStart = startParams instanceof ViewGroup.MarginLayoutParams
               ? ((ViewGroup.MarginLayoutParams) startParams).getMarginStart() : 0;
         ViewGroup.LayoutParams topParams = anchorContainer.getLayoutParams();
         ViewGroup.MarginLayoutParams topMarginParams;
         int topMargin;
         if (topParams instanceof ViewGroup.MarginLayoutParams
               && (topMarginParams = (ViewGroup.MarginLayoutParams) topParams) != null) {
            topMargin = topMarginParams.topMargin;
         } else {
            topMargin = 0;
         }

         Integer marginTop = topMargin;
         ViewGroup.LayoutParams endParams = anchorContainer.getLayoutParams();
         // Reapplies the container's current start, top and end margins and passes 32 dp as the
         // fourth margin.
         RtlUtils.setMarginsRelative(anchorContainer, marginStart, marginTop,
               endParams instanceof ViewGroup.MarginLayoutParams
               ? ((ViewGroup.MarginLayoutParams) endParams).getMarginEnd() : 0, DpHelper.toPx(32.0), false, 16);
         // Anchors are shifted back to 0 before a new layout is chosen.
         assem.shiftBottomAnchors(0);

         try {
            ParamsHolder holder = assem.contentHolder;
            // A null contentHolder throws here as in the pausing branch, but this time the
            // exception lands in the reporting catch below.
            SafTypeMarker protocolKey = ((CardBindData) (holder != null ? holder.item : null)).protocolKey;
            Object protocolValue = AssemRegistry2.getMap().get(protocolKey);
            ISearchVideoBottomAnchorProtocol protocol;
            DisplayMode displayMode;
            // A missing protocol or a null display mode counts as DEFAULT, which takes the
            // width-fitting path.
            if (!(protocolValue instanceof ISearchVideoBottomAnchorProtocol)
                  || (protocol = (ISearchVideoBottomAnchorProtocol) protocolValue) == null
                  || (displayMode = protocol.getDisplayMode()) == null) {
               displayMode = DisplayMode.DEFAULT;
            }

            if (displayMode == DisplayMode.DEFAULT) {
               ParamsHolder cardHolder = assem.contentHolder;
               CardBindData cardData = (CardBindData) (cardHolder != null ? cardHolder.item : null);
               View containerView = assem.getView();
               // The registry is queried again with the same key; a missing protocol counts as
               // zero anchor width.
               Object widthProtocolValue = AssemRegistry2.getMap().get(protocolKey);
               ISearchVideoBottomAnchorProtocol widthProtocol;
               int anchorWidth;
               if (widthProtocolValue instanceof ISearchVideoBottomAnchorProtocol
                     && (widthProtocol = (ISearchVideoBottomAnchorProtocol) widthProtocolValue) != null) {
                  anchorWidth = widthProtocol.getViewWidth(containerView);
               } else {
                  anchorWidth = 0;
               }

               // builds a diagnostic message that is not used further
               StringBuilder aidBuilder = StringBuilderPool.obtain().append("aid = ");
               ParamsHolder aidHolder = assem.contentHolder;
               StringBuilder anchorBuilder = aidBuilder.append(((CardBindData) (aidHolder != null ? aidHolder.item : null)).aweme.getAid())
                     .append(" Anchor = ");
               ParamsHolder anchorHolder = assem.contentHolder;
               StringBuilder widthBuilder = anchorBuilder.append(((CardBindData) (anchorHolder != null ? anchorHolder.item : null)).protocolKey)
                     .append("width + getPlayShowLayoutWidth() + 8.dp < containerView.measuredWidth = ");
               int measurerState = ItemWidthMeasurer.initFlag;
               ParamsHolder measureHolder = assem.contentHolder;
               // The pooled builder is released after its last append, and measure runs here with
               // the same inputs as the check below.
               StringBuilderPool.release(widthBuilder.append(ItemWidthMeasurer.measure((CardBindData) (measureHolder != null ? measureHolder.item : null), assem.getView()) + anchorWidth
                     + DimenUtils.toPx(DpConverter.toPx(extraSpacingDp)) < assem.getView().getMeasuredWidth()));
               ParamsHolder fitHolder = assem.contentHolder;
               // Fit test: item width plus anchor width plus the pixel value of 8 dp must be
               // strictly below the container's measured width. For example, item 500 px, anchor
               // 300 px and 8 dp at 24 px give 824, which fits a 1080 px container.
               if (ItemWidthMeasurer.measure((CardBindData) (fitHolder != null ? fitHolder.item : null), assem.getView()) + anchorWidth
                     + DimenUtils.toPx(DpConverter.toPx(extraSpacingDp)) < assem.getView().getMeasuredWidth()) {
                  // With zero anchor width and a visible label, the label's end offset plus the
                  // item width decides. If it fits, apply gets true with no mode; otherwise it
                  // gets false with ANCHOR_FAR.
                  if (anchorWidth == 0 && bobcLabel.getVisibility() == 0) {
                     int labelOffset = FragmentUtils6.getEndOffset(bobcLabel);
                     ParamsHolder labelHolder = assem.contentHolder;
                     if (labelOffset + ItemWidthMeasurer.measure((CardBindData) (labelHolder != null ? labelHolder.item : null), assem.getView())
                           < assem.getView().getMeasuredWidth()) {
                        ItemWidthMeasurer.apply(assem.getView(), true, null);
                        return;
                     }

                     ItemWidthMeasurer.apply(assem.getView(), false, ItemWidthMeasurer.ANCHOR_FAR);
                     return;
                  }

                  // When the anchor fits and the label is visible, the fourth margin is raised
                  // from 32 dp to 50 dp before applying.
                  if (bobcLabel.getVisibility() == 0) {
                     ViewGroup.LayoutParams labelStartParams = anchorContainer.getLayoutParams();
                     Integer labelMarginStart = labelStartParams instanceof ViewGroup.MarginLayoutParams
                           ? ((ViewGroup.MarginLayoutParams) labelStartParams).getMarginStart() : 0;
                     ViewGroup.LayoutParams labelTopParams = anchorContainer.getLayoutParams();
                     ViewGroup.MarginLayoutParams labelTopMarginParams;
                     int labelTopMargin;
                     if (labelTopParams instanceof ViewGroup.MarginLayoutParams
                           && (labelTopMarginParams = (ViewGroup.MarginLayoutParams) labelTopParams) != null) {
                        labelTopMargin = labelTopMarginParams.topMargin;
                     } else {
                        labelTopMargin = 0;
                     }

                     Integer labelMarginTop = labelTopMargin;
                     ViewGroup.LayoutParams labelEndParams = anchorContainer.getLayoutParams();
                     RtlUtils.setMarginsRelative(anchorContainer, labelMarginStart, labelMarginTop,
                           labelEndParams instanceof ViewGroup.MarginLayoutParams
                           ? ((ViewGroup.MarginLayoutParams) labelEndParams).getMarginEnd() : fallback,
                           DpHelper.toPx(50.0), false, 16);
                  }

                  // Every fitting case other than the zero-width one ends here with true and no
                  // mode.
                  ItemWidthMeasurer.apply(assem.getView(), true, null);
                  return;
               }

               // The anchor does not fit: with a visible label, ANCHOR_NEAR is used if the label
               // end offset plus the item width fits, otherwise ANCHOR_FAR.
               if (bobcLabel.getVisibility() == 0) {
                  int labelOffset = FragmentUtils6.getEndOffset(bobcLabel);
                  ParamsHolder labelHolder = assem.contentHolder;
                  if (labelOffset + ItemWidthMeasurer.measure((CardBindData) (labelHolder != null ? labelHolder.item : null), assem.getView())
                        < assem.getView().getMeasuredWidth()) {
                     ItemWidthMeasurer.apply(assem.getView(), false, ItemWidthMeasurer.ANCHOR_NEAR);
                     return;
                  }

                  ItemWidthMeasurer.apply(assem.getView(), false, ItemWidthMeasurer.ANCHOR_FAR);
                  return;
               }

               // Without a visible label, a non-fitting anchor uses ANCHOR_NEAR.
               ItemWidthMeasurer.apply(assem.getView(), false, ItemWidthMeasurer.ANCHOR_NEAR);
               return;
            }

            // Display modes other than DEFAULT use the two-line anchor view.
            TwoLineAnchorView anchorView = (TwoLineAnchorView) assem.getView().findViewById(R.id.v_j);
            // Collapsed height is the total height minus the second line's height, or 0 when the
            // view is absent; for example, 120 total and 40 for the second line give 80.
            int collapsedHeight = anchorView != null
                  ? anchorView.getCurrentTotalHeight() - anchorView.getSecondLineCurrentHeight() : fallback;
            // The updater is attached to the anchor view before bindView is called, and the same
            // updater is passed into the bind callback.
            AnchorLayoutUpdater updater = new AnchorLayoutUpdater(protocolKey, assem, collapsedHeight);
            assem.attachAnchorUpdater(anchorView, updater);
            View containerView = assem.getView();
            AnchorBindCallback callback = new AnchorBindCallback(assem, updater, anchorView);
            Object bindProtocolValue = AssemRegistry2.getMap().get(protocolKey);
            if (bindProtocolValue instanceof ISearchVideoBottomAnchorProtocol) {
               ISearchVideoBottomAnchorProtocol bindProtocol = (ISearchVideoBottomAnchorProtocol) bindProtocolValue;
               if (bindProtocol != null) {
                  // Binding returns right away; a missing protocol falls through and the method
                  // ends without binding.
                  bindProtocol.bindView(containerView, callback);
                  return;
               }
            }
         } catch (Exception error) {
            // Any Exception on this path is reported instead of thrown. A fresh Exception is sent
            // rather than the caught one, so the report carries this call site's stack.
            ErrorCategory category = ErrorCategory.COMMON;
            ErrorSource source = ErrorSource.CARD;
            Exception reported = new Exception();
            HashMap<String, String> extras = new LinkedHashMap<>();
            LifecycleOwner parent = assem.getParent();
            // Records the parent's simple class name under the key parentt, or the string "null"
            // when there is no parent.
            extras.put("parentt", String.valueOf(parent != null ? parent.getClass().getSimpleName() : missing));
            ErrorReporter8.report(category, source, reported, "BottomAnchorManager", extras, MapUtils2.emptyMap(), "search");
         }
      }
   }
}
