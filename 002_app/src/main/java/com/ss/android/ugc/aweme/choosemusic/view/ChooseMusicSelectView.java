/*
 * Drives the selected-music panel. The constructor looks up the child views, creates an
 * AudioPlayer and gets two view models from the provider. It stores the selected-music model and
 * itself in MusicSelectRegistry's static fields and observes six of the model's LiveData streams
 * with the lifecycle owner. It also attaches click listeners and registers itself on the owner's
 * lifecycle. On pause, playback stops when the play state is 2 or 0. On destroy, the player is
 * released as well, and unobserve drops the observers and clears the registry.
 */
package com.ss.android.ugc.aweme.choosemusic.view;

import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.Observable2;
import app.ui.ComputationScheduler;
import app.ui.SchedulerProvider;
import app.ui.RoundPlaceholderView;
import app.ui.AudioPlayer;
import app.ui.MusicEventParams;
import app.ui.ViewStateUtils2;
import app.ui.SelectViewPlayerListener;
import app.ui.MusicSelectRegistry;
import app.ui.SelectIconStyler;
import app.ui.MusicPanelHolder2;

import Y.ACListenerS163S0100000_36_I1;
import Y.ACallableS252S0200000_33_I1;
import Y.AObserverS218S0100000_30_I1;
import Y.AObserverS224S0100000_36_I1;
import Y.AfS187S0100000_30_I1;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.choosemusic.cutmusic.ChooseMusicCutViewModel;
import com.ss.android.ugc.aweme.choosemusic.viewmodel.SelectedMusicViewModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import online.lihon.tiktok.R;

/**
 * Implementing GenericLifecycleObserver means onStateChanged receives every lifecycle event once
 * the object is added as an observer.
 */
public final class ChooseMusicSelectView implements GenericLifecycleObserver {
   public final LifecycleOwner lifecycleOwner;
   public View rootView;
   public View contentView;
   public ViewGroup musicContainer;
   public SmartImageView coverImage;
   public RoundPlaceholderView progressView;
   public TuxIconView playIcon;
   public TextView nameText;
   public ImageView cancelButton;
   public TuxIconView confirmIcon;
   public ImageView closeIcon;
   public HostActivity callback;
   public MusicModel music;
   public int lastState;
   public int unusedState;
   public int unusedCount;
   public AudioPlayer player;
   public SelectedMusicViewModel selectedViewModel;
   public ChooseMusicCutViewModel cutViewModel;
   public MusicPanelHolder2 audioHelper;
   public MusicEventParams pageInfo;

   public ChooseMusicSelectView(View view, HostActivity callback, LifecycleOwner owner, ViewModelProvider provider) {
      this.lifecycleOwner = owner;
      // Registration replays only the upward events up to the owner's current state.
      // onStateChanged ignores those, so the fields still unset at this point are never read.
      owner.getLifecycle().addObserver(this);
      this.callback = callback;
      this.rootView = view;
      this.contentView = view.findViewById(R.id.e17);
      this.musicContainer = (ViewGroup)this.rootView.findViewById(R.id.ur7);
      this.coverImage = (SmartImageView)this.rootView.findViewById(R.id.mcn);
      this.progressView = (RoundPlaceholderView)this.rootView.findViewById(R.id.mco);
      this.playIcon = (TuxIconView)this.rootView.findViewById(R.id.mcp);
      this.nameText = (TextView)this.rootView.findViewById(R.id.tv_music_select_name);
      this.cancelButton = (ImageView)this.rootView.findViewById(R.id.mcc);
      this.confirmIcon = (TuxIconView)this.rootView.findViewById(R.id.mca);
      SelectIconStyler.apply(this.confirmIcon, 1);
      this.closeIcon = (ImageView)this.rootView.findViewById(R.id.mcd);
      (this.player = new AudioPlayer()).setListener(new SelectViewPlayerListener(this));
      this.callback = callback;
      SelectedMusicViewModel model = provider.get(SelectedMusicViewModel.class);
      this.selectedViewModel = model;
      // Both static fields stay set until unobserve clears them, so other code can reach this view
      // and its model through the registry while the view lives.
      MusicSelectRegistry.viewModel = model;
      MusicSelectRegistry.selectView = this;
      this.cutViewModel = provider.get(ChooseMusicCutViewModel.class);
      // LiveData bound to lifecycleOwner delivers only while the owner is at least STARTED and
      // drops these observers itself on destroy.
      model.selectedMusicData().observe(this.lifecycleOwner, new AObserverS218S0100000_30_I1(this, 66));
      LiveData coverData = model.coverData();
      // coverData may return null, and then no cover observer is attached.
      if (coverData != null) {
         coverData.observe(this.lifecycleOwner, new AObserverS224S0100000_36_I1(this, 143));
      }
      model.playStateData().observe(this.lifecycleOwner, new AObserverS218S0100000_30_I1(this, 63));
      model.progressData().observe(this.lifecycleOwner, new AObserverS224S0100000_36_I1(this, 142));
      model.visibilityData().observe(this.lifecycleOwner, new AObserverS218S0100000_30_I1(this, 64));
      model.cutRangeData().observe(this.lifecycleOwner, new AObserverS218S0100000_30_I1(this, 65));
      ViewUtils.setGroupClickListener(this.musicContainer, new ACListenerS163S0100000_36_I1(this, 165));
      ViewUtils.setImageClickListener(this.cancelButton, new ACListenerS163S0100000_36_I1(this, 166));
      // All three buttons get the pressed-state styling, but only cancel, confirm and close get
      // click listeners below, along with the container.
      ViewStateUtils2.applyPressedState(this.cancelButton);
      ViewStateUtils2.applyPressedState(this.confirmIcon);
      ViewStateUtils2.applyPressedState(this.closeIcon);
      ViewUtils.setIconClickListener(this.confirmIcon, new ACListenerS163S0100000_36_I1(this, 167));
      ViewUtils.setImageClickListener(this.closeIcon, new ACListenerS163S0100000_36_I1(this, 168));
   }

