/*
 * Holds one menu entry's title and the drawable shown above it.
 */
package com.caldedex.zhongqi.intelligentplatform.wight.popmenu

import android.graphics.drawable.Drawable

class PopMenuItem(val title: String, val drawable: Drawable)
