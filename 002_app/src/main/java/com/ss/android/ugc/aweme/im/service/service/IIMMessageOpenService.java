/*
 * Builds and fetches message content and reports message opens. Each of the two content methods
 * returns Object and takes a trailing continuation parameter.
 */
package com.ss.android.ugc.aweme.im.service.service;

import X._03X3;
import X._03X5;

import app.ui.MessageOpenServiceHolder;
import app.ui.ChatInputTarget;

import java.util.List;
import java.util.Map;

public interface IIMMessageOpenService {
    MessageOpenServiceHolder Companion = MessageOpenServiceHolder.INSTANCE;

    /**
     * The continuation is typed with ConstructMessageContentPbResponse, while fetchMessageContent
     * uses an untyped _03X5 and a raw Map.
     */
    Object constructMessageContent(int i, String str, String type, Map<String, String> map, _03X3<? super ConstructMessageContentPbResponse> continuation);

    Object fetchMessageContent(String str, String type, Map map, _03X5 continuation);

    /**
     * The second list is List<? extends Object>, so a list of any element type can be passed.
     */
    void reportMessageOpen(List<String> list, List<? extends Object> list2, String uri, ChatInputTarget target);
}
