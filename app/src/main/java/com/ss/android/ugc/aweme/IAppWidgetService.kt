package com.ss.android.ugc.aweme

/** The app's home screen widgets. */
interface IAppWidgetService {
    fun refreshWidgets()
}
