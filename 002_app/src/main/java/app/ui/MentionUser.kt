/*
 * Holds one user shown as a mention suggestion, with follow, verification, contact-name and pinyin
 * fields that default to empty strings, null or -1. Equality and hashing read
 * MentionExtraInfoSetting on every call. When the setting is on, two users match only if both uid
 * and extraInfo match; when it is off, only uid is compared.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

class MentionUser @JvmOverloads constructor(
    val uid: String = "",
    val followStatus: Int = -1,
    val followerStatus: Int = -1,
    val initialLetter: String? = "",
    val nickname: String? = "",
    val signature: String? = "",
    val avatarThumb: UrlModel? = null,
    val uniqueId: String = "",
    val shortId: String = "",
    val customVerify: String? = null,
    val enterpriseVerifyReason: String? = null,
    val verificationType: Int = -1,
    val remarkName: String? = "",
    val contactName: String? = null,
    val commerceUserLevel: Int = -1,
    val nicknamePinYin: String? = null,
    val contactNamePinYin: String? = null,
    val nicknameInitial: String? = null,
    val contactNameInitial: String? = null,
    val secUid: String = "",
    var extraInfo: SuggestWordResult = SuggestWordResult()
) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * With the setting on, uid's hash is multiplied by 31 and extraInfo's hash is added, covering
     * the same two fields that equals compares.
     */
    override fun hashCode() = if (MentionExtraInfoSetting.isEnabled()) {
        uid.hashCode() * 31 + extraInfo.hashCode()
    } else {
        MentionUserUtils.getUniqueKey(this).hashCode()
    }

    /**
     * Null or any non-MentionUser is unequal; nickname, followStatus and the other fields never
     * affect the result.
     */
    override fun equals(other: Any?) = if (other !is MentionUser) {
        false
    } else if (MentionExtraInfoSetting.isEnabled()) {
        uid == other.uid && extraInfo == other.extraInfo
    } else {
        uid == other.uid
    }

    /**
     * Every property is listed by hand, so a new constructor property must also be added here to
     * appear in the output.
     */
    override fun toString() = "MentionUser(uid=$uid, followStatus=$followStatus" +
            ", followerStatus=$followerStatus, initialLetter=$initialLetter" +
            ", nickname=$nickname, signature=$signature, avatarThumb=$avatarThumb" +
            ", uniqueId=$uniqueId, shortId=$shortId, customVerify=$customVerify" +
            ", enterpriseVerifyReason=$enterpriseVerifyReason, verificationType=$verificationType" +
            ", remarkName=$remarkName, contactName=$contactName, commerceUserLevel=$commerceUserLevel" +
            ", nicknamePinYin=$nicknamePinYin, contactNamePinYin=$contactNamePinYin" +
            ", nicknameInitial=$nicknameInitial, contactNameInitial=$contactNameInitial" +
            ", secUid=$secUid, extraInfo=$extraInfo)"
}
