package com.welsalix.data.vas.base

import androidx.lifecycle.ViewModel

/** The ViewModel of screens that have none of their own. */
class NoOpViewModel : ViewModel()
