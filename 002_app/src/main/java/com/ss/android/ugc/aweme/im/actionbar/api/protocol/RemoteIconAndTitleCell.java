/*
 * Binds a remote image with an optional title into the R.layout.cgq item. The title step either
 * hides the title and binds a button labelled with the model's button text to the image, or shows
 * the title and binds an unlabelled button to it. After that, an empty image URL hides the image
 * and wwa and stops, and a set URL is reported, loaded into a37 and shown. The class is abstract,
 * and onBindItemView is left overridable.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.ActionType;
import app.ui.ButtonBinder;
import app.ui.ButtonConfigBuilder;
import app.ui.DimenUtils;
import app.ui.DMResourceHandle;
import app.ui.DpConverter;
import common.ImageLoader;
import app.ui.ImageModel4;
import app.ui.ImageRequest2;
import app.ui.ImageTarget;
import app.ui.IndicatorConstants;
import app.ui.RemoteIconAndTitleData;
import app.ui.ReportDimension;
import app.ui.RtlUtils;
import app.ui.ScaleType2;
import app.ui.TitleModel;
import common.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public abstract class RemoteIconAndTitleCell<T extends RemoteIconAndTitleData> extends ActionBarCell<T> {
    @Override
    public void onBindItemView(T model) {
        super.onBindItemView(model);
        TitleModel title = model.getTitle();
        String buttonText = model.getButtonText();
        String text = title.text;

        // With an empty title, the button config goes onto the image view a37 and takes its label
        // from getButtonText().
        if (text == null || text.length() == 0) {
            ViewUtils.setVisibility(8, itemView.findViewById(R.id.wwa));
            ViewUtils.setVisibility(8, itemView.findViewById(R.id.a3u));
            View view = itemView.findViewById(R.id.a37);
            // Puts 4dp in two margin slots of a37 and null in the other two.
            RtlUtils.setMargins(view, DimenUtils.dpToPx(DpConverter.dpToValue(4)), null, DimenUtils.dpToPx(DpConverter.dpToValue(4)), null, false, 26);
            int indicator = IndicatorConstants.DEFAULT_STYLE;
            ButtonConfigBuilder buttonConfigBuilder = new ButtonConfigBuilder();
            buttonConfigBuilder.label = buttonText;
            buttonConfigBuilder.actionType = ActionType.BUTTON;
            buttonConfigBuilder.extra = null;
            // The image view itself gets the button behaviour, because no title view is shown.
            ButtonBinder.bind(view, buttonConfigBuilder.build());
        } else {
            TextView textView = (TextView) itemView.findViewById(R.id.a3u);

            // With no a3u view, no button is bound at all, and only the margins are reset.
            if (textView != null) {
                ViewUtils.setVisibility(0, itemView.findViewById(R.id.wwa));
                ViewUtils.setVisibility(0, itemView.findViewById(R.id.a3u));
                textView.setText(title.text);
                ((Function1) title.onBind).invoke(textView);
                int indicator = IndicatorConstants.DEFAULT_STYLE;
                ButtonConfigBuilder buttonConfigBuilder = new ButtonConfigBuilder();
                buttonConfigBuilder.actionType = ActionType.BUTTON;
                buttonConfigBuilder.extra = null;
                // The button here has no label, since the title text already fills the view.
                ButtonBinder.bind(textView, buttonConfigBuilder.build());
            }
            // Clears the two margin slots, because a recycled view may still carry the 4dp.
            RtlUtils.setMargins(itemView.findViewById(R.id.a37), Integer.valueOf(0), null, Integer.valueOf(0), null, false, 26);
        }
        ImageModel4 imageModel = model.getImageModel();

        // An empty URL hides wwa and the image even when a title was just shown, and the early
        // return skips the report and the load. For example, a title of "Hi" with a URL of ""
        // leaves a3u visible and both wwa and a37 gone.
        if (imageModel.url == null || imageModel.url.length() == 0) {
            ViewUtils.setVisibility(8, itemView.findViewById(R.id.wwa));
            ViewUtils.setVisibility(8, itemView.findViewById(R.id.a37));
            return;
        }
        // The preload is reported only when both the plugin service and the handle it returns are
        // present. Otherwise the load below goes ahead without a report.
        IDMResourceLoadService dmService = PluggableExtentionKt.pluggableSpiForReal(IDMResourceLoadService.class);
        if (dmService != null) {
            DMResourceHandle handle = dmService.createHandle(ReportDimension.DIMENSION_UID, true);
            if (handle != null) {
                handle.report("action_bar_image_preload", imageModel.url);
            }
        }
        ImageRequest2 request = ImageLoader.load(imageModel.url);
        // Optional hook that can adjust the request before it gets its tag and target.
        final Function1<ImageRequest2, ImageRequest2> configRequest = imageModel.configRequest;
        if (configRequest != null) {
            configRequest.invoke(request);
        }
        request.setTag("RemoteIconAndTitleCellAssem");
        // a37 is used as both the image target here and as a SmartImageView below, so the layout
        // must provide a view that fits both.
        request.into((ImageTarget) itemView.findViewById(R.id.a37));
        ViewUtils.display(request);

        SmartImageView smartImageView = (SmartImageView) itemView.findViewById(R.id.a37);


        // onLoaded runs right after the request is issued in this method, with the scale type
        // already set.
        smartImageView.setActualImageScaleType(ScaleType2.FIT_CENTER);
        final Function1<SmartImageView, Unit> onLoaded = imageModel.onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke(smartImageView);
        }
        // Shown last, so only a cell with a non-empty URL ends with a visible image.
        ViewUtils.setVisibility(0, smartImageView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cgq;
    }
}
