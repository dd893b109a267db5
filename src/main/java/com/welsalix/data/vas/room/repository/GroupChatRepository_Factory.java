/*
 * Builds GroupChatRepository instances for Dagger from a provider of DynamicGroupChatDaoWrapper.
 */
package com.welsalix.data.vas.room.repository;

import com.welsalix.data.vas.room.helper.DynamicGroupChatDaoWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupChatRepository_Factory implements Factory<GroupChatRepository> {
  /**
   * The wrapper is fetched only when get() runs, not when the factory is made.
   */
  private final Provider<DynamicGroupChatDaoWrapper> dynamicGroupChatDaoWrapperProvider;

  public GroupChatRepository_Factory(
      Provider<DynamicGroupChatDaoWrapper> dynamicGroupChatDaoWrapperProvider) {
    this.dynamicGroupChatDaoWrapperProvider = dynamicGroupChatDaoWrapperProvider;
  }

  @Override
  public GroupChatRepository get() {
    // Each call asks the provider again and creates a new repository, because newInstance always
    // calls the constructor.
    return newInstance(dynamicGroupChatDaoWrapperProvider.get());
  }

  public static GroupChatRepository_Factory create(
      Provider<DynamicGroupChatDaoWrapper> dynamicGroupChatDaoWrapperProvider) {
    return new GroupChatRepository_Factory(dynamicGroupChatDaoWrapperProvider);
  }

  /**
   * Lets a caller build the repository directly from a wrapper it already has.
   */
  public static GroupChatRepository newInstance(
      DynamicGroupChatDaoWrapper dynamicGroupChatDaoWrapper) {
    return new GroupChatRepository(dynamicGroupChatDaoWrapper);
  }
}
