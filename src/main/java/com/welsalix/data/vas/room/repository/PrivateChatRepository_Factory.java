/*
 * Builds PrivateChatRepository instances for Dagger from a provider of
 * DynamicPrivateChatDaoWrapper.
 */
package com.welsalix.data.vas.room.repository;

import com.welsalix.data.vas.room.helper.DynamicPrivateChatDaoWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrivateChatRepository_Factory implements Factory<PrivateChatRepository> {
  /**
   * The wrapper is fetched only when get() runs, not when the factory is made.
   */
  private final Provider<DynamicPrivateChatDaoWrapper> dynamicDaoWrapperProvider;

  public PrivateChatRepository_Factory(
      Provider<DynamicPrivateChatDaoWrapper> dynamicDaoWrapperProvider) {
    this.dynamicDaoWrapperProvider = dynamicDaoWrapperProvider;
  }

  @Override
  public PrivateChatRepository get() {
    // Each call asks the provider again and creates a new repository, because newInstance always
    // calls the constructor.
    return newInstance(dynamicDaoWrapperProvider.get());
  }

  public static PrivateChatRepository_Factory create(
      Provider<DynamicPrivateChatDaoWrapper> dynamicDaoWrapperProvider) {
    return new PrivateChatRepository_Factory(dynamicDaoWrapperProvider);
  }

  /**
   * Lets a caller build the repository directly from a wrapper it already has.
   */
  public static PrivateChatRepository newInstance(DynamicPrivateChatDaoWrapper dynamicDaoWrapper) {
    return new PrivateChatRepository(dynamicDaoWrapper);
  }
}
