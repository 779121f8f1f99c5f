/*
 * Gives every emoji panel a fixed layout resource, final so subclasses cannot change it, and
 * reports EmojiAllowed's KClass, resolved once per instance, as the emoji view-model class.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel;

import app.ui.EmojiAllowed;
import app.ui.KClassRef;
import helpers.Reflection;

import com.ss.android.ugc.aweme.im.assem.BasePanelAssem;

public abstract class BaseEmojiPanelAssem extends BasePanelAssem {
  public final KClassRef emojiVMClass = Reflection.getKClass(EmojiAllowed.class);

  @Override
  public final int getLayoutId() {
    return online.lihon.tiktok.R.layout.cry;
  }

  @Override
  public KClassRef getEmojiVMClass() {
    return this.emojiVMClass;
  }
}
