/*
 * A DataChannel key that carries the bottom-left SlotScene, starting as SlotScene.DEFAULT.
 */
package com.bytedance.android.live.slot;

import common.SlotScene;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class BottomLeftSlotSceneChannel extends Channel<SlotScene> {
   public BottomLeftSlotSceneChannel() {
      super(SlotScene.DEFAULT);
   }
}
