/*
 * Ties a coroutine job's lifetime to a lifecycle: the constructor registers this observer with the
 * given registry, and a destroy event, received through onStateChanged or the annotated method,
 * cancels the job.
 */
package com.ss.android.ugc.aweme.series.voucher.utils;

import app.ui.CoroutineJob;
import app.ui.CountDownState;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import kotlinx.coroutines.JobSupport;

public final class SeriesCountDownTimer implements GenericLifecycleObserver {
   public static final int DEFAULT_VALUE = 0;
   public CoroutineJob job;
   public CountDownState countDownState;

   public SeriesCountDownTimer(LifecycleRegistry registry) {
      registry.addObserver(this);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void onDestroy() {
      JobSupport support = this.job;
      if (support != null) {
         support.cancel(null);
      }

      // Clearing the field means a repeated destroy event finds no job and cancels nothing.
      this.job = null;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.onDestroy();
      }
   }
}
