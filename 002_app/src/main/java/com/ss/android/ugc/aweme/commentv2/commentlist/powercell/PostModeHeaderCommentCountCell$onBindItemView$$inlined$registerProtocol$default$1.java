/*
 * Lifecycle observer for the post-mode header cell's scroll-state protocol. Only ON_DESTROY
 * triggers any work; every other lifecycle event passes through untouched.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell;

import app.ui.ConfigurationFactory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.comment.api.IPostModePageScrollStateProtocol;

public final class PostModeHeaderCommentCountCell$onBindItemView$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {
   // Drops the scroll-state protocol registration once the owner is destroyed.
   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         // Passes null for both the host and the instance, unlike
         // PostModeHeaderCommentCountCell.unBind, which passes its resolved host and the cell
         // itself.
         ConfigurationFactory.unregisterProtocol(null, IPostModePageScrollStateProtocol.class, null);
      }

   }
}
