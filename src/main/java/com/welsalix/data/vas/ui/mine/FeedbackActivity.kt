/*
 * Feedback screen: a text watcher keeps a count/500 label in step with the input box. The left
 * title button closes the screen, and the right title button reads the entered text and then
 * closes it.
 */
package com.welsalix.data.vas.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityFeedbackBinding

/**
 * 反馈
 */
@Route(path = "/ui/activity/FeedbackActivity")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, NoOpViewModel>(
    ActivityFeedbackBinding::inflate,
    NoOpViewModel::class.java
) {
    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        // 输入框字数统计
        binding.feedbackEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Counts the new text length, using 0 when s is null; typing "hello" shows 5/500. The
            // 500 appears only in the label.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                binding.charCountText.text = "$length/500"
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 提交按钮
        binding.titleBar.setOnRightClickListener {
            val content = binding.feedbackEdittext.text.toString()
            finish()
        }
    }
}
