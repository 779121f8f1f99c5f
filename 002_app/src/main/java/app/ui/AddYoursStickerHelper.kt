package app.ui

import android.widget.FrameLayout
import app.lambdas.BooleanResultCallback
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

class AddYoursStickerHelper(
    @JvmField val editModel: VideoPublishEditModel,
    @JvmField val hostFragment: SceneHost,
    @JvmField val layoutParams: FrameLayout.LayoutParams,
    @JvmField val editorController: VideoEditorController,
    onResultCallback: BooleanResultCallback
) {

    @JvmField
    var topicRepo: AddYoursStickerTopicRepo? = null

    @JvmField
    var userInfo: AddYoursUserInfo? = null

    @JvmField
    var stickerManager: StickerManager3? = null

    @JvmField
    var addYoursPanel: AddYoursPanel? = null

    @JvmField
    var stickerCallback: AddYoursStickerCallback? = null

    @JvmField
    val experimentGroup: Int = AddYoursExperiment.value

    @JvmField
    val onResult: (Boolean) -> Unit = onResultCallback

    // Both lazies only exist when the experiment value is negative
    @JvmField
    val panelLazy: LazyValue? = if (experimentGroup < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 619)) else null

    @JvmField
    val defaultConfigLazy: LazyValue? = if (experimentGroup < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(201)) else null

    fun buildUserInfo(): AddYoursUserInfo {
        val currentUser = AccountServices.get().getAccountService().getCurrentUser()
        val avatar: UrlModel? = currentUser?.getAvatarThumb()
        val nickName: String?
        if (DisplayFlags.isAtPrefixEnabled()) {
            val builder = StringBuilderUtils.obtain().append('@')
            val user = AccountServices.get().getAccountService().getCurrentUser()
            val resources = hostFragment.getResources()
            nickName = StringBuilderUtils.release(builder.append(ResourceUtils3.getDisplayName(user, resources)))
        } else {
            val user = AccountServices.get().getAccountService().getCurrentUser()
            val resources = hostFragment.getResources()
            nickName = ResourceUtils3.getDisplayName(user, resources)
        }
        val size = if (DisplayFlags.isLargeTextEnabled()) 17.0f else 15.0f
        val builder = StringBuilderUtils.obtain().append("")
        val context = hostFragment.requireSceneContext()
        val user = AccountServices.get().getAccountService().getCurrentUser()
        val handle = StringBuilderUtils.release(builder.append(ResourceUtils3.getUserHandle(context, user)))
        return AddYoursUserInfo(avatar, nickName ?: "", size, handle, 63)
    }

    fun syncAddYoursSticker() {
        if (stickerManager == null) {
            return
        }
        StickerModelUtils.removeStickers(editModel.creativeModel.stickerModel, StickerType.ADD_YOURS)
        val manager = stickerManager
        if (manager != null) {
            val stickers: List<StickerModel> = manager.getStickers()
            val addYoursStickers = stickers.filter { it.getStickerType() == StickerType.ADD_YOURS }
            for (sticker in addYoursStickers) {
                StickerModelUtils.addSticker(editModel.creativeModel.stickerModel, sticker)
            }
        }
    }
}
