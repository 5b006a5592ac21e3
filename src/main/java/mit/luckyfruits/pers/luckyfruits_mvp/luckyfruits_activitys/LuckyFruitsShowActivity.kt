/*
 * Full-screen page viewer that gets the shared-preferences wrapper by injection, reads the URL
 * stored under LUCKY_FRUITS_URL and loads it into the layout's WebView. The window is set to full
 * screen and the action bar is hidden. Nothing is loaded when no URL is stored.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import mit.luckyfruits.pers.LuckyFruitsApplication
import mit.luckyfruits.pers.R
import mit.luckyfruits.pers.luckyfruits_utils.LuckyFruitsConstant
import mit.luckyfruits.pers.luckyfruits_utils.LuckyFruitsSharedPreferencesWrapper

class LuckyFruitsShowActivity : AppCompatActivity() {
    @Inject
    lateinit var luckyFruitsSharedPreferencesWrapper: LuckyFruitsSharedPreferencesWrapper

    // Shows the page that the launcher stored under LUCKY_FRUITS_URL
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any use of the lateinit wrapper, which would
        // otherwise throw UninitializedPropertyAccessException.
        LuckyFruitsApplication.luckyFruitsComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lucky_fruit_activity_show)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        // create() is called before the read below, which goes through the same wrapper.
        luckyFruitsSharedPreferencesWrapper.create()
        // A null value skips loadUrl, so the WebView stays blank.
        luckyFruitsSharedPreferencesWrapper.getLuckyFruitsString(LuckyFruitsConstant.LUCKY_FRUITS_URL)?.let {
            findViewById<WebView>(R.id.lucky_fruit_activity_show_web_view).loadUrl(it)
        }
    }
}
