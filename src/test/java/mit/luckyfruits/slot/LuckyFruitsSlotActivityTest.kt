/*
 * Exercises LuckyFruitsSlotActivity under Robolectric, with the balance kept in the static
 * LuckyFruitsCommon.LUCKY_FRUITS_SCORE. start() sets that balance before building the activity,
 * and the cases reset it between runs. A spin is started either by clicking the start button or by
 * setting each reel's value directly. The main looper is then advanced until the result dialog
 * shows, and the dialog text, the balance and the sounds played are checked. The SoundPool is
 * reached through the private fields luckyFruitsSoundManager and luckyFruitsSoundPool by
 * reflection, so renaming either breaks these tests.
 */
package mit.luckyfruits.slot

import android.app.Dialog
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.luckyfruits.slot.R

import java.time.Duration

import mit.luckyfruits.slot.scrollingiv.LuckyFruitsScrollingImageView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LuckyFruitsSlotActivityTest {

    private fun start(score: Int): LuckyFruitsSlotActivity {
        // Set before setup() so onCreate already sees this balance.
        LuckyFruitsCommon.LUCKY_FRUITS_SCORE = score
        return Robolectric.buildActivity(LuckyFruitsSlotActivity::class.java).setup().get()
    }

    private fun LuckyFruitsSlotActivity.reel(id: Int) = findViewById<LuckyFruitsScrollingImageView>(id)

    private fun LuckyFruitsSlotActivity.visibility(id: Int) = findViewById<ImageView>(id).visibility

    private fun LuckyFruitsSlotActivity.score() = findViewById<TextView>(R.id.lucky_fruits_total_text).text.toString()

    /** Runs the reel animations until the result dialog shows; returns its title and message. */
    private fun resultDialog(): List<String> {
        // 100 steps of 100 ms advance up to ten seconds of simulated time, and the dialog must be
        // showing, not merely created.
        repeat(100) {
            ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { dialog ->
                return listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message)
                    .map { dialog.findViewById<TextView>(it).text.toString() }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("no result dialog")
    }

    private fun LuckyFruitsSlotActivity.soundPool(): SoundPool {
        // Two reflective reads: the sound manager from the activity, then the pool from the
        // manager.
        val manager = javaClass.getDeclaredField("luckyFruitsSoundManager").apply { isAccessible = true }.get(this)
        return manager.javaClass.getDeclaredField("luckyFruitsSoundPool").apply { isAccessible = true }.get(manager) as SoundPool
    }

    @Test
    fun aSpinCostsFiftyRunsTheReelsAndPaysOut() {
        val activity = start(1000)

        activity.findViewById<ImageView>(R.id.lucky_fruits_button_start_up).performClick()

        // The 50 is taken as soon as the spin starts: 1000 becomes 950 before any result.
        assertEquals("950", activity.score())
        assertEquals(View.INVISIBLE, activity.visibility(R.id.lucky_fruits_button_start_up))
        assertEquals(View.VISIBLE, activity.visibility(R.id.lucky_fruits_button_start_down))
        assertTrue(shadowOf(activity.soundPool()).wasResourcePlayed(R.raw.slots))

        val message = resultDialog()[1]
        val symbols = listOf(R.id.image, R.id.image2, R.id.image3).map { activity.reel(it).getValue() }
        // Each reel stops on one of six values, 0 to 5.
        assertTrue(symbols.all { it in 0..5 })
        // The payout follows the number of distinct symbols: one pays 300, two pay 100, three pay
        // nothing; for example, 2, 5, 2 has two distinct values and pays 100.
        val expected = when (symbols.toSet().size) {
            1 -> "You winning: 300"
            2 -> "You winning: 100"
            else -> "Don't be upset, try again"
        }
        assertEquals(expected, message)
        assertEquals(View.VISIBLE, activity.visibility(R.id.lucky_fruits_button_start_up))
        assertEquals(View.INVISIBLE, activity.visibility(R.id.lucky_fruits_button_start_down))
    }

    @Test
    fun payOutFollowsHowManySymbolsMatch() {
        val cases = listOf(
            listOf(4, 4, 4) to listOf("WINNING", "You winning: 300", "1300"),
            listOf(2, 5, 2) to listOf("WINNING", "You winning: 100", "1100"),
            listOf(0, 1, 3) to listOf("Lose", "Don't be upset, try again", "1000")
        )
        val activity = start(1000)
        for ((symbols, result) in cases) {
            // Reset per case; setting reels directly takes no 50, so a win ends at 1000 plus the
            // payout.
            LuckyFruitsCommon.LUCKY_FRUITS_SCORE = 1000
            // Dismissed so that resultDialog waits for this case's dialog rather than returning
            // the previous one.
            ShadowDialog.getLatestDialog()?.dismiss()
            shadowOf(activity.soundPool()).clearPlayed()
            // Each reel gets its symbol, with 3, 4 and 5 as the second argument by reel index.
            listOf(R.id.image, R.id.image2, R.id.image3).zip(symbols).forEachIndexed { i, (id, symbol) ->
                activity.reel(id).setValueRandom(symbol, 3 + i)
            }

            assertEquals(result.subList(0, 2), resultDialog())
            assertEquals(result[2], LuckyFruitsCommon.LUCKY_FRUITS_SCORE.toString())
            // The win sound plays exactly when the title is WINNING.
            assertEquals(result[0] == "WINNING", shadowOf(activity.soundPool()).wasResourcePlayed(R.raw.win))
            // count_done is back at 0 after each result, so the next case starts from zero.
            assertEquals(0, activity.count_done)
        }
        // The label still shows 1100 from the second case: resetting the static balance does not
        // redraw it, and the losing third case pays nothing.
        assertEquals("1100", activity.score())
    }

    @Test
    fun withUnderFiftyTheStartButtonOnlySaysNotMoney() {
        // 40 is below the 50 a spin costs.
        val activity = start(40)

        activity.findViewById<ImageView>(R.id.lucky_fruits_button_start_up).performClick()

        assertEquals("Not money", ShadowToast.getTextOfLatestToast())
        // Nothing is deducted when the balance is short.
        assertEquals(40, LuckyFruitsCommon.LUCKY_FRUITS_SCORE)
        assertEquals(View.VISIBLE, activity.visibility(R.id.lucky_fruits_button_start_up))
        // Three simulated seconds pass with no dialog, showing that no spin started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
