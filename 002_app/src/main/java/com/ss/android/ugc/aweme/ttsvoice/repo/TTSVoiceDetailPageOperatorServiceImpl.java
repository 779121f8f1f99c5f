/*
 * Returns the detail-page operators keyed by source, building a new map on each call. The map has
 * one entry, which ties "from_tts_page" to a PageOperatorImpl built with 8.
 */
package com.ss.android.ugc.aweme.ttsvoice.repo;

import app.ui.DetailPageOperator;
import app.ui.PageOperatorImpl;

import com.ss.android.ugc.aweme.IDetailPageOperatorService;

import java.util.HashMap;

public final class TTSVoiceDetailPageOperatorServiceImpl implements IDetailPageOperatorService {

	@Override
	public final java.util.HashMap<String, DetailPageOperator> getDetailPageOperators() {
		HashMap<String, DetailPageOperator> operators = new HashMap<String, DetailPageOperator>();
		operators.put("from_tts_page", new PageOperatorImpl(8));

		return operators;
	}
}
