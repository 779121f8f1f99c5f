/*
 * Builds the effect edit and publish screen as a UI slot. It reads the effect's launch data from
 * the "effect_init_data" channel and lays out the nav bar, the name field and the agreement text.
 * It subscribes to the EditState held by EffectEditV2VM and forwards name, draft and done state to
 * the host activity when that activity is an EffectEditHost. Outside EDIT mode, it turns the
 * current state into EffectSubmitParams and publishes them from the view model's coroutine scope.
 */
package com.ss.android.ugc.aweme.prop.mobileefffect.edit

import android.app.Activity
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.AgreementTextBuilder
import app.ui.AigcInfoParser
import app.ui.AssemChannelValueProvider
import app.ui.AssemHeaderView
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.BackClickHandler
import app.ui.ContentBar
import app.ui.ContentFieldListener
import app.ui.CoroutineLauncher
import app.ui.EditInfoObserver
import app.ui.EditMode
import app.ui.EditState
import app.ui.EffectDraftUtils
import app.ui.EffectEditHost
import app.ui.EffectEditListener
import app.ui.EffectErrorInfo
import app.ui.EffectSubmitParams
import app.ui.FragmentUtils
import app.ui.HostActivity
import app.ui.HostClickHandler
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.LocalFile
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.PublishResult
import app.ui.ResourceStrings
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.subscribeState
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState
import com.ss.android.ugc.aweme.prop.mobileefffect.ProgressBarDialog
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import java.util.ArrayList
import online.lihon.tiktok.R

/**
 * Implements EffectEditListener, so the host can clear or set the AI head image; both calls only
 * change view-model state.
 */
class EffectEditV2Assem : UISlotAssem(), EffectEditListener {

    /**
     * These view references are filled in onViewCreated and stay null before that; each use goes
     * through a safe call, so earlier calls do nothing.
     */
    var rootView: View? = null
    var agreementText: TextView? = null
    var contentBar: ContentBar? = null
    var container: LinearLayout? = null

    // Maximum number of characters of the effect name put into the name field.
    val maxNameLength = 25

    /**
     * Created lazily through AssemVMFactory, with this assem as the store owner and the view
     * model's class name as its key.
     */
    val vm: EffectEditV2VM by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwner(this, EffectEditV2VM::class),
        AssemLazyConfig,
        AssemScopes.DEFAULT,
        { EffectEditV2VM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Reads MobileEffectData from the "effect_init_data" channel; EffectEditV2VM reads the same
     * channel key for its own copy.
     */
    val effectDataHolder: AssemLazyValue<MobileEffectData> = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemChannelValueProvider(this, MobileEffectData::class.java, "effect_init_data")
    )

    /**
     * Created on first access; observeStatus dismisses it from inside a lifecycle binding.
     */
    val progressDialogLazy: LazyValue<ProgressBarDialog> = LazyFactory.lazyOf { ProgressBarDialog() }

    val effectData: MobileEffectData
        get() = effectDataHolder.value

    val progressDialog: ProgressBarDialog
        get() = progressDialogLazy.value

    override fun ur(): Int = R.layout.rh

    fun getStyleRes(): Int = 2131820924

    /**
     * Order matters: the views are looked up before initViews, which reads rootView, agreementText
     * and contentBar; the subscriptions, the submission and the keyboard setup follow.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootView = view
        agreementText = view.findViewById(R.id.xn1)
        contentBar = view.findViewById(R.id.h9m)
        initViews()
        subscribeViewModel()
        submitEffect()
        configureKeyboard(view)
    }

    override fun onExtraInfoRequest(): String? = null

    /**
     * Clears only editImage; editImage1 and editImage2 keep their values.
     */
    override fun resetAiHead() {
        val viewModel = vm
        viewModel.setState { copy(editImage = null) }
    }

    /**
     * Passes null creator data, and updateEditImage routes by creator category, so with no
     * category the state stays unchanged.
     */
    override fun setAiHead(path: Uri?) {
        vm.updateEditImage(path, null)
    }

    private fun configureKeyboard(view: View) {
        // Pan mode is applied only when this setting is on, and it defaults to true when absent;
        // the back click handler is set on the root view in either case.
        if (SettingsManager.LIZLLL().LIZ("effect_publish_keyboard_adjust_pan", true)) {
            val activity: Activity? = FragmentUtils.activityOf(this)
            // SOFT_INPUT_ADJUST_PAN
            activity?.window?.setSoftInputMode(0x20)
        }
        ViewUtils.setOnClick(BackClickHandler, view)
    }

