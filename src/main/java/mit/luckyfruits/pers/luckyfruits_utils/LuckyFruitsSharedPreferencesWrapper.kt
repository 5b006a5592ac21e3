/*
 * Reads and writes strings in one private preferences file. create must run before either
 * accessor, because both use lateinit fields that only create sets. A key with no stored value
 * reads back as LUCKY_FRUITS_DEFAULT_STRING_SHARED_STATE rather than null, so callers compare
 * against that constant.
 */
package mit.luckyfruits.pers.luckyfruits_utils

import android.content.Context
import android.content.SharedPreferences

class LuckyFruitsSharedPreferencesWrapper(private val context: Context) {

    private val LUCKY_FRUITS_SHARED_PREFERENCES = "lucky_fruits_shared_preferences"
    private lateinit var luckyFruitsSharedPreferences: SharedPreferences
    private lateinit var luckyFruitsEditor: SharedPreferences.Editor

    fun create() {
        luckyFruitsSharedPreferences = context.getSharedPreferences(LUCKY_FRUITS_SHARED_PREFERENCES,
            Context.MODE_PRIVATE)
        // One editor is made here and reused for every later write.
        luckyFruitsEditor = luckyFruitsSharedPreferences.edit()
    }

    fun getLuckyFruitsString(key: String): String? {
        return luckyFruitsSharedPreferences.getString(key, LuckyFruitsConstant.LUCKY_FRUITS_DEFAULT_STRING_SHARED_STATE)
    }

    fun setLuckyFruitsString(key: String, value: String) {
        with(luckyFruitsEditor) {
            putString(key, value)
            // apply queues the write to disk in the background and returns without waiting.
            apply()
        }
    }
}
