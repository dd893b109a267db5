/*
 * Draws a horizontal row of step markers, each a circle above a title, joined by thin lines, and
 * recolors them as the current step changes. The constructor reads the step count, the starting
 * step and a title array from XML attributes, pads any missing titles, and then builds every child
 * view once. After that, setCurrentStep only restyles the existing circles and lines through
 * updateStepStates, so no children are added or removed. Steps are numbered from 1, while the
 * container and line lists are indexed from 0, so the line after step n sits at index n-1.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welsalix.data.vas.R

/**
 * 自定义步骤指示器视图
 * 可以响应数据变化动态更新显示
 */
class StepIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 常量配置
    companion object {
        private const val STEP_CIRCLE_SIZE = 16
        private const val STEP_LINE_WIDTH_DP = 90
        private const val STEP_LINE_HEIGHT_DP = 2
        private const val STEP_TITLE_SIZE_SP = 14f
        /**
         * Negative margins pull each line upward and toward its neighbours so it sits nearer the
         * circles; with density 1.5, -14 dp becomes -21 px.
         */
        private const val STEP_LINE_MARGIN_TOP_DP = -14
        private const val STEP_LINE_MARGIN_HORIZONTAL_DP = -14
        private const val STEP_TITLE_MARGIN_DP = 8
    }

    // 内部状态
    private var totalSteps: Int = 3                         // 总步骤数
    /**
     * Counted from 1; a value from XML is used as given, because only setCurrentStep checks it
     * against 1..totalSteps.
     */
    private var currentStep: Int = 1                        // 当前步骤
    /**
     * May hold more entries than totalSteps, and entries past that count are never shown.
     */
    private val stepTitles: MutableList<String> = mutableListOf()    // 步骤标题列表
    /**
     * Each container keeps its circle at child 0 and its title at child 1, and updateStepStates
     * depends on that order.
     */
    private val stepContainers: MutableList<LinearLayout> = mutableListOf() // 步骤容器列表
    private val stepLines: MutableList<View> = mutableListOf()     // 步骤间的连接线

    init {
        // 初始化视图属性
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 读取自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.StepIndicatorView).apply {
            try {
                // If the attributes are absent, the view has 3 steps with step 1 current.
                totalSteps = getInt(R.styleable.StepIndicatorView_totalSteps, 3)
                currentStep = getInt(R.styleable.StepIndicatorView_currentStep, 1)
                val arrayResId = getResourceId(R.styleable.StepIndicatorView_stepTitles, 0)
                if (arrayResId != 0) {
                    stepTitles.addAll(context.resources.getStringArray(arrayResId).toList())
                }
            } finally {
                // Runs in finally so the TypedArray is returned even if a read throws.
                recycle()
            }
        }

        // 填充默认标题（如果不足）
        while (stepTitles.size < totalSteps) {
            // For example, with totalSteps 3 and a one-item array, this adds "步骤 2" and "步骤 3".
            stepTitles.add("步骤 ${stepTitles.size + 1}")
        }

        // 初始化视图
        initView()
    }

    /**
     * 初始化视图布局
     */
    private fun initView() {
        // Clearing first keeps a repeated call from stacking duplicate children or leaving stale
        // list entries.
        removeAllViews()
        stepContainers.clear()
        stepLines.clear()

        // 创建步骤圆圈和标题
        repeat(totalSteps) { index ->
            val container = createStepContainer(index)
            stepContainers.add(container)
            addView(container)

            // 添加连接线（除了最后一个步骤）
            if (index < totalSteps - 1) {
                val line = createStepLine()
                stepLines.add(line)
                addView(line)
            }
        }

        // 更新视图状态
        updateStepStates()
    }

    /**
     * 创建步骤容器
     */
    private fun createStepContainer(index: Int): LinearLayout {
        return LinearLayout(context.applicationContext).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER

            // 设置容器布局参数
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            // 添加步骤圆圈
            addView(createStepCircle(index))

            // 添加步骤标题
            val titleView = createTitleView(index).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpToPx(STEP_TITLE_MARGIN_DP)
                }
            }
            addView(titleView)
        }
    }

    /**
     * 创建步骤圆圈
     */
    private fun createStepCircle(index: Int): View {
        return View(context.applicationContext).apply {
            layoutParams = LinearLayout.LayoutParams(
                dpToPx(STEP_CIRCLE_SIZE),
                dpToPx(STEP_CIRCLE_SIZE)
            )
            setBackgroundResource(getCircleResource(index))
        }
    }

    /**
     * 创建步骤连接线
     */
    private fun createStepLine(): View {
        return View(context.applicationContext).apply {
            layoutParams = LinearLayout.LayoutParams(
                dpToPx(STEP_LINE_WIDTH_DP),
                dpToPx(STEP_LINE_HEIGHT_DP)
            ).apply {
                topMargin = dpToPx(STEP_LINE_MARGIN_TOP_DP)
                marginStart = dpToPx(STEP_LINE_MARGIN_HORIZONTAL_DP)
                marginEnd = dpToPx(STEP_LINE_MARGIN_HORIZONTAL_DP)
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_DBDBDB))
        }
    }

    /**
     * 创建标题文本视图
     */
    private fun createTitleView(index: Int): TextView {
        return TextView(context.applicationContext).apply {
            text = stepTitles.getOrNull(index) ?: "步骤 ${index + 1}"
            textSize = STEP_TITLE_SIZE_SP
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            contentDescription = text
        }
    }

    /**
     * 更新所有步骤的状态
     */
    private fun updateStepStates() {
        // 更新步骤圆圈状态
        stepContainers.forEachIndexed { index, container ->
            val circle = container.getChildAt(0)
            // Only the background is swapped, so the layout stays as built.
            circle.setBackgroundResource(getCircleResource(index))
        }

        // 更新连接线颜色
        stepLines.forEachIndexed { index, line ->
            val stepNumber = index + 1
            val colorRes = if (stepNumber < currentStep) {
                R.color.color_C4DAFF
            } else {
                R.color.color_DBDBDB
            }
            line.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * 获取对应步骤的圆圈样式资源
     */
    private fun getCircleResource(index: Int): Int {
        val stepNumber = index + 1
        // With currentStep 2, index 0 gets the completed drawable, index 1 the current one, and
        // index 2 the inactive one.
        return when {
            stepNumber < currentStep -> R.drawable.step_circle_actived    // 已完成
            stepNumber == currentStep -> R.drawable.step_circle_active  // 当前步骤
            else -> R.drawable.step_circle_inactive                     // 未完成
        }
    }

    /**
     * dp转换为px
     */
    private fun dpToPx(dp: Int): Int {
        // toInt truncates toward zero, so 16 dp at density 1.5 gives 24 px, and 2 dp at density
        // 0.75 gives 1 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * 设置当前步骤（外部可调用的方法）
     * @param step 新的步骤编号
     */
    fun setCurrentStep(step: Int) {
        // A step outside 1..totalSteps is ignored without any signal to the caller.
        if (step in 1..totalSteps) {
            currentStep = step
            updateStepStates()
        }
    }
}
