/*
 * Implements the card service. getCardList returns a new two-element list of fresh card objects on
 * every call. Both holder factories accept only a CellHolder request and give each holder a new
 * host-args object. The inflate methods load separate layouts for feed and on-this-day cards,
 * passing the parent and false for the last argument.
 */
package com.ss.android.ugc.aweme.creation.fyp.service;

import app.ui.CardCallback;
import app.ui.CreationCardFirst;
import app.ui.CreationCardSecond;
import app.ui.CellHolder;
import app.ui.CellHostArgs;
import app.ui.LemonRequest;
import app.ui.ListFactory;
import app.ui.LogUtils;
import app.ui.OnThisDayHostArgs;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creation.fyp.common.cell.CreationFeedCardViewHolder;
import com.ss.android.ugc.aweme.creation.fyp.onthisday.ui.OnThisDayCreationCardViewHolder;

import java.util.List;

import online.lihon.tiktok.R;

public final class CreationCameraPublishCardServiceImpl implements CreationCameraPublishCardService {
    @Override
    public List<CardCallback> getCardList() {
        CreationCardFirst first = new CreationCardFirst();
        CreationCardSecond second = new CreationCardSecond();
        // The order is fixed, CreationCardFirst before CreationCardSecond. Because new instances
        // are made on each call, callers do not share card state between lists.
        return ListFactory.asList(first, second);
    }


    @Override
    public CreationFeedCardViewHolder createFeedCardViewHolder(LemonRequest param) {
        // A request of any other LemonRequest type yields null after a warning naming its runtime
        // class, so callers must handle a null holder.
        if (!(param instanceof CellHolder)) {
            LogUtils.warn("SPI create CreationFeedCardViewHolder skipped, unexpected params=" + param.getClass().getName());
            return null;
        }
        return new CreationFeedCardViewHolder((CellHolder) param, new CellHostArgs());
    }

    @Override
    public OnThisDayCreationCardViewHolder createOnThisDayCardViewHolder(LemonRequest param) {
        // Unlike the feed factory, a request that is not a CellHolder returns null here without
        // logging anything.
        if (!(param instanceof CellHolder)) {
            return null;
        }
        return new OnThisDayCreationCardViewHolder((CellHolder) param, new OnThisDayHostArgs());
    }

    @Override
    public View inflateFeedCardView(Context context, ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.d9t,
                parent, false);
    }

    @Override
    public View inflateOnThisDayCardView(Context context, ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.d9s,
                parent, false);
    }
}
