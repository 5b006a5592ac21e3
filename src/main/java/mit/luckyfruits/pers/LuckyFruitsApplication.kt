/*
 * Sets up process-wide services when the app starts: it starts attribution tracking with a
 * listener that only logs what it receives, enables and fully initializes the Facebook SDK, starts
 * push notifications, and then builds the dependency graph. The graph is kept in a companion
 * property that activities read in their own onCreate, so it has to be assigned here before any of
 * them runs.
 */
package mit.luckyfruits.pers

import android.app.Application
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.onesignal.OneSignal

import mit.luckyfruits.pers.luckyfruits_di.DaggerLuckyFruitsComponent
import mit.luckyfruits.pers.luckyfruits_di.LuckyFruitsComponent
import mit.luckyfruits.pers.luckyfruits_di.LuckyFruitsModule

class LuckyFruitsApplication : Application() {

    companion object {
        /**
         * Assigned once in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var luckyFruitsComponent: LuckyFruitsComponent
    }

    override fun onCreate() {
        super.onCreate()
        luckyFruitInitAppsFlyer()
        luckyFruitsFbInit()
        luckyFruitOneSignalInit()
        luckyFruitsComponent = DaggerLuckyFruitsComponent.builder()
            .luckyFruitsModule(LuckyFruitsModule(this))
            .build()
    }

    private fun luckyFruitOneSignalInit(){
        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the device is unsubscribed once the user turns notifications off.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }

    private fun luckyFruitInitAppsFlyer(){
        // Every callback only writes to the log under the myLog tag and skips null maps, so no
        // attribution data reaches the rest of the app from here.
        val conversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                conversionData?.let {
                    it.forEach { log ->
                        Log.i("myLog", "conversion_attribute: ${log.key} = ${log.value}")
                    }
                }
            }
            override fun onConversionDataFail(error: String?) {
                Log.e("myLog", "error onAttributeFailure: $error")
            }
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                attributionData?.let {
                    it.forEach { log ->
                        Log.d("myLog", "onAppOpen_attribute: ${log.key} = ${log.value}")
                    }
                }
            }
            override fun onAttributionFailure(error: String?) {
                Log.e("myLog", "error onAttributionFailure: $error")
            }
        }
        // The key comes from the appsflyerId string resource; init must run on the singleton
        // before startTracking below.
        AppsFlyerLib.getInstance().init(resources.getString(R.string.appsflyerId), conversionDataListener, applicationContext)
        AppsFlyerLib.getInstance().startTracking(this)
    }

    private fun luckyFruitsFbInit(){
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }

}
