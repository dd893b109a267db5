package com.welsalix.data.vas.utlis.im.eastat.span;

/*
 *  标记接口：与数据绑定的span
 * */

public interface DataBindingSpan {
}
