/*
 * Implements the chat room API. It hands out a param interceptor and room state, starts a session
 * for a chat input container in the background, and builds a reduced cookie string. launchSession
 * runs SessionLaunchAction in the container's lifecycle scope on Dispatchers2.IO. getStoreCookies
 * reads the cookies for str from the platform CookieManager, keeps the entries that match one of
 * four names, and joins them with "; ".
 */
package com.ss.android.ugc.aweme.im.feature;

import X.EncodedText;
import X.EditTextUtils;
import X.ListUtils3;
import X.Dispatchers2;
import X.CoroutineLauncher;
import X.SessionLaunchAction;
import X.ChatRoomStateHolder;

import android.webkit.CookieManager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.chatroom.api.IMChatRoomApi;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem;
import com.ss.android.ugc.aweme.im.util.CommonParamInterceptor;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;
import kotlin.text.v;

public final class IMChatRoomImpl implements IMChatRoomApi {

  public final CommonParamInterceptor paramInterceptor = CommonParamInterceptor.INSTANCE;
  /**
   * Read from ChatRoomStateHolder.lazyInstance when this object is built, and returned unchanged
   * by getRoomState.
   */
  public final ChatRoomStateHolder roomState = ChatRoomStateHolder.lazyInstance.getValue();

  @Override
  public final ChatRoomStateHolder getRoomState() {
    return this.roomState;
  }

  @Override
  public final CommonParamInterceptor getParamInterceptor() {
    return this.paramInterceptor;
  }

  @Override
  public final void launchSession(BaseChatInputAssem baseChatInputAssem, SessionInfo sessionInfo) {
    // The lifecycle scope cancels the launched action when the input container's lifecycle is
    // destroyed, so a session start does not outlive it.
    CoroutineLauncher.launch(
        LifecycleOwnerKt.getLifecycleScope(baseChatInputAssem),
        Dispatchers2.IO,
        null,
        new SessionLaunchAction(baseChatInputAssem, sessionInfo, null),
        2);
  }

  @Override
  public final String getStoreCookies(String str) {
    CookieManager cookieManager = CookieManager.getInstance();
    // The text from EditTextUtils.getCookie, called with an EncodedText argument, becomes a list
    // through b0.LJJLIIIJL with the "; " separator.
    List list = b0.LJJLIIIJL(
            EditTextUtils.getCookie(
                cookieManager,
                str,
                new EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZnL3SaeCeZhk0A+pjfmY097VnsJ6tuEx2w0mlFmr8N/h+KVxkkLxmFwsdAvR1fDbP2vr33w6IqDbQRebH2HdobJQhOAtNiN8YPjF4Hxsg==",
                    null)),
            new String[] {"; "},
            0,
            6);
    // 仅保留商店地区与机房相关的 Cookie。
    ArrayList<Object> filtered = new ArrayList<>();
    for (Object obj : list) {
      String str2 = (String) obj;
      // An entry stays when v.LJJIIZI matches it against any of the four names, and kept entries
      // keep their original order.
      if (v.LJJIIZI(str2, "store-country-code=", false)
          || v.LJJIIZI(str2, "store-country-code-src=", false)
          || v.LJJIIZI(str2, "store-idc", false)
          || v.LJJIIZI(str2, "tt-target-idc", false)) {
        filtered.add(obj);
      }
    }
    return ListUtils3.joinToString(filtered, "; ", null, null, 0, null, null, 62);
  }
}