    private fun initNavBar() {
        // Does nothing if the nav bar view is missing; the single start action is a back chevron
        // that calls onBackPressed on the owning activity, if there is one.
        rootView?.findViewById<TuxNavBar>(R.id.h34)?.apply {
            setNavActions(NavActionsBuilder().apply {
                setStartActions(arrayOf<NavAction>(NavBarIconConfig().apply {
                    val backIcon = TuxIconParams().apply {
                        iconRes = R.raw.icon_chevron_left_offset_ltr
                        tintColorAttr = R.attr.a2a
                    }
                    initDefaults()
                    icon = backIcon
                    setOnClick { FragmentUtils.activityOf(this@EffectEditV2Assem)?.onBackPressed() }
                }))
                title = NavBarItemModel().apply {
                    text = ResourceStrings.getString(2131834584)
                }
                showDivider = true
            })
        }
    }

    private fun setupActionText(activity: HostActivity) {
        // Sets the action text, then attaches a click handler built from the host activity and
        // this assem.
        agreementText?.setText(2131834569)
        agreementText?.let { ViewUtils.setOnClick(HostClickHandler(activity, this), it) }
    }

    private fun initViews() {
        // With no host activity, the whole setup is skipped, and the nav bar, agreement text and
        // content field are left as inflated.
        val activity = FragmentUtils.activityOf(this) ?: return
        observeEffectChanges()
        observeStatus()
        setupActionText(activity)
        initAgreementText()
        initNavBar()
        initContentField(activity)
    }

    private fun subscribeViewModel() {
        val viewModel = vm
        // The four edit fields share one EditInfoObserver, and the subscription config follows the
        // view model's usedInReusedScene flag.
        selectSubscribe(
            viewModel,
            EditState::effectName,
            EditState::effectDesc,
            EditState::editImage1,
            EditState::editImage2,
            SubscribeHelper.configOf(viewModel.usedInReusedScene),
            null,
            EditInfoObserver(this)
        )
        // Each of these state fields is forwarded to the host activity through the notify methods
        // below.
        subscribeState(vm, EditState::publishedEffectName) { notifyEffectName(it) }
        subscribeState(vm, EditState::draftName) { notifyDraftName(it) }
        subscribeState(vm, EditState::effectDoneInitState) { notifyEffectDone(it) }
        subscribeState(vm, EditState::publishResult) { onPublishResult(it) }
    }

    private fun observeEffectChanges() {
        // Applies the icon type from effectData again inside the lifecycle binding, in addition to
        // the direct call in initContentField.
        LifecycleBinder.bind(this) {
            contentBar?.setIconViewByCategoryType(effectData.iconViewType)
        }
    }

