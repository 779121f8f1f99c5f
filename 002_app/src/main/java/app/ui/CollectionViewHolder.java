/*
 * Sets up one row of the collection choose list when its holder is created, inflating one of two
 * layouts chosen by CollectionCardStyle.isNewStyle(). When the collaborative collection experiment
 * is on, it may round the cover and show a red tag. The tag's shown flag lives in shared
 * CollectionPreferences. Every row then gets a one-shot LineCountLayoutListener on its
 * description.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListChooseAssem;
import com.ss.android.ugc.aweme.favorites.experiment.CollaborativeCollectionConfig;
import com.ss.android.ugc.aweme.im.IMProxy;

import online.lihon.tiktok.R;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final CollectionListChooseAssem assem;

    public CollectionViewHolder(CollectionListChooseAssem collectionListChooseAssem, ViewGroup viewGroup) {
        // viewGroup is passed with false, so the row is not attached to the RecyclerView while it
        // is being created.
        super(ViewUtils.inflate(ViewUtils.layoutInflaterFrom(viewGroup.getContext()), CollectionCardStyle.isNewStyle() ? R.layout.c8r : R.layout.c8q, viewGroup, false));
        this.assem = collectionListChooseAssem;
        collectionListChooseAssem.getClass();
        IMProxy.Companion.getClass();
        // The experiment check receives true when either the feature service or the user's privacy
        // settings allow collaboration.
        if (CollaborativeCollectionExperiment.isEnabled(ImServiceLocator.getFeatureService().isCollaborationEnabled() || ImServiceLocator.getUserService().getImPrivacySettings().allowCollaboration())) {
            if (CollectionCardStyle.isNewStyle()) {
                View findViewById = this.itemView.findViewById(R.id.cover);
                if (findViewById != null) {
                    ViewOutlineUtils.applyRoundCorner(findViewById, DpConverter.dp2px(4), null, null, null, null);
                }
            }
            CollaborativeCollectionConfig config = CollaborativeCollectionExperiment.getConfig();
            // A null config skips the tag, and only guideType 1 goes on to it.
            if (config != null && config.guideType == 1) {
                CollectionPreferences.INSTANCE.getClass();
                // The red tag is shown only until it has been displayed once.
                if (!CollectionPreferences.getPrefs().getBoolean("collaborative_red_tag_", false)) {
                    TextView textView = (TextView) this.itemView.findViewById(R.id.desc);
                    textView.setText(2131849526);
                    View findViewById3 = this.itemView.findViewById(R.id.y6n);
                    ViewUtils.setVisibility(0, findViewById3);
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    gradientDrawableBuilder.colorAttr = R.attr.a0r;
                    gradientDrawableBuilder.cornerRadius = DpConverter.dp2px(16);
                    findViewById3.setBackground(gradientDrawableBuilder.build(findViewById3.getContext()));
                    // This runs in the constructor and the flag is shared, so only the first
                    // holder created while the flag is false shows the tag.
                    CollectionPreferences.getPrefs().storeBoolean("collaborative_red_tag_", true);
                }
            }
        }
        // This runs for every row, in or out of the experiment, and fires after the row's first
        // layout.
        TuxTextView descView = (TuxTextView) this.itemView.findViewById(R.id.desc);
        ViewUtils.addOnGlobalLayoutListener(descView.getViewTreeObserver(), new LineCountLayoutListener(descView));
    }
}
