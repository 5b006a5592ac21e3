// Stand-in for OneSignal's push SDK: an outside push service that is not rebuilt here; set-up
// does nothing. Only what the app calls.
package com.onesignal

import android.content.Context

object OneSignal {
    enum class OSInFocusDisplayOption { Notification }

    class Builder {
        fun inFocusDisplaying(displayOption: OSInFocusDisplayOption): Builder = this
        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean): Builder = this
        fun init() {
        }
    }

    @JvmStatic
    fun startInit(context: Context): Builder = Builder()
}
