/*
 * Sets the quoted-message sender label to the name followed by " : ", and does nothing when no
 * binding is given.
 */
package com.welsalix.data.vas.ui.adapter

import com.welsalix.data.vas.databinding.ImItemQuoteMessageContentBinding

internal fun setQuoteSendName(binding: ImItemQuoteMessageContentBinding?, quoteSendName: String?) {
    if (binding == null) return
    binding.tvName?.text = "$quoteSendName : "
}
