/*
 * Holds the player's score as a process-wide mutable value that starts at 1000.
 */
package mit.luckyfruits.slot

class LuckyFruitsCommon {
    companion object {
        var LUCKY_FRUITS_SCORE: Int = 1000
    }
}
