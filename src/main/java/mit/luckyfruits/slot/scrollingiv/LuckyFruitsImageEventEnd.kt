/*
 * Callback a reel view calls with its final symbol code and its step count.
 */
package mit.luckyfruits.slot.scrollingiv

interface LuckyFruitsImageEventEnd {

    fun luckyFruitsEventEnd(result: Int, count: Int)

}
