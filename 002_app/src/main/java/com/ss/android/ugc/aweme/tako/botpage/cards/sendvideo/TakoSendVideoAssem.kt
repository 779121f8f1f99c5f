/*
 * Shows a sent video as a card with a cover image, an optional uploader row and a description, and
 * hands the video IDs to a detail view model. onViewCreated adjusts the layout and caches child
 * views, which onBind then fills from a TakoSendVideoModel. Each section is shown or hidden by
 * whether its data is empty. Image loads report through ImageLoadCallback14, tagged with a label
 * and the Tako context's common params.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.sendvideo

import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemVMFactory
import app.ui.AvatarView3
import app.ui.CheckableView2
import app.ui.DpConverter
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.MapUtils2
import app.ui.TakoSendVideoModel
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelScopeType
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import kotlin.Pair
import online.lihon.tiktok.R

/**
 * 视频气泡 assem
 */
class TakoSendVideoAssem : TakoSendBaseAssem<TakoSendVideoModel>() {

    var coverImage: SmartImageView? = null
    var descriptionText: TuxTextView? = null
    var coverContainer: View? = null
    var userAvatar: AvatarView3? = null
    var userName: TuxTextView? = null
    var userInfoContainer: View? = null

    /**
     * Delegates to an AssemVMLazy keyed by the view model's class name. The run block executes
     * once at construction and registers the lazy with AssemVMFactory; the view model itself is
     * read only in onBind.
     */
    private val takoInnerDetailVM: TakoInnerDetailVM by run {
        val vmClass = TakoInnerDetailVM::class
        val ownerProducer = AssemVMFactory.ownerProducer(this, vmClass)
        val vmLazy = AssemVMLazy<TakoInnerDetailVM>(
            ownerProducer,
            { vmClass.java.name },
            AssemArgsProvider(),
            AssemVMFactory.storeProducer(this),
            AssemVMFactory.factoryProducer(this),
            { this },
            ViewModelScopeType.DEFAULT,
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            ViewModelKeyFactory(this),
        )
        AssemVMFactory.register(this, ownerProducer, vmLazy)
        vmLazy
    }

    override fun getAvatarView(): AvatarView3? = getItemView().findViewById(R.id.blf)

    override fun getCheckableView(): CheckableView2? = getItemView().findViewById(R.id.vqp)

    override fun getLayoutId(): Int = R.layout.`fun`

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Hides f3u and shows yss, the view later kept as descriptionText; onBind then decides
        // whether yss stays visible.
        view.findViewById<View>(R.id.f3u)?.let { ViewUtils.setVisibility(View.GONE, it) }
        view.findViewById<View>(R.id.yss)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        // Card corners are rounded to 16 dp, converted to pixels.
        cardView?.setCornerRadius(DpConverter.dpToPx(16F))
        coverImage = view.findViewById(R.id.qc9)
        coverContainer = view.findViewById(R.id.rfz)
        // 查找头像和用户名相关的view
        userAvatar = view.findViewById(R.id.user_avatar)
        userName = view.findViewById(R.id.user_name)
        userInfoContainer = view.findViewById(R.id.user_info_container)

        coverImage?.let {
            ViewUtils.setClickListener(it, View.OnClickListener { })
        }
        descriptionText = view.findViewById(R.id.yss)
    }

    override fun onBind(cy: TakoSendVideoModel) {
        super.onBind(cy)
        val coverUrl = cy.coverUrl
        // No request is made for an empty URL. coverContainer below uses the same test, so an item
        // without a cover hides the whole cover area.
        if (coverUrl.isNotEmpty()) {
            val request = ImageLoader.load(coverUrl)
            request.into(coverImage)
            val takoCtx = getTakoContextAbility()
            val common = takoCtx?.commonParams ?: MapUtils2.empty()
            // The callback is attached before display(), so the load is reported with the cover
            // label, the common params and this URL.
            request.callback = ImageLoadCallback14(
                "tako_send_video_cover",
                common,
                coverImage,
                coverUrl,
                16,
            )
            request.display()
        }
        coverContainer?.let { ViewUtils.setVisibility(if (cy.coverUrl.isNotEmpty()) View.VISIBLE else View.GONE, it) }

        val avatarUrl = cy.avatarUrl
        val nickName = cy.nickname
        // Either field is enough: a null avatarUrl with nickname "Ann" shows the row and sets the
        // name, but skips the avatar load.
        val hasUserInfo = !avatarUrl.isNullOrEmpty() || !nickName.isNullOrEmpty()
        userInfoContainer?.let { ViewUtils.setVisibility(if (hasUserInfo) View.VISIBLE else View.GONE, it) }

        if (hasUserInfo) {
            if (!avatarUrl.isNullOrEmpty()) {
                val request = ImageLoader.load(avatarUrl)
                request.into(userAvatar)
                val takoCtx = getTakoContextAbility()
                val common = takoCtx?.commonParams ?: MapUtils2.empty()
                request.callback = ImageLoadCallback14(
                    "tako_send_video_user_avatar",
                    common,
                    userAvatar,
                    avatarUrl,
                    16,
                )
                request.display()
            }
            // The name is set even when nickName is empty, as long as a non-empty avatarUrl made
            // hasUserInfo true.
            userName?.text = nickName
        }

        descriptionText?.text = cy.description
        // The text and the bubble use the same check, so a null or empty description hides both
        // together.
        descriptionText?.let { ViewUtils.setTextVisibility(it, if (cy.description.isNullOrEmpty()) View.GONE else View.VISIBLE) }
        cardView?.let { ViewUtils.setBubbleVisibility(it, if (cy.description.isNullOrEmpty()) View.GONE else View.VISIBLE) }

        // 给 takoInnerDetailVM 传入 videoList 和 videoPathList
        val videoList: List<TakoVideoItem>? = cy.videoList
        val videoPathList: List<Pair<String, Long>> = cy.getVideoInfoList()
        // The emptiness test is on videoList, while the IDs come from getVideoInfoList.
        // setVideoIds receives the first elements of those pairs joined by List.toString; for
        // example, pairs ("a", 1) and ("b", 2) give "[a, b]".
        if (!videoList.isNullOrEmpty()) {
            takoInnerDetailVM.setVideoIds(videoPathList.map { it.first }.toString())
            // All three callbacks are empty, so this card does not use what observeVideos
            // delivers.
            takoInnerDetailVM.observeVideos(
                { },
                { },
            ) { }
        }
    }
}
