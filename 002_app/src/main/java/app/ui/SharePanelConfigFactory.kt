/*
 * Turns a share package and the caller's flags into one SourceParams and publishes it as
 * SharePanelManager.currentParams; the method returns nothing. It first derives preset contacts
 * from the package: a live sort model's list, a single group or user named by social-vibe JSON, or
 * the contacts listed in a force-insert JSON array. Each of those contacts is resolved through the
 * IM chat and contact services. It then resolves the aweme and folds its type, photo-swap state
 * and the tako service's answer into the restrict, hide and tako flags. Code that reads
 * currentParams depends on this call having run first for the current share.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.isPhotoSwap
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.model.LiveShareSortModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.tako.ITakoService
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections

object SharePanelConfigFactory {

    /**
     * A null package gives null preset contacts, null filters, a null item type and false for
     * filter_self, while the caller's flags still apply.
     */
    @JvmStatic
    fun buildConfig(
        sp: SharePackage?,
        restrictContacts: Boolean,
        hideRecent: Boolean,
        hideSuggested: Boolean,
        allowTako: Boolean,
        customPanel: Boolean
    ) {
        // Contacts to put first: live sort list, social vibe target, or forced conversations
        val sList: List<IMContact>? = sp?.let { sharePackage ->
            val enterFrom = sharePackage.extras.getString("enter_from", "")
            val customModel = sharePackage.shareModel?.customModel
            // A live sort model wins outright: its shareList is used as is, and the social-vibe
            // and force-insert branches are not consulted.
            if (customModel is LiveShareSortModel) {
                customModel.shareList
            } else {
                // A social-vibe entry takes this branch even when its lookups fail, so the result
                // is an empty list rather than null, and force_insert_conv is then not read at
                // all.
                val contacts = if (AwemeFilter.isSocialVibeEntry(enterFrom)) {
                    // enter_from is read again, so once the outer check has passed, an empty
                    // social_vibe_extra_param is what leads to the empty list here.
                    val socialVibeEnterFrom = sharePackage.extras.getString("enter_from", "")
                    val socialVibeParam = sharePackage.extras.getString("social_vibe_extra_param", "")
                    val socialVibeContacts = if (AwemeFilter.isSocialVibeEntry(socialVibeEnterFrom) && socialVibeParam.isNotEmpty()) {
                        // Malformed JSON is caught by runCatching and gives an empty list instead
                        // of throwing.
                        val createOrNull = runCatching { JSONObject(socialVibeParam) }.getOrNull()
                        if (createOrNull == null) {
                            emptyList<IMContact>()
                        } else {
                            val optInt = createOrNull.optInt("mutual_feed_scene")
                            val scene = MutualFeedScene.fromValue(optInt)
                            // Group scenes resolve a conversation by conversation_id, and all
                            // other scenes look up a user by to_user_id.
                            val isGroup = scene.isGroup()
                            val sceneContacts = if (isGroup) {
                                val optString = createOrNull.optString("conversation_id")
                                // Each service and lookup in this chain can return null, and any
                                // null ends the branch with an empty list rather than a partial
                                // result.
                                val chatService = ImServiceLocator.get(ChatMessageService.KEY)
                                if (chatService == null) {
                                    emptyList<IMContact>()
                                } else {
                                    val conversation = chatService.findMessage(optString)
                                    if (conversation == null) {
                                        emptyList<IMContact>()
                                    } else {
                                        val service2 = ContactServiceProvider.get()
                                        if (service2 == null) {
                                            emptyList<IMContact>()
                                        } else {
                                            // toContact turns the found chat record into the
                                            // IMContact that is kept as the only preset.
                                            val conversationListModel = service2.toContact(conversation)
                                            if (conversationListModel == null) {
                                                emptyList<IMContact>()
                                            } else {
                                                val singletonList = Collections.singletonList(conversationListModel)
                                                singletonList
                                            }
                                        }
                                    }
                                }
                            } else {
                                val optString = createOrNull.optString("to_user_id")
                                val service = ContactApiProvider.get()
                                if (service == null) {
                                    emptyList<IMContact>()
                                } else {
                                    val userProvider = service.getUserProvider()
                                    if (userProvider == null) {
                                        emptyList<IMContact>()
                                    } else {
                                        // The user lookup passes the shared_feed source string,
                                        // matching the scene filler.
                                        val findUser = userProvider.findUser(optString, null, "shared_feed")
                                        if (findUser == null) {
                                            emptyList<IMContact>()
                                        } else {
                                            val singletonList = Collections.singletonList<IMContact>(findUser)
                                            singletonList
                                        }
                                    }
                                }
                            }
                            sceneContacts
                        }
                    } else {
                        emptyList<IMContact>()
                    }
                    socialVibeContacts
                } else {
                    // Without a social-vibe entry, force_insert_conv may hold a JSON array of
                    // objects with id, type and label; a missing or empty string gives null
                    // presets.
                    val stringExtra3 = sharePackage.extras.getString("force_insert_conv")
                    if (stringExtra3 == null || stringExtra3.isEmpty()) {
                        null
                    } else {
                        val createOrNull2 = runCatching { JSONArray(stringExtra3) }.getOrNull()
                        // Unparseable JSON and a zero-length array also give null.
                        if (createOrNull2 == null || createOrNull2.length() == 0) {
                            null
                        } else {
                            val insertContacts = mutableListOf<IMContact>()
                            // Entries that are not objects, that have a type other than group or
                            // user, or that fail any lookup are skipped with continue, so one bad
                            // entry does not drop the rest. For example,
                            // [{"id":"1","type":"user","label":"L"},{"type":"page"}] yields at
                            // most the one user, labelled L.
                            for (i in 0..createOrNull2.length() - 1) {
                                val optJSONObject = createOrNull2.optJSONObject(i)
                                if (optJSONObject == null) {
                                    continue
                                } else {
                                    val optString2 = optJSONObject.optString("id", "")
                                    val optString3 = optJSONObject.optString("type", "")
                                    val optString4 = optJSONObject.optString("label", "")
                                    val contact: IMContact = when (optString3) {
                                        "group" -> {
                                            val chatService = ImServiceLocator.get(ChatMessageService.KEY)
                                            if (chatService == null) {
                                                continue
                                            } else {
                                                val conversation2 = chatService.findMessage(optString2)
                                                if (conversation2 == null) {
                                                    continue
                                                } else {
                                                    val service3 = ContactServiceProvider.get()
                                                    if (service3 == null) {
                                                        continue
                                                    } else {
                                                        val conversationListModel2 = service3.toContact(conversation2)
                                                        if (conversationListModel2 == null) {
                                                            continue
                                                        } else {
                                                            conversationListModel2
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        "user" -> {
                                            val service4 = ContactApiProvider.get()
                                            if (service4 == null) {
                                                continue
                                            } else {
                                                val userProvider2 = service4.getUserProvider()
                                                if (userProvider2 == null) {
                                                    continue
                                                } else {
                                                    val findUser2 = userProvider2.findUser(optString2, null, "im_share")
                                                    if (findUser2 == null) {
                                                        continue
                                                    } else {
                                                        findUser2
                                                    }
                                                }
                                            }
                                        }
                                        else -> continue
                                    }
                                    // The label is attached before the contact is kept. Unlike the
                                    // fillers, this path applies no ContactFilter check.
                                    contact.setBizLabel(optString4)
                                    insertContacts.add(contact)
                                }
                            }
                            // If every entry was skipped the result is null rather than an empty
                            // list.
                            if (insertContacts.isEmpty()) null else insertContacts
                        }
                    }
                }
                contacts
            }
        }
        // The aweme can be null. Its type drives the DM checks below.
        val aweme = AwemeResolver.instance.resolveAweme(sp)
        val awemeType = aweme?.awemeType
        // The tako argument is 1 when the tako service reports entrance info, and it is handed to
        // isAllowShareWithTako below.
        val takoParam = if (ServiceManager.get().getService(ITakoService::class.java).getEntranceInfo() != null) "1" else ""
        // Contacts are restricted when the caller asks, when the aweme is a photo swap, or when it
        // is a DM aweme and ConversationGuard is off. For example, a DM aweme with the guard on
        // and restrictContacts false stays unrestricted.
        val shouldRestrict = restrictContacts ||
            (aweme != null && aweme.isPhotoSwap()) ||
            (AwemeDmChecker.isDmAweme(awemeType) && !ConversationGuard.isEnabled())
        // A DM aweme hides recent and suggested contacts whatever the caller passed. The suggested
        // flag also feeds hideSuggestedGroups.
        val shouldHideRecent = hideRecent || AwemeDmChecker.isDmAweme(awemeType)
        val shouldHideSuggested = hideSuggested || AwemeDmChecker.isDmAweme(awemeType)
        val sourceType = SharePackageFlags.isEnabled(sp)
        sp?.extras?.getBoolean("is_video_only", false)
        // Tako sharing is disabled if the service refuses this package or if the caller passed
        // allowTako false.
        val disableTako = !ServiceManager.get().getService(ITakoService::class.java).isAllowShareWithTako(sp, takoParam) || !allowTako
        // A null package yields false.
        val filterSelf = sp?.extras?.getBoolean("filter_self") ?: false
        // The filter and the filter config come from ShareFilterFactory only when a package
        // exists; otherwise both are null.
        val shareFilter = sp?.let { ShareFilterFactory.createFilter(it) }
        val shareFilterConfig = sp?.let { ShareFilterFactory.createFilterConfig(it) }
        val itemType = sp?.itemType
        val isStreakInvite = itemType == "streak_invite"
        val service = pluggableSpi(ILiveOuterService::class.java)
        // The live service is optional. Its sort list is copied into a new ArrayList, or left null
        // when the service or the list is missing.
        val list = service?.getShareSortList()?.let { ArrayList(it) }
        val sourceParams = SourceParams(1, sourceType)
        sourceParams.restrictContacts = shouldRestrict
        sourceParams.hideRecent = shouldHideRecent
        sourceParams.hideSuggested = shouldHideSuggested
        sourceParams.presetContacts = sList
        // The candidate fillers compare against this cap: each one returns true once the shared
        // list holds at least maxCount entries.
        sourceParams.maxCount = 60
        sourceParams.disableTako = disableTako
        sourceParams.shareFilter = shareFilter
        sourceParams.filterSelf = filterSelf
        sourceParams.hideSuggestedGroups = shouldHideSuggested
        sourceParams.shareFilterConfig = shareFilterConfig
        sourceParams.isStreakInvite = isStreakInvite
        sourceParams.customPanel = customPanel
        sourceParams.liveSortContacts = list
        // This shared field is the only output, and a later buildConfig call replaces the params
        // that readers see.
        SharePanelManager.currentParams = sourceParams
    }
}
