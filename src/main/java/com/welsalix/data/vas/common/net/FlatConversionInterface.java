/*
 * Converts possibly null data of type T into a non-null flat list of objects.
 */
package com.welsalix.data.vas.common.net;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网络请求数据压平转换
 */

public interface FlatConversionInterface<T> {

    @NotNull
    ArrayList<Object> onConversion(@Nullable T data);

}
