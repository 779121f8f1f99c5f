/*
 * Shows a delete tip popup above a face stretch item. From the item position and the anchor view,
 * it logs, inflates the tip layout against the activity's root view, and builds a popup with a
 * themed background that is placed at the top of the anchor and accepts outside touches. It then
 * shows the popup and binds the tip's delete button to a DeleteTipClickListener that receives the
 * fragment, the position and the popup.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FaceStretchDeleteTipHandler extends LambdaBase implements Function2<Integer, View, Unit> {
    public final FaceStretchLocalConfigsFragment fragment;

    @Override
    public final Object invoke(Object index, Object anchorView) {
        int position = ((Number) index).intValue();
        View anchor = (View) anchorView;
        FaceStretchLocalConfigsFragment fragment = this.fragment;
        fragment.getClass();
        Logger41.debug("FaceStretchLocalConfigsFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showDeleteItemTip, position: ").append(position)));

        HostActivity activity = fragment.getActivity();
        // With no activity there is no root view to inflate against, so the call returns without
        // showing anything.
        if (activity == null) {
            return Unit.INSTANCE;
        }

        View tipView = ViewUtils.inflate(ViewUtils.getRootView(activity), R.layout.layout_local_confing_delete_tip, null, false);

        PopupBuilder2 builder = new PopupBuilderImpl(activity);
        builder.config.customView = tipView;
        Integer bgColor = AttrResolver.resolveInt(R.attr.bgcolor13, activity);
        // If the attribute cannot be resolved, the background color falls back to 0.
        builder.setBackgroundColor(bgColor != null ? bgColor.intValue() : 0);
        PopupConfig config = builder.config;
        config.anchor = anchor;
        config.position = PopupPosition.TOP;
        builder.setOutsideTouchable(null, true);
        builder.config.id = -1001L;
        PopupDialog popup = builder.build();

        popup.show();

        // The button is looked up in the inflated tip view, not in the fragment's view, because it
        // belongs to the popup's content.
        View deleteBtn = tipView.findViewById(R.id.face_item_delete_tip);
        ViewUtils.bindClickListener(new DeleteTipClickListener(fragment, position, popup), deleteBtn);

        return Unit.INSTANCE;
    }

    public FaceStretchDeleteTipHandler(FaceStretchLocalConfigsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
