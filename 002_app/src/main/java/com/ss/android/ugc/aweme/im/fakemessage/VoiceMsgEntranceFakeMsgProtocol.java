/*
 * Sets up fake voice message entries with a fixed count range of 12 to 24 and two helpers built
 * once per instance. VoiceMsgDataSource serves as the message handler and VoiceMsgViewFactory as
 * the view provider. The body, avatar and status providers are always null, so code using this
 * protocol gets only a handler and a view.
 */
package com.ss.android.ugc.aweme.im.fakemessage;

import X.FakeMsgBodyProvider;
import X.ChatMessageHandler;
import X.FakeMsgViewProvider;
import X.FakeMsgAvatarProvider;
import X.FakeMsgStatusProvider;
import X.VoiceMsgDataSource;
import X.VoiceMsgViewFactory;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class VoiceMsgEntranceFakeMsgProtocol implements FakeMsgProtocol {

  public final VoiceMsgDataSource dataProvider = new VoiceMsgDataSource();
  public final VoiceMsgViewFactory viewProvider = new VoiceMsgViewFactory();

  public final int maxCount = 24;
  public final int minCount = 12;

  @Override
  public final int getMinCount() {
    return this.minCount;
  }

  @Override
  public final FakeMsgBodyProvider getBodyProvider() {
    return null;
  }

  @Override
  public final ChatMessageHandler getMessageHandler() {
    return this.dataProvider;
  }

  @Override
  public final FakeMsgAvatarProvider getAvatarProvider() {
    return null;
  }

  @Override
  public final FakeMsgStatusProvider getStatusProvider() {
    return null;
  }

  @Override
  public final int getMaxCount() {
    return this.maxCount;
  }

  @Override
  public final FakeMsgViewProvider getViewProvider() {
    return this.viewProvider;
  }
}
