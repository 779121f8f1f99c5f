package app.ui

import X._02um
import X._02uw
import X._038C
import X._03OW
import X._04Fx
import Y.ActionConsumer9
import adapters.CallableLambda
import adapters.ListenerLambda
import adapters.ObjectLambda
import aigclabel.AigcLabelChecker
import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creative.model.declaration.DeclarationPayload
import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.PublishOptionsManagerApiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import maturetheme.MatureThemeChecker
import online.lihon.tiktok.R
import optionstate.DefaultState
import optionstate.ViewStateHolder
import publishoption.PublishOptionKey

/**
 * 发布页「添加内容标签」选项。
 */
class AddContentLabelComponent(context: OptionItemContext, val scene: Scene) :
    OptionItem(context), AddContentLabelApi {

    var cachedLabelStore: LabelStore? = null

    var disposable: _02uw? = null

    var animator: Animator? = null

    /** lazyMode < 0 时通过 lazy 创建 LabelStore，否则在 obtainLabelStore 中手动缓存。 */
    var lazyMode: Int = LazyModeConfig.MODE

    val fragmentActivity: FragmentActivity by DiInjector.inject(diContainer, FragmentActivity::class.java, null)
    private val publishOptionsManagerApi: PublishOptionsManagerApiComponent by DiInjector.inject(
        diContainer, PublishOptionsManagerApiComponent::class.java, null
    )
    private val model: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)

    var labelStoreLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AFwS161S0000000_36_I1.`get$arr$`(136)) else null

    /** 标签面板中依次分组展示的三组标签项。 */
    val primaryLabels: MutableList<LabelItem> = ArrayList()
    val secondaryLabels: MutableList<LabelItem> = ArrayList()
    val tertiaryLabels: MutableList<LabelItem> = ArrayList()

    /** AIGC 标签类型变化监听，在 onStart 添加、onDestroy 移除。 */
    val labelTypeChangedListener: Function0<Unit> = AwS539S0100000_36_I1(this, 406)

    override val optionKey: OptionKey = PublishOptionKey.ADD_CONTENT_LABEL

    override val optionCategory: OptionCategory = ContentOptionCategory.INSTANCE

    override val stateFactory: Function0<DefaultState> = AwS539S0100000_36_I1(this, 407)

    val viewStateHolder: ViewStateHolder =
        ViewStateHolder(AwS570S0100000_36_I1(this, 188), AwS570S0100000_36_I1(this, 189))

    /** 汇总三组标签项的标签类型。 */
    private fun collectLabelTypes(): List<OptionKey> {
        val types = ArrayList<OptionKey>()
        for (item in _038C.LLIIII(primaryLabels)) {
            types.add(item.labelType)
        }
        for (item in _038C.LLIIII(secondaryLabels)) {
            types.add(item.labelType)
        }
        for (item in _038C.LLIIII(tertiaryLabels)) {
            types.add(item.labelType)
        }
        return types
    }

    override fun provideViewState(): Any = viewStateHolder

    /** 根据已声明的内容类型生成副标题文案。 */
    fun buildSubtitle(): OptionSubtitle {
        val declaredTypes = ArrayList<PublishOptionKey>()
        if (AigcLabelChecker.hasAigcLabel(model)) {
            declaredTypes.add(PublishOptionKey.AIGC)
        }
        if (MatureThemeChecker.hasMatureTheme(model)) {
            declaredTypes.add(PublishOptionKey.MATURE_THEME)
        }
        val currentModel: VideoPublishEditModel? = model
        if (currentModel != null) {
            val payload: DeclarationPayload? = DeclarationPayloadHelper.getPayload(currentModel)
            if (payload != null &&
                (DeclarationPayloadHelper.hasDateDeclaration(payload) || TextChecks.hasText(payload.poiId))
            ) {
                declaredTypes.add(PublishOptionKey.DATE_AND_LOCATION)
            }
        }
        val text: String
        if (declaredTypes.isNotEmpty()) {
            if (declaredTypes.size == 1) {
                val type = declaredTypes.firstOrNull()
                text = if (type != null) {
                    when (type) {
                        PublishOptionKey.AIGC -> fragmentActivity.getString(2131839784)
                        PublishOptionKey.DATE_AND_LOCATION -> {
                            val payload: DeclarationPayload? = DeclarationPayloadHelper.getPayload(model)
                            val hasDate = payload != null && DeclarationPayloadHelper.hasDateDeclaration(payload)
                            val hasLocation = payload != null && TextChecks.hasText(payload.poiId)
                            val context: Context = fragmentActivity
                            var resId = 2131839787
                            if (hasDate) {
                                if (!hasLocation) {
                                    resId = 2131839786
                                }
                            } else if (hasLocation) {
                                resId = 2131839788
                            }
                            context.getString(resId)
                        }
                        PublishOptionKey.MATURE_THEME -> fragmentActivity.getString(2131839785)
                        else -> fragmentActivity.getString(2131839789)
                    }
                } else {
                    fragmentActivity.getString(2131839789)
                }
            } else {
                text = fragmentActivity.getString(2131839789)
            }
        } else {
            val labelTypes = collectLabelTypes()
            text = if (labelTypes.size == 2 &&
                labelTypes.containsAll(listOf(PublishOptionKey.AIGC, PublishOptionKey.MATURE_THEME))
            ) {
                fragmentActivity.getString(2131839791)
            } else if (labelTypes.size == 2 &&
                labelTypes.containsAll(listOf(PublishOptionKey.AIGC, PublishOptionKey.DATE_AND_LOCATION))
            ) {
                fragmentActivity.getString(2131839790)
            } else {
                fragmentActivity.getString(2131839783)
            }
        }
        return OptionSubtitle.Text(text)
    }

    override fun subscribeStates() {
        publishOptionsManagerApi.select(PrimaryLabelsSelector.INSTANCE).observe(this, ObjectLambda(this, 76))
        publishOptionsManagerApi.select(SecondaryLabelsSelector.INSTANCE).observe(this, ObjectLambda(this, 77))
        publishOptionsManagerApi.select(TertiaryLabelsSelector.INSTANCE).observe(this, ObjectLambda(this, 78))
    }

    override fun onDestroy() {
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            model.removeAIGCLabelTypeChangedListener(labelTypeChangedListener)
        }
        disposable?.dispose()
        animator?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            model.addAIGCLabelTypeChangedListener(labelTypeChangedListener)
        }
    }

    /** 弹出内容标签选择面板，三组标签各自带一个分组标题。 */
    fun showLabelSheet() {
        val activity = fragmentActivity
        val hostScene = scene
        val manager = publishOptionsManagerApi
        val builder = LabelSheetBuilder(activity, hostScene, manager)

        val primary = primaryLabels
        val secondary = secondaryLabels
        val tertiary = tertiaryLabels
        val labelItems = builder.items
        labelItems.clear()

        if (primary.isNotEmpty()) {
            labelItems.add(LabelItem(1000, activity.getString(R.string.c9m), 60))
            labelItems.addAll(primary)
        }
        if (secondary.isNotEmpty()) {
            labelItems.add(LabelItem(1000, activity.getString(R.string.c9o), 60))
            labelItems.addAll(secondary)
        }
        if (tertiary.isNotEmpty()) {
            labelItems.add(LabelItem(1000, activity.getString(R.string.c9x), 60))
            labelItems.addAll(tertiary)
        }

        val onDismiss = AwS539S0100000_36_I1(this, 408)
        val sheetView: View = LabelSheetView(SceneContextFactory.create(activity, hostScene))
        val sheetItems = builder.items
        val recyclerView = sheetView.findViewById<RecyclerView>(R.id.g8p)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 1, false)
            val owner: LifecycleOwner? = LifecycleOwnerFinder.find(recyclerView.context)
            recyclerView.adapter = if (owner != null) LabelAdapter(owner, sheetItems, manager) else null
            recyclerView.addItemDecoration(LabelItemDecoration(recyclerView.context, sheetItems))
        }

        val sheetBuilder = SheetBuilder(false)
        val sheet: TuxSheet = sheetBuilder.sheet
        sheet.contentView = sheetView
        sheet.selfLayout = false
        val backgroundColor: Int? = ThemeAttributes.resolveAttr(R.attr.a1z, activity)
        sheetBuilder.sheet.backgroundColor = backgroundColor
        sheetBuilder.setMode(0)
        val dismissListener = ListenerLambda(onDismiss, 2)
        val builtSheet: TuxSheet = sheetBuilder.sheet
        builtSheet.onDismissListener = dismissListener
        builtSheet.show(FragmentManagerFinder.find(activity, hostScene), "AddContentLabelComponent")
    }

    /** 重新订阅加载任务，先释放上一次的订阅。 */
    fun loadLabels() {
        disposable?.dispose()
        disposable = _02um.LJJJJIZL(CallableLambda(this, 2)).LJLI(_03OW.LIZ()).LJJJZ(_04Fx.LIZIZ())
            .LJJZ(ActionConsumer9(this, 7), LabelErrorHandler.INSTANCE)
    }

    fun refreshState() {
        setState(AwS570S0100000_36_I1(this, 190))
    }

    /** 为标签项标记位置：仅一项时为 "3"，首项为 "1"，末项为 "2"。 */
    fun markLabelPositions(list: List<LabelItem>): List<LabelItem> {
        list.forEachIndexed { index, item ->
            if (list.size == 1) {
                item.positionMark = "3"
            } else if (index == 0) {
                item.positionMark = "1"
            } else if (index == list.size - 1) {
                item.positionMark = "2"
            }
        }
        return list
    }

    fun obtainLabelStore(): LabelStore {
        if (lazyMode < 0) {
            return labelStoreLazy!!.value as LabelStore
        }
        var store = cachedLabelStore
        if (store == null) {
            store = LabelStore()
            cachedLabelStore = store
        }
        return store
    }
}
