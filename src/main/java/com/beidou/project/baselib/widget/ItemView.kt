/*
 * Settings-style text row that is centred vertically, at least 48dp tall and clickable, with a
 * two-stroke arrow drawn inside the right padding.
 */
package com.beidou.project.baselib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 设置页的一行：左边是 android:text 的标题，右边画一个 ">" 箭头，整行可点击
 */
class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 1.5f
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        minHeight = (resources.displayMetrics.density * 48).toInt()
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = resources.displayMetrics.density
        // The arrow tip sits 8dp to the left of the right padding. For example, with density 2,
        // width 400 and paddingRight 16, x is 368 and both strokes start at x 358, 10px above and
        // below the middle.
        val x = width - paddingRight - 8 * d
        val y = height / 2f
        canvas.drawLine(x - 5 * d, y - 5 * d, x, y, arrowPaint)
        canvas.drawLine(x, y, x - 5 * d, y + 5 * d, arrowPaint)
    }
}
