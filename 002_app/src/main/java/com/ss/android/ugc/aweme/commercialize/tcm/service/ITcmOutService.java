/*
 * Single-method contract that hands out a TcmOutInfo.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.service;

import app.ui.TcmOutInfo;

public interface ITcmOutService {
    TcmOutInfo getOutInfo();
}