    private fun initContentField(activity: HostActivity) {
        contentBar?.setIconViewByCategoryType(effectData.iconViewType)
        (ViewUtils.inflate(R.layout.g28,
            ViewUtils.inflaterOf(activity), null) as? AssemHeaderView)?.apply {

            // A null effect or a null name gives an empty field; otherwise the name goes through
            // StringUtils.truncate with the 25-character limit.
            setText(
                effectData.effect?.name?.let {
                    StringUtils.truncate(maxNameLength, it)
                } ?: ""
            )
            // Keeps the field to one line with no counter; the inner h5f view is aligned to the
            // start of its layout direction.
            editText.setLines(1)
            setMaxLines(1)
            disableCounter()
            setSingleLine(true)
            setHint(ResourceStrings.getString(2131834318))
            findViewById<View>(R.id.h5f)?.apply {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            // Text edits come back through ContentFieldListener; the header is then installed as
            // the content bar's field.
            setTextChangeListener(ContentFieldListener(this@EffectEditV2Assem))
            contentBar?.setContentFieldView(this)
            contentBar?.setTitleText(ResourceStrings.getString(2131834580))
        }
        // A publish label whose enabled flag follows EditState.publishEnabled for as long as the
        // subscription lives.
        TuxTextView(activity).apply {
            text = ResourceStrings.getString(2131821230)
            setTextColorRes(R.attr.a0f)
        }.also { publishText ->
            subscribeState(vm, EditState::publishEnabled) { enabled ->
                publishText.isEnabled = enabled
            }
        }
    }

    private fun observeStatus() {
        LifecycleBinder.bind(this) {
            progressDialog.dismiss()
        }
    }

    private fun submitEffect() {
        // Runs only for modes other than EDIT; in EDIT mode nothing is published when the view is
        // created.
        if (effectData.mode == EditMode.EDIT) return
        val viewModel = vm
        val editImage = (viewModel.getState() as EditState).editImage
        val state = viewModel.getState() as EditState
        // The AIGC flag is true only when the effect is AIGC and the one-icon setting is on, which
        // defaults to true.
        val isAigc = if (viewModel.effectData.isAIGCEffect) {
            SettingsManager.LIZLLL().LIZ("ame_aigc_effect_one_icon", true)
        } else {
            false
        }
        val draftData = viewModel.effectData.draftInfo?.let { EffectDraftUtils.serialize(it) }
        val effectName = state.effectName
        val publishData = viewModel.effectData.publishData
        val enterFrom = viewModel.effectData.enterFrom
        val hintKey = state.hint?.hintKey
        // The draft id falls back to an empty string when there is no draft.
        val draftId = viewModel.effectData.draftInfo?.draftId ?: ""
        val imgCreatorData = editImage?.effectImgCreatorData
        val effectDesc = state.effectDesc
        val extraInfo = state.extraInfo
        val imageState = viewModel.getState() as EditState
        // Images are added male slot first, female second, each with its URL replaced by a file
        // Uri of the path that resolveImagePath picks, so the list holds zero, one or two entries.
        val images = ArrayList<EditImage>()
        val image1 = imageState.editImage1?.value as EditImage?
        val image2 = imageState.editImage2?.value as EditImage?
        if (image1 != null) {
            images.add(image1.copy(url = Uri.fromFile(LocalFile(viewModel.resolveImagePath(image1)))))
        }
        if (image2 != null) {
            images.add(image2.copy(url = Uri.fromFile(LocalFile(viewModel.resolveImagePath(image2)))))
        }
        val workflowTaskId = AigcInfoParser.parseTaskId(viewModel.effectData.draftInfo?.aigcInfo?.workflowTaskId)
        val aigeExtrasJson = AigcInfoParser.parseExtras(viewModel.effectData.draftInfo?.aigcInfo?.aigeExtrasJson)
        val submitParams = EffectSubmitParams(
            isAigc,
            draftData,
            "",
            effectName,
            enterFrom,
            hintKey,
            draftId,
            publishData,
            imgCreatorData,
            effectDesc,
            extraInfo,
            images,
            workflowTaskId,
            aigeExtrasJson
        )
        // Publishing runs in the view model's scope rather than a view scope; a null publisher
        // makes this a no-op.
        CoroutineLauncher.launch(viewModel.assemVMScope) {
            viewModel.publisher?.publish(submitParams)
        }
    }

    private fun initAgreementText() {
        // Skipped when there is no context or no p9k view; LinkMovementMethod lets the link spans
        // in the built text respond to taps.
        context?.let { context ->
            rootView?.findViewById<TextView>(R.id.p9k)?.let {
                it.text = AgreementTextBuilder.build(context)
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Each notify method does nothing when the activity is absent or does not implement
     * EffectEditHost.
     */
    fun notifyEffectName(name: String) {
        (FragmentUtils.activityOf(this) as? EffectEditHost)
            ?.postEffectName(name)
    }

    fun notifyDraftName(name: String) {
        (FragmentUtils.activityOf(this) as? EffectEditHost)
            ?.postDraftInfoName(name)
    }

    fun notifyEffectDone(state: EffectDoneInitState) {
        (FragmentUtils.activityOf(this) as? EffectEditHost)
            ?.postEffectDoneInitState(state)
    }

    // Shows the message that belongs to the upload error code.
    fun showErrorDialog(errorInfo: EffectErrorInfo, fragment: Fragment) {
        // Codes 1408, 1411, 1412 and 1413 each map to their own message; any other code, for
        // example 1500, gets the fallback message.
        val messageRes = when (errorInfo.code) {
            1408 -> 2131834556
            1411 -> 2131821236
            1412 -> 2131821235
            1413 -> 2131821234
            else -> 2131822234
        }
        val toast = ToastBuilder(fragment)
        toast.setMessage(messageRes)
        toast.show()
    }

    fun onPublishResult(result: PublishResult) {}

    companion object
}
