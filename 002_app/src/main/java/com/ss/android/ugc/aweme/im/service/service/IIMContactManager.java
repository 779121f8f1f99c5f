/*
 * Adds an IMContact with a no-argument completion callback, and turns a list of contacts into a
 * list of strings.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ContactManagerProvider;

import android.content.Context;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IIMContactManager {
    ContactManagerProvider Companion = ContactManagerProvider.INSTANCE;

    void addContact(Context context, IMContact iMContact, Function0<Unit> function0);

    /**
     * The ? extends bound lets callers pass a list of any IMContact subtype.
     */
    List<String> getContactIds(List<? extends IMContact> list);
}
