/*
 * Makes each click on the button start a new 60000 ms countdown with empty labels.
 */
@file:JvmName("CountdownTimerKt")

package com.welsalix.data.vas.widget

import android.widget.TextView

fun setupCountdownButton(button: TextView) {
    button.setOnClickListener {
        CountdownTimer(button, "","", 60 * 1000).apply {
            start()
        }
    }
}
