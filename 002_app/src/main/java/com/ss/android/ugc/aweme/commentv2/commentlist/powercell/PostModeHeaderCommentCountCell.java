/*
 * Header cell above the comment list that shows the comment count, or a fixed string for eligible
 * awemes, and a sort control. Each bind registers the cell as the host's
 * IPostModePageScrollStateProtocol and may restyle the sort button and header. It then writes the
 * count text and wires one CommentCountListener. In post mode that listener handles touches on the
 * header; otherwise, when the time-sort experiment is on, it handles clicks on the sort button. A
 * bind can also show a comment entrance. The cell registers with LiveCardRecycler at creation and
 * unregisters on destroy. Sort-change events rewrite the title in post mode, and unBind removes
 * the protocol registration.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell;

import X._02qL;
import X._02qU;
import X._03zp;
import app.ui.AbilityHost;
import app.ui.AwemeEligibility;
import app.ui.CommentContextSourceResolver;
import app.ui.CommentCountFormatter;
import app.ui.CommentCountListener;
import app.ui.CommentTitleHelper;
import app.ui.ConfigurationFactory;
import app.ui.DimensionUtils;
import app.ui.DrawableUtils;
import app.ui.EntranceBinder;
import app.ui.FeatureToggles;
import app.ui.FragmentResolver;
import app.ui.FragmentUtils;
import app.ui.ListFactory;
import app.ui.ListItem;
import app.ui.LiveCardRecycler;
import app.ui.PostModeChecker;
import app.ui.ShareActionItem;
import app.ui.SortChangeEvent;
import app.ui.AccessibilityHelper;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.api.IPostModePageScrollStateProtocol;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.experiment.CommentTimeSortFeatExp;
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment;
import com.ss.android.ugc.aweme.experiment.PhotoDetailCommentEntryExperiment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PostModeHeaderCommentCountCell extends PowerCell implements IPostModePageScrollStateProtocol {
   public static final _02qL<Object>[] $$delegatedProperties;
   /**
    * Every post-mode and common-model check below goes through getCommentContextSource, so each
    * one re-resolves the source rather than caching it.
    */
   public final CommentContextSourceResolver commentContextSourceHolder = new CommentContextSourceResolver();

   static {
      _02qL[] properties = new _02qL[]{new _02qU(PostModeHeaderCommentCountCell.class, "commentContextSource", "getCommentContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0)};
      $$delegatedProperties = properties;
   }

   /**
    * May return null. Callers guard before reading the common model, but pass the result directly
    * to PostModeChecker and CommentTitleHelper.
    */
   public final CommentContextSource getCommentContextSource() {
      CommentContextSourceResolver holder = this.commentContextSourceHolder;
      _02qL<Object>[] properties = $$delegatedProperties;
      return holder.resolve(this);
   }

   /**
    * Both scroll callbacks are empty. The bind-time registration still makes this cell the
    * registered protocol instance.
    */
   @Override
   public final void onScrollIdle() {
   }

   @Override
   public final void onScrollStart() {
   }

   @Override
   public final void onBindItemView(ListItem item) {
      ShareActionItem shareItem = (ShareActionItem)item;
      super.onBindItemView(shareItem);
      View view = this.itemView;
      String eventType = null;
      AbilityHost host = FragmentUtils.resolveHost(view, null);
      IPostModePageScrollStateProtocol[] protocols = new IPostModePageScrollStateProtocol[1];
      Integer zero = 0;
      protocols[0] = this;
      // Registers on every bind with a one-element list holding this cell. unBind unregisters this
      // same instance for the host resolved from itemView.
      ConfigurationFactory.registerProtocol(host, IPostModePageScrollStateProtocol.class, ListFactory.listOf(protocols));
      TextView countView = (TextView)this.itemView.findViewById(online.lihon.tiktok.R.id.eit);
      TuxIconView sortIcon = (TuxIconView)this.itemView.findViewById(online.lihon.tiktok.R.id.l5f);
      View sortButton = this.itemView.findViewById(online.lihon.tiktok.R.id.l5g);
      ViewGroup countContainer = (ViewGroup)this.itemView.findViewById(online.lihon.tiktok.R.id.eiv);
      ViewGroup headerContainer = (ViewGroup)this.itemView.findViewById(online.lihon.tiktok.R.id.o9d);
      // When the toggle is on, the count container gets a 16dp margin and the sort button loses
      // its padding. The sort button also gets 12dp, 15.5dp, 12dp and 0 margins and a 20x20dp
      // size. With the toggle off, this block leaves the views as they are.
      if (FeatureToggles.INSTANCE.isEnabled()) {
         DrawableUtils.setMargins$default(countContainer, null, DimensionUtils.dpToPx(countContainer, 16), null, null, false, 29);
         DrawableUtils.setPadding$default(sortButton, zero, zero, zero, zero, 16);
         DrawableUtils.setMargins$default(sortButton, DimensionUtils.dpToPx(sortButton, 12), DimensionUtils.dpToPx(sortButton, 15.5), DimensionUtils.dpToPx(sortButton, 12), zero, false, 16);
         ViewGroup.LayoutParams buttonParams = sortButton.getLayoutParams();
         buttonParams.height = DimensionUtils.dpToPx(sortButton, 20);
         buttonParams.width = DimensionUtils.dpToPx(sortButton, 20);
         ViewUtils.setLayoutParams(sortButton, buttonParams);
         // Only a LinearLayout header receives gravity 8388611 and a 40.5dp height; any other
         // container type keeps its own gravity and height.
         if (headerContainer instanceof LinearLayout) {
            LinearLayout headerLayout = (LinearLayout)headerContainer;
            if (headerLayout != null) {
               headerLayout.setGravity(8388611);
               ViewGroup.LayoutParams headerParams = headerLayout.getLayoutParams();
               headerParams.height = DimensionUtils.dpToPx(headerLayout, 40.5);
               ViewUtils.updateLayoutParams(headerLayout, headerParams);
            }
         }
      }

      CharSequence countText;
      // Eligible awemes show a fixed string resource instead of a count, or null text when the
      // cell has no context. Any other aweme is formatted from the item's aweme and isTop flag,
      // with -1L passed as the third argument.
      if (AwemeEligibility.INSTANCE.isEligible(shareItem.aweme)) {
         Context context = this.getContext();
         if (context != null) {
            countText = context.getString(2131825260);
         } else {
            countText = null;
         }
      } else {
         countText = CommentCountFormatter.INSTANCE.format(shareItem.aweme, shareItem.isTop, -1L, null);
      }

      if (PostModeChecker.INSTANCE.isPostMode(this.getCommentContextSource())) {
         // In post mode the plain count is wrapped into a full comment title built from the
         // source, the current activity and the count text.
         countText = CommentTitleHelper.getCommentTitle(this.getCommentContextSource(), this.getCurrentActivity(), null, String.valueOf(countText), 4);
      }

      countView.setText(countText);
      // A single listener instance serves both modes. It receives the header, the count container,
      // the sort button, this cell and the sort icon.
      CommentCountListener countListener = new CommentCountListener(headerContainer, countContainer, sortButton, this, sortIcon);
      // Post mode gives the icon code 0, gives the sort button code 8 and listens for touches on
      // the whole header. Outside post mode, the time-sort experiment, checked against the common
      // model (null when there is no source), swaps those codes and listens for clicks only on the
      // sort button. With the experiment off, none of these views is changed.
      if (PostModeChecker.INSTANCE.isPostMode(this.getCommentContextSource())) {
         ViewUtils.setIconVisibility(sortIcon, 0);
         ViewUtils.setContainerVisibility(8, sortButton);
         ViewUtils.bindTouchListener(headerContainer, countListener);
      } else {
         CommentContextSource source = this.getCommentContextSource();
         CommentCommonModel commonModel;
         if (source != null) {
            commonModel = source.getCommonModel();
         } else {
            commonModel = null;
         }

         if (CommentTimeSortFeatExp.isEnabled(commonModel)) {
            ViewUtils.setIconVisibility(sortIcon, 8);
            ViewUtils.setContainerVisibility(0, sortButton);
            ViewUtils.bindClickListener(countListener, sortButton);
         }
      }

      // eventType stays null unless both the source and its common model exist. It feeds the
      // entrance experiment check and the EntranceBinder.
      ViewGroup entranceContainer = (ViewGroup)this.itemView.findViewById(online.lihon.tiktok.R.id.ski);
      CommentContextSource contextSource = this.getCommentContextSource();
      if (contextSource != null) {
         CommentCommonModel model = contextSource.getCommonModel();
         if (model != null) {
            eventType = model.eventType;
         }
      }

      boolean addCommentEntranceEnabled = ExploreDetailComponentOptExperiment.INSTANCE.addCommentEntranceEnabled(eventType);
      boolean commentEntryEnabled = PhotoDetailCommentEntryExperiment.isCommentEntryEnabled();
      // The entrance shows when its container exists and either experiment is on. A null or empty
      // eventType falls back to "homepage_explore"; for example, a source without a common model
      // binds with that value.
      if (entranceContainer != null && (addCommentEntranceEnabled || commentEntryEnabled)) {
         ViewUtils.setViewVisibility(0, entranceContainer);
         if (eventType == null || eventType.length() <= 0) {
            eventType = "homepage_explore";
         }

         Aweme aweme = shareItem.aweme;
         LifecycleOwner owner = this.getCurrentLifecycleOwner();
         Fragment fragment;
         // Same fragment lookup as FoldFooterCell.getFragment: the lifecycle owner if it is a
         // Fragment, otherwise a search upward from itemView.
         if (owner instanceof Fragment) {
            fragment = (Fragment)owner;
         } else {
            fragment = FragmentResolver.findFragment(this.itemView);
         }

         // The binder is created only for what its constructor does; no reference to it is kept.
         new EntranceBinder(entranceContainer, aweme, fragment, eventType);
      }

   }

   @Override
   public final View onCreateItemView(ViewGroup parent) {
      return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.a48, parent, false);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Balances the LiveCardRecycler.register call made in onItemViewCreated.
      LiveCardRecycler.unregister(this);
   }

   @Override
   public final void onItemViewCreated() {
      super.onItemViewCreated();
      LiveCardRecycler.register(this);
      // Both sort views, the icon and the button, are hidden from accessibility once at creation,
      // not on each bind.
      AccessibilityHelper.hideFromAccessibility(this.itemView.findViewById(online.lihon.tiktok.R.id.l5f));
      AccessibilityHelper.hideFromAccessibility(this.itemView.findViewById(online.lihon.tiktok.R.id.l5g));
   }

   @_03zp
   public final void onSortChange(SortChangeEvent event) {
      // Only post mode recomputes the text; outside post mode the text set at bind time stays as
      // it is.
      if (!PostModeChecker.INSTANCE.isPostMode(this.getCommentContextSource())) {
         return;
      }

      // getItem can return null, in which case aweme falls back to null and isTop to false before
      // the count is formatted.
      ShareActionItem item = (ShareActionItem)this.getItem();
      Aweme aweme = item != null ? item.aweme : null;
      CharSequence countText;
      if (AwemeEligibility.INSTANCE.isEligible(aweme)) {
         Context context = this.getContext();
         if (context != null) {
            countText = context.getString(2131825260);
         } else {
            countText = null;
         }
      } else {
         ShareActionItem awemeItem = (ShareActionItem)this.getItem();
         Aweme currentAweme = awemeItem != null ? awemeItem.aweme : null;
         ShareActionItem topItem = (ShareActionItem)this.getItem();
         boolean isTop = topItem != null ? topItem.isTop : false;
         countText = CommentCountFormatter.INSTANCE.format(currentAweme, isTop, -1L, null);
      }

      // Always wraps the count into the comment title, since post mode was already confirmed
      // above, and skips the update if the count view is missing.
      TextView countView = (TextView)this.itemView.findViewById(online.lihon.tiktok.R.id.eit);
      if (countView != null) {
         countView.setText(CommentTitleHelper.getCommentTitle(this.getCommentContextSource(), this.getCurrentActivity(), null, String.valueOf(countText), 4));
      }

   }

   @Override
   public final void onViewAttachedToWindow() {
      super.onViewAttachedToWindow();
   }

   @Override
   public final void onViewDetachedFromWindow() {
      super.onViewDetachedFromWindow();
   }

   @Override
   public final void unBind() {
      super.unBind();
      // Undoes the bind-time registration for this host and instance. Because bind registers again
      // every time, each bind is expected to be paired with an unBind.
      ConfigurationFactory.unregisterProtocol(FragmentUtils.resolveHost(this.itemView, null), IPostModePageScrollStateProtocol.class, this);
   }
}
