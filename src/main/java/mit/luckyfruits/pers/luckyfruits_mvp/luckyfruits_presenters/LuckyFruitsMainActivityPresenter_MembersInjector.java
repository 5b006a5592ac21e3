/*
 * Fills the presenter's luckyFruitsApi field through Dagger's MembersInjector contract: the
 * Provider kept from construction is asked for an API object on each injectMembers call, and the
 * static helper assigns it.
 */
package mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import mit.luckyfruits.pers.luckyfruits_api.LuckyFruitsApi;

// 通过dagger2提供注入需要的对象

public final class LuckyFruitsMainActivityPresenter_MembersInjector
  implements MembersInjector<LuckyFruitsMainActivityPresenter> {

  private final Provider<LuckyFruitsApi> luckyFruitsApiProvider;

  public LuckyFruitsMainActivityPresenter_MembersInjector(
      Provider<LuckyFruitsApi> luckyFruitsApiProvider) {
    this.luckyFruitsApiProvider = luckyFruitsApiProvider;
  }

  public static MembersInjector<LuckyFruitsMainActivityPresenter> create(
      Provider<LuckyFruitsApi> luckyFruitsApiProvider) {
    return new LuckyFruitsMainActivityPresenter_MembersInjector(luckyFruitsApiProvider);
  }

  @Override
  public void injectMembers(
      LuckyFruitsMainActivityPresenter instance) {
    // get() runs once per injection, so whether presenters share one API object depends on the
    // provider's binding.
    injectLuckyFruitsApi(instance, luckyFruitsApiProvider.get());
  }

  public static void injectLuckyFruitsApi(
      LuckyFruitsMainActivityPresenter instance, LuckyFruitsApi luckyFruitsApi) {
    // Direct assignment needs the field visible within this package.
    instance.luckyFruitsApi = luckyFruitsApi;
  }
}
