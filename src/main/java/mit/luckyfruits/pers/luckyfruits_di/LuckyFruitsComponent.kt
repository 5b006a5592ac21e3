/*
 * Dagger component over LuckyFruitsModule that fills the @Inject fields of both activities and the
 * main presenter; LuckyFruitsApplication builds it and each caller must invoke inject on itself.
 */
package mit.luckyfruits.pers.luckyfruits_di

import dagger.Component

import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys.LuckyFruitsMainActivity
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys.LuckyFruitsShowActivity
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters.LuckyFruitsMainActivityPresenter

/**
 * There is no scope annotation, so every inject call gets fresh objects from the module's
 * providers.
 */
@Component(modules = [LuckyFruitsModule::class])
interface LuckyFruitsComponent {
    fun inject(luckyFruitsMainActivity: LuckyFruitsMainActivity)
    fun inject(luckyFruitsShowActivity: LuckyFruitsShowActivity)
    fun inject(luckyFruitsMainActivityPresenter: LuckyFruitsMainActivityPresenter)
}
