/*
 * Comment cell for a video whose comments have no permission. It binds a comment through
 * BaseCommentCell from its own layout and then passes visibility code 8 for the count view. It
 * reports itself as selectable but neither interactive nor a reply cell, and it declares
 * CommentPageScope as its only parent scope.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell;

import app.ui.AbilityBinder;
import app.ui.AbilityBinder2;
import app.ui.CellItem;
import app.ui.LayoutInflaterUtils;
import app.ui.ListItem;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commentv2.CommentPageScope;

import java.util.ArrayList;
import java.util.List;

public final class NoPermissionVideoCommentItemCell extends BaseCommentCell implements AbilityBinder {
   @Override
   public final boolean isInteractive() {
      return false;
   }

   @Override
   public final boolean isReplyCell() {
      return false;
   }

   @Override
   public final boolean isSelectable() {
      return true;
   }

   @Override
   public final View createItemView(ViewGroup parent) {
      return LayoutInflaterUtils.inflate(parent.getContext(), online.lihon.tiktok.R.layout.a2y, parent, false);
   }

   @Override
   public final void bindComment(CellItem item) {
      super.bindComment(item);
      // Runs after the base binding, so the base class cannot set the count view's visibility back
      // afterwards.
      TuxTextView countView = this.countView;
      if (countView != null) {
         ViewUtils.setVisibility(countView, 8);
      }

   }

   @Override
   public final void onBindItemView(ListItem item) {
      // Calls the base class's bindComment directly, skipping this class's override, which is why
      // the count-view step is repeated here.
      super.bindComment((CellItem)item);
      TuxTextView countView = this.countView;
      if (countView != null) {
         ViewUtils.setVisibility(countView, 8);
      }

   }

   @Override
   public final void checkParentScope() {
      // Must name the same scope class that getParentScopes returns; that method builds a fresh
      // one-element list on each call.
      AbilityBinder2.bindScopes(this, new Class[]{CommentPageScope.class});
   }

   @Override
   public final List getParentScopes() {
      ArrayList scopes = new ArrayList<>();
      scopes.add(CommentPageScope.class);
      return scopes;
   }
}
