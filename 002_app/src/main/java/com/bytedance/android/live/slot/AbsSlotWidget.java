/*
 * Base for slot items: a widget, view model and enum-keyed item that fills a slot. Every
 * lifecycle, message and exposure callback is empty so subclasses override only what they need.
 * bindModel is the single place that stores the view model and host, and isECFrameSlot is decided
 * by whether the subclass also implements SlotPresenter.
 */
package com.bytedance.android.live.slot;

import app.ui.ScoredItem;
import app.ui.SlotHost;
import app.ui.SlotKey;
import app.ui.SlotPresenter;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

public abstract class AbsSlotWidget<W, VM extends ViewModel, T extends Enum<T>> implements ScoredItem<W, VM, T> {
   /**
    * Typed as ViewModel rather than VM, so subclasses must cast to reach their own model type.
    */
   public ViewModel viewModel;
   public SlotHost slotHost;

   @Override
   public void onMessage(IMessage message) {
   }

   @Override
   public void onExposure(String source) {
   }

   public void onAggregateExposure(String source) {
   }

   public void onAggregateClick() {
   }

   @Override
   public String getSlotKey() {
      // The defaults return null for the slot key, message types and slot items; subclasses that
      // take part must override them.
      return null;
   }

   @Override
   public void onCreate(Bundle bundle) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onResume() {
   }

   @Override
   public void onPause() {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onDispose() {
   }

   @Override
   public void onEvent(Boolean event) {
   }

   @Override
   public List<Integer> getMessageType() {
      return null;
   }

   /**
    * Overwrites any earlier binding, so the most recent model and host win.
    */
   @Override
   public void bindModel(VM model, SlotHost host) {
      this.viewModel = model;
      this.slotHost = host;
   }

   @Override
   public List<SlotKey> getSlotItems() {
      return null;
   }

   @Override
   public void onSlotBind() {
   }

   @Override
   public void onSlotUnbind() {
   }

   @Override
   public boolean isECFrameSlot() {
      // True only when the concrete subclass also implements SlotPresenter.
      return this instanceof SlotPresenter;
   }
}
