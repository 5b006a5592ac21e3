/*
 * Forwards setLuckyFruitsUrl to every attached view and records each call as a command that Moxy
 * can replay to views attaching later. beforeApply runs on every call before the early return, so
 * the command is queued even when no view is attached.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `LuckyFruitsMainActivityView$$State` : MvpViewState<LuckyFruitsMainActivityView>(),
    LuckyFruitsMainActivityView{

    override fun setLuckyFruitsUrl(url: String?) {
        val command = SetLuckyFruitsUrlCommand(url)
        viewCommands.beforeApply(command)

        // Without a view the call stops here, but the command queued by beforeApply is applied
        // once a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLuckyFruitsUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the url so that apply can repeat the same call on a view that attaches later.
     */
    inner class SetLuckyFruitsUrlCommand(val url: String?) :
        ViewCommand<LuckyFruitsMainActivityView>("setLuckyFruitsUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LuckyFruitsMainActivityView) {
            view.setLuckyFruitsUrl(url)
        }
    }

}
