package com.welsalix.data.vas.common.net

import androidx.annotation.Keep

/** The data of a response whose content the app does not read. */
@Keep
class BaseBean
