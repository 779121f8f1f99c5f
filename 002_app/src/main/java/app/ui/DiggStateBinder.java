/*
 * Applies a digg state to a VideoDiggAssem's views when run as a two-argument Kotlin function. It
 * shows or hides the count text, sets the icon's selected flag, picks an accessibility description
 * from that flag, may post the flag to a DescBottomViewModel, and logs a summary line. invoke
 * casts its first argument to the assem and its second to DiggState. A null state leaves every
 * view untouched and still returns Unit.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class DiggStateBinder extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object state, Object value) {
        VideoDiggAssem self = (VideoDiggAssem) state;
        DiggState diggState = (DiggState) value;
        if (diggState != null) {
            // A failed state passes 4, Android's INVISIBLE, so the view at R.id.g6b is hidden but
            // keeps its layout space; the call is tagged with feed caller details.
            if (!diggState.success) {
                ViewVisibilityTracker.setVisibility(self.getContentView().findViewById(R.id.g6b), 4, VisibilityCaller.create(1, "Feed", null, "digg_assem"));
            } else {
                try {
                    // 0 is Android's VISIBLE; the text comes straight from the state.
                    ViewUtils.setVisibility((TuxTextView) self.getContentView().findViewById(R.id.g6b), 0);
                    ((TextView) self.getContentView().findViewById(R.id.g6b)).setText(diggState.text);
                } catch (NullPointerException e) {
                    // On a NullPointerException the text is rebuilt from the view model's current
                    // item. formatCount gets the aweme (null when there is no item) and 0, and a
                    // non-null result passes through mapZeroNumToString before it is shown. The
                    // exception is logged, not rethrown.
                    TextView countView = (TextView) self.getContentView().findViewById(R.id.g6b);
                    VideoDiggVM viewModel = self.getViewModel();
                    VideoItemParams itemParams = (VideoItemParams) viewModel.getItem();
                    String count = viewModel.formatCount(itemParams != null ? itemParams.getAweme() : null, 0L);
                    if (count != null) {
                        count = viewModel.mapZeroNumToString(count);
                    }

                    countView.setText(count);
                    FeedLogger.INSTANCE.error("common_feed", e);
                }
            }

            ((ImageView) self.getContentView().findViewById(R.id.g65)).setSelected(diggState.selected);
            // The description is chosen from the selected flag read back from the icon, so it
            // matches the value just applied.
            if (self.getContentView().findViewById(R.id.g65).isSelected()) {
                self.getContentView().findViewById(R.id.g6o).setContentDescription(ResourceStrings3.getString(2131823382));
            } else {
                View diggView = self.getContentView().findViewById(R.id.g6o);
                String template = ResourceStrings3.getString(2131823358);
                // String.valueOf turns a null text into "null" instead of throwing; the template
                // receives it under the key number.
                String number = String.valueOf(diggState.text);
                diggView.setContentDescription(StringFormatter.format(template, MapUtils.mapOf(new Pair("number", number))));
            }

            // This runs only when desc sync is on. A negative descIndex takes the model from
            // descLiveData. Otherwise the cached model is used, or one is fetched from the host
            // activity and stored; a null lookup result is stored too, so the next call looks it
            // up again.
            if (self.descSyncEnabled) {
                DescBottomViewModel descViewModel = null;
                if (self.descIndex < 0) {
                    descViewModel = (DescBottomViewModel) self.descLiveData.getValue();
                } else {
                    if (self.cachedDescViewModel != null) {
                        descViewModel = self.cachedDescViewModel;
                    } else {
                        HostActivity activity = FragmentFinder.find(self);
                        if (activity != null) {
                            descViewModel = ViewModelProviders.of(activity).get(DescBottomViewModel.class);
                        }

                        self.cachedDescViewModel = descViewModel;
                    }
                }

                if (descViewModel != null) {
                    LiveData expandedData = descViewModel.isExpandedLiveData;
                    if (expandedData != null) {
                        // postValue hands the selected flag to observers asynchronously on the
                        // main thread, so this call works from any thread.
                        expandedData.postValue(diggState.selected);
                    }
                }
            }

            // Builds one log line from both views' visibility codes, the aweme id (empty when
            // null), the selected flag and the count text.
            AssemLogger logger = self.getLogger();
            StringBuilder message = new StringBuilder("showDiggState");
            message.append(" containerView: ");
            message.append(self.getContainerView().getVisibility());
            message.append(" contentView: ");
            message.append(self.getContentView().getVisibility());
            message.append(" aid: ");
            ItemParamsHolder holder = self.itemParams;
            String aid = ((VideoItemParams) (holder != null ? holder.item : null)).getAweme().getAid();

            if (aid == null) {
                aid = "";
            }

            message.append(aid);
            message.append(", selected: ");
            message.append(diggState.selected);
            message.append(", diggCount: ");
            message.append(diggState.text);
            logger.log(message.toString());
        }
        return Unit.INSTANCE;
    }

    public DiggStateBinder() {
        // 2 matches the two arguments taken by invoke.
        super(2);
    }
}
