/*
 * Request outcome callback: only onSuccess is required, and the cache, failure and paging
 * callbacks default to doing nothing.
 */
package com.welsalix.data.vas.common.net;

import org.jetbrains.annotations.Nullable;

public interface ResultCallBack<T> {

    default void onCacheSuccess(@Nullable T data) {
    }

    void onSuccess(@Nullable T data);

    default void onFailure() {
    }

    /**
     * 分页返回
     */
    default void onPage(int page, int pageSize, int total) {
    }
}
