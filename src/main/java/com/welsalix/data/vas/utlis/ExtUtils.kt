/*
 * Adds view, text-field and string extensions plus id helpers, with @JvmName wrappers giving plain
 * call forms. Click debouncing stores the last accepted click time in the view's own tag, so the
 * object holds no state. The clear button pairs a text watcher that shows or hides the end
 * drawable with a touch listener that empties the field when that drawable is tapped. Target ids
 * are built from the signed-in user's id, parsed again from MMKV-stored JSON on every call.
 */
package com.welsalix.data.vas.utlis

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.model.bean.UserSelfModelBean

import com.orhanobut.logger.Logger

object ExtUtils {
    /**
     * Ignores clicks that come sooner than time ms after the last accepted one; with 500, taps at
     * 1000, 1300 and 1600 ms run the action at 1000 and 1600, because an ignored tap does not
     * reset the timer.
     */
    fun View.singleClick(time: Long = 500 , clickAction : (View)-> Unit) {
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = it.getLastClickTime()

            if (currentTime - lastClickTime >= time) {
                it.setLastClickTime(currentTime)
                clickAction(it)
            }
        }
    }
    private fun <T: View> T.setLastClickTime(time: Long) {
        setTag(R.id.click_debounce, time)
    }
    private fun <T: View> T.getLastClickTime(): Long {
        // A view that was never clicked has no tag and reads as 0, so its first click passes.
        return if (getTag(R.id.click_debounce) != null) getTag(R.id.click_debounce) as Long else 0
    }
    fun AppCompatEditText.setDrawableEndClickListener(
        listener: (AppCompatEditText) -> Unit
    ) {
        // This replaces any touch listener the view already had, including one set by
        // setClearDrawableClickListener.
        this.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawable = this.compoundDrawablesRelative[2]  // 获取右侧 Drawable
                if (drawable != null) {
                    // 判断点击是否发生在 Drawable 范围内
                    val drawableWidth = drawable.bounds.width()
                    val touchX = event.x
                    // The hit zone is measured from the left edge: with width 300, paddingEnd 20
                    // and a 40-wide drawable, touches at x 240 or more count.
                    val rightBound = this.width - this.paddingEnd - drawableWidth

                    if (touchX >= rightBound) {
                        listener.invoke(this)  // 执行点击事件
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
    }


    /**
     * 更新清除按钮的显示状态
     */
    private fun updateClearDrawableVisibility(ed: AppCompatEditText, drawable: Drawable?, check :Boolean) {
        // With check set, the icon shows only while the field has text; without it, the icon stays
        // visible even when the field is empty.
        if(check){
            if (ed.text.isNullOrEmpty()) {
                ed.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                ed.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            }
        }else{
            ed.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * 设置自定义清除按钮图标和点击事件
     */
    fun AppCompatEditText.setClearDrawableClickListener(@DrawableRes customDrawableRes: Int = R.mipmap.icon_del,check:Boolean = true) {
        val drawable = ContextCompat.getDrawable(this.context, customDrawableRes)
        updateClearDrawableVisibility(this, drawable,check)
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearDrawableVisibility(this@setClearDrawableClickListener, drawable,check)
            }
        })
        // This replaces any earlier touch listener on the field, so it cannot be combined with
        // setDrawableEndClickListener on the same view.
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val clipDrawable = this.compoundDrawablesRelative[2]
                if (clipDrawable != null) {
                    val drawableWidth = clipDrawable.bounds.width()
                    val touchX = event.x
                    val rightBound = this.width - this.paddingEnd - drawableWidth
                    if (touchX >= rightBound) {
                        // Clearing the text fires afterTextChanged, which hides the icon again
                        // when check is set.
                        this.setText("")
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
    }

    fun String.log(){
        Logger.d(this)
    }
    fun String.logE(){
        Logger.e(this)
    }
    // 供 ExtUtils.log(msg) / ExtUtils.logE(msg) 的调用形式使用
    @JvmName("logMessage") fun log(message: String) = message.log()
    @JvmName("logEMessage") fun logE(message: String) = message.logE()
    @JvmName("singleClickView") fun singleClick(view: View, time: Long = 500, clickAction: (View) -> Unit) = view.singleClick(time, clickAction)
    @JvmName("setDrawableEndClickListenerView") fun setDrawableEndClickListener(editText: AppCompatEditText, listener: (AppCompatEditText) -> Unit) = editText.setDrawableEndClickListener(listener)
    @JvmName("isExtNullOrEmptyOf") fun isExtNullOrEmpty(text: String) = text.isExtNullOrEmpty()
    @JvmName("getBitmapOf") fun getBitmap(view: ImageView) = view.getBitmap()
    // 供 id.getTargetId(isGroup) 的调用形式使用
    @JvmName("getTargetIdOf") fun String.getTargetId(type: Boolean = false) = getTargetId(this, type)

    /**
     * 获取群成员的唯一标识
     * @param userId 用户ID
     * @param groupId 群组ID
     * @return 返回群成员的唯一标识
     */
    fun getGroupMembersId(userId: String, groupId: String): String {
        // For user u1 in group g9 this gives u1_g9.
        return "${userId}_${groupId}"
    }

    /**
     * 获取消息接收者id
     */
    fun getTargetId(id:String,type:Boolean = false):String{
        // When nothing parses, userData is null and the private id ends in the text null.
        val userData = Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
        // With id 42, a group target is group_42 and a private target is private_42_ followed by
        // the signed-in user's id.
        val targetId = if (type){
            "group_$id"
        }else {
            "private_${id}_${userData?.id}"
        }
        "getTargetId--------targetId----${targetId}".logE()
        return targetId
    }
    //判空拓展
    fun String.isExtNullOrEmpty(): Boolean {
        // Blank strings such as three spaces count as empty, as do the literal words null and
        // NULL, but Null does not.
        return isEmpty() || isBlank() || this?.equals("null") == true ||  this?.equals("NULL") == true
    }
    /**
     * 获取Bitmap
     */
    fun ImageView.getBitmap():Bitmap?{
        // Returns null when no drawable is set or the drawable is not a BitmapDrawable, such as a
        // vector.
        val drawable = drawable as? BitmapDrawable
        return drawable?.bitmap
    }
}
