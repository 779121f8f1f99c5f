/*
 * Looks up a user's alias by uid through IAliasService, and decides whether an alias entry may be
 * shown for a permission type and follow status. The IMUser and User lookups fetch the service
 * from ServiceManager, while getAlias uses pluggableSpi and handles a null service; hasAlias
 * builds on getAliasForUser.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.ur.alias.IAliasService

object ContactAliasResolver {

    @JvmStatic
    fun getAliasForImUser(imuser: IMUser): String? {
        // A null uid returns null without touching the service.
        return imuser.uid?.let {
            ServiceManager.get().getService(IAliasService::class.java).queryAlias(it)
        }
    }


    @JvmStatic
    fun getAliasForUser(user: User): String? {
        return user.uid?.let {
            ServiceManager.get().getService(IAliasService::class.java).queryAlias(it)
        }
    }

    @JvmStatic
    fun getAlias(uid:String): String? {
        // The service reference is nullable, so a missing service yields null instead of a query.
        val service = pluggableSpi(IAliasService::class.java)
        return service?.queryAlias(uid)
    }

    @JvmStatic
    fun hasAlias(user: User): Boolean {
        // Any non-null result counts, including an empty string.
        return getAliasForUser(user) != null
    }


    /**
     * 检查是否能展示备注入口
     */
    @JvmStatic
    fun canShowAliasEntrance(permissionType: Int?, followStatus: Int?): Boolean {

        // A null permissionType is treated like FOLLOWER, where follow statuses 1, 2 and 4 pass.
        // FRIEND passes only status 2, and NOBODY never passes. Unknown types log a warning and
        // return false.
        return when (permissionType) {
            // 1. 粉丝可见（未指定时按此处理）
            null, AliasPermission.FOLLOWER.value -> {
                // 检查 status 数值：1 | 4 | 2
                return when (followStatus) {
                    1 -> true
                    4 -> true
                    2 -> true
                    else -> false
                }
            }
            // 2. 朋友可见
            AliasPermission.FRIEND.value -> {
                // 检查 status 数值 === 2
                return followStatus == 2
            }
            // 3. 自己可见
            AliasPermission.NOBODY.value -> false
            // 4. 默认情况（不符合预期）
            else -> {
                // 记录警告日志
                Logger4.warn("UserAlias", "canShowAliasEntrance incompatible permission type $permissionType, follow status $followStatus")
                false
            }
        }
    }




}
