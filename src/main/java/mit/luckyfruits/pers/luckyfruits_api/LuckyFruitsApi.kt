/*
 * Declares one GET endpoint: the caller's name fills mit/{name}.json and the raw body comes back
 * as a Single String.
 */
package mit.luckyfruits.pers.luckyfruits_api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface LuckyFruitsApi {
    @GET("mit/{name}.json")
    fun getLuckyFruitsData(@Path ("name") luckyFruitsPath : String): Single<String>
}
