/*
 * Bottom-anchored, full-width comment dialog that opens with the keyboard up and passes trimmed,
 * non-empty text to its listener. The listener's dismiss is tied to the dialog's dismiss listener,
 * so it runs on every close, including after a send.
 */
package com.caldedex.zhongqi.intelligentplatform.wight

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.caldedex.zhongqi.intelligentplatform.R

/**
 * 底部评论输入框
 */
class InputTextMsgDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    interface OnTextSendListener {
        fun onTextSend(msg: String)
        fun dismiss()
    }

    private var mOnTextSendListener: OnTextSendListener? = null

    init {
        setContentView(R.layout.dialog_input_text_msg)
        val etInput = findViewById<EditText>(R.id.etInputMessage)!!
        findViewById<TextView>(R.id.tvSend)!!.setOnClickListener {
            val msg = etInput.text.toString().trim()
            // Blank or whitespace-only input is ignored and the dialog stays open.
            if (msg.isNotEmpty()) {
                mOnTextSendListener?.onTextSend(msg)
                // The field is cleared after onTextSend, so the listener gets the text first.
                etInput.setText("")
                dismiss()
            }
        }
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        setOnDismissListener { mOnTextSendListener?.dismiss() }
    }

    fun setmOnTextSendListener(listener: OnTextSendListener) {
        mOnTextSendListener = listener
    }
}
