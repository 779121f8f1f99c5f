/*
 * Implements ICreationEoyService. createCard returns a new CreationEoyCard on every call, and
 * inflateCardView builds the card view from its layout with a null parent argument.
 * createViewHolder wraps a CellHolder request with fresh host args.
 */
package com.ss.android.ugc.aweme.creationeoycard;

import app.ui.CellHolder;
import app.ui.CreationEoyCard;
import app.ui.CreationEoyHostArgs;
import app.ui.LemonRequest;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.api.creationeoy.ICreationEoyService;

import online.lihon.tiktok.R;

public final class CreationEoyServiceImpl implements ICreationEoyService {
    @Override
    public CreationEoyCard createCard() {
        return new CreationEoyCard();
    }

    @Override
    public View inflateCardView(Context context) {
        return ViewUtils.inflate(
                R.layout.d9r, ViewUtils.getInflater(context), null);
    }

    @Override
    public CreationEoyCardViewHolder createViewHolder(LemonRequest param) {
        // Any other request type yields null with no log, so callers must handle a missing holder.
        if (!(param instanceof CellHolder)) {
            return null;
        }
        return new CreationEoyCardViewHolder((CellHolder) param, new CreationEoyHostArgs());
    }
}
