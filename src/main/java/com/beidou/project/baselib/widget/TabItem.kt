/*
 * Centred text tab whose text color switches between two fixed colors when its selected state
 * changes.
 */
package com.beidou.project.baselib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 底部导航的一个标签：文字用 android:text，图标用 android:drawableTop；
 * isSelected 为 true 时文字变成选中色（图标可用 state_selected 选择器）
 */
class TabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(NORMAL_COLOR)
    }

    /**
     * Overriding setSelected catches every selection change, including those made through the
     * isSelected property in Kotlin.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#E60012")
        private val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
