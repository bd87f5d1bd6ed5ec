/*
 * Builds the bottom menu view once at construction; show adds it to the activity's content view
 * and hide removes it. A translucent full-screen frame holds a white row of equal-width
 * icon-and-title items, and tapping an item hides the menu before passing its index to the
 * listener.
 */
package com.caldedex.zhongqi.intelligentplatform.wight.popmenu

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 底部弹出菜单：盖在activity内容上，一行显示各项的图标和文字，点击某项回调后关闭，点击空白处关闭
 */
class PopMenu private constructor(
    private val activity: Activity,
    private val items: List<PopMenuItem>,
    private val listener: PopMenuItemListener?
) {

    fun interface PopMenuItemListener {
        fun onItemClick(popMenu: PopMenu, position: Int)
    }

    private val rootView: ViewGroup = activity.findViewById(android.R.id.content)
    private val menuView: View = createView()

    fun show() {
        // Adding the view while it is still attached throws, so call show only while the menu is
        // hidden.
        rootView.addView(menuView)
    }

    fun hide() {
        rootView.removeView(menuView)
    }

    private fun createView(): View {
        val density = activity.resources.displayMetrics.density
        // Sizes are dp converted to pixels; at density 3 the icon is 144 px and the padding 48 px.
        val iconSize = (48 * density).toInt()
        val padding = (16 * density).toInt()
        val row = LinearLayout(activity).apply {
            setBackgroundColor(Color.WHITE)
            setPadding(0, padding, 0, padding)
            // The clickable row takes taps on its own background, so only taps outside it reach
            // the frame's hide listener.
            isClickable = true
        }
        items.forEachIndexed { position, item ->
            item.drawable.setBounds(0, 0, iconSize, iconSize)
            row.addView(TextView(activity).apply {
                text = item.title
                gravity = Gravity.CENTER
                compoundDrawablePadding = padding / 2
                setCompoundDrawables(null, item.drawable, null, null)
                setOnClickListener {
                    hide()
                    listener?.onItemClick(this@PopMenu, position)
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return FrameLayout(activity).apply {
            setBackgroundColor(0x66000000)
            setOnClickListener { hide() }
            addView(row, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            ))
        }
    }

    class Builder {
        private var activity: Activity? = null
        private val items = mutableListOf<PopMenuItem>()
        private var listener: PopMenuItemListener? = null

        fun attachToActivity(activity: Activity) = apply { this.activity = activity }

        fun addMenuItem(item: PopMenuItem) = apply { items.add(item) }

        fun setOnItemClickListener(listener: PopMenuItemListener) = apply { this.listener = listener }

        /**
         * build fails if attachToActivity was not called.
         */
        fun build() = PopMenu(activity!!, items, listener)
    }
}
