/*
 * Provides the publish-page option item for a video's date and location. The model and host
 * activity come from the DI container. The item hands the option framework a fixed page type, a
 * strategy, a state factory and a DateLocationState. DateLocationResolver reads the edit model
 * twice: once to build the row text, and once to assemble the PageEnterParams that open the
 * declaration page.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.declaration.page.PageEnterParams
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import options.OptionItemType
import optionstate.DateLocationState
import optionstate.DefaultState

class DateLocationComponent(nxu: DiContainer, pageConfig: SpecSource) :
    OptionItem(nxu), DateLocationApi {

    private val pageSpec = pageConfig
    val model: VideoPublishEditModel by DiDelegates.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val fragmentActivity: HostActivity by DiDelegates.inject(getDiContainer(), HostActivity::class.java, null)
    private val pageType: TcmPageType = OptionItemType.DATE_AND_LOCATION
    private val displayStrategy: OptionStrategy = DateLocationStrategy
    @Suppress("UNCHECKED_CAST")
    private val stateFactory: Function0<DefaultState> = AwS539S0100000_36_I1(this, 373) as Function0<DefaultState>
    /**
     * A single instance is created with the component. Both optionState and dateLocationState
     * return this same object.
     */
    private val state: DateLocationState =
        DateLocationState(AwS570S0100000_36_I1(this, 178), null)

    override fun stateSupplier(): Function0<DefaultState> {
        return stateFactory
    }

    override fun optionStrategy(): OptionStrategy {
        return displayStrategy
    }

    override fun optionState(): Any {
        return state
    }

    override fun optionType(): TcmPageType {
        return pageType
    }

    override fun onRelease() {
    }

    /**
     * Builds the prompt shown when there is nothing to display. The first string gets a trailing
     * space, then the second string is appended carrying the link span and the style span, so only
     * that part is tappable.
     */
    fun buildAddInfoText(): CharSequence {
        val r = TextBuilder()
        val s = fragmentActivity.getString(2131839813) + ' '
        r.text.append(s)
        r.appendSpanned(
            fragmentActivity.getString(2131839814),
            listOf(
                DateLocationLinkSpan(this),
                TextStyleSpan(62, false)
            )
        )
        return r.text
    }

    /**
     * Picks one of four texts. With no resolved info, or with both date and location empty, the
     * add prompt is used. Location alone fills the one-argument location format and date alone the
     * date format. Both together fill the two-argument format, for example with date "May 3" and
     * location "Paris".
     */
    fun buildDescription(): TextSpec {
        val info = DateLocationResolver.resolve(model)
        val string = if (info != null) {
            val displayDate = info.displayDate
            val displayLocation = info.displayLocation
            // An empty date is treated the same as a missing one. Location is tested with
            // isNullOrEmpty for the same effect.
            if (displayDate == null || displayDate.isEmpty()) {
                if (!displayLocation.isNullOrEmpty()) {
                    fragmentActivity.getString(2131839795, displayLocation)
                } else {
                    buildAddInfoText()
                }
            } else if (displayLocation.isNullOrEmpty()) {
                fragmentActivity.getString(2131839794, displayDate)
            } else {
                fragmentActivity.getString(2131839793, displayDate, displayLocation)
            }
        } else {
            buildAddInfoText()
        }
        return TextSpec.SpanBuilder(string)
    }

    fun dateLocationState(): DateLocationState {
        return state
    }

    /**
     * Unlike buildDescription, this takes the edit model as a parameter instead of the injected
     * one.
     */
    fun createPageEnterParams(publishEditModel: VideoPublishEditModel): PageEnterParams {
        val info = DateLocationResolver.resolve(publishEditModel)
        // When the resolver returns null, both createTime and location are passed as null.
        val createTime = info?.createTime
        val location = info?.location
        val creationId = publishEditModel.creationId
        // A missing shoot way becomes an empty string, and enterFrom is always the fixed post-page
        // value.
        val shootWay = publishEditModel.mShootWay ?: ""
        val enterFrom = "video_post_page"
        val taskId = EditModelUtils.getTaskId(publishEditModel)
        val originalVideoPath = EditModelUtils.getOriginalVideoPath(publishEditModel)
        val commerceMode = EditModelUtils.getCommerceMode(publishEditModel)
        return PageEnterParams(
            createTime,
            location,
            enterFrom,
            creationId,
            shootWay,
            taskId,
            commerceMode,
            originalVideoPath
        )
    }
}
