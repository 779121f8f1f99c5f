/*
 * Declares how active-status observers are obtained for contacts: one at a time, in bulk, or
 * filtered into active and inactive groups, plus the observer state of a single contact.
 */
package com.ss.android.ugc.aweme.im.saas.api.activestatus;

import common.ActiveStatusObserver;
import common.ActiveStatusObserverProducerHolder;
import common.ObserverState;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.List;

public interface IActiveStatusObserverProducer {

    ActiveStatusObserverProducerHolder instance = ActiveStatusObserverProducerHolder.INSTANCE;
    /**
     * The wildcard accepts a list of any BaseContact subtype, so lists of more specific contact
     * classes can be passed directly.
     */
    List<ActiveStatusObserver> getObservers(List<? extends BaseContact> baseContacts);
    ObserverState getObserverState(BaseContact baseContact);
    List<ActiveStatusObserver> getActiveObservers(List<? extends BaseContact> baseContacts);
    List<ActiveStatusObserver> getInactiveObservers(List<? extends BaseContact> baseContacts);
    ActiveStatusObserver getObserver(BaseContact baseContact);

}
