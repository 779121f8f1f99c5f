/*
 * Maps an integer index and one argument to a result through a single dispatcher. Each branch
 * casts the argument to the type it expects and then does one of three things: reads ad data from
 * an Aweme or AwemeRawAd fetched through a ServiceLocator, changes a builder, config or feed in
 * place and returns Unit, or returns a copy of a UI state with one slot replaced. No state is kept
 * between calls. Branch 656 is the only one that refers to another index, passing 655 to getArr.
 * An argument of the wrong type throws ClassCastException, and an index with no branch yields
 * null.
 */
package kotlin.jvm.internal

import app.AdEventKeys
import app.ui.AwemeAdHelper
import app.AwemeHolder
import app.ui.ChildView
import app.ClassRefs
import app.CollectionHelpers
import app.ComponentBuilder
import app.CspListParser
import app.ui.CtaViewHolder
import app.EventState
import app.ui.GalleryAssemState
import app.ui.ImageTemplateInfo
import app.InteractGuideHost
import app.LambdaBase
import app.LoadingState
import app.MediaState
import app.ui.MissingServiceException
import app.ParamBuilder
import app.PermissionState
import app.PickerUiState
import app.ServiceLocator
import app.SkillMode
import app.StringChecks
import app.ui.SupportEventState
import app.SwitchConfig
import app.TaskSkillSwitch
import app.ValueHolder
import android.view.View
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData
import kotlin.jvm.functions.Function1
import org.json.JSONObject

