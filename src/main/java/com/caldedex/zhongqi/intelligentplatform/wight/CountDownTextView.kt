/*
 * Shows a per-second countdown on the main looper. startCountDown sets the remaining seconds and
 * runs tick, which updates the text and reposts itself each second until it restores the normal
 * text, re-enables the view and calls the finish listener. The setters only store settings and
 * return the view for chaining.
 */
package com.caldedex.zhongqi.intelligentplatform.wight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 倒计时TextView：startCountDown(秒)后每秒刷新文字，结束后恢复normalText并重新可用
 */
class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnCountDownFinishListener {
        fun onFinish()
    }

    private var normalText = ""
    private var prefixText = ""
    private var suffixText = ""
    private var closeKeepCountDown = false
    private var countDownClickable = false
    private var showFormatTime = false
    private var finishListener: OnCountDownFinishListener? = null
    private var remaining = 0
    private val countDownHandler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // For startCountDown(3) the text shows 3, 2 and 1 at 0, 1 and 2 seconds, and this
            // branch runs at 3 seconds; zero or negative input finishes at once.
            if (remaining <= 0) {
                text = normalText
                isEnabled = true
                finishListener?.onFinish()
                return
            }
            text = prefixText + formatTime(remaining) + suffixText
            remaining--
            countDownHandler.postDelayed(this, 1000)
        }
    }

    fun setNormalText(text: String): CountDownTextView {
        normalText = text
        setText(text)
        return this
    }

    fun setCountDownText(prefix: String, suffix: String): CountDownTextView {
        prefixText = prefix
        suffixText = suffix
        return this
    }

    fun setCloseKeepCountDown(keep: Boolean): CountDownTextView {
        closeKeepCountDown = keep
        return this
    }

    fun setCountDownClickable(clickable: Boolean): CountDownTextView {
        countDownClickable = clickable
        return this
    }

    fun setShowFormatTime(show: Boolean): CountDownTextView {
        showFormatTime = show
        return this
    }

    fun setOnCountDownFinishListener(listener: OnCountDownFinishListener): CountDownTextView {
        finishListener = listener
        return this
    }

    /** 开始倒计时，seconds秒 */
    fun startCountDown(seconds: Int) {
        // Removing any pending tick first keeps a restart from running two chains that would count
        // down twice as fast.
        countDownHandler.removeCallbacks(tick)
        remaining = seconds
        // The view stays disabled during the countdown unless countDownClickable was set.
        isEnabled = countDownClickable
        tick.run()
    }

    private fun formatTime(seconds: Int): String {
        // For example, 3725 gives 01:02:05, 125 gives 02:05 and 59 stays 59.
        if (!showFormatTime || seconds < 60) return "$seconds"
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // When ticks are removed here, the text and enabled state stay as they were and the finish
        // listener is not called.
        if (!closeKeepCountDown) countDownHandler.removeCallbacks(tick)
    }
}
