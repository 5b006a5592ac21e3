/*
 * Decides at launch which screen the user sees and closes itself once it routes. If a URL value
 * was saved earlier it routes at once; otherwise it asks the Facebook SDK for a deferred app link,
 * hands the link's last path segment (or an empty string) to the presenter, and waits for the
 * presenter to call setLuckyFruitsUrl. That value is saved in shared preferences so later launches
 * skip the lookup, and the stored value then chooses the slot game or the show screen.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import com.facebook.applinks.AppLinkData

import javax.inject.Inject

import mit.luckyfruits.pers.LuckyFruitsApplication
import mit.luckyfruits.pers.R
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters.LuckyFruitsMainActivityPresenter
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_views.LuckyFruitsMainActivityView
import mit.luckyfruits.pers.luckyfruits_utils.LuckyFruitsConstant
import mit.luckyfruits.pers.luckyfruits_utils.LuckyFruitsSharedPreferencesWrapper
import mit.luckyfruits.slot.LuckyFruitsSlotActivity

import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LuckyFruitsMainActivity: MvpAppCompatActivity(), LuckyFruitsMainActivityView {
    @Inject
    lateinit var luckyFruitsSharedPreferencesWrapper: LuckyFruitsSharedPreferencesWrapper
    @InjectPresenter lateinit var luckyFruitsMainActivityPresenter: LuckyFruitsMainActivityPresenter

    @ProvidePresenter
    fun providerLuckyFruitsPresenter(): LuckyFruitsMainActivityPresenter {
        return LuckyFruitsMainActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the wrapper field is set first; the component must already
        // be built by LuckyFruitsApplication.
        LuckyFruitsApplication.luckyFruitsComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lucky_fruit_activity_main)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        luckyFruitsSharedPreferencesWrapper.create()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not just the first, so coming back to this activity repeats the
        // check.
        if (isLuckyFruitsUrl()){
            luckyFruitShowControl()
        } else {
            // Example: a target URI ending in /abc passes "abc" to the presenter; no link at all
            // passes an empty string.
            AppLinkData.fetchDeferredAppLinkData(this, object : AppLinkData.CompletionHandler {
                override fun onDeferredAppLinkDataFetched(applinkData: AppLinkData?) {
                    val deepLink: Uri? = applinkData?.targetUri
                    if (deepLink != null) {
                        luckyFruitsMainActivityPresenter.getLuckyFruitData(deepLink.lastPathSegment.toString())
                    } else luckyFruitsMainActivityPresenter.getLuckyFruitData("")
                }
            })
        }
    }

    fun isLuckyFruitsUrl() : Boolean{
        // True when the stored value differs from LUCKY_FRUITS_DEFAULT_STRING_SHARED_STATE, the
        // value treated as nothing saved.
        val luckyFruitsUrl = luckyFruitsSharedPreferencesWrapper.getLuckyFruitsString(LuckyFruitsConstant.LUCKY_FRUITS_URL)
        return (luckyFruitsUrl != LuckyFruitsConstant.LUCKY_FRUITS_DEFAULT_STRING_SHARED_STATE)
    }

    override fun setLuckyFruitsUrl(url : String?){
        findViewById<ProgressBar>(R.id.lucky_fruit_activity_main_progress_bar).visibility = View.GONE
        // A null url goes straight to the slot game without saving, so the next launch repeats the
        // lookup; any non-null value, "false" included, is saved before routing.
        if (url == null) return luckyFruitNoMoneyNoMovie()
        luckyFruitsSharedPreferencesWrapper.setLuckyFruitsString(LuckyFruitsConstant.LUCKY_FRUITS_URL, url)
        luckyFruitShowControl()
    }

    // A stored "false" sends the user to the slot game, anything else to the show screen
    private fun luckyFruitShowControl(){
        val luckyFruitControl = luckyFruitsSharedPreferencesWrapper.getLuckyFruitsString(LuckyFruitsConstant.LUCKY_FRUITS_URL)
        // The comparison is exact, so "False" or " false" leads to the show screen.
        if (luckyFruitControl != "false") luckyFruitShowMustGoOn()
        else luckyFruitNoMoneyNoMovie()
    }

    private fun luckyFruitNoMoneyNoMovie(){
        startActivity(Intent(this, LuckyFruitsSlotActivity::class.java))
        // finish removes this activity, so Back from the next screen does not return here.
        finish()
    }

    private fun luckyFruitShowMustGoOn(){
        startActivity(Intent(this, LuckyFruitsShowActivity::class.java))
        finish()
    }
}
