/*
 * Widget that hosts one frame slot. onLoad creates a FrameSlotController with this widget as its
 * callback and hands it the subclass's slot type. When the controller reports a new slot view
 * model, bindSlot takes the IFrameSlot from the chosen item, builds its view, and swaps it into
 * this widget's root layout. onUnload destroys the controller.
 */
package com.bytedance.android.live.slot;

import app.ui.FrameSlotCallback;
import common.GuestPanelView;
import app.ui.ScoredItem;
import app.ui.IndexedItem;
import app.ui.SlotPriorityPolicy;
import app.ui.SlotType2;
import common.ViewUtils;
import app.ui.ViewUtils4;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import online.lihon.tiktok.R;

public abstract class BaseLiveECFrameSlotWidget extends LiveRecyclableWidget implements FrameSlotCallback, GuestPanelView {
   /**
    * The slot currently bound by bindSlot, or null when the item held no IFrameSlot.
    */
   public IFrameSlot frameSlot;
   /**
    * Created in onLoad and destroyed in onUnload; it stays null before onLoad.
    */
   public FrameSlotController controller;

   @Override
   public final void onSlotPositionChanged(SlotPriorityPolicy policy) {
   }

   @Override
   public void onLoad(Object... args) {
      // SlotPriorityPolicy.LAST is fixed here, and this widget is both the callback and the attach
      // target.
      this.controller = new FrameSlotController(this.getContext(), this, SlotPriorityPolicy.LAST);
      this.controller.attach(this);
      if (this.controller != null) {
         // Subclasses supply the slot type through createSlotProvider, which is called once per
         // onLoad.
         this.controller.setSlotType(this.createSlotProvider());
      }

   }

   public abstract SlotType2 createSlotProvider();

   @Override
   public int getLayoutId() {
      return R.layout.base_live_ec_frame_slot_widget;
   }

   @Override
   public final void onSlotViewModelChanged(IndexedItem indexedItem, IFrameSlot.SlotViewModel model) {
      // A null indexedItem passes a null item on, so bindSlot clears frameSlot and leaves the view
      // untouched.
      ScoredItem slotItem = indexedItem != null ? indexedItem.item : null;
      this.bindSlot(slotItem, model);
   }

   @Override
   public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      super.onStateChanged(owner, event);
   }

   @Override
   public final void onInit(Object... args) {
   }

   public void bindSlot(ScoredItem<?, ?, ?> slotItem, IFrameSlot.SlotViewModel model) {
      // Slot objects that are not IFrameSlot are treated like null, which also clears frameSlot.
      Object slotObject = slotItem != null ? slotItem.getSlot() : null;
      Object slot;
      if (slotObject instanceof IFrameSlot) {
         slot = (IFrameSlot)slotObject;
      } else {
         slot = null;
      }

      this.frameSlot = (IFrameSlot)slot;
      if (this.frameSlot != null) {
         // The container is changed only when the slot returns a non-null view; otherwise the
         // previous children stay.
         View slotView = this.frameSlot.createView(this.context);
         if (slotView != null) {
            // Replace whatever the container currently holds with the slot's view.
            ViewGroup container = null;
            View view = this.getView();
            Object parent;
            if (view instanceof ViewGroup) {
               parent = (ViewGroup)view;
            } else {
               parent = null;
            }

            if (parent != null) {
               // Clearing first keeps the root holding only the latest slot view; without it each
               // rebind would stack another child.
               ViewUtils.clearChildren((ViewGroup)parent);
            }

            view = this.getView();
            if (view instanceof ViewGroup) {
               container = (ViewGroup)view;
            }

            if (container != null) {
               container.addView(slotView);
            }

            // The widget is attached and made visible only after the new view is in place.
            this.attachAndShow();
            ViewUtils4.showView(this.getView());
         }
      }

   }

   @Override
   public void onUnload() {
      if (this.controller != null) {
         // Guarded because onUnload can run without a controller having been created.
         this.controller.onDestroy();
      }

   }
}
