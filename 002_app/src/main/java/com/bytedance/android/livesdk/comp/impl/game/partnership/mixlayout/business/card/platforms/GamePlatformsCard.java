/*
 * Renders a card that lists the platforms a game supports. bindView reads the card's model,
 * inflates one row per platform into the list container, and spaces the rows with dp-based
 * margins. Each row shows the platform name, an icon chosen by dark or light theme, and a
 * clickable view whose listener receives this card and that row's platform info. createView calls
 * prepareBinding before inflating, and bindView calls finishBinding last, so these two calls
 * bracket the card's setup.
 */
package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms;

import app.ui.CardEnvironment;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.GameCardBase;
import app.ui.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.LayoutInflaterHelper;
import app.ui.MixPage;
import app.ui.PlatformClickListener;
import app.ui.SequenceUtils;
import app.ui.ViewGroupChildren;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;

import java.util.List;

import online.lihon.tiktok.R;

public final class GamePlatformsCard extends GameCardBase<GamePlatformsCardModel> {
    public ViewGroup platformList;

    public GamePlatformsCard(Context context, CardEnvironment environment, MixPage page) {
        super(context, environment, page);
    }

    @Override
    public final View createView(ViewGroup parentView) {
        prepareBinding();
        return ViewUtils.inflate(ViewUtils.inflaterFrom(diContainer), R.layout.gul, parentView, false);
    }

    @Override
    public final void bindView(View cardView) {
        // The model is read from aiLivePhotoApi. A null model, null game info or null platform
        // list skips the loop, so only the bottom-margin step below runs.
        this.editStickerScene = cardView;
        platformList = (ViewGroup) cardView.findViewById(R.id.bax);
        GamePlatformsCardModel model = this.aiLivePhotoApi;
        GameStationGameInfo gameInfo = model != null ? model.gameInfo : null;
        List<GameStationSupportPlatformInfo> platforms = gameInfo != null ? gameInfo.supportPlatformList : null;
        if (platforms != null) {
            for (GameStationSupportPlatformInfo info : platforms) {
                // The count is taken before this row is added, so the first row in an empty list
                // gets no top margin and each later row gets 28dp. With three platforms the counts
                // are 0, 1 and 2, so rows two and three get the margin. If platformList is null,
                // the count stays 0 and rows are built but never attached.
                int childCount = this.platformList != null ? this.platformList.getChildCount() : 0;
                View itemRoot = ViewUtils.inflate(ViewUtils.inflaterFrom(diContainer), R.layout.gun, null, false);
                TextView name = (TextView) itemRoot.findViewById(R.id.tv_platforms);
                name.setText(info.platformName);
                View platformIcon = itemRoot.findViewById(R.id.kmd);
                if (platformIcon != null) {
                    // Pick the icon variant matching the current theme
                    String iconUrl = LayoutInflaterHelper.isDarkMode(diContainer) ? info.platformIconDark : info.platformIconLight;
                    ImageRequestBuilder4 request = ImageLoader3.load().setUrl(iconUrl);
                    request.autoSize = true;
                    request.into(platformIcon);
                }
                ViewUtils.setClickListener((TextView) itemRoot.findViewById(R.id.d3m), new PlatformClickListener(this, info));
                ViewGroup viewGroup = this.platformList;
                if (viewGroup != null) {
                    viewGroup.addView(itemRoot);
                }
                if (childCount > 0) {
                    ViewUtils4.setTopMargin(DimenUtils.roundToInt(DpConverter.dpToPx(28)), itemRoot);
                }
            }
        }
        ViewGroup container = this.platformList;
        if (container != null) {
            // The last child of the list gets a 44dp bottom margin, whether or not this loop added
            // it; an empty list gets none.
            View platformView = (View) SequenceUtils.lastOrNull(new ViewGroupChildren(container));
            if (platformView != null) {
                ViewUtils4.setBottomMargin(DimenUtils.roundToInt(DpConverter.dpToPx(44)), platformView);
            }
        }
        finishBinding();
    }
}
