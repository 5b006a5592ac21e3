/*
 * Fills the fields of the two activities and of the presenter from a single LuckyFruitsModule,
 * which the nested Builder hands to the private constructor. The activities receive values by
 * direct assignment to their fields. The presenter is filled through its MembersInjector's static
 * helper. Each target must call its inject method before it reads those fields.
 */
package mit.luckyfruits.pers.luckyfruits_di;

import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys.LuckyFruitsMainActivity;
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_activitys.LuckyFruitsShowActivity;
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters.LuckyFruitsMainActivityPresenter;
import mit.luckyfruits.pers.luckyfruits_mvp.luckyfruits_presenters.LuckyFruitsMainActivityPresenter_MembersInjector;

// Dagger's component for LuckyFruitsComponent, written out by hand like the shipped _MembersInjector:
// every injection asks LuckyFruitsModule's providers anew.

public final class DaggerLuckyFruitsComponent implements LuckyFruitsComponent {

  /**
   * The only source of every injected value, set once in the constructor; because the constructor
   * is private, instances come only from Builder.build().
   */
  private final LuckyFruitsModule luckyFruitsModule;

  private DaggerLuckyFruitsComponent(LuckyFruitsModule luckyFruitsModule) {
    this.luckyFruitsModule = luckyFruitsModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LuckyFruitsMainActivity luckyFruitsMainActivity) {
    // Direct field assignment, so the activity must call this before touching the lateinit field,
    // as LuckyFruitsShowActivity does at the top of onCreate.
    luckyFruitsMainActivity.luckyFruitsSharedPreferencesWrapper =
        luckyFruitsModule.luckyFruitsSharedPreferencesWrapperProvider();
  }

  @Override
  public void inject(LuckyFruitsShowActivity luckyFruitsShowActivity) {
    luckyFruitsShowActivity.luckyFruitsSharedPreferencesWrapper =
        luckyFruitsModule.luckyFruitsSharedPreferencesWrapperProvider();
  }

  @Override
  public void inject(LuckyFruitsMainActivityPresenter luckyFruitsMainActivityPresenter) {
    // Unlike the activities, the presenter's field is set through its MembersInjector rather than
    // assigned here.
    LuckyFruitsMainActivityPresenter_MembersInjector.injectLuckyFruitsApi(
        luckyFruitsMainActivityPresenter, luckyFruitsModule.luckyFruitsApiProvider());
  }

  public static final class Builder {
    private LuckyFruitsModule luckyFruitsModule;

    private Builder() {
    }

    /**
     * Returns the same builder so calls chain; a second call replaces the module from the first.
     */
    public Builder luckyFruitsModule(LuckyFruitsModule luckyFruitsModule) {
      this.luckyFruitsModule = luckyFruitsModule;
      return this;
    }

    /**
     * Nothing checks that a module was set: with none, build() still returns a component, and the
     * null only surfaces when an inject method calls a provider.
     */
    public LuckyFruitsComponent build() {
      return new DaggerLuckyFruitsComponent(luckyFruitsModule);
    }
  }
}
