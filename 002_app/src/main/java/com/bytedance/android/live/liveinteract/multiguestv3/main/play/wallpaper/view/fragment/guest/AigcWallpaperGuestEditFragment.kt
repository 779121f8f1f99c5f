/*
 * Guest screen for writing a wallpaper prompt and picking a style before generation. initData
 * sorts the view model's wallpaper contexts and joins their user keywords into userKeywords.
 * initViews looks up the views and hands the same context list to the prompt field. It also fills
 * a horizontal list with four fixed style items, builds the hint line with a tinted, clickable
 * icon, and subscribes to the remaining and create counts. updateCountLabel turns those counts
 * into label text and is called from initViews and onResume. observeState starts
 * ObserveEditStateBlock on the lifecycle scope, and showErrorMessage ends an attempt by showing
 * the message and disabling submit.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest

import app.ui.ActionButton3
import ui.ColorUtils
import ui.CoroutineLauncher
import ui.ErrorRetryClick
import app.ui.GuestEditField
import ui.ImageLoader
import ui.ListUtils
import app.ui.MultiTypeAdapter
import app.ui.ObjectList
import ui.ObserveEditStateBlock
import ui.OfflineRetryClick
import ui.OutInputStateListener
import ui.PicStyleBinder
import ui.PromptLinkSpan
import app.ui.PropsPanelView
import ui.ResourceUtils
import app.ui.RoundCornerImageView
import ui.SpaceItemDecoration
import ui.StringBuilderUtils
import ui.StyledTextView
import ui.ViewUtils
import app.ui.ViewUtils4
import callbacks.FragmentClickListener
import callbacks.ViewClickListener
import callbacks.StateObserver
import callbacks.WallpaperComparator
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.AbsAigcWallpaperFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperPicStyleSetting
import kotlin.jvm.internal.AigcWallpaperStyleClickListener
import kotlin.jvm.internal.FragmentAction
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.WallpaperContext

/**
 * 图片编辑
 */
class AigcWallpaperGuestEditFragment : AbsAigcWallpaperFragment() {
    @JvmField
    var propsPanelView: PropsPanelView? = null

    @JvmField
    var promptInputView: GuestEditField? = null

    @JvmField
    var submitButton: ActionButton3? = null

    @JvmField
    var loadingView: StyledTextView? = null

    @JvmField
    var selectedStyle: MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem? =
        null // 当前选中的风格

    @JvmField
    var createDialog: AigcWallpaperGuestCreateDialog? = null

    /**
     * Cleared by showErrorMessage; nothing else in this class sets it.
     */
    @JvmField
    var isGenerating: Boolean = false // 是否正在生成

    @JvmField
    var viewModel: AigcWallpaperGuestViewModel? = null

    /**
     * Built by initData as each context's keywords followed by a comma. Two contexts "sea" and
     * "sky" give "sea,sky,", and a null or empty context list gives "".
     */
    @JvmField
    var userKeywords: String? = null

    @JvmField
    var emptyStateView: RoundCornerImageView? = null

    @JvmField
    var countText: StyledTextView? = null

    @JvmField
    var loadingLayout: RelativeLayout? = null

    /**
     * Both progress methods do nothing until initViews has found loadingLayout.
     */
    override fun showProgressLayout() {
        loadingLayout?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
    }

    override fun hideProgressLayout() {
        loadingLayout?.let { ViewUtils.setVisibility(it, View.GONE) }
    }

    override fun initData() {
        // Takes the first element of the pair held by wallpaperContexts. Any null along the way
        // leaves contexts null, which skips both the sort and the join.
        val contexts = viewModel?.wallpaperContexts?.value?.first
        if (contexts != null) {
            // Runs before the join, so the keywords are read from the list after this call has
            // handled it.
            ListUtils.sortWith(WallpaperComparator(63), contexts)
        }
        // 拼接所有用户关键词，以逗号分隔
        val builder = StringBuilder()
        if (contexts != null) {
            for (wallpaperContext: WallpaperContext in contexts) {
                builder.append(wallpaperContext.userKeywords)
                builder.append(",")
            }
        }
        userKeywords = builder.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.hl7
    }

