/*
 * Moxy presenter binder for LuckyFruitsMainActivity: it lists one presenter field, creates the
 * presenter through the activity's @ProvidePresenter method and writes it back into the activity's
 * field.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys

import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters.LuckyFruitsMainActivityPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LuckyFruitsMainActivity$$PresentersBinder` : PresenterBinder<LuckyFruitsMainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LuckyFruitsMainActivity>> {
        return mutableListOf(LuckyFruitsMainActivityPresenterBinder())
    }
    inner class LuckyFruitsMainActivityPresenterBinder :
        PresenterField<LuckyFruitsMainActivity>(
            "luckyFruitsMainActivityPresenter",
            null,
            LuckyFruitsMainActivityPresenter::class.java
        ) {

        override fun bind(target: LuckyFruitsMainActivity, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter coming from providePresenter below, which only ever
            // returns a LuckyFruitsMainActivityPresenter.
            target.luckyFruitsMainActivityPresenter = presenter as LuckyFruitsMainActivityPresenter
        }

        override fun providePresenter(delegateTag: LuckyFruitsMainActivity): MvpPresenter<*> {
            // Delegates to the activity, so its @ProvidePresenter method decides how the presenter
            // is constructed.
            return delegateTag.providerLuckyFruitsPresenter()
        }
    }
}
