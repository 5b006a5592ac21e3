/*
 * Builds a Retrofit client for LuckyFruitsApi, creating a new instance on every call.
 */
package mit.luckyfruits.pers.luckyfruits_api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LuckyFruitsApiImpl {

    fun getLuckyFruitsApi() : LuckyFruitsApi{
        return Retrofit.Builder()
            .baseUrl(System.getProperty("luckyfruits.baseUrl", "https://app-data.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LuckyFruitsApi::class.java)
    }
}
