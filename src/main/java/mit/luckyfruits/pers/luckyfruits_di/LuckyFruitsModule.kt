/*
 * Supplies the API client and the preferences wrapper, keeping the Context that the application
 * passes in.
 */
package mit.luckyfruits.pers.luckyfruits_di

import android.content.Context

import dagger.Module
import dagger.Provides

import mit.luckyfruits.pers.luckyfruits_api.LuckyFruitsApi
import mit.luckyfruits.pers.luckyfruits_api.LuckyFruitsApiImpl
import mit.luckyfruits.pers.luckyfruits_utils.LuckyFruitsSharedPreferencesWrapper

@Module
class LuckyFruitsModule(private val context: Context){

    @Provides
    fun luckyFruitsApiProvider() : LuckyFruitsApi{
        // Unscoped, so each injection site gets its own Retrofit client.
        return LuckyFruitsApiImpl().getLuckyFruitsApi()
    }

    @Provides
    fun luckyFruitsSharedPreferencesWrapperProvider() : LuckyFruitsSharedPreferencesWrapper{
        // Uses the Context given at construction, which is the Application instance.
        return LuckyFruitsSharedPreferencesWrapper(context)
    }
}
