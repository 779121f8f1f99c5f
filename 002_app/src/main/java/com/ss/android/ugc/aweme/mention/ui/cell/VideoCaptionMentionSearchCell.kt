/*
 * Binds one row of a caption mention search list, turning a VideoCaptionMentionItem into a section
 * title, a highlighted display name, an at-prefixed user id, a verify badge, an optional follow
 * icon and an optional tag label. The cell gets VideoCaptionMentionSearchViewModel lazily, and
 * that view model formats the name, supplies the search keyword, handles row clicks and fills
 * analytics parameters. The search user service comes from getSearchUserService, which either
 * reads a lazy SPI lookup or caches a ServiceManager lookup, depending on a config mode read when
 * the cell is created. Because rows are recycled, every bind resets visibility and alpha, and it
 * reuses the tag label view it added to the row earlier.
 */
package com.ss.android.ugc.aweme.mention.ui.cell

import X.AttrResolver
import X.ConstraintLayoutParams
import X.ConstraintSetBuilder
import X.CountryCodeProvider
import X.DefaultVMScope
import X.DefaultViewModelFactory
import X.DimenUtils
import X.DpConverter
import X.EventLogger
import X.KeywordMatcher
import X.ListItem
import X.LocalVMScope
import X.MentionTextHelper
import X.MentionUserMapper
import X.OwnerVMScope
import X.RecommendType
import X.SectionTitleHiddenSetting
import X.ServiceLookupConfig
import X.SharedVMScope
import X.StringHelper
import X.TagLabelExperiment
import X.TagLabelSetting
import X.TextChecks
import X.UserVerifyView
import X.VerifyBadgeBinder
import X.VideoCaptionMentionItem
import X.ViewUtils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionStateViewModel
import com.ss.android.ugc.aweme.search.service.ISearchUserService
import com.ss.android.ugc.aweme.utils.UserVerify

import online.lihon.tiktok.R

class VideoCaptionMentionSearchCell : PowerCell<ListItem>() {

    /** Cached search service, used when the lookup config is not negative. */
    @JvmField
    var searchUserService: ISearchUserService? = null

    /**
     * Read once when the cell is built: a negative value sends getSearchUserService to the lazy
     * SPI lookup, and any other value uses the cached ServiceManager field.
     */
    @JvmField
    val featureFlag: Int = ServiceLookupConfig.mode

