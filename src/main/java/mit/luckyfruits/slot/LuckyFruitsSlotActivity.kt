/*
 * Runs a three-reel slot game against the shared score in LuckyFruitsCommon. A tap on the start
 * button charges 50, swaps the start images and starts each reel with random values. Each reel
 * calls luckyFruitsEventEnd when it stops. On the third call the button comes back, the spin sound
 * stops, and the three reel values decide a payout of 300, 100 or nothing, shown in a dialog.
 * count_done is the only state linking a spin to its end callback, and it must be back at 0 after
 * every spin.
 */
package mit.luckyfruits.slot

import android.os.Bundle
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.luckyfruits.slot.R

import mit.luckyfruits.slot.scrollingiv.LuckyFruitsImageEventEnd
import mit.luckyfruits.slot.scrollingiv.LuckyFruitsScrollingImageView
import mit.luckyfruits.slot.scrollingiv.lucky_fruits_utils.LuckyFruitsSoundManager

class LuckyFruitsSlotActivity : AppCompatActivity(), LuckyFruitsImageEventEnd {

    private lateinit var  luckyFruitsSoundManager : LuckyFruitsSoundManager

    /**
     * Counts reel stops in the current spin as 0, 1, 2; the third stop resets it instead of
     * incrementing.
     */
    var count_done = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lucky_fruits_slot_activity)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        supportActionBar?.hide()
        luckyFruitsSoundManager = LuckyFruitsSoundManager(this)
        // All three reels report to this activity, which is what lets luckyFruitsEventEnd count to
        // three stops.
        findViewById<LuckyFruitsScrollingImageView>(R.id.image).setLuckyFruitsImageEventEnd(this)
        findViewById<LuckyFruitsScrollingImageView>(R.id.image2).setLuckyFruitsImageEventEnd(this)
        findViewById<LuckyFruitsScrollingImageView>(R.id.image3).setLuckyFruitsImageEventEnd(this)

        findViewById<ImageView>(R.id.lucky_fruits_button_start_up).setOnClickListener {
            // A spin needs at least 50, so with exactly 50 it runs and leaves 0.
            if (LuckyFruitsCommon.LUCKY_FRUITS_SCORE >= 50){
                // Hiding the tapped image keeps it from taking further clicks, so a new spin
                // cannot start until luckyFruitsEventEnd makes it visible again.
                findViewById<ImageView>(R.id.lucky_fruits_button_start_up).visibility = INVISIBLE
                findViewById<ImageView>(R.id.lucky_fruits_button_start_down).visibility = VISIBLE

                // nextInt(6) yields 0 to 5, and nextInt(11) + 5 yields 5 to 15.
                findViewById<LuckyFruitsScrollingImageView>(R.id.image).setValueRandom(
                    kotlin.random.Random.nextInt(6),
                    kotlin.random.Random.nextInt(11) + 5
                )
                findViewById<LuckyFruitsScrollingImageView>(R.id.image2).setValueRandom(
                    kotlin.random.Random.nextInt(6),
                    kotlin.random.Random.nextInt(11) + 5
                )
                findViewById<LuckyFruitsScrollingImageView>(R.id.image3).setValueRandom(
                    kotlin.random.Random.nextInt(6),
                    kotlin.random.Random.nextInt(11) + 5
                )
                luckyFruitsSoundManager.luckyFruitsRotateSoundPlay()
                // The score lives in a companion object, so it keeps its value when this activity
                // is recreated within the same process.
                LuckyFruitsCommon.LUCKY_FRUITS_SCORE = LuckyFruitsCommon.LUCKY_FRUITS_SCORE - 50
                findViewById<TextView>(R.id.lucky_fruits_total_text).text = LuckyFruitsCommon.LUCKY_FRUITS_SCORE.toString()
            }
            else Toast.makeText(this,"Not money",Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Releases the sound manager that onCreate created.
     */
    override fun onDestroy() {
        luckyFruitsSoundManager.luckyFruitsRelease()
        super.onDestroy()
    }

    // Each of the three reels reports its stop; the result is evaluated once the third one has stopped.
    override fun luckyFruitsEventEnd(result: Int, count: Int) {
        // The first two stops only count; the result and count arguments are never read.
        if (count_done < 2) count_done++
        else {
            findViewById<ImageView>(R.id.lucky_fruits_button_start_down).visibility = INVISIBLE
            findViewById<ImageView>(R.id.lucky_fruits_button_start_up).visibility = VISIBLE
            luckyFruitsSoundManager.luckyFruitsRotateSoundPlayStop()
            // Reset before scoring so that the next spin again waits for three stops.
            count_done = 0
            // All three values equal, for example 2, 2, 2, pays 300.
            if ((findViewById<LuckyFruitsScrollingImageView>(R.id.image).getValue() == findViewById<LuckyFruitsScrollingImageView>(R.id.image2).getValue()) && (findViewById<LuckyFruitsScrollingImageView>(R.id.image2).getValue() == findViewById<LuckyFruitsScrollingImageView>(R.id.image3).getValue())){
                LuckyFruitsCommon.LUCKY_FRUITS_SCORE = LuckyFruitsCommon.LUCKY_FRUITS_SCORE + 300
                winningShowDialog(300)
                luckyFruitsSoundManager.luckyFruitsWinSoundPlay()
                findViewById<TextView>(R.id.lucky_fruits_total_text).text = LuckyFruitsCommon.LUCKY_FRUITS_SCORE.toString()
            } else if ((findViewById<LuckyFruitsScrollingImageView>(R.id.image).getValue() != findViewById<LuckyFruitsScrollingImageView>(R.id.image2).getValue()) && (findViewById<LuckyFruitsScrollingImageView>(R.id.image2).getValue() != findViewById<LuckyFruitsScrollingImageView>(R.id.image3).getValue()) && (findViewById<LuckyFruitsScrollingImageView>(R.id.image).getValue() != findViewById<LuckyFruitsScrollingImageView>(R.id.image3).getValue())){
                loseShowDialog()
            }else{
                luckyFruitsSoundManager.luckyFruitsWinSoundPlay()
                LuckyFruitsCommon.LUCKY_FRUITS_SCORE = LuckyFruitsCommon.LUCKY_FRUITS_SCORE + 100
                winningShowDialog(100)
                findViewById<TextView>(R.id.lucky_fruits_total_text).text = LuckyFruitsCommon.LUCKY_FRUITS_SCORE.toString()
            }
        }
    }

    /**
     * Both dialogs use the AlertDialog style, only close on OK and leave the score unchanged.
     */
    fun winningShowDialog(amount: Int){
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialog))
            .setPositiveButton("OK"
            ) { di, _ -> di.dismiss() }
            .setTitle("WINNING").setMessage("You winning: $amount").create().show()
    }

    fun loseShowDialog(){
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialog))
            .setPositiveButton("OK"
            ) { di, _ -> di.dismiss() }
            .setTitle("Lose").setMessage("Don't be upset, try again").create().show()
    }

}
