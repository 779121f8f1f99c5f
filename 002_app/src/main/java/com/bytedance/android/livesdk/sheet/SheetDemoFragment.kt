/*
 * Builds a demo bottom sheet whose header, footer, height and theme come from its Fragment
 * arguments, and whose own content is a panel of switches, tab groups and text inputs for choosing
 * those settings. onCreate reads the arguments into fields and decides from tab_items whether the
 * sheet has tabs. createContentView picks one of two layouts from that flag, and onViewCreated
 * wires the controls only when there are no tabs. buildArguments reads the current controls back
 * into a Bundle using the keys that onCreate and buildSheetConfig read, and buildSheetOptions
 * reads the height, fullscreen and floating-header controls. Each view is found lazily through
 * getView() and kept in a field until onDestroyView clears it, so these methods need a live view.
 */
package com.bytedance.android.livesdk.sheet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.text.b0
import online.lihon.tiktok.R
import app.ui.ActionButton3
import shared.ActionGroup
import shared.ActionGroupBuilder
import shared.ActionSheetBuilder
import shared.ActionSheetEntry
import shared.BackOptionListener
import shared.BookmarkOptionListener
import shared.ButtonClickListener
import shared.ClearIconTextWatcher
import shared.CloseOptionListener
import app.ui.DialogCancelBuilder
import app.ui.DialogStyleBuilder
import shared.EndTextClickListener
import shared.FeatureToggles2
import shared.HeaderFunctionType
import shared.HeaderFunctionTypes
import shared.HeaderIconButton
import shared.HeaderTextButton
import shared.HeaderTextStyle
import shared.HeartOptionListener
import shared.HousePlayOptionListener
import shared.LearnMoreClickListener
import app.ui.ListUtils
import shared.LiveOptionListener
import app.ui.LiveSettings5
import shared.MagnifyingGlassOptionListener
import shared.MiscOptionListener
import shared.NotInterestedClickListener
import shared.PaperplaneOptionListener
import app.ui.PlaybookButtonHolder
import shared.ProxyInvoker
import shared.ProxyMethod
import shared.RangeUtils
import shared.ResourceUtils
import app.ui.SheetConfig4
import shared.SheetFooter
import shared.SheetTab
import shared.SpanFontHelper
import shared.StarRingOptionListener
import shared.StartTextClickListener
import app.ui.SwitchView2
import shared.TabGroupLayout
import app.ui.ThemeHelper
import shared.TurnOnClickListener
import shared.ViewUtils
import app.ui.VoiceChatDialogDrawableAlt
import app.ui.VoiceChatDialogStyleAlt
import Y.ACListenerS109S0200000_28_I1
import Y.ACListenerS155S0100000_28_I1
import Y.ACListenerS34S0210000_28_I1
import Y.ACListenerS72S1100000_28_I1
import Y.ACListenerS74S0300000_28_I1

open class SheetDemoFragment : LiveSheetFragment() {
    /**
     * Cached view lookups: each is filled by findViewById on first use while getView() is
     * non-null, stays null when no view exists, and is reset by clearFromXmlViewCache.
     */
    @JvmField var styleTabGroup: TabGroupLayout? = null
    @JvmField var bottomStyleTabGroup: TabGroupLayout? = null
    @JvmField var headerTypeTabGroup: TabGroupLayout? = null
    @JvmField var titleInput: LiveEditText? = null
    @JvmField var titleClearIcon: LiveIconView? = null
    @JvmField var endTextContainer: LinearLayout? = null
    @JvmField var iconTabGroup: TabGroupLayout? = null
    @JvmField var subtitleInput: LiveEditText? = null
    @JvmField var subtitleClearIcon: LiveIconView? = null
    @JvmField var noteInput: LiveEditText? = null
    @JvmField var noteClearIcon: LiveIconView? = null
    @JvmField var mainTabGroup: TabGroupLayout? = null
    @JvmField var extraInput: LiveEditText? = null
    @JvmField var extraClearIcon: LiveIconView? = null
    @JvmField var extraTabGroup: TabGroupLayout? = null
    @JvmField var draftInput: LiveEditText? = null
    @JvmField var draftClearIcon: LiveIconView? = null
    @JvmField var draftButton: ActionButton3? = null
    @JvmField var searchInput: LiveEditText? = null
    @JvmField var searchClearIcon: LiveIconView? = null
    @JvmField var showButton: ActionButton3? = null
    @JvmField var showDialogButton: ActionButton3? = null
    @JvmField var noteSubmitButton: ActionButton3? = null
    @JvmField var noteOptionButton: ActionButton3? = null
    @JvmField var notePrimaryButton: ActionButton3? = null
    @JvmField var noteSecondaryButton: ActionButton3? = null
    @JvmField var searchButton: ActionButton3? = null
    @JvmField var searchAltButton: ActionButton3? = null
    @JvmField var startTextInput: LiveEditText? = null
    @JvmField var startTextClearIcon: LiveIconView? = null
    @JvmField var optionLayout: LinearLayout? = null
    @JvmField var startIconTabGroup: TabGroupLayout? = null
    @JvmField var startIconButton: ActionButton3? = null
    @JvmField var startIconContainer: LinearLayout? = null
    @JvmField var endTextInput: LiveEditText? = null
    @JvmField var endTextClearIcon: LiveIconView? = null
    @JvmField var secondaryLayout: LinearLayout? = null
    @JvmField var footerTabGroup: TabGroupLayout? = null
    @JvmField var endIconButton: ActionButton3? = null
    @JvmField var endIconContainer: LinearLayout? = null
    @JvmField var startIconInput: LiveEditText? = null
    @JvmField var startIconClearIcon: LiveIconView? = null
    @JvmField var tabButton: ActionButton3? = null
    @JvmField var tabGroupButton: ActionButton3? = null
    @JvmField var titleContainer: LinearLayout? = null
    @JvmField var subtitleContainer: LinearLayout? = null
    @JvmField var fullscreenSwitch: SwitchView2? = null
    @JvmField var headerFloatingSwitch: SwitchView2? = null
    @JvmField var backIconSwitch: SwitchView2? = null
    @JvmField var closeIconSwitch: SwitchView2? = null
    @JvmField var darkThemeSwitch: SwitchView2? = null
    @JvmField var keyboardFooterSwitch: SwitchView2? = null
    @JvmField var separatorSwitch: SwitchView2? = null
    /**
     * Set in onCreate from dark_theme; getThemeOverlay and isLight both derive from it, so theme
     * overlay and lightness agree.
     */
    @JvmField var darkTheme: Boolean = false
    /**
     * Set in onCreate from bottom_function_visible_when_keyboard_show; getSheetStyle returns 0
     * when it is true and 1 when it is false.
     */
    @JvmField var footerVisibleWithKeyboard: Boolean = false
    /**
     * True only when the arguments carry a non-empty tab_items list; it picks the layout in
     * createContentView and gates the control wiring in onViewCreated.
     */
    @JvmField var hasTabs: Boolean = false
    /**
     * -1 configures no footer content; 0 and 1 select the two footer presets in buildFooter.
     */
    @JvmField var bottomFunctionStyle: Int = -1
    /**
     * These three lists are written into the bundle by buildArguments under tab_items,
     * start_icon_items and end_icon_items, and whether each is empty drives the matching
     * update*Visibility method.
     */
    @JvmField val tabItems = ArrayList<TextIconItem>()
    @JvmField val startIconItems = ArrayList<TextIconItem>()
    @JvmField val endIconItems = ArrayList<TextIconItem>()

