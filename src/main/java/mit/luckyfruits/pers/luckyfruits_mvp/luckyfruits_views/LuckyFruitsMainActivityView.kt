/*
 * Declares the single view callback; AddToEndSingleStrategy keeps only the latest
 * setLuckyFruitsUrl call for replay to a view that attaches later.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_views

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LuckyFruitsMainActivityView : MvpView {

    /**
     * A null url is passed through unchanged.
     */
    fun setLuckyFruitsUrl(url: String?)
}
