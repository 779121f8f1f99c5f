/*
 * Response body holding the candidate Aweme list from aweme_list and the string from
 * sati_param_for_pitaya, alongside the base response fields.
 */
package com.ss.android.ugc.aweme.ad.feed.candidate;

import common.JsonFieldName;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.Serializable;
import java.util.List;

public final class CandidateResponse extends BaseResponse implements Serializable {
    @JsonFieldName("aweme_list")
    public final List<Aweme> candidateList;
    @JsonFieldName("sati_param_for_pitaya")
    public final String satiParamForPitaya;

    public final List<Aweme> getCandidateList() {
        return this.candidateList;
    }

    public final String getSatiParamForPitaya() {
        return this.satiParamForPitaya;
    }

    /**
     * Leaves the list null and the param empty, so getCandidateList can return null.
     */
    public CandidateResponse() {
        this(null, "");
    }

    public CandidateResponse(List<? extends Aweme> candidateList, String satiParamForPitaya) {
        this.candidateList = (List<Aweme>) candidateList;
        this.satiParamForPitaya = satiParamForPitaya;
    }
}