    /**
     * Captures the control panel's state as arguments for a sheet. Each key is read back by
     * onCreate (theme, footer style, keyboard flag) or buildSheetConfig (title, subtitle, texts,
     * icon and tab lists, separator). Without a live view the switch lookup stays null and the
     * first cast fails.
     */
    fun buildArguments(): Bundle {
        val bundle = Bundle()
        // views are looked up once and cached until the view is destroyed
        if (backIconSwitch == null) backIconSwitch = getView()?.findViewById(R.id.wcx)
        bundle.putBoolean("show_back_icon", (backIconSwitch as CompoundButton).isChecked)
        if (closeIconSwitch == null) closeIconSwitch = getView()?.findViewById(R.id.wd4)
        bundle.putBoolean("show_close_icon", (closeIconSwitch as CompoundButton).isChecked)
        if (darkThemeSwitch == null) darkThemeSwitch = getView()?.findViewById(R.id.frj)
        bundle.putBoolean("dark_theme", (darkThemeSwitch as CompoundButton).isChecked)
        if (bottomStyleTabGroup == null) bottomStyleTabGroup = getView()?.findViewById(R.id.cjp)
        val bottomTag = bottomStyleTabGroup!!.tag
        // The selected child's id is held in the group's tag: tag cjn gives style 0, cjo gives 1,
        // and anything else, including no selection, gives -1, the same default onCreate uses when
        // the key is missing.
        bundle.putInt("bottom_function_style", if (bottomTag == R.id.cjn) 0 else if (bottomTag == R.id.cjo) 1 else -1)
        if (headerTypeTabGroup == null) headerTypeTabGroup = getView()?.findViewById(R.id.k21)
        val headerTag = headerTypeTabGroup!!.tag
        // k1z gives 1, k20 gives 2, anything else 0; buildSheetConfig uses the value as an index
        // into HeaderFunctionTypes.TYPES.
        bundle.putInt("header_function_type", if (headerTag == R.id.k1z) 1 else if (headerTag == R.id.k20) 2 else 0)
        if (keyboardFooterSwitch == null) keyboardFooterSwitch = getView()?.findViewById(R.id.wcy)
        bundle.putBoolean("bottom_function_visible_when_keyboard_show", (keyboardFooterSwitch as CompoundButton).isChecked)
        // Each text field's value comes back through ProxyInvoker.call and is turned into a String
        // with String.valueOf, so a null result would be stored as the text "null" rather than
        // left out.
        ViewUtils.putString("title", java.lang.String.valueOf(ProxyInvoker.call(getTitleInput(), ProxyMethod("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneV1WgoHIdC8eP3nJf9MRlp98fuT0GzocDgfmK1wOeSA==", null))), bundle)
        ViewUtils.putString("subtitle", java.lang.String.valueOf(ProxyInvoker.call(getSubtitleInput(), ProxyMethod("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneV1WgoHIdC8eP3nJf9MRlp98fuT0GzocDgfmK1wOeSA==", null))), bundle)
        // Written alongside the title and subtitle; if tab_items is non-empty, buildSheetConfig on
        // the receiving side drops that title and subtitle in favour of tabs.
        ViewUtils.putParcelableList(bundle, "tab_items", this.tabItems)
        ViewUtils.putString("start_text", java.lang.String.valueOf(ProxyInvoker.call(getStartTextInput(), ProxyMethod("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneV1WgoHIdC8eP3nJf9MRlp98fuT0GzocDgfmK1wOeSA==", null))), bundle)
        ViewUtils.putString("end_text", java.lang.String.valueOf(ProxyInvoker.call(getEndTextInput(), ProxyMethod("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneV1WgoHIdC8eP3nJf9MRlp98fuT0GzocDgfmK1wOeSA==", null))), bundle)
        ViewUtils.putParcelableList(bundle, "start_icon_items", this.startIconItems)
        ViewUtils.putParcelableList(bundle, "end_icon_items", this.endIconItems)
        if (separatorSwitch == null) separatorSwitch = getView()?.findViewById(R.id.vu_)
        // This key is camel case, unlike the others, and must stay spelled exactly as
        // buildSheetConfig reads it, or the separator flag reads as false there.
        bundle.putBoolean("showSeparator", (separatorSwitch as CompoundButton).isChecked)
        return bundle
    }

