/*
 * Callback contract for the stages of a favorites revisit diff, with a DowngradeInstance that
 * accepts every callback and does nothing.
 */
package com.ss.android.ugc.aweme.favorites.service;

import shared.RevisitAppDiffProtocolHolder;

public interface IFavoriteRevisitAppDiffProtocol {
   RevisitAppDiffProtocolHolder NO_OP_PROTOCOL = RevisitAppDiffProtocolHolder.INSTANCE;

   void onPrepare();

   void onCommit();

   void onFinish();

   void onRevisit();

   void onRefresh();

   void onClear();

   void onExit();

   /**
    * All seven callbacks are empty final methods, so calling them in any order has no effect.
    */
   public static final class DowngradeInstance implements IFavoriteRevisitAppDiffProtocol {
      @Override
      public final void onPrepare() {
      }

      @Override
      public final void onCommit() {
      }

      @Override
      public final void onFinish() {
      }

      @Override
      public final void onRevisit() {
      }

      @Override
      public final void onRefresh() {
      }

      @Override
      public final void onClear() {
      }

      @Override
      public final void onExit() {
      }
   }
}
