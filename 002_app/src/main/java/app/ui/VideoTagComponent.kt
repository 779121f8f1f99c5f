/*
 * Provides a tag-people option item whose state lists the tagged users as mutual users. A click
 * opens a tag picker, or starts login first when the user is signed out. Users chosen in the
 * picker are written to the model, and refreshTagUsers turns the model's list into the item state.
 * onReleaseResources observes permission changes and refreshes right away; when the experiment
 * version is below 2, it also prefetches and refreshes again. The experiment version also selects
 * the picker style.
 */
package app.ui

import account.AccountHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.model.InteractionTagUserInfo
import com.ss.android.ugc.aweme.feed.model.toMutualUser
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItemComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionItemController
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import optiontype.TcmPageType
import optionui.ClickOptionItem
import tagpeople.TagPeopleManager

class VideoTagComponent(container: DiContainer) : OptionItemComponent(container) {
    private val itemType: OptionItemKey = TcmPageType.TAG_PEOPLE

    val extensionAdapterApiComponent: PublishExtensionAdapterApiComponent by
        ComponentInjector.inject(getDiContainer(), PublishExtensionAdapterApiComponent::class.java, null)
    private val permissionOptionApiComponent: PermissionOptionApiComponent by
        ComponentInjector.inject(getDiContainer(), PermissionOptionApiComponent::class.java, null)
    private val compatibleFragment: Fragment by
        ComponentInjector.inject(getDiContainer(), Fragment::class.java, null)
    val fragmentActivity: FragmentActivity by
        ComponentInjector.inject(getDiContainer(), FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by
        ComponentInjector.inject(getDiContainer(), VideoPublishEditModel::class.java, null)

    /**
     * The getter builds a new TagPeopleOptionController on every read.
     */
    override val controller: OptionItemController<*, TagPeopleOptionState, ClickOptionItem>
        get() = TagPeopleOptionController()

    private val contentFactory: Function0<TagPeopleOptionState> = { TagPeopleOptionState() }

    private val menuItem: ClickOptionItem =
        ClickOptionItem(
            clickAction = { openTagPicker() },
            longClickAction = null,
        )
    /**
     * The component acts as its own API component.
     */
    override fun getApiComponent(): ApiComponent = this

    override fun createStateProvider(): Function0<TagPeopleOptionState> = contentFactory

    override fun createLayoutConfig(): OptionStrategy = OptionStrategyFallback.DEFAULT

    fun getMenuItem(): ClickOptionItem = menuItem

    override fun getDefaultAction(): Any = menuItem

    override fun onReleaseResources() {
        // Reruns refreshTagUsers on each permission-state emission, observed with this component
        // as owner and STARTED as the state.
        permissionOptionApiComponent.permissionState().observe(
            this,
            Lifecycle.State.STARTED,
        ) { refreshTagUsers() }
        // The immediate refresh makes the item show any tag list already in the model before the
        // first emission or prefetch.
        refreshTagUsers()
        val tagPeopleManager = TagPeopleManager.instance
        // Prefetch runs only for experiment versions 0 and 1, and its callback refreshes the item
        // once the data arrives.
        if (tagPeopleManager.experimentVersion() < 2) {
            tagPeopleManager.prefetch(fragmentActivity) { refreshTagUsers() }
        }
    }

    override fun createRenderer(): OptionItemKey = itemType

    fun openTagPicker() {
        // A signed-out user is sent to login with TagLoginCallback, and the method returns without
        // logging the click or opening a picker.
        if (!AccountHelper.instance.isLogin()) {
            AccountHelper.instance.login(
                compatibleFragment,
                "",
                "",
                TagLoginCallback(this),
            )
            return
        }

        val params = EventParams()
        // NleCountUtils adds its parameters first, then enter_from is set to "video_post_page".
        NleCountUtils.appendParams(model, params, "video_post_page")
        params.put("enter_from", "video_post_page")
        EventLogger.logEvent("click_video_tag", params.params)

        val tagPeopleManager = TagPeopleManager.instance
        // Version 3 or higher opens the sheet picker with a lambda callback; version 2 or lower
        // falls through to openTagPicker with TagPickerCallback.
        if (tagPeopleManager.experimentVersion() >= 3) {
            tagPeopleManager.openTagPickerSheet(
                fragmentActivity,
                "video_post_page",
                permissionOptionApiComponent.currentPermission(),
                model.getTagUserList(),
            ) { tagUsers, isRankingSubTask, isHasMobInfo -> applyTagUsers(tagUsers, isRankingSubTask, isHasMobInfo) }
            return
        }

        tagPeopleManager.openTagPicker(
            fragmentActivity,
            "video_post_page",
            permissionOptionApiComponent.currentPermission(),
            model.getTagUserList(),
            TagPickerCallback(this),
        )
    }

    /**
     * The list is stored only when both flags are true; otherwise the result is ignored and the
     * item is not refreshed. If tagUsers is null or not an ArrayList, the safe cast stores null.
     */
    fun applyTagUsers(tagUsers: List<InteractionTagUserInfo>?, isRankingSubTask: Boolean, isHasMobInfo: Boolean) {
        if (isHasMobInfo && isRankingSubTask) {
            model.setTagUserList(tagUsers as? ArrayList<InteractionTagUserInfo>)
            refreshTagUsers()
        }
    }

    fun refreshTagUsers() {
        val tagUserList = model.getTagUserList()
        // A null list and an empty list both end in an empty mutualUsers list. For example, a list
        // of two tagged users yields two mutual users in the state.
        if (tagUserList != null) {
            val mutualUsers = tagUserList.map { tagUserInfo -> tagUserInfo.toMutualUser() }
            if (mutualUsers.isNotEmpty()) {
                updateItemState { state: TagPeopleOptionState -> state.copy(mutualUsers = mutualUsers) }
                return
            }
        }
        updateItemState { state: TagPeopleOptionState -> state.copy(mutualUsers = emptyList()) }
    }
}
