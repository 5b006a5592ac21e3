/*
 * Holds the preference keys for stored URLs and the default string returned when a key has no
 * value.
 */
package mit.luckyfruits.pers.luckyfruits_utils

class LuckyFruitsConstant {
    companion object {
        val LUCKY_FRUITS_URL = "lucky_fruits_url"
        val LUCKY_FRUITS_LAST_URL = "lucky_fruits_last_url"
        val LUCKY_FRUITS_CASH_URL = "lucky_fruits_cash_url"
        val LUCKY_FRUITS_DEFAULT_STRING_SHARED_STATE = "lucky_fruits_not_url"
    }
}