    /**
     * Same lazy lookup as the other getters: returns null while no view exists, and the found view
     * is reused until clearFromXmlViewCache runs.
     */
    fun getFooterTabGroup(): TabGroupLayout? {
        if (footerTabGroup == null) footerTabGroup = getView()?.findViewById(R.id.hij)
        return footerTabGroup
    }

    fun getEndTextInput(): LiveEditText? {
        if (endTextInput == null) endTextInput = getView()?.findViewById(R.id.hiu)
        return endTextInput
    }

    fun getStyleTabGroup(): TabGroupLayout? {
        if (styleTabGroup == null) styleTabGroup = getView()?.findViewById(R.id.k4b)
        return styleTabGroup
    }

    fun getSearchInput(): LiveEditText? {
        if (searchInput == null) searchInput = getView()?.findViewById(R.id.ogh)
        return searchInput
    }

    /**
     * Maps the height tab group and two switches onto fresh SheetOptions; anything not set here
     * keeps the defaults of SheetOptions itself.
     */
    fun buildSheetOptions(): SheetOptions {
        val options = SheetOptions()
        // The tag holds the selected child's id; k4a selects height mode 0, k4_ mode 1, and any
        // other tag leaves the height mode untouched.
        if (getStyleTabGroup()!!.tag != -1) {
            val tag: Any? = getStyleTabGroup()!!.tag
            if (tag == R.id.k4a) {
                options.setHeightMode(0, null)
            } else if (tag == R.id.k4_) {
                options.setHeightMode(1, null)
            }
        }
        if (fullscreenSwitch == null) fullscreenSwitch = getView()?.findViewById(R.id.j63)
        // isChecked is read through a cast to CompoundButton; if the lookup found nothing the cast
        // fails, so this method also needs the view.
        options.fullscreenEnabled = (fullscreenSwitch as CompoundButton).isChecked
        if (headerFloatingSwitch == null) headerFloatingSwitch = getView()?.findViewById(R.id.itx)
        options.isHeaderFloating = (headerFloatingSwitch as CompoundButton).isChecked
        return options
    }

    fun getDraftInput(): LiveEditText? {
        if (draftInput == null) draftInput = getView()?.findViewById(R.id.v4w)
        return draftInput
    }

    fun getNoteInput(): LiveEditText? {
        if (noteInput == null) noteInput = getView()?.findViewById(R.id.wx_)
        return noteInput
    }

    fun getStartIconTabGroup(): TabGroupLayout? {
        if (startIconTabGroup == null) startIconTabGroup = getView()?.findViewById(R.id.x3k)
        return startIconTabGroup
    }

    fun getStartTextInput(): LiveEditText? {
        if (startTextInput == null) startTextInput = getView()?.findViewById(R.id.x4h)
        return startTextInput
    }

    fun getSubtitleInput(): LiveEditText? {
        if (subtitleInput == null) subtitleInput = getView()?.findViewById(R.id.xru)
        return subtitleInput
    }

    fun getIconTabGroup(): TabGroupLayout? {
        if (iconTabGroup == null) iconTabGroup = getView()?.findViewById(R.id.y43)
        return iconTabGroup
    }

    fun getEndTextContainer(): LinearLayout? {
        if (endTextContainer == null) endTextContainer = getView()?.findViewById(R.id.y6i)
        return endTextContainer
    }

    fun getStartIconInput(): LiveEditText? {
        if (startIconInput == null) startIconInput = getView()?.findViewById(R.id.y6k)
        return startIconInput
    }

    fun getTitleInput(): LiveEditText? {
        if (titleInput == null) titleInput = getView()?.findViewById(R.id.z8s)
        return titleInput
    }

    /**
     * Returns 1 unless the footer should stay visible while the keyboard is up, in which case it
     * returns 0.
     */
    final override fun getSheetStyle(): Int {
        return if (!footerVisibleWithKeyboard) 1 else 0
    }

    /**
     * Open so a subclass can change whether onViewCreated wires the control panel; here it is the
     * inverse of hasTabs.
     */
    open fun hasNoTabs(): Boolean {
        return !this.hasTabs
    }

    /**
     * Shows the end icon container only while endIconItems is empty. With at least one item it
     * hides the container and empties the end text field, so the next buildArguments writes an
     * empty end_text and buildSheetConfig adds no end text button, since that text has length 0.
     */
    fun updateEndIconsVisibility() {
        if (endIconItems.isEmpty()) {
            if (endIconContainer == null) endIconContainer = getView()?.findViewById(R.id.hiv)
            ViewUtils.setLayoutVisibility(View.VISIBLE, endIconContainer)
            return
        }
        if (endIconContainer == null) endIconContainer = getView()?.findViewById(R.id.hiv)
        ViewUtils.setLayoutVisibility(View.GONE, endIconContainer)
        getEndTextInput()!!.setText(null)
    }