   public final void loadCover(Bitmap bitmap) {
      if (bitmap != null) {
         // A null bitmap is ignored. The callable runs on the computation scheduler, and its
         // result goes to the consumer on the scheduler from SchedulerProvider.get().
         Observable2.fromCallable(new ACallableS252S0200000_33_I1(this, bitmap, 4)).subscribeOn(ComputationScheduler.INSTANCE).observeOn(SchedulerProvider.get()).subscribe(new AfS187S0100000_30_I1(this, 80));
      }

   }

   public final void stopPlayback() {
      // postValue is asynchronous, so a getValue right after this may still return the old state.
      this.selectedViewModel.playStateData().postValue(1);
      this.player.pause();
   }

   public final void unobserve() {
      SelectedMusicViewModel model = this.selectedViewModel;
      // removeObservers(owner) removes every observer tied to lifecycleOwner on each stream, not
      // only the ones added by this class.
      model.selectedMusicData().removeObservers(this.lifecycleOwner);
      model.coverData().removeObservers(this.lifecycleOwner);
      model.playStateData().removeObservers(this.lifecycleOwner);
      model.cutRangeData().removeObservers(this.lifecycleOwner);
      model.visibilityData().removeObservers(this.lifecycleOwner);
      model.progressData().removeObservers(this.lifecycleOwner);
      MusicSelectRegistry.viewModel = null;
      MusicSelectRegistry.selectView = null;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // Only pause and destroy act; every other event is ignored.
      if (event == Lifecycle.Event.ON_PAUSE) {
         this.onPause();
         return;
      }
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.onDestroy();
      }
   }

   // Playback is only paused while the play state is 2 or 0.
   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void onPause() {
      // The value is read twice, once for 2 and once for 0. Example: state 1 or null returns
      // without pausing, while state 0 or 2 pauses and posts 1.
      Integer state = (Integer)this.selectedViewModel.playStateData().getValue();
      if (state == null || state != 2) {
         Integer currentState = (Integer)this.selectedViewModel.playStateData().getValue();
         if (currentState == null || currentState != 0) {
            return;
         }
      }

      this.player.pause();
      // The pause happens first, then 1 is posted for the observers, which receive it later on the
      // main thread.
      this.selectedViewModel.playStateData().postValue(1);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void onDestroy() {
      // Every path releases the player and unobserves. Only state 2 or 0 first pauses and posts 1,
      // keeping the pause before the release.
      Integer state = (Integer)this.selectedViewModel.playStateData().getValue();
      if (state == null || state != 2) {
         Integer currentState = (Integer)this.selectedViewModel.playStateData().getValue();
         if (currentState == null || currentState != 0) {
            this.player.release();
            this.unobserve();
            return;
         }
      }

      this.player.pause();
      // The posted 1 is stored on the shared model, so later readers of playStateData see it even
      // though this view's observers are removed right after.
      this.selectedViewModel.playStateData().postValue(1);
      this.player.release();
      this.unobserve();
   }
}
