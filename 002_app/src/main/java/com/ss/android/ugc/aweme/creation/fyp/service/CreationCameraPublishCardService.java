/*
 * Declares the camera-publish card service, which supplies the list of card callbacks for the
 * feed. It builds feed and on-this-day view holders from a LemonRequest and inflates the matching
 * card views for a given context and parent. Holder creation and view inflation are separate
 * calls, so a caller obtains the view and the holder independently.
 */
package com.ss.android.ugc.aweme.creation.fyp.service;

import app.ui.CardCallback;
import app.ui.LemonRequest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creation.fyp.common.cell.CreationFeedCardViewHolder;
import com.ss.android.ugc.aweme.creation.fyp.onthisday.ui.OnThisDayCreationCardViewHolder;

import java.util.List;

public interface CreationCameraPublishCardService {
    List<CardCallback> getCardList();

    CreationFeedCardViewHolder createFeedCardViewHolder(LemonRequest params);

    OnThisDayCreationCardViewHolder createOnThisDayCardViewHolder(LemonRequest params);

    View inflateFeedCardView(Context context, ViewGroup parent);

    View inflateOnThisDayCardView(Context context, ViewGroup parent);
}
