/*
 * Draws its text in a heavier weight by setting the paint to FILL_AND_STROKE with a configurable
 * stroke width, and can shorten long text. The constructors chain into the three-argument one,
 * which reads both XML attributes, re-applies the current text so truncation takes effect, and
 * then sets up the paint. setText cuts text longer than the limit and appends "...".
 * setStrokeWidth changes the weight at runtime.
 */
package com.caldedex.zhongqi.intelligentplatform.wight

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.caldedex.zhongqi.intelligentplatform.R

@SuppressLint("AppCompatCustomView")
open class MediumBoldTextView : AppCompatTextView {
    /**
     * A value of 0.9 is used when the layout does not set textStrokeWidth.
     */
    private var mStrokeWidth = 0.9f
    /**
     * A value of 0 turns truncation off.
     */
    private var mMaxLength = 0

    constructor(context: Context) : this(context, null){
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :super(context,attrs,defStyleAttr){
        val typeArray:TypedArray =context.obtainStyledAttributes(attrs,R.styleable.MediumBoldTextView,defStyleAttr,0)
        mStrokeWidth=typeArray.getFloat(R.styleable.MediumBoldTextView_textStrokeWidth,0.9f)
        mMaxLength=typeArray.getInt(R.styleable.MediumBoldTextView_maxTextLength,0)
        setText(text) // super 设置 XML 文字时最大长度还未读取，这里按最大长度重新设置
        paint.apply {
            strokeWidth=mStrokeWidth
            style = Paint.Style.FILL_AND_STROKE
        }
        typeArray.recycle()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // For example, with maxTextLength 5, "abcdefgh" becomes "abcde...", which is 8 characters,
        // so the ellipsis adds to the limit. Null, empty or short text passes through unchanged.
        if(mMaxLength!=0&&text != null&&text.isNotEmpty()&&text.length>mMaxLength){
            super.setText(SpannableStringBuilder(
                text.subSequence(0,mMaxLength)).append("..."), type)
            return
        }
        super.setText(text, type)
    }


    /**
     * The fill-and-stroke style is set again alongside the width, and invalidate redraws the view
     * with the new stroke.
     */
    fun setStrokeWidth(width: Float) {
        paint.apply {
            strokeWidth = width
            style = Paint.Style.FILL_AND_STROKE
        }
        this.invalidate()
    }
}
