// Stand-in for the AppsFlyer SDK's conversion listener: ad attribution is an outside service that
// is not rebuilt here. Only what the app overrides.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(attributionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}
