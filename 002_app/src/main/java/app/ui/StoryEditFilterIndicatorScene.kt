/*
 * Child scene that shows the story editor's filter indicator. It tracks the filter currently
 * shown: it starts from the constructor filter unless EnableBlueTemplateSwitch is on, and is then
 * replaced by each non-null filter the StoryEditFilterIndicatorViewModel state emits. Its layout
 * holds a ViewStub that is looked up but not inflated here.
 */
package app.ui

import X._0lXp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorViewModel
import online.lihon.tiktok.R

class StoryEditFilterIndicatorScene(
    private val filter: FilterBean,
    private val listener: DownloadStateSource
) : Scene(), _0lXp {

    var indicatorHolder: FilterIndicatorHolder? = null
    val mode = FilterIndicatorSettings.MODE

    /**
     * Lazy because mActivity is not available at construction time.
     */
    private val viewModel by lazy {
        ViewModelLocator.of(mActivity as FragmentActivity).get(StoryEditFilterIndicatorViewModel::class.java)
    }

    // Only created when the mode is negative.
    private val presenter: Lazy<FilterIndicatorPresenter>? =
        if (mode < 0) lazy { FilterIndicatorPresenter(this) } else null

    private var indicatorStub: ViewStub? = null
    private var currentFilter: FilterBean? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With the switch on, currentFilter stays null until the view model emits a filter.
        currentFilter = if (EnableBlueTemplateSwitch.isEnable()) null else filter
        selectNonNullSubscribe(viewModel, StoryEditFilterState::filter) { filter ->
            currentFilter = filter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = AndroidApiProxy.inflate(inflater, R.layout.euz, container, false)
        // Only the stub reference is stored, so the indicator's own views stay uninflated.
        indicatorStub = view.findViewById(R.id.xhh)
        return view
    }
}