    override fun initViews(view: View) {
        // The props panel gets its retry handlers before setupPanel is called.
        propsPanelView = view.findViewById(R.id.h4y)
        propsPanelView?.let {
            it.setErrorClickListener(ErrorRetryClick.INSTANCE)
            it.setOfflineClickListener(OfflineRetryClick.INSTANCE)
            it.setupPanel()
        }

        // The root view gets a fragment click handler, and the submit button is bound to a handler
        // that holds the button itself.
        ViewUtils.bindClickListener(FragmentClickListener(this, 102), view)
        loadingLayout = view.findViewById(R.id.aue)
        submitButton = view.findViewById(R.id.auc)
        ViewUtils.bindClick(submitButton, ViewClickListener(submitButton, this, 18))
        loadingView = view.findViewById(R.id.lla)

        promptInputView = view.findViewById(R.id.tay)
        // When the view model already holds a context list, the prompt field receives the same
        // list that initData sorts.
        viewModel?.wallpaperContexts?.value?.first?.let {
            promptInputView?.setListData(it)
        }

        promptInputView?.setOutInputStateListener(OutInputStateListener(this))


        // Each view below is looked up with a null check, so a layout without that view just skips
        // its setup.
        val recyclerView = view.findViewById<RecyclerView>(R.id.v0j)
        //setupRecyclerView
        recyclerView?.run {
            // 1. 设置布局管理器
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // 2. 创建并设置 Adapter
            val styleAdapter = MultiTypeAdapter()
            // The binder's click listener holds both the adapter and this fragment, so a style tap
            // can reach the list and the screen.
            styleAdapter.register(
                MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem::class.java,
                PicStyleBinder(AigcWallpaperStyleClickListener(styleAdapter, this@AigcWallpaperGuestEditFragment, 33))
            )

            // 3. 风格数据
            val styleItems = ObjectList()
            // Four fixed styles, each with an asset file name, a localized label, 0, false and an
            // id from 1L to 4L. The result screen's key_ai_style default of 1L matches the first
            // entry.
            styleItems.add(
                MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem(
                    "ttlive_multiguest_aigc_wallpaper_general_style.png",
                    ResourceUtils.getString(R.string.pns_carrot_aigc_wallpaper_generating_style_realistic),
                    0, false, 1L
                )
            )
            styleItems.add(
                MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem(
                    "ttlive_multiguest_aigc_wallpaper_stylized_style.png",
                    ResourceUtils.getString(R.string.pns_carrot_aigc_wallpaper_generating_style_wanxiang_3d),
                    0, false, 2L
                )
            )
            styleItems.add(
                MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem(
                    "ttlive_multiguest_aigc_wallpaper_inkpunk_style.png",
                    ResourceUtils.getString(R.string.pns_carrot_aigc_wallpaper_generating_style_wanxiang_anime),
                    0, false, 3L
                )
            )
            styleItems.add(
                MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem(
                    "ttlive_multiguest_aigc_wallpaper_lizzylawrence_style.png",
                    ResourceUtils.getString(R.string.pns_carrot_aigc_wallpaper_generating_style_wanxiang_sketch),
                    0, false, 4L
                )
            )

            styleAdapter.items = styleItems
            adapter = styleAdapter

            // 4. 设置间距
            addItemDecoration(SpaceItemDecoration())
        }


        view.findViewById<View>(R.id.aug)
            ?.let {
                // The click passes through a 500 ms debounce.
                ViewUtils4.setDebouncedClick(500L, it, FragmentAction(this, 312))
            }

        view.findViewById<View>(R.id.auh)
            ?.let {
                // Loads the large background image into this view by asset name.
                ImageLoader.loadImage(it, "tiktok_live_interaction_normal_1","ttlive_multiguest_aigc_wallpaper_edit_dialog_big_bg.png")
            }
        // Each of the four icon views binds to the fragment's click handler with its own code.
        ViewUtils.bindIconClick(view.findViewById(R.id.aus), FragmentClickListener(this, 103))
        ViewUtils.bindIconClick(view.findViewById(R.id.auk), FragmentClickListener(this, 104))
        ViewUtils.bindIconClick(view.findViewById(R.id.auv), FragmentClickListener(this, 99))
        ViewUtils.bindIconClick(view.findViewById(R.id.avb), FragmentClickListener(this, 100))

        val tvPrompt = view.findViewById<TextView>(R.id.g5u)
        if (tvPrompt != null) {
            val prefix = ResourceUtils.getString(R.string.pns_carrot_aigc_wallpaper_text_prompt1)
            val suffix = ResourceUtils.getString(R.string.pns_carrot_aigc_wallpaper_text_prompt2)

            // The hint is the prefix followed by the suffix. The suffix range is later covered by
            // both the icon and the link.
            val fullText = StringBuilderUtils.release(StringBuilderUtils.obtain().append(prefix).append(suffix))
            val spannable = SpannableString(fullText)


            // 设置图片：着色并修改尺寸
            val drawable = ColorUtils.getAttrDrawable(R.attr.e04, context)
            // Without this drawable no spans are set, and the hint shows as plain text.
            if (drawable != null) {
                drawable.setTint(
                    ColorUtils.getAttrColor(
                        R.attr.f1q, tvPrompt.context
                    )
                )
                // The icon is sized to 16 dp on both sides so it fits the text line.
                val width = ResourceUtils.dpToPx(16f).toInt()
                val height = ResourceUtils.dpToPx(16f).toInt()
                drawable.setBounds(0, 0, width, height)

                val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+ 基线对齐
                    ImageSpan(
                        drawable,
                        ImageSpan.ALIGN_BASELINE
                    )
                } else {
                    // 旧版本使用默认对齐
                    ImageSpan(drawable)
                }


                // The spans cover exactly the suffix. With a 10-character prefix and a 4-character
                // suffix, start is 10 and end is 14, so those suffix characters are drawn as the
                // icon.
                val start = fullText.length - suffix.length
                val end = fullText.length
                // An empty suffix makes start equal end, and SpannableString rejects a zero-length
                // EXCLUSIVE_EXCLUSIVE span. The catch swallows this and any other failure, so the
                // text still shows without that span.
                try {
                    spannable.setSpan(imageSpan, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }

                // 可点击后缀
                val clickableSpan = PromptLinkSpan(this)
                try {
                    // The clickable span shares the icon's range, so tapping the icon triggers
                    // PromptLinkSpan with this fragment.
                    spannable.setSpan(clickableSpan, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }

            tvPrompt.text = spannable
            // LinkMovementMethod is what delivers taps to the clickable span; the transparent
            // highlight keeps the tapped range from being tinted.
            tvPrompt.movementMethod = LinkMovementMethod.getInstance()
            tvPrompt.highlightColor =
                ResourceUtils.getColor(android.R.color.transparent)
        }

        val countView = view.findViewById<StyledTextView>(R.id.g5r)
        // Shows the current remaining count at once instead of waiting for the observer.
        viewModel?.remainingCount?.value?.let {
            updateCountLabel(it)
        }
        countText = countView

        // Both counts are observed with the fragment as lifecycle owner, so updates stop when its
        // lifecycle ends.
        viewModel?.remainingCount?.observe(this, StateObserver(this, 29))

        viewModel?.createCount?.observe(this, StateObserver(this, 30))

        emptyStateView = view.findViewById(R.id.mlj)

        ViewUtils.bindClick(view.findViewById(R.id.z5b), FragmentClickListener(this, 101))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the label on every resume from the latest remaining count.
        viewModel?.remainingCount?.value?.let {
            updateCountLabel(it)
        }
    }

    /**
     * createCount picks one of three plural families, and n both picks the plural form and fills
     * in the number. For example, createCount 2 with n = 5 uses the text2 plural for 5. A
     * createCount of 0, null or above 3 gives an empty label.
     */
    fun updateCountLabel(n: Int) {
        val text = when (viewModel?.createCount?.value) {
            3 -> ResourceUtils.getQuantityString(
                R.plurals.pns_carrot_aigc_wallpaper_generating_text3,
                n,
                n
            )

            2 -> ResourceUtils.getQuantityString(
                R.plurals.pns_carrot_aigc_wallpaper_generating_text2,
                n,
                n
            )

            1 -> ResourceUtils.getQuantityString(
                R.plurals.pns_carrot_aigc_wallpaper_generating_text1,
                n,
                n
            )

            else -> ""
        }

        countText?.setText(text)
    }

    override fun observeState() {
        // The observer block runs on lifecycleScope, so it is cancelled along with the fragment's
        // lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, null, ObserveEditStateBlock(this, null), 3)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/KTHELIOSxiPi4/JDUtOSohZjMlLDh9LjctLiI2JjFiLjo2OzFiCCY0KxItJSMjKTUpOwgmLTY4DCs6PAM+KCg+LSs4"
    }

    /**
     * The loader is hidden before its text is replaced by the message. Submit stays disabled,
     * because nothing in this class enables it again.
     */
    fun showErrorMessage(msg: String) {
        isGenerating = false;
        loadingView?.let { ViewUtils4.hideLoading(it) }
        loadingView?.text = msg
        submitButton?.isEnabled = false
    }
}
