/*
 * Declares two suspend-style calls: one saves a list of reference strings, the other resolves a
 * single reference into an error-message item.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.source;

import app.ui.Ability2;
import app.ui.Continuation;
import app.ui.ErrorMessageItem2;

import java.util.List;

import kotlin.Unit;

public interface ITakoReferenceAbility extends Ability2 {
    Object saveReferences(List<String> references, Continuation<? super Unit> continuation);

    Object resolveReference(String reference, Continuation<? super ErrorMessageItem2> continuation);
}
