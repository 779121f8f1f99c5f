package app.ui

import adapters.ViewActionListener
import adapters.ViewDelayRunnable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.`AddYoursStickerCreateComponent$initAddYoursStickerEditLayout$2`
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class AddYoursStickerComponent(
    context: Context,
    container: FrameLayout,
    auxContainer: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    @JvmField val stickerContext: EditService2,
    @JvmField val stickerHolder: EditorContext,
    binding: StickerBinding3,
    serviceLocator: AbilityProvider4
) : StickerViewFactory2<AddYoursStickerModel>(
    context,
    container,
    auxContainer,
    lifecycleOwner,
    binding,
    serviceLocator
) {
    lateinit var editView: AddYoursStickerEditView
    @JvmField var isEditing = false
    @JvmField val stateBinder = AddYoursBackPressListener(this)
    @JvmField var lastUpdateTime = 0L

    init {
        // Prefetch the edit page topics on first use.
        if (AddYoursStickerEditView.isFirstUse) {
            stickerContext.editCallbacks?.topicRepo?.fetchAYEditPageTopics(AFwS175S0000000_14_I1.`get$arr$`(113))
        }
    }


    override fun getBackPressedListener(): OnBackPressedListener {
        return stateBinder
    }

    override fun getStickerType(): StickerType {
        return StickerType.ADD_YOURS
    }

    override fun withId(model: StickerModel, id: Int): StickerModel {
        val stickerModel = model as AddYoursStickerModel
        val baseStickerModel = stickerModel.baseStickerModel

        val maxAlph = if (stickerContext.editCallbacks?.canEdit() == true && stickerContext.editCallbacks?.hasRecommend() == true) {
            0.5f
        } else if (stickerModel.isCandidateState) {
            0.0f
        } else {
            0.9f
        }

        val newStickerModel = stickerModel.copy(
            baseStickerModel = baseStickerModel.copy(
                id = id,
                alpha = maxAlph,
            ),
            visible = false
        )
        return newStickerModel
    }

    override fun createStickerView(
        model: StickerModel,
        callbacks: StickerCallbacks3,
        lifecycleOwner: LifecycleOwner
    ): BaseStickerView3<StickerModel> {
        val stickerModel = model as AddYoursStickerModel

        val baseStickerModel = stickerModel.baseStickerModel
        val newBaseStickerModel = baseStickerModel.copy(
            visible = true
        )
        val visibleStickerModel = stickerModel.copy(
            baseStickerModel = newBaseStickerModel,
            visible = true
        )

        return AddYoursStickerPresenter(
            context,
            visibleStickerModel,
            container,
            stickerContext,
            callbacks,
            lifecycleOwner,
            serviceLocator
        ) as BaseStickerView3<StickerModel>
    }

    override fun bindStickerView(
        trackSticker: StickerItem7?,
        action: InspirationAction?,
        editCallback: StickerEditCallback2?,
        enterMethod: String?,
        function: Function1<*, *>?
    ) {
        val model = (trackSticker?.stickerModel ?: run {
            val w = container.width
            val h = container.height
            val left = container.left
            val top = container.top
            val baseStickerModel = BaseStickerModel(
                containerLeft = left,
                containerTop = top,
                containerWidth = w,
                containerHeight = h
            )
            AddYoursStickerModel(
                baseStickerModel = baseStickerModel,
                topicID = null,
                topicText = null,
                topicTextFromRecommendTopicList = null,
                visible = true,
                editable = false,
                clickable = false,
                addYoursInvitees = null,
                addYoursEnterMethod = enterMethod,
                isOperationSet = 0,
                fontSize = 14.0f,
                topicType = 0,
                followTopicText = null,
                followTopicId = null,
                needRemindUserCanChangeTopic = false,
                isEdited = false,
                sourceOfTrendsAddYoursInVideo = null,
                isCandidateState = false,
                initialRecommendTopicByContent = null,
                videoCount = null,
                isSelectedAddYours = true,
                recommendAyInitialScale = null
            )
        }) as AddYoursStickerModel

        if (isStickerEntrance(enterMethod)) {
            model.baseStickerModel.stickerSource = "2"
        }

        if (!::editView.isInitialized) {
            editView = AddYoursStickerEditView(context, serviceLocator)
            auxContainer.addView(
                editView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val exitCallback = AwS539S0100000_36_I1(this, 1389)
            val owner = lifecycleOwner
            editView.stickerModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(),
            )

            // it is important that we attach state holder before animation
            val editModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(scale = 1.0f, alpha = 1.0f),
                visible = false,
                editable = true,
                clickable = true
            )
            editView.stateContainer = StateHolder(editModel)
            val contentModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(scale = 1.0f, alpha = 1.0f),
                visible = false,
                editable = false,
                clickable = false
            )
            editView.contentStateContainer = StateHolder(contentModel)
            editView.exitCallback = exitCallback
            editView.lifecycleOwner = owner
            ViewUtils.inflate(R.layout.mx, ViewUtils.getLayoutInflater(editView.context), editView)
            editView.rootLayout = editView.findViewById<ViewGroup>(R.id.ahl)
            val topBar = editView.findViewById<View>(R.id.z9g)
            // keep the top bar below the status bar
            (topBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                ScreenUtils.getStatusBarHeight(topBar.context)
            editView.topBar = topBar
            val doneButton = editView.findViewById<TuxTextView>(R.id.tv_sure)
            ViewUtils.setOnClickListener(doneButton, ViewActionListener(editView, 199))
            editView.doneButton = doneButton
            editView.stickerContainer = editView.findViewById<FrameLayout>(R.id.x9v)
            val viewParams = editView.getStickerViewParams()
            val stickerView = AddYoursStickerContentView(editView.context, viewParams)
            stickerView.bind(editView.lifecycleOwner, editView.contentStateContainer)
            editView.stickerView = stickerView
            editView.addView(stickerView)

            val abilityContainer = editView.abilityContainer
            abilityContainer.addAbility(AddYoursEditorPresenter(editView.stickerContainer, editView.abilityContainer))
            val editCallbacks = abilityContainer.editCallbacks
            if (editCallbacks != null && editCallbacks.canEdit() && abilityContainer.editCallbacks!!.useAlternativePanel()) {
                val panelView = editView.findViewById<AlternativePanelView>(R.id.ahj)
                abilityContainer.addAbility(AlternativePanelAbility(panelView, editView.abilityContainer))
            } else {
                val panelGroup = editView.findViewById<ViewGroup>(R.id.ahk)
                abilityContainer.addAbility(DefaultPanelAbility(panelGroup, editView.abilityContainer))
            }
            ViewUtils.setOnGroupClickListener(editView.rootLayout, ViewActionListener(editView, 198))
            val state = editView.stateContainer.getLiveState(AddYoursStateKeys.STICKER_MODEL)
            state.LJIIIZ(editView.lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(editView, 977))
            lifecycleOwner.lifecycle.addObserver(`AddYoursStickerCreateComponent$initAddYoursStickerEditLayout$2`(this))
        } else {
            editView.stickerModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(),
            )
            editView.stateContainer.set({ model }, true)
            editView.contentStateContainer.set({ model }, true)
            val presenter = editView.abilityContainer.getAbility(AddYoursEditorPresenter::class) as AddYoursEditorPresenter?
            presenter?.apply {
                viewModel.alphaProvider.set({ 1.0f }, true)
                fitTextSize()
            }
        }
        editCallback?.onStickerBound(model)
        editView.stickerEditListener = AddYoursStickerListener(editCallback, this, function, trackSticker)

        val oldVisibility = editView.visibility
        editView.visibility = View.VISIBLE
        VisibilityUtils.notifyVisibilityChanged(oldVisibility, View.VISIBLE, editView)
        val topicText = editView.stickerModel.topicText
        if (topicText == null || topicText.length == 0) {
            // an empty sticker starts collapsed
            editView.addYoursStickerView!!.scaleX = 0.0f
            editView.addYoursStickerView!!.scaleY = 0.0f
            editView.stateContainer.set(AFwS213S0000000_36_I1.`get$arr$`(490), true)
            editView.contentStateContainer.set(AFwS213S0000000_36_I1.`get$arr$`(491), true)
        }
        editView.abilityContainer.onShow()
        HandlerHook.viewPostDelay(editView, ViewDelayRunnable(editView, 161), 300L)
    }
}
