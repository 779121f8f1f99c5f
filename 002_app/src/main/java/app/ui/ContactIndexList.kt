package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1

class ContactIndexList(config: SharePanelConfig) : ContactIndexBase(config) {

    private val flags: Int = FeatureFlags52.listMode

    private val lazyOffsets: Lazy<*>? = if (flags < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(887)) else null
    private val lazyTitles: Lazy<*>? = if (flags < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(888)) else null

    private var offsets: MutableList<Int>? = null
    private var letterTitles: MutableList<String>? = null

    private val headerTitles: MutableList<String> = ArrayList()
    private var cachedAdapter: ContactLoader<IMContact>? = null

    private val contactItems: MutableList<IMContact> = ArrayList()

    private val headerSection: SectionConfig
    private val contactSection: SectionConfig
    private val lazyAwemeSection: Lazy<*>
    private val lazyStreak: Lazy<*>

    private val sectionSource: ContactSources<IMContact>

    init {
        val subtitle = when {
            config.primaryFilterEnabled -> when {
                config.secondaryFilterEnabled -> SectionLabels.SELECTION_PRIMARY_FILTERED
                !config.secondaryFilterEnabled -> SectionLabels.SELECTION_PRIMARY
                else -> SectionLabels.SELECTION_DEFAULT
            }
            config.secondaryFilterEnabled -> SectionLabels.SELECTION_FILTERED
            else -> SectionLabels.SELECTION_DEFAULT
        }

        var groupTitle = subtitle
        if (config.includeSelf) {
            // Also match the current user's own row.
            groupTitle = "${subtitle} or ${StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("IM_USER_BASE_INFO.").append(ColumnName.COLUMN_UID.key).append(" = ")
                    .append(AccountService2.instance().curUserId ?: "")
            )}"
        }

        val headerBuilder = SectionBuilder()
        val headerConfig = headerBuilder.config
        headerConfig.showHeader = true
        headerConfig.filterEnabled = config.secondaryFilterEnabled
        headerConfig.title = groupTitle
        headerBuilder.setPosition(-1)
        headerBuilder.loadOptions().loader = SortWeightLoaderContinuation(config, null)
        this.headerSection = headerBuilder.config

        // Built but not added to the section sources.
        val recentTitle = SectionLabels.SELECTION_PRIMARY_FILTERED
        val recent = SectionBuilder()
        val recentConfig = recent.config
        recentConfig.title = recentTitle
        recentConfig.showHeader = false
        recent.config.onClick = AwS532S0100000_29_I1(this, 1310)
        recent.setPosition(-1)

        val contactBuilt = SectionBuilder()
        val contactTitle = SectionLabels.SELECTION_DEFAULT
        val contactConfig = contactBuilt.config
        contactConfig.title = contactTitle
        contactConfig.showHeader = false
        contactBuilt.config.onClick = AwS425S0200000_29_I1(config, this, 107)
        contactBuilt.loadOptions().loader = FollowingLoaderContinuation(config, null)
        contactBuilt.setPosition(-1)

        this.contactSection = contactBuilt.config

        lazyAwemeSection = lazy(AwS514S0100000_11_I1(config, 144))
        lazyStreak = lazy(AwS524S0100000_21_I1(config, 1558))

        val contactSources = ContactSources<IMContact>()
        val panelType = config.panelType
        if (panelType == 1 || panelType == 2 || panelType == 3) {
            contactSources.add(defaultSection)
        }
        if (shouldShowAwemeSection()) contactSources.add(lazyAwemeSection.value as ContactSource)
        if (config.showStreakSection) contactSources.add(lazyStreak.value as ContactSource)

        contactSources.add(headerSection)

        sectionSource = contactSources
    }

    override fun createItemLoader(): ItemLoader {
        return if (sectionProvider().shouldUseSharedLoader()) {
            SharedItemLoader(panelConfig)
        } else {
            ItemLoader(panelConfig)
        }
    }

    override fun reset() {
        getTitles().clear()
        getOffsets().clear()
        super.reset()
    }

    override fun isSectioned(): Boolean = true

    override fun getAdapter(): ContactLoader<IMContact> {
        var loader = cachedAdapter
        if (loader == null) {
            val builder = ContactLoaderBuilder<IMContact>()
            builder.loader.source = sectionSource
            builder.loader.callback = LoaderInterceptor(this)
            val listener = LoaderSortCallback(this)
            loader = builder.loader
            loader.listener = listener
            loader.owner = this
            cachedAdapter = loader
        }
        return loader
    }

    suspend fun applyInterceptor(list: List<IMContact>): List<IMContact> {
        val interceptorKey = panelConfig.interceptorKey
        if (interceptorKey.isNullOrEmpty()) return list
        return ContactInterceptor(interceptorKey).intercept(list)
    }

    @Suppress("UNCHECKED_CAST")
    fun getOffsets(): MutableList<Int> {
        if (flags < 0) return lazyOffsets!!.value as MutableList<Int>
        return offsets ?: ArrayList<Int>().also { offsets = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun getTitles(): MutableList<String> {
        if (flags < 0) return lazyTitles!!.value as MutableList<String>
        return letterTitles ?: ArrayList<String>().also { letterTitles = it }
    }

    fun shouldShowAwemeSection(): Boolean {
        return (panelConfig.awemeEnabled == true && panelConfig.enterFrom == "aweme") || panelConfig.forceAwemeSection
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun filterAndSort(list: List<IMContact>): List<IMContact> {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("interceptFinish, before list size: ").append(list.size)
        )

        for (contact in list) {
            contact.allMatchMetaCopy.clear()
        }

        var filteredUsers: List<IMContact> = list.filterIsInstance<IMUser>()
        var filteredConversations: List<IMContact> = list.filterIsInstance<IMConversation>()

        if (panelConfig.filterCameraDisallowed) {
            System.currentTimeMillis()
            val users = list.filterIsInstance<IMUser>()
            val fetchApi: IMContactApi? = ContactApiProvider.getApi()
            val bizInfoService = fetchApi?.getBizInfoService()
            val findBizInfos: List<*> = if (bizInfoService == null) {
                emptyList<Any>()
            } else {
                val uids = users.mapNotNull { it.uid?.toLongOrNull() }
                (bizInfoService.fetchBizInfos(uids) as List<*>?) ?: emptyList<Any>()
            }
            val bizInfoMap = findBizInfos.associateBy { (it as IMUserBizInfo).userId.toString() }

            filteredUsers = if (!panelConfig.filterCameraDisallowed) {
                users
            } else {
                users.filter {
                    val uid = it.uid
                    val iMUserBizInfo = if (uid != null) bizInfoMap[uid] as IMUserBizInfo? else null
                    val featureStatus = iMUserBizInfo?.cameraInfo?.featureResult?.featureStatus
                    featureStatus != ImFeatureStatus.IM_FEATURE_STATUS_DISALLOWED.ordinal
                }
            }
            users.size
        }

        if (panelConfig.filterConversations) {
            val conversations = list.filterIsInstance<IMConversation>()
            filteredConversations = conversations.filter { conversation ->
                val conversationId = conversation.conversationId
                conversationId == null || ConversationGuard.instance.isAllowed(conversationId, true)
            }
        }

        val rawList = list.filter {
            it in filteredUsers ||
            it in filteredConversations
        }

        var sortedList: List<IMContact> = ArrayList(rawList)

        if (shouldShowAwemeSection()) {
            val regularUsers = ArrayList<IMContact>()
            for (item in sortedList) {
                if (item !is MAFIMUser) regularUsers.add(item)
            }
            val awemeUsers = sortedList.filterIsInstance<MAFIMUser>()

            if (awemeUsers.isNotEmpty()) {
                // Insert the MAF users right after the last user of a special type.
                val lastSpecialIndex = regularUsers.indexOfLast { contact ->
                    val isSpecialType = contact.type == 6 || contact.type == 5 || contact.type == 1 || contact.type == 2
                    contact is IMUser && isSpecialType
                }
                if (lastSpecialIndex != -1) {
                    val insertIndex = lastSpecialIndex + 1
                    if (insertIndex >= 0 && insertIndex < regularUsers.size) {
                        val mixedList = ArrayList(regularUsers)
                        sortedList = mixedList
                        mixedList.addAll(insertIndex, awemeUsers)
                    }
                }
            }

            if (sectionProvider().shouldUseSharedLoader()) {
                val extracted = ArrayList<IMContact>()
                val devicePairs = ListFilters.arrange(extracted, sortedList)
                val dedupedList = ArrayList<IMContact>()
                sortedList = dedupedList
                for (item in devicePairs) {
                    var contact = item
                    if (contact is IMUser) {
                        val owned = extracted.firstOrNull { it.uid == item.uid && item !is MAFIMUser }
                        if (owned != null) {
                            owned.type = 1
                            contact = owned
                        }
                    }
                    dedupedList.add(contact)
                }
                dedupedList.firstOrNull { it.type == 17 || it.type == 16 }?.type = 17
            } else {
                sortedList = ListFilters.arrange(null, sortedList)
            }
        }

        sortedList.size
        val uidList = sortedList.map { it.uid.toString() }

        val socialDisabledIds = panelConfig.userDisableChecker?.invoke(uidList) as Map<String?, Int?>?

        for (contact in sortedList) {
            if (contact !is IMUser) continue
            if (socialDisabledIds == null) {
                contact.disabledOnSharePanelReasonCode = 0
                continue
            }
            val reason = socialDisabledIds[contact.uid]
            if (reason != null) {
                if (reason == 2) { contact.disabledOnSharePanelReasonCode = 3; continue }
                if (reason == 0) { contact.disabledOnSharePanelReasonCode = 2; continue }
            }
        }

        val conversations = sortedList.filterIsInstance<IMConversation>()
        for (contact in conversations) {
            val gidList = ListUtils.singletonOrNull(contact.conversationId)
            if (gidList != null) {
                val conversationChecker = panelConfig.conversationDisableChecker
                if (conversationChecker != null) {
                    val socialDisabledGIds = conversationChecker.invoke(gidList) as Map<String?, Int?>?
                    if (socialDisabledGIds != null) {
                        val reason = socialDisabledGIds[contact.conversationId]
                        if (reason != null) {
                            if (reason == 2) { contact.disabledOnSharePanelReasonCode = 3; continue }
                            if (reason == 0) { contact.disabledOnSharePanelReasonCode = 2 }
                        }
                        continue
                    }
                }
            }
            contact.disabledOnSharePanelReasonCode = 0
        }

        if (panelConfig.excludeSelf) {
            sortedList = ArrayList(sortedList.filter {
                !(it is IMUser && it.uid == CurrentUserProvider.currentUid())
            })
        }

        if (panelConfig.enterFrom == "streak_invite" && StreakFeature.isEnabled()) {
            sortedList = ArrayList(sortedList.filterNot {
                it is IMConversation && GroupTypeUtils.instance.shouldExclude(it.conversationId)
            })
        }

        return applyInterceptor(sortedList)
    }

    fun buildIndex(list: List<IMContact>) {
        var consecutiveCount = 0
        var previousLetter: String? = null
        for (i in list.indices) {
            val name = (ListProtector.get(list, i) as IMUser).initialLetter
            if (TextUtils.isEmpty(name)) continue
            if (previousLetter != null && !TextUtils.equals(name, previousLetter)) {
                getTitles().add(previousLetter)
                getOffsets().add(consecutiveCount)
                consecutiveCount = 1
            } else {
                consecutiveCount++
            }
            if (i == list.size - 1) {
                getTitles().add(name ?: "")
                getOffsets().add(consecutiveCount)
            }
            previousLetter = name
        }
    }

    companion object {
        @JvmStatic
        fun buildFollowedContacts(list: List<IMUser>): List<IMContact> {
            val result = ArrayList<IMContact>()
            for (i in list.indices) {
                val user = ListProtector.get(list, i) as IMUser
                if (user.followStatus == 2) {
                    val recentClone = user.clone_2()
                    if (result.isEmpty()) {
                        recentClone.type = 5
                    } else {
                        recentClone.type = 6
                    }
                    result.add(recentClone)
                }
                user.type = if (i == 0) 3 else 0
            }
            return result
        }
    }
}
