/*
 * Declares PositionBottomPopup, taking a Context, with no body or supertype.
 */
package com.welsalix.data.vas.widget

import android.content.Context

class PositionBottomPopup(context: Context)
