/*
 * Footer cell for a folded comment section. Its layout size follows the bound FooterItem, except
 * that a title-panel context source forces wrap-content, and clicks go to a FooterClickListener
 * built around this cell. When FeatureFlag is on at creation, the cell also fills in a title,
 * subtitle and icon. While attached it marks the comment-list ability as loading, and if the page
 * is showing it asks the ability to refresh comments. Detaching clears the loading flag.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell;

import X._02qL;
import X._02qU;
import app.ui.AbilityLocator;
import app.ui.AbilityResolver2;
import app.ui.CommentContextSourceResolver;
import app.ui.FeatureFlag;
import app.ui.FooterClickListener;
import app.ui.FooterItem;
import app.ui.FragmentResolver;
import app.ui.FragmentUtils;
import app.ui.IconDrawableBuilder;
import app.ui.LayoutParamsHelper;
import app.ui.LayoutSize;
import app.ui.ListItem;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility;
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer;

public final class FoldFooterCell extends PowerCell {
   public static final _02qL<Object>[] $$delegatedProperties;
   /**
    * Resolves this cell's CommentContextSource through resolve(this) on each bind, so a changed
    * source is seen the next time the item is bound.
    */
   public final CommentContextSourceResolver sourceHolder = new CommentContextSourceResolver();
   /**
    * These three views are looked up only when FeatureFlag is enabled in onItemViewCreated.
    * Otherwise they stay null, so every use checks them first.
    */
   public TuxIconView iconView;
   public TuxTextView subtitleView;
   public TuxTextView titleView;

   static {
      _02qL[] properties = new _02qL[]{new _02qU(FoldFooterCell.class, "source", "getSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0)};
      $$delegatedProperties = properties;
   }

   /**
    * Uses the current lifecycle owner when it is a Fragment, and otherwise searches upward from
    * itemView. The attach path treats a null result as "no fragment".
    */
   public final Fragment getFragment() {
      LifecycleOwner owner = this.getCurrentLifecycleOwner();
      if (owner instanceof Fragment) {
         return (Fragment) owner;
      }
      return FragmentResolver.findFragment(this.itemView);
   }

   @Override
   public final void onBindItemView(ListItem item) {
      FooterItem footerItem = (FooterItem) item;
      View view = this.itemView;
      CommentContextSourceResolver holder = this.sourceHolder;
      _02qL<Object>[] properties = $$delegatedProperties;
      CommentContextSource source = holder.resolve(this);
      LayoutSize resolvedSize;
      // A title-panel source always gets wrap-content and ignores the item's own size. Any other
      // source keeps footerItem.layoutSize unchanged.
      if (CommentContextSourceKt.isFromTitlePanel(source)) {
         resolvedSize = LayoutSize.WARP_CONTENT;
      } else {
         resolvedSize = footerItem.layoutSize;
      }

      // Builds new params from the view's current ones plus the chosen size, then reapplies them
      // to itemView.
      ViewUtils.setLayoutParams(view, LayoutParamsHelper.withSize(view.getLayoutParams(), resolvedSize, view));
   }

   @Override
   public final View onCreateItemView(ViewGroup parent) {
      return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.a1i, parent, false);
   }

   @Override
   public final void onItemViewCreated() {
      super.onItemViewCreated();
      View view = this.itemView;
      // The click listener is bound on every creation, whether or not the feature flag is on.
      ViewUtils.bindClickListener(new FooterClickListener(this), view);
      if (FeatureFlag.isEnabled()) {
         this.titleView = (TuxTextView)this.itemView.findViewById(online.lihon.tiktok.R.id.title);
         this.subtitleView = (TuxTextView)this.itemView.findViewById(online.lihon.tiktok.R.id.f4d);
         this.iconView = (TuxIconView)this.itemView.findViewById(online.lihon.tiktok.R.id.m5k);
         TextView textView = this.titleView;
         if (textView != null) {
            // The plural text is requested with quantity 2, so the plural form for a count of two
            // is the one shown.
            textView.setText(this.itemView.getContext().getResources().getQuantityText(2131755167, 2));
         }

         textView = this.subtitleView;
         if (textView != null) {
            textView.setText(this.itemView.getContext().getString(2131829402));
         }

         TuxIconView icon = this.iconView;
         if (icon != null) {
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.iconRes = online.lihon.tiktok.R.drawable.dks;
            builder.tintAttr = online.lihon.tiktok.R.attr.a2d;
            icon.setTuxIcon(builder);
         }

      }
   }

   @Override
   public final void onViewAttachedToWindow() {
      super.onViewAttachedToWindow();
      // Each later step repeats this fragment-plus-host lookup instead of reusing this result.
      ICommentListVMAbility ability = AbilityResolver2.resolveAbility(this.getFragment(), FragmentUtils.resolveHost(this.itemView, null));
      if (ability != null) {
         // Loading is raised before the visibility check, so it stays set even when the method
         // returns early below. onViewDetachedFromWindow lowers it again.
         ability.setLoading(true);
      }

      ICommentPageContainer container = AbilityLocator.locate(FragmentUtils.resolveHost(this.itemView, null), ICommentPageContainer.class, null);
      boolean visible;
      // With a page container, its isShowing decides. Without one, the fragment must be non-null,
      // resumed and visible, or the method exits having only set loading.
      if (container != null) {
         visible = container.isShowing();
      } else {
         Fragment fragment = this.getFragment();
         if (fragment == null || !fragment.isResumed() || !fragment.isVisible()) {
            return;
         }

         visible = true;
      }

      if (visible) {
         ability = AbilityResolver2.resolveAbility(this.getFragment(), FragmentUtils.resolveHost(this.itemView, null));
         if (ability != null) {
            ability.refreshComments();
         }

         // hideEmptyState runs only when this setting is on. A missing value counts as on, because
         // true is passed as the default.
         if (SettingsManager.getInstance().getBooleanValue("comment_count_align_monitor", true)) {
            ability = AbilityResolver2.resolveAbility(this.getFragment(), FragmentUtils.resolveHost(this.itemView, null));
            if (ability != null) {
               ability.hideEmptyState();
            }
         }
      }

   }

   @Override
   public final void onViewDetachedFromWindow() {
      super.onViewDetachedFromWindow();
      // Mirrors the attach step. If no ability resolves, the loading flag is left as it was.
      ICommentListVMAbility ability = AbilityResolver2.resolveAbility(this.getFragment(), FragmentUtils.resolveHost(this.itemView, null));
      if (ability != null) {
         ability.setLoading(false);
      }

   }
}
