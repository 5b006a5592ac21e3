// Stand-in for Facebook's SDK: an outside ad service that is not rebuilt here; set-up does nothing.
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {
    }

    @JvmStatic
    fun fullyInitialize() {
    }
}
