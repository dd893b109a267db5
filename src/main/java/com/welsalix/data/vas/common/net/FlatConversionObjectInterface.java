/*
 * Maps possibly null input data of type T to one R value.
 */
package com.welsalix.data.vas.common.net;

import org.jetbrains.annotations.Nullable;

/**
 * 网络请求数据压平转换
 */

public interface FlatConversionObjectInterface<T, R> {

    R onConversion(@Nullable T data);

}
