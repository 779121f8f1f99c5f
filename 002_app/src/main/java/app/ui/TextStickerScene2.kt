/*
 * The presenter is built in onCreateView from injected services and from the host and view fields,
 * which must be assigned before the view is created. onActivityCreated then fills in the
 * presenter's view models, handler, keyboard listener, gesture item, subscriptions and listeners.
 * onResume posts the stored restore runnable and onPause removes it. onDestroyView clears the edit
 * view model and releases the keyboard listener. The scene acts as its own lifecycle owner and
 * subscriber host, so every subscription made through the presenter is tied to this scene.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.sticker.hint.FTCStickerHintTextViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener

/**
 * 文字贴纸场景。
 * 创建贴纸 presenter，并把生命周期回调转给它。
 */
class TextStickerScene2(
    private val diContainer: DiContainer,
    val stickerConfig: StickerConfig2,
    val sourceType: Int,
) : Scene(), ReceiverOwner, DiContainerOwner {

    /**
     * This is resolved lazily through this scene as the DiContainerOwner, and it is first read
     * when onCreateView builds the presenter.
     */
    private val editPreviewApi by DiLazy.inject(this, EditPreviewApi2::class.java)

    /**
     * This and the next two fields are read only once, in onCreateView, so assigning them later
     * never reaches the presenter.
     */
    var activityHost: EditorHost? = null

    var textStickerView: ClickTarget3? = null

    var stickerHintView: EffectComponentApi2? = null

    /**
     * This is set in onCreateView. The later lifecycle methods throw
     * UninitializedPropertyAccessException if the view was never created.
     */
    lateinit var presenter: TextStickerPresenter2

    override fun getDiContainer(): DiContainer = diContainer

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): OwnerHolder = this

    override fun getReceiver(): SubscriberHost = this

    override fun getReceiverHolder(): SubscriberHolder<Subscriber> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The nullable casts accept null, but they throw ClassCastException if the activity or
        // container is of another type.
        presenter = TextStickerPresenter2(
            diContainer,
            activity as HostActivity?,
            activityHost,
            container as FrameLayout?,
            textStickerView,
            stickerHintView,
            editPreviewApi.editContext(),
            stickerConfig,
            sourceType
        )

        // The scene's own view is an empty View; nothing is added to it here.
        return View(requireSceneContext())
    }

    override fun onDestroyView() {
        // This cleanup runs before super.onDestroyView(). It relies on softKeyListener, which is
        // assigned in onActivityCreated.
        presenter.let {
            it.editViewModel().clear()
            it.softKeyListener.release()
        }
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.let { p ->
            TextFontStyleRepository.getInstance().init(p.rootView.context, !PrivacyConfig.isEnabled())

            p.textViewModel = ViewModelProviders3.of(p.rootView).get(FTCEditTextStickerViewModel::class.java)
            p.hintViewModel = ViewScopedProviders.of(p.rootView).get(FTCStickerHintTextViewModel::class.java)
            // The handler is bound to the scene, and onResume and onPause use it to post and
            // cancel the restore runnable.
            p.handler = SafeHandler(p.scene)

            // Registers a gesture item whose handler drives the edit view model.
            p.gestureInteractor.addInteractItem(GestureInteractItem(200, GestureHandler3(p.editViewModel())))

            // 第二个参数显式传 null，其余参数用默认值
            val listener = SoftKeyBoardListener(p.anchorView, null)
            listener.setListener(p)
            // The listener is kept on the presenter so that onDestroyView can release it.
            p.softKeyListener = listener

            p.stickerEditHost?.attach()

            // Each sticker edit event moves the view back into its visible position.
            p.editViewModel().stickerEditEvent().observe(p.scene) {
                p.moveView2Visible()
            }

            // uniqueOnly 为 true 的订阅只在选中的值变化时回调
            p.selectSubscribe(p.editViewModel(), EffectTapSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleEffectTap()
            }
            // Style changes such as shadow, bold, italic, stroke, background, spacing, color and
            // animation all go to handleTextOption.
            p.subscribeEvent(p.editViewModel(), TextOptionEventSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            p.selectSubscribe(p.editViewModel(), ShadowSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }

            p.selectSubscribe(p.editViewModel(), BoldSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            p.selectSubscribe(p.editViewModel(), ItalicSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            p.selectSubscribe(p.editViewModel(), StrokeSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            p.selectSubscribe(p.editViewModel(), BackgroundSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            p.selectSubscribe(p.editViewModel(), SpacingSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }

            p.subscribeEvent(p.editViewModel(), OpacitySelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleOpacityOption()
            }
            // A rotation change runs the effect tap handling first, then the scale and rotate
            // update.
            p.selectSubscribe(p.editViewModel(), RotationSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleEffectTap()
                p.handleScaleRotateUpdate()
            }
            p.selectSubscribe(p.editViewModel(), ScaleSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleScaleRotateUpdate()
            }
            // A size change only sets a flag and does no further work here.
            p.selectSubscribe(p.editViewModel(), SizeSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.isMoveSizeChange = true
            }
            p.subscribeEvent(p.editViewModel(), ColorSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            p.subscribeEvent(p.editViewModel(), AnimationSelector, SubscribeConfig().apply { uniqueOnly = true }) { _ ->
                p.handleTextOption()
            }
            // Unlike the other subscriptions, this one uses a default config without uniqueOnly
            // and only fires for non-null caption values.
            p.selectNonNullSubscribe(p.editViewModel(), CaptionSelector, SubscribeConfig()) { _ ->
                p.handleCaptionStyle()
            }

            // These listeners and controllers keep a reference to the presenter, so they are
            // created only after its view models and handler are set.
            p.sceneKeyListener = StickerBackPressListener(p)
            p.stickerStateController = StickerStateController(p)
            val target = p.textStickerTarget
            target.setInputLayoutShowListener(InputLayoutShowListener(p, target))
            target.setTextStickerUpdateListener(TextStickerRelayoutListener(target))
            target.setVisibleController(VisibleController(p, target))
            p.bindListeners()
            // The runnable is stored so that onResume can post it and onPause can remove the same
            // instance.
            p.postedRunnable = Runnable { p.restoreEditState() }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.run {
            stickerEditHost?.hide()
            // Posting the runnable defers restoring the edit state until after the current
            // message.
            handler.post(postedRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.run {
            // If the scene pauses before the restore has run, the pending restore is dropped.
            handler.removeCallbacks(postedRunnable)
        }
    }
}
