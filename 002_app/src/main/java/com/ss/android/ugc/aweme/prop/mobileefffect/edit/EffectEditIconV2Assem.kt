package com.ss.android.ugc.aweme.prop.mobileefffect.edit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AiMakeupIconController
import app.ui.AssemConfig
import app.ui.AssemDataProvider
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CoverType
import app.ui.DensityUtils
import app.ui.DiffUtilHelper
import app.ui.DimensionUtils
import app.ui.FeatureFlags
import app.ui.IconDiffCallback
import app.ui.IconDrawableBuilder
import app.ui.IconItem
import app.ui.IconListAdapter
import app.ui.IconStatus
import app.ui.SpacingDecoration2
import app.ui.bind
import app.ui.bindClickListenerIfNotNull
import app.ui.isSdkExtraDisabled
import app.ui.resolveIconUrl
import app.ui.setVisibilityOf
import app.ui.setVisibilityOrGone
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectBeanData
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import online.lihon.tiktok.R

class EffectEditIconV2Assem : UISlotAssem() {

    companion object {
        // Returns the icon type opposite to the one named by iconType.
        fun parseIconGender(iconType: String): CoverType {
            return if (CoverType.fromName(iconType) == CoverType.EFFECT_ICON_FEMALE)
                CoverType.EFFECT_ICON_MALE else CoverType.EFFECT_ICON_FEMALE
        }
    }

    var iconAdapter: AiMakeupIconController? = null

    private val featureFlag = FeatureFlags.ENGAGE10_ENGAGEMENT_12_00_001

