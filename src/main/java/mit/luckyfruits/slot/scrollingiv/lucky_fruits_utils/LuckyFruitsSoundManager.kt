/*
 * Plays slot sounds through one SoundPool limited to a single stream, loading the spin and win
 * clips at construction. Only the spin stream's ID is kept, so only that sound can be stopped, and
 * release frees the pool for good.
 */
package mit.luckyfruits.slot.scrollingiv.lucky_fruits_utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool

import com.luckyfruits.slot.R

class LuckyFruitsSoundManager(private val context: Context) {

    private var luckyFruitsSoundPool: SoundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    private var luckyFruitsStreamId: Int = 0
    private val luckyFruitsRotateSound: Int = luckyFruitsSoundPool.load(context, R.raw.slots,1)
    private val luckyFruitsWinSound: Int = luckyFruitsSoundPool.load(context, R.raw.win,1)

    init {
        luckyFruitsSoundPool.setOnLoadCompleteListener { _, _, _ -> }
    }
    fun luckyFruitsRotateSoundPlay() {
        // A loop count of 0 plays the clip once, and each call overwrites the stream ID that the
        // stop method uses.
        luckyFruitsStreamId = luckyFruitsSoundPool.play(luckyFruitsRotateSound, 1F, 1F, 0, 0, 1F)
    }

    fun luckyFruitsRotateSoundPlayStop() {
        luckyFruitsSoundPool.stop(luckyFruitsStreamId)
    }

    fun luckyFruitsWinSoundPlay() {
        luckyFruitsSoundPool.play(luckyFruitsWinSound, 1F, 1F, 0, 0, 1F)
    }

    fun luckyFruitsRelease() {
        luckyFruitsSoundPool.release()
    }


}
