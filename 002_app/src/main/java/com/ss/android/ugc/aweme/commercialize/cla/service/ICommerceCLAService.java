/*
 * Contract for creating CommerceCla objects; CommerceCLAServiceImpl implements it.
 */
package com.ss.android.ugc.aweme.commercialize.cla.service;

import app.ui.CommerceCla;

public interface ICommerceCLAService {
    CommerceCla createCla();
}
