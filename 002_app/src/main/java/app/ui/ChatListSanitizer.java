/*
 * Prepares chat list rows for serialization. Only PrivateMessageItem and ChatListSession rows are
 * kept, their fields are stripped in place, and the result goes through a size cap. For both
 * kinds, the avatar is dropped unless ImConfig.keepAvatar is true, and any avatar or content that
 * is not Serializable is cleared. Private rows also lose the camera and chat bot info on their
 * user. Because rows are changed in place, the caller's own items are altered as well.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatListSanitizer extends LambdaBase implements Function1<List<ChatListItem>, List<ChatListItem>> {

    @Override
    public List<ChatListItem> invoke(List<ChatListItem> items) {
        // Survivors are collected here in input order. For example, input of a private row, a
        // session row and any other row keeps two rows.
        List<ChatListItem> result = new ArrayList<>();
        for (ChatListItem item : items) {
            if (item instanceof PrivateMessageItem) {
                PrivateMessageItem data = (PrivateMessageItem) item;
                if (!(Boolean) ImConfig.keepAvatar.getValue()) {
                    data.setAvatar(null);
                }

                // Runs after the keepAvatar step, so a null avatar also lands here, since
                // instanceof is false for null; the field is simply set to null again.
                if (!(data.getAvatar() instanceof Serializable)) {
                    data.setAvatar(null);
                }
                // Null content also fails instanceof, so it becomes an empty string.
                if (!(data.getContent() instanceof Serializable)) {
                    data.setContent("");
                }

                // Camera info is cleared only when both the user and its biz info exist. The user
                // is fetched again before the write, so each lookup is null-checked.
                IMUser iMUser = data.getExtra().getImUser();
                if (iMUser != null) {
                    IMUserBizInfo iMUserBizInfo = iMUser.getImUserBizInfo();
                    if (iMUserBizInfo != null && iMUserBizInfo.getCameraInfo() != null) {
                        IMUser iMUser2 = data.getExtra().getImUser();
                        if (iMUser2 != null) {
                            IMUserBizInfo iMUserBizInfo2 = iMUser2.getImUserBizInfo();
                            if (iMUserBizInfo2 != null) {
                                iMUserBizInfo2.setCameraInfo(null);
                            }
                        }
                    }
                }

                // The same guarded pattern clears the chat bot info.
                IMUser iMUser3 = data.getExtra().getImUser();
                if (iMUser3 != null) {
                    IMUserBizInfo iMUserBizInfo3 = iMUser3.getImUserBizInfo();
                    if (iMUserBizInfo3 != null && iMUserBizInfo3.getChatBotInfo() != null) {
                        IMUser iMUser4 = data.getExtra().getImUser();
                        if (iMUser4 != null) {
                            IMUserBizInfo iMUserBizInfo4 = iMUser4.getImUserBizInfo();
                            if (iMUserBizInfo4 != null) {
                                iMUserBizInfo4.setChatBotInfo(null);
                            }
                        }
                    }
                }
            } else if (item instanceof ChatListSession) {
                ChatListSession data = (ChatListSession) item;
                if (!(Boolean) ImConfig.keepAvatar.getValue()) {
                    data.setAvatar(null);
                }

                if (!(data.getAvatar() instanceof Serializable)) {
                    data.setAvatar(null);
                }
                if (!(data.getContent() instanceof Serializable)) {
                    data.setContent("");
                }
            } else {
                // 其他类型的条目不保留
                continue;
            }

            // Always true here, because null entries fail every instanceof and take the continue
            // branch.
            if (item != null) {
                result.add(item);
            }
        }
        // Returns the result of ListUtils3.truncate, called on the kept rows with the configured
        // voListSize.
        return ListUtils3.truncate(result, ImConfig.getConfig().voListSize);
    }

    public ChatListSanitizer() {
        super(1);
    }
}