    /**
     * The scope is fixed to LocalVMScope, so the LocalVMScope branch builds the delegate, keyed by
     * the view model's class name; the view model is created on first access to vm.
     */
    val vm: VideoCaptionMentionSearchViewModel by run {
        val scope: Any = LocalVMScope
        val viewModelClass = VideoCaptionMentionSearchViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val defaultArgs = { _: Any? -> }
        // Build the view-model lazy for the scope this cell uses.
        when (scope) {
            SharedVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { _: Any? -> },
                { this },
                { this },
                { this },
                defaultArgs,
                { this },
                null,
                { this },
            )
            is OwnerVMScope -> {
                // For an owner scope the owner is resolved lazily from this cell, and every
                // producer slot then yields that same resolved owner.
                val ownerProducer = { this }
                val stateProducer = { this }
                val owner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { owner.value },
                    { owner.value },
                    stateProducer,
                    defaultArgs,
                    { owner.value },
                    { owner.value },
                    { owner.value },
                )
            }
            LocalVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { _: Any? -> },
                { this },
                { this },
                { this },
                defaultArgs,
                { this },
                null,
                { this },
            )
            // Differs from the local branch only in passing null in the eighth producer slot.
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { _: Any? -> },
                { this },
                { this },
                { this },
                defaultArgs,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built the same way as vm, keyed by the state view model's class name, so the two view models
     * have separate keys.
     */
    private val searchStateVm: VideoCaptionMentionStateViewModel by run {
        val scope: Any = LocalVMScope
        val viewModelClass = VideoCaptionMentionStateViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val defaultArgs = { _: Any? -> }
        when (scope) {
            SharedVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { _: Any? -> },
                { this },
                { this },
                { this },
                defaultArgs,
                { this },
                null,
                { this },
            )
            is OwnerVMScope -> {
                val ownerProducer = { this }
                val stateProducer = { this }
                val owner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { owner.value },
                    { owner.value },
                    stateProducer,
                    defaultArgs,
                    { owner.value },
                    { owner.value },
                    { owner.value },
                )
            }
            LocalVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { _: Any? -> },
                { this },
                { this },
                { this },
                defaultArgs,
                { this },
                null,
                { this },
            )
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { _: Any? -> },
                { this },
                { this },
                { this },
                defaultArgs,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /** Only created when the lookup config is negative; otherwise the cached field is used. */
    private val searchUserServiceLazy: Lazy<ISearchUserService?>? =
        if (featureFlag < 0) lazy { pluggableSpi(ISearchUserService::class.java) } else null

    /**
     * Read only for domestic builds; other regions use a literal at sign, as chosen in
     * onBindItemView.
     */
    private val atSymbolLazy = lazy { itemView.context.getString(R.string.dob) }

    override fun onBindItemView(u: ListItem) {
        // The cast throws ClassCastException if the list feeds this cell any other ListItem type.
        val ird = u as VideoCaptionMentionItem
        val mentionSearchInitialView = itemView.findViewById<TextView>(R.id.oxg)
        val mentionSearchName = itemView.findViewById<TextView>(R.id.oxd)
        val mentionSearchVerifyView = itemView.findViewById<UserVerifyView>(R.id.oxb)
        val mentionSearchNickName = itemView.findViewById<TextView>(R.id.oxe)
        val mentionSearchUid = itemView.findViewById<TextView>(R.id.oxc)
        val mentionSearchFollowBtn = itemView.findViewById<TuxIconView>(R.id.oxf)
        // Reading vm here creates the view model, if it doesn't exist yet, before the rest of the
        // bind uses it.
        vm

        // Rows that can't be mentioned are dimmed.
        val viewList = listOf<View>(mentionSearchNickName, mentionSearchUid, mentionSearchFollowBtn, mentionSearchVerifyView)
        viewList.forEach {
            // A disabled item gets alpha 0.3 on these four views, and an enabled one gets 1, which
            // also restores full opacity when a dimmed row is recycled.
            ViewUtils.setViewAlpha(it, if (ird.item.extraInfo.enabled) 1f else 0.3f)
        }

        // Only the first row shows a section title.
        val service = getSearchUserService()
        // Position 0 gets a title string resource id and every other position gets null, which
        // hides the title below.
        val searchResult: Int? = if (service != null && service.isSearchEnabled()) {
            if (bindingAdapterPosition < 0) {
                if (bindingAdapterPosition == 0) {
                    2131827041
                } else null
            } else if (bindingAdapterPosition == 0) {
                2131827037
            } else null
        } else if (bindingAdapterPosition == 0) {
            2131827037
        } else null

        // The hidden-title setting takes priority, so the title is gone even for position 0.
        if (SectionTitleHiddenSetting.enabled.value) {
            ViewUtils.setVisibility(View.GONE, mentionSearchInitialView)
        } else if (searchResult != null) {
            ViewUtils.setVisibility(View.VISIBLE, mentionSearchInitialView)
            mentionSearchInitialView.setText(searchResult)
        } else {
            ViewUtils.setVisibility(View.GONE, mentionSearchInitialView)
        }

        // Highlight the matched ranges of the name.
        val term = vm.formatText(ird.item)
        val spanella = SpannableString(term)
        for (position in ird.item.extraInfo.positions) {
            var start = position.begin
            val end = position.end + 1
            // The color is resolved for each range; if the attribute resolves to null, no span is
            // added and the name stays plain.
            val color = AttrResolver.resolveColor(R.attr.a2k, itemView.context)
            if (!TextUtils.isEmpty(spanella) && color != null) {
                if (start <= 0) {
                    start = 0
                }
                // Match positions are inclusive at both ends, hence end plus one. For "alice" with
                // begin 1 and end 2, the span covers [1,3), which is "li". Ranges past the text
                // length are skipped, and any failure from setSpan is caught and ignored.
                if (!TextUtils.isEmpty(spanella) && start <= end && start < spanella.length && end <= spanella.length) {
                    val span = ForegroundColorSpan(color)
                    try {
                        spanella.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        mentionSearchNickName.text = spanella

        // Always shown, since the id line is filled for every item.
        ViewUtils.setVisibility(View.VISIBLE, mentionSearchUid)
        // For example, with the literal at sign and uniqueId "abc", the shown text is "@abc" and
        // the prefix length passed to buildSpan is 1. A null uniqueId gives just the prefix.
        val atSym: String = if (!CountryCodeProvider.isDomestic()) "@" else atSymbolLazy.value
        val user = MentionUserMapper.toUser(ird.item)
        val insertText = user.uniqueId ?: ""

        val highlightColor = mentionSearchUid.highlightColor
        val suggestionPlainText = atSym + insertText
        val convertedId = MentionTextHelper.convert(insertText)
        val convertedForInitial = MentionTextHelper.convert(insertText)
        // The matcher gets the raw id, its converted form, the first character of the converted
        // form (or an empty string when the conversion is empty) and the view model's current
        // keyword.
        val matchedText = KeywordMatcher.match(
            insertText,
            convertedId,
            if (convertedForInitial.isEmpty()) "" else StringHelper.firstChar(convertedForInitial).toString(),
            vm.keyword,
        )
        mentionSearchUid.text =
            MentionTextHelper.buildSpan(atSym.length, suggestionPlainText, highlightColor, matchedText)

        // Verify badge
        ViewUtils.setViewAlpha(itemView, 1f)
        // The separate name view is hidden on every bind; the name is shown only through the
        // highlighted nickname view.
        ViewUtils.setVisibility(View.GONE, mentionSearchName)
        mentionSearchVerifyView.setUserData(
            UserVerify(
                ird.item.avatarThumb,
                ird.item.customVerify,
                ird.item.enterpriseVerifyReason,
                ird.item.verificationType,
            ),
        )
        val context = itemView.context
        // Render runs after setUserData, so the badge reflects the verify fields of this item and
        // not the row's previous item.
        mentionSearchVerifyView.render()
        // Applies the custom and enterprise verify fields to the nickname text view as well as to
        // the dedicated verify view.
        VerifyBadgeBinder.bind(
            context,
            ird.item.customVerify,
            ird.item.enterpriseVerifyReason,
            mentionSearchNickName,
        )

        // The follow icon shows only when search is enabled and the item's followStatus equals 2;
        // in every other case it is GONE.
        ViewUtils.setViewVisibility(
            mentionSearchFollowBtn,
            if (getSearchUserService()!!.isSearchEnabled() && ird.item.followStatus == 2) {
                View.VISIBLE
            } else View.GONE,
        )

        // Click and analytics
        val belongTab = if (ird.item.extraInfo.recommendType == RecommendType.FOLLOW) "follow" else "all_user"
        val consumedItem = ird.item

        ViewUtils.setClickListener(
            View.OnClickListener { vm.onSuggestItemClick(ird, belongTab) },
            itemView,
        )

        // Both events are logged on every bind, so a row that is rebound logs them again.
        EventLogger.log("trending_words_show") {
            vm.appendTrendingWordsParams(it, consumedItem)
        }
        EventLogger.log("tag_mention_head_show") {
            vm.appendMentionHeadParams(it, consumedItem, belongTab)
        }

        // Extra tag label at the row's end
        val searchAppContext = pluggableSpi(IAppContextService::class.java)
        // The tag label needs an available app context service plus two settings, and it is
        // touched only when all of them are on.
        if (searchAppContext != null && searchAppContext.isEnabled() && TagLabelSetting.enabled.value && TagLabelExperiment.enabled.value) {
            if (TextChecks.isValid(consumedItem.extraInfo.highlightText)) {
                // A recycled row already holds the label added by an earlier bind, so it is found
                // by id and reused instead of adding a second view.
                if (itemView.findViewById<View>(R.id.fss) != null) {
                    val followHighlightTextView = itemView.findViewById<TuxTextView>(R.id.fss)
                    followHighlightTextView.text = consumedItem.extraInfo.highlightText ?: ""
                    ViewUtils.updateVisibility(followHighlightTextView, View.VISIBLE)
                } else {
                    // The first bind creates the label with a fixed id and a 68dp end margin, so
                    // later binds find it through the lookup above.
                    val newFollowHighlightTextView = TuxTextView(itemView.context)
                    newFollowHighlightTextView.id = R.id.fss
                    val layoutParams: ViewGroup.MarginLayoutParams = ConstraintLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    layoutParams.marginEnd = DimenUtils.round(DpConverter.dpToPx(68))
                    ViewUtils.applyLayoutParams(newFollowHighlightTextView, layoutParams)
                    newFollowHighlightTextView.text = consumedItem.extraInfo.highlightText
                    ViewUtils.updateVisibility(newFollowHighlightTextView, View.VISIBLE)

                    // If the root is not a ConstraintLayout, the bind stops here and the new label
                    // is never attached.
                    val rootCsl = itemView as? ConstraintLayout ?: return
                    rootCsl.addView(newFollowHighlightTextView)
                    val builder = ConstraintSetBuilder()
                    // Cloning the current constraints first keeps the existing layout, and applyTo
                    // then adds only the two connections made for the label.
                    builder.clone(rootCsl)
                    builder.connect(newFollowHighlightTextView.id, 4, 0, 4)
                    builder.connect(newFollowHighlightTextView.id, 7, 0, 7)
                    builder.applyTo(rootCsl)
                    return
                }
            } else {
                // Without valid highlight text, any label left over from an earlier item is
                // hidden; rows that never had one are left alone.
                val followHighlightTextView = itemView.findViewById<TuxTextView>(R.id.fss)
                if (followHighlightTextView != null) {
                    ViewUtils.updateVisibility(followHighlightTextView, View.GONE)
                    return
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent, since the list adds the view itself; the bind
     * looks up the children by id each time.
     */
    override fun onCreateItemView(group: ViewGroup): View = ViewUtils.inflate(
        ViewUtils.layoutInflater(group.context), R.layout.drn, group, false,
    )

    /**
     * With a negative mode, returns the SPI lazy's value. Otherwise it returns the cached field,
     * and while that field is null it queries ServiceManager and stores the result, so a null
     * result is looked up again on the next call.
     */
    fun getSearchUserService(): ISearchUserService? {
        if (featureFlag < 0) {
            return searchUserServiceLazy!!.value
        }
        var service = searchUserService
        if (service == null) {
            service = ServiceManager.get().getService(ISearchUserService::class.java)
            searchUserService = service
        }
        return service
    }
}
