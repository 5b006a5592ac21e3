/*
 * Supplies Moxy with a new LuckyFruitsMainActivityView$$State whenever a view state is needed for
 * LuckyFruitsMainActivityPresenter.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters

import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_views.`LuckyFruitsMainActivityView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LuckyFruitsMainActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LuckyFruitsMainActivityView$$State`()
}
