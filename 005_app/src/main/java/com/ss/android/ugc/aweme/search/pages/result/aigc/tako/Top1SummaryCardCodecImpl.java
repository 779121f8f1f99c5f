/*
 * Converts a Top1SummaryCard to and from JSON without letting a parser exception escape. Each
 * direction wraps the parser call in a try block. That block leaves either the value or a
 * ResultFailure holding the caught Throwable, and the result is then checked for failure.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.JsonParser;
import app.ui.ResultFailure;
import app.ui.ResultWrapper;

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.tako.top1.ITop1SummaryCardCodec;

/**
 * Top1 卡片数据编解码器（Tako 侧实现）
 * 将 Top1SummaryCard 与 JSON 字符串互相转换。
 */
public final class Top1SummaryCardCodecImpl implements ITop1SummaryCardCodec {
    @Override
    public final String encode(Object card) {
        Top1SummaryCard scCard = (card instanceof Top1SummaryCard) ? (Top1SummaryCard) card : null;
        // Anything that is not a Top1SummaryCard, including null, encodes to an empty string.
        if (scCard == null) return "";
        Object result;
        try {
            result = JsonParser.toJson(scCard);
            ResultWrapper.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultWrapper.constructor_impl(result);
        }
        // A failed serialization also yields the empty string, as does a null JSON result below.
        String text = (String) (ResultWrapper.isFailure_impl(result) ? "" : result);
        if (text != null) {
            return text;
        }
        return "";
    }

    public final Object decode(String json) {
        // Null or empty input returns null without calling the parser. A failed parse or cast also
        // ends in null.
        if (json == null || json.length() == 0) return null;
        Object result;
        try {
            result = (Top1SummaryCard) JsonParser.fromJson(json, Top1SummaryCard.class);
            ResultWrapper.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultWrapper.constructor_impl(result);
        }
        if (!ResultWrapper.isFailure_impl(result)) {
            return result;
        }
        return null;
    }
}