    /**
     * Same rule on the start side: an empty startIconItems shows startIconContainer; a non-empty
     * list hides it and clears the start text, which then yields no start text button.
     */
    fun updateStartIconsVisibility() {
        if (startIconItems.isEmpty()) {
            if (startIconContainer == null) startIconContainer = getView()?.findViewById(R.id.x4i)
            ViewUtils.setLayoutVisibility(View.VISIBLE, startIconContainer)
            return
        }
        if (startIconContainer == null) startIconContainer = getView()?.findViewById(R.id.x4i)
        ViewUtils.setLayoutVisibility(View.GONE, startIconContainer)
        getStartTextInput()!!.setText(null)
    }

    /**
     * Configures a local SheetFooter from bottomFunctionStyle: 0 builds a line of weighted text
     * with two buttons, 1 sets style 1 with two other buttons, and -1 or any other value leaves it
     * empty.
     */
    final override fun buildFooter(): SheetFooter? {
        val footer = SheetFooter()
        val style = this.bottomFunctionStyle
        if (style == 0) {
            val builder = SpannableStringBuilder()
            builder.append("By creating a Nimbus Promote you agree to Nimbus's ")
            // Each span covers only the text appended just before it, found by counting back from
            // the end; this first one covers the whole opening sentence at weight 400.
            SpanFontHelper.setFontWeight(builder, 0, builder.length, 33, 400)
            builder.append("Terms")
            // "Terms" is 5 characters, so length - 5 to length marks exactly that word, at weight
            // 500.
            SpanFontHelper.setFontWeight(builder, builder.length - 5, builder.length, 33, 500)
            builder.append(" and ")
            // " and " is also 5 characters counting both spaces, so the same offset fits it, back
            // at weight 400.
            SpanFontHelper.setFontWeight(builder, builder.length - 5, builder.length, 33, 400)
            builder.append("Advertising Terms of Service")
            // The last phrase is 28 characters; changing any of these literals means changing its
            // offset too, or the weight spills onto or misses neighbouring text.
            SpanFontHelper.setFontWeight(builder, builder.length - 28, builder.length, 33, 500)
            footer.content = builder
            footer.style = 0
            footer.setButtons(ListUtils.listOf(
                  PlaybookButtonHolder("Learn more", R.style.a88, LearnMoreClickListener.INSTANCE),
                  PlaybookButtonHolder("Turn on", R.style.a7h, TurnOnClickListener.INSTANCE)))
        } else if (style == 1) {
            // Style 1 sets no content text, only the style and its two buttons.
            footer.style = 1
            footer.setButtons(ListUtils.listOf(
                  PlaybookButtonHolder("Button", R.style.a7h, ButtonClickListener.INSTANCE),
                  PlaybookButtonHolder("Not interested", R.style.a7i, NotInterestedClickListener.INSTANCE)))
        }
        // returns the inherited footer data, not the footer configured above
        return this.adData
    }

    /**
     * Title and subtitle containers are shown only while tabItems is empty. With tabs both are
     * hidden and both inputs emptied, matching buildSheetConfig, which clears title and subtitle
     * whenever tabs are present.
     */
    fun updateTabsVisibility() {
        if (tabItems.isEmpty()) {
            if (titleContainer == null) titleContainer = getView()?.findViewById(R.id.z9g)
            ViewUtils.setLayoutVisibility(View.VISIBLE, titleContainer)
            if (subtitleContainer == null) subtitleContainer = getView()?.findViewById(R.id.xs1)
            ViewUtils.setLayoutVisibility(View.VISIBLE, subtitleContainer)
            return
        }
        if (titleContainer == null) titleContainer = getView()?.findViewById(R.id.z9g)
        ViewUtils.setLayoutVisibility(View.GONE, titleContainer)
        if (subtitleContainer == null) subtitleContainer = getView()?.findViewById(R.id.xs1)
        ViewUtils.setLayoutVisibility(View.GONE, subtitleContainer)
        getTitleInput()!!.setText(null)
        getSubtitleInput()!!.setText(null)
    }

