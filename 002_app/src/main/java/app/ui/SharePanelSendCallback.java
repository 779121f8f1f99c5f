/*
 * Handles the result of a share-panel send. The first time it receives true, it marks a shared
 * flag, posts a ShareCompleteEvent describing the contacts and the shared item, and notifies an
 * optional handler. Later calls, and calls with false, only return Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelSendButtonAssem;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharePanelSendCallback extends LambdaBase implements Function1 {
  public final ShareActionHandler callback;

  /**
   * Shared holder, so all callbacks built with the same holder report at most once between them.
   */
  public final BooleanRef sentFlag;

  public final List<IMContact> contacts;

  public final SharePanelSendButtonAssem sendButtonAssem;

  public final SharePackage sharePackage;

  public SharePanelSendCallback(BooleanRef sentFlag, SharePanelSendButtonAssem sendButtonAssem, SharePackage sharePackage,
      List<IMContact> contacts,
      ShareActionHandler callback) {
    super(1);
    this.sentFlag = sentFlag;
    this.sendButtonAssem = sendButtonAssem;
    this.sharePackage = sharePackage;
    this.contacts = contacts;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object sent) {
    // Only the first successful send is reported.
    if (((Boolean) sent).booleanValue() && !this.sentFlag.element) {
      this.sentFlag.element = true;
      SharePanelSendButtonAssem assem = this.sendButtonAssem;
      BaseSharePackage basePackage = this.sharePackage;
      List<IMContact> contactList = this.contacts;
      assem.getClass();
      // A non-empty enter_from extra is used as is; otherwise the share state's sharePackage is
      // used, or null when there is no share state.
      String enterFrom = basePackage.extras.getString("enter_from");
      if (enterFrom == null || enterFrom.length() <= 0) {
        ShareState shareState = assem.getShareState();
        enterFrom = shareState != null ? shareState.sharePackage : null;
      }
      // The count is the contact list size, and the multi flag is true from two contacts up; for
      // example, three contacts give 3 and true.
      EventBus.post(new ShareCompleteEvent(contactList, IMUtils3.toIdList(contactList), contactList.size(),
              contactList.size() > 1, basePackage.itemType,
              enterFrom,
              null, null, basePackage.extras.getString("tako_message_id"), false, false, false));
      ShareActionHandler handler = this.callback;
      if (handler != null) {
        handler.onSendComplete();
      }
    }

    return Unit.INSTANCE;
  }
}