// Merged lambda bodies, selected by index.
open class AdCardFunctionBlock : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        /**
         * Service lookups that return null throw MissingServiceException instead of yielding null,
         * so null results come only from the optional chains after a lookup.
         */
        operator fun invoke(i: Int, o: Any?): Any? = when (i) {
            62 -> {
                // ImageTemplateInfo is looked up twice, once to read the selected index and again
                // to fetch that item. Either lookup throws if the service is absent, and a missing
                // item gives null content.
                val imageTemplateInfo = (o as ServiceLocator).get(ImageTemplateInfo::class.java) ?: throw MissingServiceException(ImageTemplateInfo::class.java)
                val key = imageTemplateInfo.getSelectedIndex()
                (o.get(ImageTemplateInfo::class.java) ?: throw MissingServiceException(ImageTemplateInfo::class.java)).getItem(key)?.content
            }
            620 -> {
                (o as StandardFeedBottomBannerConfig.StyleBuilder).run {
                    // Gives the banner style equal 12 dp padding at its start and end.
                    setPaddingStartDp(12)
                    setPaddingEndDp(12)
                }
                Unit
            }
            621 -> {
                (o as JSONObject).put("page_name", "photo_search_page_view")
                Unit
            }
            622 -> {
                // The cast only checks that the argument is a Boolean; its value is not used.
                o as Boolean
                Unit
            }
            623 -> {
                // A new ValueHolder wraps Unit, so every call builds a new EventState.
                val state = ValueHolder(Unit)
                EventState(state)
            }
            // This branch, like 625, 626, 633, 641 and 652 to 654, ignores the argument apart from
            // returning Unit.
            624 -> Unit
            625 -> Unit
            626 -> Unit
            // Returns a copy whose first slot is PreviewMediaState(null, -1), with the other slots
            // null, false or 0 and the trailing int passed through to copyWith.
            627 -> MediaState.copyWith(o as MediaState, PreviewMediaState(null, -1), null, false, null, null, null, null, false, null,
                null, null, null, null, 0, null, 65534)
            628 -> {
                val mediaState = o as MediaState
                // Wraps the previewItem the state holds before the copy, so the copy carries that
                // earlier item in its ValueHolder.
                MediaState.copyWith(mediaState, null, null, false, null, null, null, null, false, null, null, null, null, null, 0,
                    ValueHolder(mediaState.previewItem), 32767)
            }
            // Returns a copy that carries PermissionState.FULL_GRANTED in one slot; the other
            // slots follow the same null, false and 0 pattern as the branches around it.
            629 -> MediaState.copyWith(o as MediaState, null, null, false, null, null, null, null, false, null, PermissionState.FULL_GRANTED, null,
                null, null, 0, null, 64511)
            63 -> {
                // Returns 1 when the search ad's promotion anchor has a non-empty selling-point
                // text. Otherwise it returns the shop anchor's selling-point type. Example: empty
                // text and a selling-point type of 3 give 3.
                val awemeRawAd = (o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
                val awemeRawAd2 = (awemeRawAd as Aweme).getAwemeRawAd()
                val searchAdInfo = awemeRawAd2?.getSearchAdInfo()
                val promotionAnchorInfo = searchAdInfo?.promotionAnchorInfo
                // The text is read only when the raw ad, search info and anchor are all non-null;
                // a null at any of these links gives null text.
                val optSellingPointText = if (awemeRawAd2 != null && searchAdInfo != null && promotionAnchorInfo != null) promotionAnchorInfo.getOptSellingPointText() else null
                if (StringChecks.isNotEmpty(optSellingPointText)) {
                    1
                } else {
                    // The fallback looks up the Aweme again and reads its raw ad anew. If that raw
                    // ad or its selling points are missing, the result is null.
                    val awemeRawAd3 = (o.get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)).getAwemeRawAd()
                    awemeRawAd3?.getShopAnchorSellingPoints()?.getSellingPointType()
                }
            }
            630 -> (o as AwemeHolder).getAweme()
            631 -> (o as CtaViewHolder).getContent()
            // A View that is not a ChildView gives null, but an argument that is not a View still
            // throws.
            632 -> (o as View) as? ChildView
            633 -> Unit
            634 -> {
                (o as TakoMixFeed).sug?.isClick = true
                Unit
            }
            635 -> {
                val takoMixFeed = o as TakoMixFeed
                // The loop runs over a list built from the key set. Each put then only replaces
                // the value under a key that already exists.
                for (str in CollectionHelpers.toList(takoMixFeed.placeholderSources.keys)) {
                    takoMixFeed.placeholderSources.get(str)?.let {
                        val questionList = CspListParser.parse(it.cspQuestionListRaw, CspListParser.QUESTION_TYPE) ?: emptyList()
                        // A query counts as usable only when parsing yields at least one question
                        // and cspQueryDisabled is not true; a null flag counts as not disabled.
                        // Example: two questions with a null flag give true.
                        val canAppendQuery = !questionList.isEmpty() && it.cspQueryDisabled != true
                        val buttonList = CspListParser.parse(it.cspButtonListRaw, CspListParser.BUTTON_TYPE)
                        // Buttons follow the same rule, and a null parse result is also treated as
                        // having no buttons.
                        val canAppendButton = !(buttonList == null || buttonList.isEmpty() || it.cspButtonDisabled == true)
                        // Sources with usable questions or buttons are stored again with those flagged as disabled.
                        if (canAppendQuery || canAppendButton) {
                            // A usable part gets true. A part that is not usable keeps its stored
                            // flag, so a source where only the buttons are usable keeps its old
                            // query flag.
                            val newQ = if (canAppendQuery) canAppendQuery else it.cspQueryDisabled
                            val newB = if (canAppendButton) canAppendButton else it.cspButtonDisabled
                            // All other fields are copied unchanged, so the arguments must follow
                            // the TakoPlaceholderSource constructor order exactly.
                            takoMixFeed.placeholderSources.put(
                                str,
                                TakoPlaceholderSource(
                                    it.id, it.sourceType, it.itemList, it.userList, it.goodList, it.picList, it.sugs, it.anyCard,
                                    it.taskCard, it.taskCardDataLegacy, it.sourceStyle, it.cspQuestionListRaw, it.cspButtonListRaw,
                                    newQ, newB, it.query, it.extraInfo, it.extraType
                                )
                            )
                        }
                    }
                }
                Unit
            }
            636 -> (o as ComponentBuilder).run {
                // Places BottomSelectedMediaAssem in the container with id ch5.
                containerId = online.lihon.tiktok.R.id.ch5
                assemClass = ClassRefs.of(BottomSelectedMediaAssem::class.java)
                // Each putExtra call here passes the value first and the key second.
                putExtra("empty", "aid")
                putExtra(true, "use_inner")
                // A null bottomHintText is stored as an empty string.
                putExtra(TakoGalleryPickerActivity.bottomHintText ?: "", "bottomHintText")
                Unit
            }
            // Branches 637 to 639 ignore the argument and return constants.
            637 -> "samsung"
            638 -> 2
            639 -> 2
            // Builds the helper from the located Aweme; the lookup throws if no Aweme is
            // registered.
            64 -> AwemeAdHelper.fromAweme((o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java))
            // Reads the package name from an AwemeRawAd registered directly in the locator, not
            // one reached through an Aweme.
            640 -> ((o as ServiceLocator).get(AwemeRawAd::class.java) ?: throw MissingServiceException(AwemeRawAd::class.java)).getPackageName()
            641 -> Unit
            642 -> (o as TakoVideoItem).awemeId
            // Uses the first cover URL, or an empty string when the helper finds none.
            643 -> CollectionHelpers.firstOrNull((o as TakoVideoItem).cover.urlList) ?: ""
            644 -> PickerUiState.copyWith(o as PickerUiState, null, null, null, ValueHolder(true), null, null, null, null, 0, false, 2039)
            645 -> PickerUiState.copyWith(o as PickerUiState, null, null, null, null, ValueHolder(1), null, null, null, 0, false, 2031)
            646 -> {
                val awemeRawAd = (o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
                val awemeRawAd2 = (awemeRawAd as Aweme).getAwemeRawAd()
                val components = awemeRawAd2?.getAnoleModel()?.components
                if (components != null) {
                    // The premium_like_effect entry wins, and fake_like_effect is used only when
                    // it is absent. The result falls back to premium_like_effect when the
                    // components, both entries or the entry's type are null. Example: only
                    // fake_like_effect present, with a null type, gives premium_like_effect.
                    val anoleComponentModel = components.get("premium_like_effect") ?: (components.get("fake_like_effect"))
                    if (anoleComponentModel != null) {
                        anoleComponentModel.type ?: "premium_like_effect"
                    } else "premium_like_effect"
                } else {
                    "premium_like_effect"
                }
            }
            647 -> {
                val awemeRawAd = (o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
                val awemeRawAd2 = (awemeRawAd as Aweme).getAwemeRawAd()
                val components: Map<String, AnoleComponentModel>? = awemeRawAd2?.getAnoleModel()?.components
                if (components != null) {
                    (components.get("premium_like_effect") ?: (components.get("fake_like_effect")))?.getID() ?: 0L
                } else 0L
            }
            648 -> {
                ((o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java))
                    .getAwemeRawAd()?.getAnoleModel()?.templateID ?: 0L
            }
            649 -> {
                (o as ParamBuilder).withParam(AdEventKeys.LIKE_EFFECT_KEY, "fake_like_effect")
                Unit
            }
            65 -> ((o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java))
                .getAwemeRawAd()?.getShopAnchorSellingPoints()?.let { if (it.getPromotionSellingPointType() > 0) 1 else 0 }
            650 -> {
                (o as SwitchConfig).run {
                    // Leaves the switch visible but disabled.
                    enabled = false
                    visible = true
                }
                Unit
            }
            651 -> {
                o as Boolean
                Unit
            }
            652 -> Unit
            653 -> Unit
            654 -> Unit
            655 -> {
                (o as TakoInteractGuideData).apply {
                    // The TASK skill label is set only while TaskSkillSwitch is enabled; otherwise
                    // the guide data is left as it was.
                    if (TaskSkillSwitch.isEnabled()) {
                        setInputSkillLabel(SkillMode.TASK)
                    }
                }
                Unit
            }
            656 -> {
                (o as InteractGuideHost).editGuideData(getArr(655))
                Unit
            }
            // Branches 657 to 659 each put a new ValueHolder(Unit) or a new LoadingState into one
            // slot and leave the others null, each with its own trailing int.
            657 -> SupportEventState.copyWith(o as SupportEventState, null, null, ValueHolder(Unit), 3)
            658 -> SupportEventState.copyWith(o as SupportEventState, null, ValueHolder(Unit), null, 5)
            659 -> SupportEventState.copyWith(o as SupportEventState, LoadingState(), null, null, 6)
            66 -> {
                val awemeRawAd = (o as ServiceLocator).get(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
                val awemeRawAd2 = (awemeRawAd as Aweme).getAwemeRawAd()
                val searchAdInfo = awemeRawAd2?.getSearchAdInfo()
                val promotionAnchorInfo = searchAdInfo?.promotionAnchorInfo
                // Returns the promotion anchor's original text, or null when any link in the chain
                // is missing.
                promotionAnchorInfo?.getOriginalText()
            }
            // Branches 660 to 663 each fill one slot with a new ValueHolder and leave every other
            // slot null, except the slot given 0.
            660 -> GalleryAssemState.copyWith(o as GalleryAssemState, null, null, ValueHolder(Unit), null, null, null, null, null, null, null, null,
                null, null, 0, null, null, null, null, null, null, null, 16777211)
            661 -> GalleryAssemState.copyWith(o as GalleryAssemState, null, null, null, null, null, null, null, null, null, null, null, null, null, 0,
                ValueHolder(1), null, null, null, null, null, null, 16646143)
            662 -> GalleryAssemState.copyWith(o as GalleryAssemState, null, null, null, null, null, null, null, null, null, null, null, null, null, 0,
                null, null, null, null, ValueHolder(true), null, null, 14680063)
            663 -> GalleryAssemState.copyWith(o as GalleryAssemState, null, null, null, null, null, null, null, null, null, null, null, null, null, 0,
                null, ValueHolder(1), null, null, null, null, null, 16515071)
            else -> null
        }
    }
}
