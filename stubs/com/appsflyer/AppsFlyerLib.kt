// Stand-in for the AppsFlyer SDK: there is no attribution server here, so tracking tells the
// listener that conversion data could not be had. Only what the app calls.
package com.appsflyer

import android.app.Application
import android.content.Context

class AppsFlyerLib private constructor() {
    private var conversionListener: AppsFlyerConversionListener? = null

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.conversionListener = conversionListener
        return this
    }

    fun startTracking(application: Application) {
        conversionListener?.onConversionDataFail("no attribution server")
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
