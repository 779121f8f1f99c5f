/*
 * Screen that lists sticker effects, built on BaseCreatorSecondObjectFragment with the object type
 * "sticker" and a header titled from a string resource. Effect clicks and impressions are reported
 * with the feature type "Sticker" and a secondary type name taken from the effect's entrance
 * source. A click also updates the ClockFactory instance and notifies a StickerCallback service
 * when one is registered. The data source key switches between "sticker_new" and "sticker" by an
 * app config flag. Each view creation resets the host intent's "cke_sticker_add_count" extra to 0.
 */
package com.bytedance.effectcreatormobile.creatortiktok.fragment;

import app.ui.AnalyticsTracker8;
import app.ui.AppConfigHolder3;
import app.ui.ChangeStyleReporter;
import app.ui.ClockFactory;
import app.ui.EntranceSourceParser;
import common.HeaderConfig;
import common.HeaderConfigImpl;
import app.ui.IndexedItem5;
import app.ui.PassThroughParamsReader;
import common.SecondObjectSource;
import common.SecondObjectSourceImpl;
import app.ui.ServiceLocator33;
import common.StickerCallback;
import app.ui.TutorialType;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TTCreatorStickerHomeFragment extends BaseCreatorSecondObjectFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSQ4Jj0nISHELIOS44JiR9LjctLiI2JjFiHRsQOiAtPSAhGzElKiQ2Og0jJCoVOiQrJCo9PA==";

    @Override
    public String getObjectType() {
        return "sticker";
    }

    @Override
    public HeaderConfig createHeaderConfig() {
        return new HeaderConfigImpl(getString(2131837366), null, null, 14);
    }

    @Override
    public void handleTutorialType(TutorialType tutorialType) {
        tutorialType.ordinal();
    }

    @Override
    public void onEffectClick(int position, Effect effect) {
        // The entrance source is parsed to an int, and ChangeStyleReporter turns that int into the
        // secondary type name; the LinkedHashMap keeps the two keys in insertion order for the
        // report.
        int localInt = EntranceSourceParser.parse(BaseCreatorSecondObjectFragment.entranceSourceOf(effect));
        Map localMap = new LinkedHashMap();
        localMap.put("secondary_feature_type_name", ChangeStyleReporter.typeName(localInt));
        localMap.put("feature_type_name", "Sticker");
        AnalyticsTracker8.reportEffectClick(PassThroughParamsReader.read(this), localMap);
        ClockFactory.getInstance().update();
        // The service lookup may return null, in which case the click is only reported and no
        // callback runs.
        StickerCallback localStickerCallback = (StickerCallback) ServiceLocator33.get().getService(StickerCallback.class);
        if (localStickerCallback != null) {
            effect.getEffect_id();
            localStickerCallback.onEffectSelected();
        }
    }

    @Override
    public void onEffectShown(IndexedItem5<Effect> selected) {
        Effect effect = selected.item;
        // Builds the same two parameters as onEffectClick, but reports an impression of the effect
        // instead of a click.
        int localInt = EntranceSourceParser.parse(BaseCreatorSecondObjectFragment.entranceSourceOf(effect));
        Map localMap = new LinkedHashMap();
        localMap.put("secondary_feature_type_name", ChangeStyleReporter.typeName(localInt));
        localMap.put("feature_type_name", "Sticker");
        AnalyticsTracker8.reportEffectShow(PassThroughParamsReader.read(this), localMap);
    }

    @Override
    public SecondObjectSource createSecondObjectSource() {
        PassThroughParamsReader.read(this);
        String localString;
        // The config flag decides which source key is passed to SecondObjectSourceImpl under
        // "effecttoolsecondobject".
        if (AppConfigHolder3.get().useNewSticker()) {
            localString = "sticker_new";
        } else {
            localString = "sticker";
        }
        return new SecondObjectSourceImpl("effecttoolsecondobject", localString);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity localActivity = getActivity();
        Intent localIntent = null;
        if (localActivity != null) {
            localIntent = localActivity.getIntent();
        }
        // Before the fragment is attached there is no activity and so no intent, and the reset of
        // the count is skipped.
        if (localIntent != null) {
            localIntent.putExtra("cke_sticker_add_count", 0);
        }
    }
}
