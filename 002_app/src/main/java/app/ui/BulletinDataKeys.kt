/*
 * Gathers the shared keys under which bulletin values are stored and read, each tied to its value
 * type. Only the identity key sets a check and a flag; all the others keep the defaults, so any
 * value passes and none is persistent or ephemeral.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinChannelAccessControl
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse

object BulletinDataKeys {
        /**
         * The check passes only for a Visitor or QuotaVisitor identity, so null and every other
         * identity fail. The third argument sets persistent to true.
         */
        val identityKey = BulletinDataKey<IdentityType>("identity", { v -> v is IdentityType.Visitor || v is IdentityType.QuotaVisitor }, true)
        val channelTypeKey = BulletinDataKey<BulletinChannelType>("channelType")
        val channelInfoKey = BulletinDataKey<BulletinBoardInfo>("channelInfo")
        val subscribeStatusKey = BulletinDataKey<SubscribeStatus2>("subscribeStatus")
        val subscribeCountKey = BulletinDataKey<Long>("subscribeCount")
        val quotaKey = BulletinDataKey<Long>("quota")
        val shareModelKey = BulletinDataKey<BulletinShareModel>("shareModel")
        val channelAccessControlKey = BulletinDataKey<BulletinChannelAccessControl>("channelAccessControl")
        val listResponseKey = BulletinDataKey<BulletinListResponse>("listResponse")
    }
