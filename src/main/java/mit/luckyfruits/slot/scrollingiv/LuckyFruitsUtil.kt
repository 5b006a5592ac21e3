/*
 * Symbol codes 0 to 5, which the reel view matches to its drawables.
 */
package mit.luckyfruits.slot.scrollingiv

class LuckyFruitsUtil {
    companion object {
        var BAR = 0
        var SEVEN = 1
        var ORANGE = 2
        var LEMON = 3
        var TRIPLE = 4
        var WATERMELON = 5
    }
}
