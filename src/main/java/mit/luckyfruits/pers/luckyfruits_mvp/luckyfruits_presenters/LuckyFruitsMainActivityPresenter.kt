package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mit.luckyfruits.pers.LuckyFruitsApplication
import mit.luckyfruits.pers.luckyfruits_api.LuckyFruitsApi
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_views.LuckyFruitsMainActivityView

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LuckyFruitsMainActivityPresenter : MvpPresenter<LuckyFruitsMainActivityView>() {

    @Inject
    lateinit var luckyFruitsApi: LuckyFruitsApi

    /**
     * A result equal to "false" reaches the view as the string "false", and an error as null.
     * Otherwise deepLinkSegment is appended to the result: result "abc" with deepLinkSegment "x"
     * gives "abcx".
     */
    fun getLuckyFruitData(deepLinkSegment: String) {
        // The request runs on the io scheduler, and both callbacks reach the view state on the
        // Android main thread.
        luckyFruitsApi.getLuckyFruitsData("luckyfruits")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result == "false") viewState.setLuckyFruitsUrl("false")
                    else viewState.setLuckyFruitsUrl(result+deepLinkSegment)
                }, {
                    // An error is not an answer: null opens the slot game without storing anything,
                    // so the next start asks again.
                    viewState.setLuckyFruitsUrl(null)
                })
    }

    override fun onFirstViewAttach() {
        // luckyFruitsApi is lateinit and is only set here. Calling getLuckyFruitData before the
        // first view attaches throws UninitializedPropertyAccessException.
        LuckyFruitsApplication.luckyFruitsComponent.inject(this)
        super.onFirstViewAttach()
    }
}
