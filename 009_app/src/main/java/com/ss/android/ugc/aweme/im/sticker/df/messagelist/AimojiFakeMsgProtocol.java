/*
 * Fake-message protocol for AI emoji that hands out one shared message handler and one shared view
 * provider, both created with the protocol instance. It reports a max count of 32 and a limit of
 * 12. It returns null for the body, avatar and status providers.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist;

import app.ui.ChatMessageHandler;
import app.ui.ChatMessageHandlerImpl;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgBodyProvider;
import app.ui.FakeMsgStatusProvider;
import app.ui.FakeMsgViewImpl;
import app.ui.FakeMsgViewProvider;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class AimojiFakeMsgProtocol implements FakeMsgProtocol {
   /**
    * Both counts are fixed, and their getters return them unchanged.
    */
   public final int maxCount = 32;
   public final int limit = 12;
   public final ChatMessageHandler fakeMsgTemplate = new ChatMessageHandlerImpl();
   public final FakeMsgViewImpl fakeMsgSource = new FakeMsgViewImpl();

   public final FakeMsgViewProvider getViewProvider() {
      return this.fakeMsgSource;
   }

   public final ChatMessageHandler getMessageHandler() {
      return this.fakeMsgTemplate;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final FakeMsgBodyProvider getBodyProvider() {
      return null;
   }

   public final FakeMsgAvatarProvider getAvatarProvider() {
      return null;
   }

   public final FakeMsgStatusProvider getStatusProvider() {
      return null;
   }
}