    /**
     * hasTabs is set in onCreate, which runs before this, so the layout follows the tab_items
     * argument: cb2 with tabs, dcb without.
     */
    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        if (hasTabs) {
            return ViewUtils.inflate(inflater, R.layout.cb2, group, false)
        }
        return ViewUtils.inflate(inflater, R.layout.dcb, group, false)
    }

    /**
     * Builds the header configuration from the arguments only; with no arguments it returns an
     * untouched SheetConfig4. Order matters: title, subtitle, header type, separator, start text
     * and icons, end text and icons, then tabs last, so tabs override any title and subtitle set
     * before them.
     */
    final override fun buildSheetConfig(): SheetConfig4 {
        val arguments = getArguments()
        if (arguments != null) {
            val config = SheetConfig4()
            val title = arguments.getString("title")
            // The title is applied only when non-null and b0.LJJJJIZL returns false for it;
            // otherwise the config keeps its own title.
            if (title != null && !b0.LJJJJIZL(title)) {
                config.updateTitle(title)
            }
            val subtitle = arguments.getString("subtitle")
            // Setting a subtitle clears tabs and pager and sets defaultTabIndex to -1, so subtitle
            // and tabs exclude each other here; tabs added further down clear the subtitle in
            // turn.
            if (subtitle != null && !b0.LJJJJIZL(subtitle)) {
                config.subtitle = subtitle
                config.tabs = null
                config.viewPager = null
                config.defaultTabIndex = -1
            }
            val type = arguments.getInt("header_function_type")
            // The stored int goes through RangeUtils.coerceIn with bounds 0 and 2 before indexing
            // TYPES; buildArguments writes only 0, 1 or 2, and a missing key reads as 0.
            config.headerFunctionType = HeaderFunctionTypes.TYPES.get(RangeUtils.coerceIn(type, 0, 2)) as HeaderFunctionType?
            config.showSeparator = arguments.getBoolean("showSeparator")
            val startText = arguments.getString("start_text")
            // An empty string counts as absent: with start_text "" no button is set, which is what
            // follows after updateStartIconsVisibility clears the field.
            if (startText != null && startText.length > 0) {
                val button = HeaderTextButton()
                button.text = arguments.getString("start_text")
                button.style = HeaderTextStyle.PRIMARY
                button.clickListener = StartTextClickListener.INSTANCE
                config.startText = button
            }
            // Items without an icon id are skipped; for example, a list of a text-only item and a
            // chevron item yields a single back icon.
            val startIcons = arguments.getParcelableArrayList<TextIconItem>("start_icon_items")
            if (startIcons != null && !startIcons.isEmpty()) {
                val list = ArrayList<HeaderIconButton>()
                for (item in startIcons) {
                    val id = item.id
                    if (id != null) {
                        // The chevron id that showIconPicker offers as Back is replaced by the
                        // inherited createBackIcon() instead of a plain icon button.
                        if (id == R.raw.icon_chevron_left_offset_ltr) {
                            list.add(createBackIcon())
                            continue
                        }
                        // Any other icon id becomes a plain HeaderIconButton whose listener is
                        // built from the item.
                        list.add(HeaderIconButton(id, ACListenerS155S0100000_28_I1(item, 100)))
                    }
                }
                // If no item had an id the list is empty and startIcons is left as it was rather
                // than set to an empty list.
                if (!list.isEmpty()) {
                    config.startIcons = list
                }
            }
            val endText = arguments.getString("end_text")
            if (endText != null && endText.length > 0) {
                val button = HeaderTextButton()
                button.text = arguments.getString("end_text")
                button.style = HeaderTextStyle.PRIMARY
                button.clickListener = EndTextClickListener.INSTANCE
                config.endText = button
            }
            val endIcons = arguments.getParcelableArrayList<TextIconItem>("end_icon_items")
            if (endIcons != null && !endIcons.isEmpty()) {
                val list = ArrayList<HeaderIconButton>()
                for (item in endIcons) {
                    val id = item.id
                    if (id != null) {
                        // Likewise the x-mark id offered as Close becomes the inherited
                        // createCloseIcon(); other ids get a listener built from the item.
                        if (id == R.raw.icon_x_mark_small) {
                            list.add(createCloseIcon())
                            continue
                        }
                        list.add(HeaderIconButton(id, ACListenerS155S0100000_28_I1(item, 101)))
                    }
                }
                if (!list.isEmpty()) {
                    config.endIcons = list
                }
            }
            val root = getView()
            // The pager is found only when the view exists; before that it is null and the config
            // receives a null viewPager.
            val pager: ViewPager2? = if (root != null) root.findViewById(R.id.view_pager) else null
            val tabs = arguments.getParcelableArrayList<TextIconItem>("tab_items")
            if (tabs != null && !tabs.isEmpty()) {
                val list = ArrayList<SheetTab>()
                for (item in tabs) {
                    // is_lorem is read from this fragment's own arguments, not from the tab item,
                    // so all tabs built in one call use the same fragment class.
                    val tabArguments: BaseBundle? = getArguments()
                    var isLorem: Any? = null
                    if (tabArguments != null) {
                        try {
                            isLorem = tabArguments.get("is_lorem")
                        } catch (e: Exception) {
                            // an unreadable value leaves the flag unset
                        } catch (e: OutOfMemoryError) {
                            // an unreadable value leaves the flag unset
                        }
                    }
                    // Only a Boolean true selects SheetLoremFragment; a missing key, false or a
                    // non-Boolean value gives a plain SheetDemoFragment. No arguments are set on
                    // the new fragment here.
                    val fragment: SheetDemoFragment = if (isLorem == true) SheetLoremFragment() else SheetDemoFragment()
                    val text = item.text
                    // An item with text adds a text tab and an item with an icon id adds an icon
                    // tab, so an item carrying both adds two entries and one carrying neither adds
                    // none.
                    if (text != null) {
                        list.add(SheetTab(fragment, text))
                    }
                    val id = item.id
                    if (id != null) {
                        list.add(SheetTab(fragment, id))
                    }
                }
                // Non-empty tabs override the header: tab list and pager are set and title and
                // subtitle cleared, even if they were set above.
                config.tabs = list
                config.viewPager = pager
                config.title = null
                config.subtitle = null
            }
            return config
        }
        return SheetConfig4()
    }

    // drops the cached views
    open fun clearFromXmlViewCache() {
        // Every cached view field has to be nulled here: a field left set would keep pointing into
        // the destroyed hierarchy, and its lazy getter would return it instead of looking up the
        // new view.
        styleTabGroup = null
        bottomStyleTabGroup = null
        headerTypeTabGroup = null
        titleInput = null
        titleClearIcon = null
        endTextContainer = null
        iconTabGroup = null
        subtitleInput = null
        subtitleClearIcon = null
        noteInput = null
        noteClearIcon = null
        mainTabGroup = null
        extraInput = null
        extraClearIcon = null
        extraTabGroup = null
        draftInput = null
        draftClearIcon = null
        draftButton = null
        searchInput = null
        searchClearIcon = null
        showButton = null
        showDialogButton = null
        noteSubmitButton = null
        noteOptionButton = null
        notePrimaryButton = null
        noteSecondaryButton = null
        searchButton = null
        searchAltButton = null
        startTextInput = null
        startTextClearIcon = null
        optionLayout = null
        startIconTabGroup = null
        startIconButton = null
        startIconContainer = null
        endTextInput = null
        endTextClearIcon = null
        secondaryLayout = null
        footerTabGroup = null
        endIconButton = null
        endIconContainer = null
        startIconInput = null
        startIconClearIcon = null
        tabButton = null
        tabGroupButton = null
        titleContainer = null
        subtitleContainer = null
        fullscreenSwitch = null
        headerFloatingSwitch = null
        backIconSwitch = null
        closeIconSwitch = null
        darkThemeSwitch = null
        keyboardFooterSwitch = null
        separatorSwitch = null
    }

    /**
     * darkTheme selects the fixed dark overlay from ThemeHelper; otherwise the overlay comes from
     * LiveSettings5 for the given context.
     */
    final override fun getThemeOverlay(context: Context): Int {
        return if (this.darkTheme) ThemeHelper.INSTANCE.getDarkThemeOverlay() else LiveSettings5.getThemeOverlay(context)
    }

    final override fun isLight(context: Context): Boolean {
        return !this.darkTheme
    }

    /**
     * Runs before createContentView and onViewCreated, so the flags set here decide layout, footer
     * style, sheet style and theme for this instance.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments: BaseBundle? = getArguments()
        var noTabs = false
        if (arguments != null) {
            // read but not kept
            arguments.getBoolean("show_back_icon", true)
            arguments.getBoolean("show_close_icon", false)
            // Missing keys fall back to the light theme, footer style -1 and a footer hidden while
            // the keyboard shows.
            this.darkTheme = arguments.getBoolean("dark_theme", false)
            this.bottomFunctionStyle = arguments.getInt("bottom_function_style", -1)
            this.footerVisibleWithKeyboard = arguments.getBoolean("bottom_function_visible_when_keyboard_show", false)
        }
        val arguments1 = getArguments()
        val tabs = arguments1?.getParcelableArrayList<TextIconItem>("tab_items")
        // No arguments, a missing tab_items list or an empty one all count as no tabs; for
        // example, arguments holding only dark_theme give hasTabs false.
        if (arguments1 == null || tabs == null || tabs.isEmpty()) {
            noTabs = true
        }
        this.hasTabs = !noTabs
    }

    /**
     * Clears the cached views after the base class tears the view down, so a later view creation
     * looks up the new views instead of the old ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearFromXmlViewCache()
    }

    /**
     * Wires each control of the panel layout; every lookup relies on that layout being inflated,
     * which is why the block runs only when there are no tabs. The !! calls throw if an expected
     * id is missing from it.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (hasNoTabs()) {
            // The style group is single-select; the bottom style and header type groups are not,
            // and none of the three passes a callback.
            setupTabGroup(getStyleTabGroup()!!, true, null)
            if (bottomStyleTabGroup == null) bottomStyleTabGroup = getView()?.findViewById(R.id.cjp)
            setupTabGroup(bottomStyleTabGroup!!, false, null)
            if (headerTypeTabGroup == null) headerTypeTabGroup = getView()?.findViewById(R.id.k21)
            setupTabGroup(headerTypeTabGroup!!, false, null)
            val title = getTitleInput()
            if (titleClearIcon == null) titleClearIcon = getView()?.findViewById(R.id.z85)
            // Title, subtitle, start text and end text pass callbacks built from this fragment to
            // the clear-icon watcher; start icon, note, extra, draft and search pass null.
            bindClearableTextInput(title!!, titleClearIcon, AwS562S0100000_28_I1(this, 319))
            val subtitle = getSubtitleInput()
            if (subtitleClearIcon == null) subtitleClearIcon = getView()?.findViewById(R.id.xro)
            bindClearableTextInput(subtitle!!, subtitleClearIcon, AwS562S0100000_28_I1(this, 320))
            val startIcon = getStartIconInput()
            if (startIconClearIcon == null) startIconClearIcon = getView()?.findViewById(R.id.y6j)
            bindClearableTextInput(startIcon!!, startIconClearIcon, null)
            if (tabButton == null) tabButton = getView()?.findViewById(R.id.y6l)
            ViewUtils.bindButtonClick(tabButton, ACListenerS155S0100000_28_I1(this, 194))
            val iconGroup = getIconTabGroup()
            val iconDrawable = GradientDrawable()
            // Each icon group gets an empty GradientDrawable as a square divider, sized by
            // ResourceUtils.dp2px(4.0f) truncated to Int, so a result of 10.5 becomes 10.
            val iconSize = ResourceUtils.dp2px(4.0f).toInt()
            iconDrawable.setSize(iconSize, iconSize)
            iconGroup!!.setDividerDrawable(iconDrawable)
            if (tabGroupButton == null) tabGroupButton = getView()?.findViewById(R.id.y6h)
            ViewUtils.bindButtonClick(tabGroupButton, ACListenerS155S0100000_28_I1(this, 195))
            val startText = getStartTextInput()
            if (startTextClearIcon == null) startTextClearIcon = getView()?.findViewById(R.id.x4g)
            bindClearableTextInput(startText!!, startTextClearIcon, AwS562S0100000_28_I1(this, 616))
            val startIconGroup = getStartIconTabGroup()
            val startDrawable = GradientDrawable()
            val startSize = ResourceUtils.dp2px(4.0f).toInt()
            startDrawable.setSize(startSize, startSize)
            startIconGroup!!.setDividerDrawable(startDrawable)
            if (startIconButton == null) startIconButton = getView()?.findViewById(R.id.x3i)
            ViewUtils.bindButtonClick(startIconButton, ACListenerS155S0100000_28_I1(this, 193))
            val endText = getEndTextInput()
            if (endTextClearIcon == null) endTextClearIcon = getView()?.findViewById(R.id.hit)
            bindClearableTextInput(endText!!, endTextClearIcon, AwS562S0100000_28_I1(this, 615))
            val endIconGroup = getFooterTabGroup()
            val endDrawable = GradientDrawable()
            val endSize = ResourceUtils.dp2px(4.0f).toInt()
            endDrawable.setSize(endSize, endSize)
            endIconGroup!!.setDividerDrawable(endDrawable)
            if (endIconButton == null) endIconButton = getView()?.findViewById(R.id.hig)
            ViewUtils.bindButtonClick(endIconButton, ACListenerS155S0100000_28_I1(this, 192))
            val note = getNoteInput()
            if (noteClearIcon == null) noteClearIcon = getView()?.findViewById(R.id.wx9)
            bindClearableTextInput(note!!, noteClearIcon, null)
            if (mainTabGroup == null) mainTabGroup = getView()?.findViewById(R.id.wxa)
            // mainTabGroup and extraTabGroup are single-select and each gets a callback built from
            // this fragment.
            setupTabGroup(mainTabGroup!!, true, AwS562S0100000_28_I1(this, 321))
            if (extraInput == null) extraInput = getView()?.findViewById(R.id.wxf)
            val extra = extraInput
            if (extraClearIcon == null) extraClearIcon = getView()?.findViewById(R.id.wxe)
            bindClearableTextInput(extra!!, extraClearIcon, null)
            if (extraTabGroup == null) extraTabGroup = getView()?.findViewById(R.id.wxg)
            setupTabGroup(extraTabGroup!!, true, AwS562S0100000_28_I1(this, 322))
            val draft = getDraftInput()
            if (draftClearIcon == null) draftClearIcon = getView()?.findViewById(R.id.v4v)
            bindClearableTextInput(draft!!, draftClearIcon, null)
            // Prefills the draft input from FeatureToggles2.DRAFT_TEXT when it is non-null and
            // b0.LJJJJIZL returns false for it, then puts the cursor at its end; for a
            // 12-character value the selection is 12.
            val draftText = FeatureToggles2.DRAFT_TEXT.getValue()
            if (draftText != null && !b0.LJJJJIZL(draftText)) {
                getDraftInput()!!.setText(draftText)
                getDraftInput()!!.setSelection(draftText.length)
            }
            if (draftButton == null) draftButton = getView()?.findViewById(R.id.v4x)
            ViewUtils.bindButtonClick(draftButton, ACListenerS155S0100000_28_I1(this, 98))
            val search = getSearchInput()
            if (searchClearIcon == null) searchClearIcon = getView()?.findViewById(R.id.ogg)
            bindClearableTextInput(search!!, searchClearIcon, null)
            if (showButton == null) showButton = getView()?.findViewById(R.id.qnp)
            // The show and search buttons build their listeners from both the root view and this
            // fragment.
            ViewUtils.bindButtonClick(showButton, ACListenerS109S0200000_28_I1(view, this, 10))
            if (showDialogButton == null) showDialogButton = getView()?.findViewById(R.id.pte)
            ViewUtils.bindButtonClick(showDialogButton, ACListenerS109S0200000_28_I1(view, this, 11))
            // The note text is read once, here, through ProxyInvoker.call and String.valueOf; the
            // value handed to the submit listener is the text as it was when the view was created.
            var noteText = java.lang.String.valueOf(ProxyInvoker.call(getNoteInput(),
                  ProxyMethod("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04YneX16Ci2IELNmPnGy3sgbyr/V+whAfa9oIcgahbgmB2zPhdjZT/HdwRnlrXA21I+jRrRYbLT1oZg==",
                        null)))
            // When b0.LJJJJIZL returns true the text is replaced by the empty string before it is
            // handed on.
            if (b0.LJJJJIZL(noteText)) {
                noteText = ""
            }
            if (noteSubmitButton == null) noteSubmitButton = getView()?.findViewById(R.id.wxj)
            ViewUtils.bindButtonClick(noteSubmitButton, ACListenerS72S1100000_28_I1(this, noteText, 0))
            if (noteOptionButton == null) noteOptionButton = getView()?.findViewById(R.id.wxb)
            ViewUtils.bindButtonClick(noteOptionButton, ACListenerS155S0100000_28_I1(this, 99))
            if (notePrimaryButton == null) notePrimaryButton = getView()?.findViewById(R.id.wxi)
            ViewUtils.bindButtonClick(notePrimaryButton, ACListenerS155S0100000_28_I1(this, 102))
            if (noteSecondaryButton == null) noteSecondaryButton = getView()?.findViewById(R.id.wxh)
            ViewUtils.bindButtonClick(noteSecondaryButton, ACListenerS155S0100000_28_I1(this, 103))
            if (searchButton == null) searchButton = getView()?.findViewById(R.id.ogf)
            ViewUtils.bindButtonClick(searchButton, ACListenerS109S0200000_28_I1(view, this, 12))
            if (searchAltButton == null) searchAltButton = getView()?.findViewById(R.id.oge)
            ViewUtils.bindButtonClick(searchAltButton, ACListenerS109S0200000_28_I1(view, this, 13))
        }
    }

    /**
     * Offers ten fixed icons in an action sheet; each option's listener wraps the same callback,
     * which may be null. The Back and Close icons use the ids that buildSheetConfig turns into
     * createBackIcon() and createCloseIcon().
     */
    fun showIconPicker(function: ((Int, String) -> Unit)?) {
        val groupBuilder = ActionGroupBuilder()
        val back = VoiceChatDialogStyleAlt()
        // requireContext() throws if the fragment is not attached, so the picker can only be
        // opened while it is.
        back.setIcon(R.raw.icon_chevron_left_offset_ltr, requireContext())
        back.title = "Back"
        back.clickListener = BackOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(back))
        val close = VoiceChatDialogStyleAlt()
        close.setIcon(R.raw.icon_x_mark_small, requireContext())
        close.title = "Close"
        close.clickListener = CloseOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(close))
        val bookmark = VoiceChatDialogStyleAlt()
        bookmark.setIcon(R.raw.icon_bookmark, requireContext())
        bookmark.title = "Bookmark"
        bookmark.clickListener = BookmarkOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(bookmark))
        val paperplane = VoiceChatDialogStyleAlt()
        paperplane.setIcon(R.raw.icon_paperplane, requireContext())
        paperplane.title = "Paperplane"
        paperplane.clickListener = PaperplaneOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(paperplane))
        val housePlay = VoiceChatDialogStyleAlt()
        housePlay.setIcon(R.raw.icon_house_play, requireContext())
        housePlay.title = "House play"
        housePlay.clickListener = HousePlayOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(housePlay))
        val starRing = VoiceChatDialogStyleAlt()
        starRing.setIcon(R.raw.icon_star_ring, requireContext())
        starRing.title = "Star ring"
        starRing.clickListener = StarRingOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(starRing))
        val heart = VoiceChatDialogStyleAlt()
        heart.setIcon(R.raw.icon_heart, requireContext())
        heart.title = "Heart"
        heart.clickListener = HeartOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(heart))
        val misc = VoiceChatDialogStyleAlt()
        misc.setIcon(R.raw.icon_misc, requireContext())
        misc.title = "Misc"
        misc.clickListener = MiscOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(misc))
        val magnifyingGlass = VoiceChatDialogStyleAlt()
        magnifyingGlass.setIcon(R.raw.icon_magnifying_glass, requireContext())
        magnifyingGlass.title = "Magnifying glass"
        magnifyingGlass.clickListener = MagnifyingGlassOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(magnifyingGlass))
        val live = VoiceChatDialogStyleAlt()
        live.setIcon(R.raw.icon_live, requireContext())
        live.title = "LIVE"
        live.clickListener = LiveOptionListener(function)
        groupBuilder.addAction(VoiceChatDialogDrawableAlt(live))
        val iconGroup = ActionGroup(groupBuilder)
        val sheetBuilder = ActionSheetBuilder(requireContext())
        // The literal is never empty, so the Cancel button is always set.
        if (!TextUtils.isEmpty("Cancel")) {
            val cancelStyle = DialogStyleBuilder()
            cancelStyle.text = "Cancel"
            sheetBuilder.cancelButton = DialogCancelBuilder(cancelStyle)
        }
        val list: List<ActionSheetEntry>? = iconGroup.actions
        // The group is added to the sheet only if it holds at least one action.
        if (list != null && !list.isEmpty()) {
            (sheetBuilder.groups as ArrayList<ActionGroup>).add(iconGroup)
        }
        ViewUtils.showDialog(sheetBuilder.build())
    }

    /**
     * Inflates one entry for a TextIconItem without a parent, fills label and icon from whichever
     * of text and id the item has, and binds a click listener built from function1, the item and
     * the view to the click area. function is then called once with the item and the new view and
     * must be non-null.
     */
    fun createTextIconItemView(
        item: TextIconItem,
        function: ((TextIconItem, View) -> Unit)?,
        function1: ((TextIconItem, View) -> Unit)?,
    ): View {
        val view = ViewUtils.inflateLayout(R.layout.h43, getLayoutInflater(), null)
        val label = view.findViewById<TextView>(R.id.lqv)
        val icon = view.findViewById<LiveIconView>(R.id.loy)
        val clickArea = view.findViewById<View>(R.id.fwv)
        val text = item.text
        if (text != null) {
            label.setText(text)
            // 0 is View.VISIBLE; label and icon are shown only for the parts the item has, and
            // otherwise keep the visibility the layout gives them.
            ViewUtils.setTextVisibility(0, label)
        }
        val id = item.id
        if (id != null) {
            icon.setIcon(id)
            ViewUtils.setIconVisibility(icon, 0)
        }
        ViewUtils.bindClickListener(ACListenerS74S0300000_28_I1(function1, item, view, 2), clickArea)
        function!!.invoke(item, view)
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/HELIOSLSR9Oy0pLDt9Gy0pLDsXLSgjDz0yLygpJzs="

        /**
         * Links a text input to its clear icon: a ClearIconTextWatcher holding the icon and
         * optional callback is added to the input, and the icon gets a click listener built from
         * the input.
         */
        @JvmStatic
        fun bindClearableTextInput(
            text: LiveEditText,
            icon: LiveIconView?,
            function: Function1<*, *>?,
        ) {
            text.addTextChangedListener(ClearIconTextWatcher(icon, function))
            ViewUtils.bindClickListener(ACListenerS155S0100000_28_I1(text, 191), icon)
        }

        @JvmStatic
        fun setupTabGroup(
            group: TabGroupLayout,
            singleSelect: Boolean,
            onSelectListener: Function1<*, *>?,
        ) {
            // Gives the group an empty square divider of dp2px(4.0f) truncated to Int, then binds
            // a listener built from the group, the single-select flag and the optional callback to
            // each child present now; children added after this call get none.
            val gradientDrawable = GradientDrawable()
            val size = ResourceUtils.dp2px(4.0f).toInt()
            gradientDrawable.setSize(size, size)
            group.setDividerDrawable(gradientDrawable)
            val childCount = group.childCount
            for (index in 0 until childCount) {
                val childAt = group.getChildAt(index)
                ViewUtils.bindClickListener(ACListenerS34S0210000_28_I1(group, singleSelect, onSelectListener, 0), childAt)
            }
        }
    }
}
