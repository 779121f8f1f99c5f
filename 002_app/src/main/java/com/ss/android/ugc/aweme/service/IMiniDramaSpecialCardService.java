/*
 * Contract for a special card in mini drama content: it creates and binds the card view, reads its
 * config, aweme and assem class, opens its page, reports events, updates parameters and transforms
 * card data. Several members return Object, so callers must cast the result.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.AssemClass;
import app.ui.AssemHost;
import app.ui.DramaDnuListener;
import app.ui.SpecialCardTarget;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface IMiniDramaSpecialCardService {
    /**
     * Returns Object, so callers must cast the result to whatever type the implementation
     * produces.
     */
    Object bindSpecialCard(View view, Fragment container, String extraKey);

    void clearSpecialCard();

    View createSpecialCardView(Context context);

    DramaDnuListener getSpecialCardConfig();

    Aweme getSpecialCardAweme();

    AssemClass<? extends AssemHost> getSpecialCardAssem();

    boolean isSpecialCardEnabled();

    void openSpecialCardPage(Context context, SpecialCardTarget target);

    /**
     * Event parameters are String-to-String, while updateSpecialCardParams accepts any Object
     * values.
     */
    void reportSpecialCardEvent(Map<String, String> eventParams);

    void updateSpecialCardParams(Map<String, ? extends Object> params);

    Object transformCardData(Object raw);
}
