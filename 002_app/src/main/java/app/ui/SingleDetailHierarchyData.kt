/*
 * Holds the peer user, which may be null, plus stranger and author-supporter flags.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class SingleDetailHierarchyData(
    val user: IMUser?,
    val isStranger: Boolean,  //判断是否陌生人
    val isAuthorSupporter: Boolean

) : ChannelHolderInterface