    val vm: EffectEditV2VM by run {
        val vmClass = EffectEditV2VM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true
        )
    }

    /**
     * This lazy holder resolves the MobileEffectData registered under "effect_init_data", and
     * effectInitData reads through it.
     */
    private val effectDataHolder = AssemLazyValue<MobileEffectData>(
        checkSupervisorPrepared(),
        AssemDataProvider(this, MobileEffectData::class.java, "effect_init_data")
    )
    val effectInitData get() = effectDataHolder.value

    /**
     * This holder works the same way for the MobileEffectBeanData under "effect_sdk_extra", which
     * is exposed as effectSdkExtra.
     */
    private val effectBeanHolder = AssemLazyValue<MobileEffectBeanData>(
        checkSupervisorPrepared(),
        AssemDataProvider(this, MobileEffectBeanData::class.java, "effect_sdk_extra")
    )
    val effectSdkExtra get() = effectBeanHolder.value

    private val fallbackData = when {
        featureFlag < 0 -> lazy { emptyList<IconItem>() }
        else -> null
    }

    /**
     * The adapter is built on first access without synchronization. The seeding code and the icon
     * bindings share this single instance.
     */
    private val listAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        IconListAdapter(this)
    }

    override fun ur(): Int {
        return R.layout.r7
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val tvTitle = view.findViewById<TextView>(R.id.tv_icon_title)
        // Without a context the title becomes an empty string.
        tvTitle?.text = context?.getString(2131821009) ?: ""

        val tvHint = view.findViewById<TuxTextView>(R.id.tv_icon_hint)
        if (tvHint != null) {
            // The hint, the info icon and the slot list below use the same two conditions. If the
            // SDK extra is disabled or effectSource is 101, the hint is hidden. Otherwise it is
            // shown with its text.
            if (effectSdkExtra.sdkExtra.isSdkExtraDisabled) {
                tvHint.setVisibilityOf(View.GONE)
            } else if (effectInitData.effect?.effectSource == 101) {
                tvHint.setVisibilityOf(View.GONE)
            } else {
                tvHint.setVisibilityOf(View.VISIBLE)
                tvHint.text = context?.getString(2131821243) ?: ""
            }
        }
        val ivInfo = view.findViewById<TuxIconView>(R.id.m9v)
        if (effectSdkExtra.sdkExtra.isSdkExtraDisabled) {
            ivInfo.setVisibilityOrGone(View.GONE)
        } else if (effectInitData.effect?.effectSource == 101) {
            ivInfo.setVisibilityOrGone(View.GONE)
        } else {
            ivInfo.setVisibilityOrGone(View.VISIBLE)
            // The icon is drawn as a 14 dp square, and each side is rounded to whole pixels.
            ivInfo.setTuxIcon(IconDrawableBuilder().apply {
                icon = R.raw.icon_info_circle
                tintAttr = R.attr.a2d
                height = DensityUtils.round(DimensionUtils.dp(14))
                width = DensityUtils.round(DimensionUtils.dp(14))
            })
            bindClickListenerIfNotNull({ }, ivInfo)
        }

        val rv = view.findViewById<RecyclerView>(R.id.uyx)
        rv?.apply {
            layoutManager = LinearLayoutManager(view.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = listAdapterLazy.value
            addItemDecoration(SpacingDecoration2(6))
        }

        bind(vm, EffectEditV2State::iconListState) { }

        // Each emission replaces only the slot of its own cover type through updateIcon.
        bind(vm, EffectEditV2State::femaleIcon, AssemScopes.get()) { image ->
            updateIcon(image, CoverType.EFFECT_ICON_FEMALE)
        }

        bind(vm, EffectEditV2State::maleIcon, AssemScopes.get()) { image ->
            updateIcon(image, CoverType.EFFECT_ICON_MALE)
        }

        bind(vm, EffectEditV2State::autoGenImage) { image ->
            applyAutoGenHint(image)
        }

        val adapter = listAdapterLazy.value
        val effect = effectInitData.effect
        // The slot list is chosen as follows. With no effect, there are two loading slots. With
        // the SDK extra disabled or effectSource 101, there is one modifiable female slot.
        // Otherwise there are female and male slots. For example, effectSource 101 with the SDK
        // extra enabled gives [FEMALE, LOADING, modifiable].
        val list = when {
            effect == null -> listOf(
                IconItem(CoverType.EFFECT_ICON_FEMALE, IconStatus.LOADING),
                IconItem(CoverType.EFFECT_ICON_MALE, IconStatus.LOADING)
            )
            effectSdkExtra.sdkExtra.isSdkExtraDisabled || effect.effectSource == 101 ->
                listOf(IconItem(CoverType.EFFECT_ICON_FEMALE, IconStatus.LOADING, isModifiable = true))
            else -> listOf(
                    IconItem(CoverType.EFFECT_ICON_FEMALE, IconStatus.LOADING),
                    IconItem(CoverType.EFFECT_ICON_MALE, IconStatus.LOADING)
                ) }

        // The diff is computed against the adapter's current items before they are replaced. It is
        // then dispatched after the swap, so the recorded changes match the new contents. The
        // casts require adapter.items to be an ArrayList, and any other list type throws
        // ClassCastException.
        DiffUtilHelper.calculateDiff(IconDiffCallback(adapter, list), true).also {
            (adapter.items as ArrayList<IconItem>).clear()
            (adapter.items as ArrayList<IconItem>).addAll(list)
            it.dispatchUpdatesTo(adapter)
        }

        val viewModel = vm
        // A missing effect yields an empty id, but the load is still launched.
        val effectId = effectInitData.effect?.effectId ?: ""
        // The load runs on the IO dispatcher inside the view model's scope rather than a
        // view-bound scope.
        CoroutineLauncher.launch(viewModel.assemVMScope, CoroutineDispatchers.IO) {
            viewModel.loadEffectIcon(effectId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The method returns early for a null image. It also returns unless isAutoGenIcon is exactly
     * true, so a null flag counts as false. After that it sets the tip text and the show flag in
     * two separate setState calls.
     */
    fun applyAutoGenHint(image: EditImage?) {
        val img = image ?: return
        if (img.effectImgCreatorData?.isAutoGenIcon != true) return
        val model = vm
        val tip = context?.getString(2131821244) ?: ""
        model.setState { copy(autoGenTip = tip) }
        vm.setState { copy(showAutoGenTip = true) }
    }

    /**
     * If the image is null or its url path is null or empty, the slot gets a PLACEHOLDER item.
     * Otherwise it gets a LOADED item with the resolved URL. For example, a male image with an
     * empty path gives IconItem(MALE, PLACEHOLDER). The item is handed to the shared adapter's
     * submit.
     */
    fun updateIcon(image: EditImage?, iconType: CoverType) {
        val list = image?.url?.path
        val item = if (image == null || list.isNullOrEmpty()) IconItem(iconType, IconStatus.PLACEHOLDER)
        else IconItem(iconType, IconStatus.LOADED, image.url.resolveIconUrl())
        listAdapterLazy.value.submit(item)
    }
}
