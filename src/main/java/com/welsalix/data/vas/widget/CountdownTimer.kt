/*
 * Drives a TextView through a countdown. Each tick disables it and shows text1 with the whole
 * seconds left. Finishing re-enables it and shows text2.
 */
package com.welsalix.data.vas.widget

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 倒计时管理类
 */
class CountdownTimer(
    private val button: TextView,
    private val text1: String,
    private val text2: String,
    millisInFuture: Long,
    countDownInterval: Long = 1000
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        // Integer division truncates, so 59500 ms remaining shows as "(59s)".
        button.text = "$text1(${millisUntilFinished / 1000}s)"
    }

    override fun onFinish() {
        button.isEnabled = true
        button.text = text2
    }
}
