package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `LuckyFruitsMainActivityView$$State` : MvpViewState<LuckyFruitsMainActivityView>(),
    LuckyFruitsMainActivityView{

    override fun setLuckyFruitsUrl(url: String?) {
        val mCommand = SetLuckyFruitsUrlCommand(url)
        // The command is recorded before the no-view check, so a view that attaches later still
        // receives it.
        viewCommands.beforeApply(mCommand)

        if (hasNotView()) {
            return
        }

        var view: LuckyFruitsMainActivityView
        // Every attached view gets the same URL.
        for (member in views) {
            view = member
            view.setLuckyFruitsUrl(url)
        }

        // The strategy decides after delivery whether the command stays queued for replay.
        viewCommands.afterApply(mCommand)
    }

    /**
     * This holds the url so Moxy can replay the call on views that attach later.
     */
    inner class SetLuckyFruitsUrlCommand(val url: String?) :
        ViewCommand<LuckyFruitsMainActivityView>("setLuckyFruitsUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LuckyFruitsMainActivityView) {
            view.setLuckyFruitsUrl(url)
        }
    }

}
