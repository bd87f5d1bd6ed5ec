/*
 * Toggle view that draws a rounded track and a round knob from a single boolean state. A tap hands
 * the decision to the listener, which must call setOpened itself for anything to change; with no
 * listener set, the tap flips the state directly. setOpened redraws the view, and onMeasure asks
 * for 50dp by 30dp unless the parent's spec decides otherwise.
 */
package com.beidou.project.baselib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 开关：点击时把"要打开/要关闭"交给 [OnStateChangedListener]，由它决定是否 setOpened；
 * 没设监听时直接切换。
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnStateChangedListener {
        fun toggleToOn(view: SwitchView)
        fun toggleToOff(view: SwitchView)
    }

    private var state = false
    private var listener: OnStateChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
    }

    fun setOpened(opened: Boolean) {
        state = opened
        invalidate()
    }

    fun isOpened(): Boolean = state

    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        this.listener = listener
    }

    /**
     * With a listener set, the state is not changed here. For example, a switch that is off calls
     * toggleToOn and stays off until the listener calls setOpened(true).
     */
    override fun performClick(): Boolean {
        val l = listener
        when {
            l == null -> setOpened(!state)
            state -> l.toggleToOff(this)
            else -> l.toggleToOn(this)
        }
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((50 * d).toInt(), widthMeasureSpec),
            resolveSize((30 * d).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        paint.color = if (state) Color.parseColor("#4CD964") else Color.parseColor("#E5E5E5")
        canvas.drawRoundRect(0f, 0f, w, h, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        // The knob radius is half the height minus one fifteenth of it. For example, h = 60 gives
        // r = 26, with the centre 30 from the left edge when off or at w − 30 when on.
        val r = h / 2 - h / 15
        canvas.drawCircle(if (state) w - h / 2 else h / 2, h / 2, r, paint)
    }
}
