/*
 * Builds a post-composition screen from a PostConfigModel read out of the fragment arguments: a
 * themed layout with a hashtag-aware text input, a cover image, a horizontal tag list and a
 * privacy row, plus a navigation bar. LiveQuickPostViewModel holds privacy and tag state; the
 * fragment subscribes to both, copies privacy into its own field and redraws the privacy row.
 * Publish, privacy choice, close and sheet actions leave through callback fields that the host
 * sets. Enter and close events are logged in onCreate and onDestroy with the config's report
 * parameters, and the screen closes itself when a room-end event arrives.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BaseBuildConfig
import app.ui.BooleanUtils
import app.ui.FeedbackAction
import app.ui.FragmentNavigator
import app.ui.HashTagEditText
import app.ui.ImageLoader
import app.ui.LiveEventLogger
import app.ui.NavAction
import app.ui.NavBarConfig
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PowerListView
import app.ui.PrivacyLevel
import app.ui.PublishListener
import app.ui.QuickPostAddHashTagListener
import app.ui.QuickPostHashTagListener
import app.ui.ResourceUtils
import app.ui.RichText
import app.ui.RoomDataKey
import app.ui.StringResolver
import app.ui.ThemedContext
import app.ui.TuxIconParams
import app.ui.VMArgumentsAcceptor
import app.ui.ViewLayoutHelper
import app.ui.ViewUtils

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.GeneralHighlightRoomEndEvent
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.ui.LivePostTagCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostState
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import alrelin.api.anchor.HashTag

class LiveQuickPostFragment : BaseFragment(), NavBarProvider {
    /**
     * Holds the config after the first successful argument read, so later reads skip deserialising
     * the Serializable again.
     */
    @JvmField
    var cachedPostConfig: PostConfigModel? = null

    /**
     * Called by the publish button with the current config and isCancel set to false.
     */
    @JvmField
    var onConfigChanged: ((config: PostConfigModel?, isCancel: Boolean) -> Unit)? = null

    /**
     * Called by the privacy row with the privacy level the fragment currently shows, which is kept
     * in sync with the view model's privacy state.
     */
    @JvmField
    var onPrivacySelected: ((privacy: Int) -> Unit)? = null

    /**
     * Called by every navigation bar action and by a GeneralHighlightRoomEndEvent; when it is null
     * those actions do nothing.
     */
    @JvmField
    var onClose: (() -> Unit)? = null

    /**
     * When set, it receives sheet actions in place of the default FragmentNavigator navigation.
     */
    @JvmField
    var sheetActionListener: ((action: FeedbackAction) -> Unit)? = null

    /**
     * A value of 1 switches the title, installs a PublishListener on the view model, re-anchors
     * the input and shows the cover card loaded from the view model; any other value shows the
     * publish image instead.
     */
    @JvmField
    var mode: Int = 0

    /**
     * Set to true to suppress the close-page event logged in onDestroy.
     */
    @JvmField
    var skipCloseReport: Boolean = false

    /**
     * Chooses how postConfig is read: negative values use lazyPostConfig, others use the
     * cachedPostConfig path.
     */
    @JvmField
    val configSourceFlag: Int = BaseBuildConfig.VALUE

    // Only used when the config source flag is negative
    @JvmField
    val lazyPostConfig: Lazy<PostConfigModel?>? = if (configSourceFlag < 0) lazy {
        arguments?.getSerializable("post_config_model") as? PostConfigModel
    } else null

    /**
     * The view model key is the class name, and the state selector returns the whole
     * LiveQuickPostState unchanged.
     */
    val vm: LiveQuickPostViewModel by run {
        val vmClass = LiveQuickPostViewModel::class
        AssemVMLazy(
            AssemVMFactory.viewModelClassOf(this, vmClass),
            { vmClass.java.name },
            VMArgumentsAcceptor(),
            AssemVMFactory.ownerProducer(this),
            AssemVMFactory.lifecycleProducer(this),
            { this },
            { state: LiveQuickPostState -> state }
        )
    }

    /**
     * Starts as PUBLIC and is then overwritten by each privacy emitted from the view model.
     */
    @JvmField
    var privacyLevel: Int = PrivacyLevel.PUBLIC.value

    /**
     * Updated by the TextWatcher after each edit; empty until the user or a later call changes the
     * input.
     */
    @JvmField
    var currentText: String = ""

    /**
     * Each view lookup runs once, on first access, and Kotlin's lazy keeps the result, including
     * null, so these must not be read before onCreateView returns a view.
     */
    val tagInput: HashTagEditText? by lazy { view?.findViewById<HashTagEditText>(R.id.post_input) }
    val imageView: SmartImageView? by lazy { view?.findViewById<SmartImageView>(R.id.post_cover) }
    val cardView: CardView? by lazy { view?.findViewById<CardView>(R.id.post_cover_card) }
    val previewView: ImageView? by lazy { view?.findViewById<ImageView>(R.id.post_preview) }
    val privacyIconView: TuxIconView? by lazy { view?.findViewById<TuxIconView>(R.id.privacy_icon) }
    val privacyTextView: TextView? by lazy { view?.findViewById<TextView>(R.id.privacy_text) }
    val clickView: View? by lazy { view?.findViewById<View>(R.id.privacy_layout) }
    val bottomView: View? by lazy { view?.findViewById<View>(R.id.publish_button) }
    val listView: PowerListView? by lazy { view?.findViewById<PowerListView>(R.id.post_tag_list) }

    /**
     * Returns null when the arguments lack a PostConfigModel under that key.
     */
    val postConfig: PostConfigModel?
        get() {
            if (configSourceFlag < 0) return lazyPostConfig?.value
            var cached = cachedPostConfig
            // Only a non-null result is cached, so a missing argument is looked up again on every
            // access.
            if (cached == null) {
                cached = arguments?.getSerializable("post_config_model") as? PostConfigModel
                cachedPostConfig = cached
            }
            return cached
        }

    /**
     * Wraps each tag string from the input in a new HashTag, keeping order; with no input view the
     * result is an empty list.
     */
    fun getHashTags(): List<HashTag> {
        val tagSpan: List<String> = tagInput?.getTagSpan() ?: ArrayList()
        val list = ArrayList<HashTag>()
        for (text in tagSpan) {
            val tag = HashTag()
            tag.text = text
            list.add(tag)
        }
        return list
    }

    fun onSheetAction(action: FeedbackAction) {
        // invoke returns Unit when the listener exists, so the elvis branch navigates only when
        // the listener is null.
        sheetActionListener?.invoke(action) ?: FragmentNavigator.navigate(this, action)
    }

    override fun getNavBarConfig(): NavBarConfig {
        // The title string resource depends only on whether mode equals 1.
        val titleText = getString(if (mode == 1) 2131854166 else 2131857646)
        val config = NavBarConfig()
        val navTitle = NavTitle()
        navTitle.text = titleText
        config.title = navTitle
        config.showDivider = false
        // Forced dark mode resolves the background colour through the same R.style.y1 theme that
        // onCreateView inflates with; otherwise the fragment context is used, and a missing
        // context or colour gives 0.
        if (BooleanUtils.isTrue(postConfig?.forceDarkMode)) {
            val color = AttrResolver.resolveColor(R.attr.a0b, ThemedContext(context, R.style.y1))
            config.setBackgroundColor(color ?: 0)
        } else {
            val ctx = context
            val color = if (ctx != null) AttrResolver.resolveColor(R.attr.a0b, ctx) ?: 0 else 0
            config.setBackgroundColor(color)
        }
        // Three layouts: showBackPress with backPressRound gives a start chevron built by an icon
        // factory, showBackPress alone gives a start chevron set by resource, and otherwise an end
        // close icon; all three call onClose.
        if (BooleanUtils.isTrue(postConfig?.showBackPress)) {
            if (BooleanUtils.isTrue(postConfig?.backPressRound)) {
                val backAction = NavIconAction()
                backAction.applyDefaults()
                backAction.iconFactory = {
                    TuxIconParams().apply { iconRes = R.raw.icon_chevron_left_offset_ltr }
                }
                backAction.contentDescription = getString(2131823504)
                backAction.setOnClick { onClose?.invoke() }
                config.setStartActions(arrayOf<NavAction>(backAction))
                return config
            }
            val backAction = NavIconAction()
            backAction.applyDefaults()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            backAction.contentDescription = getString(2131823504)
            backAction.setOnClick { onClose?.invoke() }
            config.setStartActions(arrayOf<NavAction>(backAction))
            return config
        }
        val closeAction = NavIconAction()
        closeAction.applyDefaults()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.contentDescription = getString(2131823507)
        closeAction.setOnClick { onClose?.invoke() }
        config.setEndActions(arrayOf<NavAction>(closeAction))
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adjust-resize lets the window shrink for the soft keyboard so the input and publish
        // button stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        postConfig?.reportParams?.let { reportParams ->
            LiveEventLogger.log("livesdk_anchor_enter_video_post_page", reportParams)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The theme is chosen here, before inflation, so every view in the layout picks up the
        // forced-dark or default styling through the cloned inflater.
        val theme = if (BooleanUtils.isTrue(postConfig?.forceDarkMode)) R.style.y1 else R.style.my
        val view: View? = ViewUtils.inflate(inflater.cloneInContext(ThemedContext(context, theme)), R.layout.di3, container, false)
        // Any failure while registering owners is swallowed by runCatching, so the view is still
        // returned.
        runCatching {
            if (view != null) {
                // Registering these owners on the root view lets descendants look up the view
                // lifecycle, view model store and saved-state owner through the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The close event is logged at most once, when the fragment is destroyed, and only if
        // skipCloseReport is false.
        if (!skipCloseReport) {
            postConfig?.reportParams?.let { reportParams ->
                LiveEventLogger.log("livesdk_anchor_close_video_post_page", reportParams)
            }
        }
    }

    override fun onDestroyView() {
        // Clears the cover bitmap set in mode 1 before the view is torn down, so the ImageView no
        // longer holds it.
        previewView?.setImageBitmap(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mode == 1) {
            vm.listener = PublishListener(postConfig, this, activity)
            val currentUser = UserService.getInstance().user().currentUser
            val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
            if (room == null || room.ownerUserId != UserService.getInstance().user().currentUserId) {
                currentUser.userAttr
            }
        }
        // Each privacy emission updates both the field read by the privacy row click and the row's
        // icon and text.
        vm.selectSubscribe(LiveQuickPostState::privacy, lifecycleOwner = this) { privacy ->
            privacyLevel = privacy
            updatePrivacy(privacy)
        }
        vm.selectSubscribe(LiveQuickPostState::tags, lifecycleOwner = this) { tags ->
            listView?.setItems(tags)
        }
        DataChannelGlobal.observeEvent(this, this, GeneralHighlightRoomEndEvent::class.java) {
            onClose?.invoke()
        }

        // The default text is set before the TextWatcher is attached, so this setText does not
        // update currentText.
        postConfig?.publishParams?.defaultText?.let { text ->
            tagInput?.setText(text)
        }
        tagInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                currentText = s?.toString() ?: ""
            }
        })
        // Returning false leaves every touch to the input's own handling.
        tagInput?.setOnTouchListener { _, _ ->
            false
        }
        // The hashtag listeners are attached only when the config lists at least one challenge.
        postConfig?.publishParams?.challenges?.forEach { _ ->
            tagInput?.let {
                it.setHashTagListener(QuickPostHashTagListener(this))
                it.setAddHashTagListener(QuickPostAddHashTagListener(this, it))
            }
        }

        // Draws the row from the field's current value straight away, without waiting for the view
        // model's first privacy emission.
        updatePrivacy(privacyLevel)

        clickView?.let {
            ViewUtils.setDebouncedClickListener({ onPrivacySelected?.invoke(privacyLevel) }, it)
        }

        if (mode == 1) {
            val layoutParams = tagInput?.layoutParams
            // The START_OF rule is replaced only when the input sits in a RelativeLayout; the
            // layout is reset before the changed params are applied.
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.removeRule(RelativeLayout.START_OF)
                layoutParams.addRule(RelativeLayout.START_OF, R.id.ntp)
                tagInput?.let {
                    ViewLayoutHelper.resetLayout(it)
                    it.layoutParams = layoutParams
                }
            }

            cardView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            imageView?.let { ViewUtils.changeVisibility(View.GONE, it) }

            val viewModel = vm
            val onCoverLoaded: (Bitmap?) -> Unit = { previewView?.setImageBitmap(it) }
            // The cover loads in the view model's scope and the bitmap is set on the main
            // dispatcher; a null result clears the preview.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                onCoverLoaded(viewModel.loadCover())
            }
        } else {
            cardView?.let { ViewUtils.setVisibility(it, View.GONE) }
            imageView?.let { ViewUtils.changeVisibility(View.VISIBLE, it) }
            // Without a publishImage in the config, the image view stays visible but empty.
            postConfig?.publishImage?.let { publishImage ->
                val request = ImageLoader.load(publishImage)
                request.into(imageView)
                ViewUtils.display(request)
            }
        }
        listView?.setOrientation(0)
        listView?.registerCells(LivePostTagCell::class.java)
        // Each challenge from the config is added to the input as a hashtag, after the tag list
        // cells are registered.
        postConfig?.publishParams?.challenges?.forEach {
            tagInput?.addHashTag(true, it)
        }

        postConfig?.publishParams?.userTags?.forEach {
            tagInput?.addUserTag(it.userId)
        }

        bottomView?.let {
            // The config passed here is the one read at click time through postConfig.
            ViewUtils.setDebouncedClickListener({ onConfigChanged?.invoke(postConfig, false) }, it)
        }
    }

    /**
     * PUBLIC uses the plain text and the R.attr.a2a icon colour; any other level uses the
     * highlighted text and the R.attr.a0r colour, for example FRIENDS shows the person-arrow icon
     * with its label highlighted.
     */
    fun updatePrivacy(level: Int) {
        if (level == PrivacyLevel.PUBLIC.value) {
            setPrivacyText(getPrivacyLabel(level), false)
            setPrivacyIcon(getPrivacyIconRes(level), false)
            return
        }
        setPrivacyText(getPrivacyLabel(level), true)
        setPrivacyIcon(getPrivacyIconRes(level), true)
    }

    fun setPrivacyIcon(privacyIcon: Int, isPrimary: Boolean) {
        // The colour is given as a theme attribute, so TuxIconView resolves it against its own
        // theme.
        val color = if (isPrimary) {
            R.attr.a0r
        } else {
            R.attr.a2a
        }
        val params = TuxIconParams()
        params.iconRes = privacyIcon
        params.iconColorAttrRes = color
        privacyIconView?.setTuxIcon(params)
    }

    fun setPrivacyText(privacyLabel: String, isPrimary: Boolean) {
        // The highlighted form wraps the label in RichText and spans the whole string, for example
        // 0 to 7 for a seven-character label, with the R.attr.a0r colour.
        if (isPrimary) {
            val primaryText = RichText(privacyLabel)
            primaryText.setFontStyle(42)
            val span = ForegroundColorSpan(ResourceUtils.getAttrColor(R.attr.a0r, context))
            val length = privacyLabel.length
            try {
                primaryText.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
                // a failed span only loses the highlight color
            }
            privacyTextView?.text = primaryText
        } else {
            // The plain form sets the raw string with no font style or colour span.
            privacyTextView?.text = privacyLabel
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LCc8OzElJD8/HELIOSZiklPyohLTUgMGEiPSwvIj88OzFiBSYlLRQ5ICw4GCo/PQkhKSIhLCEn"

        @JvmStatic
        fun getPrivacyIconRes(privacy: Int): Int {
            // FRIENDS and ONLY_YOU get their own icons; PUBLIC and any unrecognised value get the
            // earth icon.
            if (privacy != PrivacyLevel.PUBLIC.value) {
                if (privacy == PrivacyLevel.FRIENDS.value) {
                    return R.raw.icon_person_arrow_left
                }
                if (privacy == PrivacyLevel.ONLY_YOU.value) {
                    return R.raw.icon_lock_small
                }
            }
            return R.raw.icon_earth_w
        }

        @JvmStatic
        fun getPrivacyLabel(privacy: Int): String {
            // Any value other than FRIENDS or ONLY_YOU, including unrecognised ones, gets the same
            // label as PUBLIC.
            if (privacy == PrivacyLevel.PUBLIC.value) {
                return StringResolver.getString(2131846289)
            }
            if (privacy == PrivacyLevel.FRIENDS.value) {
                return StringResolver.getString(2131846291)
            }
            if (privacy == PrivacyLevel.ONLY_YOU.value) {
                return StringResolver.getString(2131846292)
            }
            return StringResolver.getString(2131846289)
        }
    }
}
