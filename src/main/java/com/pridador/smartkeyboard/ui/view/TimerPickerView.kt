/*
 * Hosts three pickers for year, month and day whose choices stay within a start and end date given
 * as yyyy-MM-dd strings. configure stores the bounds, initial date and listener, then wires the
 * selection handlers and fills the lists, so the pickers have no data before it is called. Picking
 * a year rebuilds the month list and, through it, the day list, resetting the lower pickers to
 * their first entry. Every selection reports the current year, month and day to the listener.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.TimePickerViewBinding
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.getResString
import java.util.Calendar

/**
 * <p>
 * 自定义选择器：选择器内联控件，时间日期选择等
 * <p>
 */
class TimerPickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Bound in init after the layout is inflated into this view.
     */
    private val binding: TimePickerViewBinding
    /**
     * 左右滑动的年、月、日列表
     *
     */
    private val years = ArrayList<Int>()
    private val months = ArrayList<Int>()
    private val days = ArrayList<Int>()

    /**
     * Called once after configure fills the pickers and again on each selection.
     */
    private var listener: OnTimeSelectListener? = null
    /**
     * 起始时间
     *
     */
    private var startTime: String = "1900-01-01"/** 结束时间  */
    private var endTime: String = "2099-12-31"/** 当前时间  */
    /**
     * Read only in initSelectTime to seed the selected date.
     */
    private var currentTime: String = "2099-12-31"

    /**
     * 选中的年、月、日
     *
     */
    var year = 2099
        private set
    var month = 12
        private set
    var day = 31
        private set

    /**
     * The layout is inflated with this view as its parent before binding to it.
     */
    init {
        View.inflate(context, R.layout.time_picker_view, this)
        binding = TimePickerViewBinding.bind(this)
    }

    /** 初始化当前年月日  */
    private fun initSelectTime() {
        val date = DateUtil.parseDate(currentTime, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = date
        year = calendar[Calendar.YEAR]
        // Calendar months count from 0, so 1 is added to get the 1–12 values the lists use.
        month = calendar[Calendar.MONTH] + 1
        day = calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Order matters: the selected date is set first, because the month and day ranges depend on
     * the chosen year and month.
     */
    private fun initTimer() {
        initSelectTime()
        initYear()
        initMonth(false)
        initDay(false)
        binding.pvwYear.setData(years, getResString(R.string.year))
        binding.pvwMonth.setData(months, getResString(R.string.month))
        binding.pvwDay.setData(days, getResString(R.string.day))
        binding.pvwYear.setSelectTime(year)
        binding.pvwMonth.setSelectTime(month)
        binding.pvwDay.setSelectTime(day)
        if (listener != null) {
            listener!!.onTimeSelected(year, month, day)
        }
    }

    private fun initEvent() {
        // A new year can change the allowed months, so the month list is rebuilt and reset, which
        // also resets the day.
        binding.pvwYear.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(text: Int) {
                year = text
                initMonth(true)
                if (listener != null) {
                    listener!!.onTimeSelected(year, month, day)
                }
            }
        })
        binding.pvwMonth.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(text: Int) {
                month = text
                // A new month can change its length and bounds, so the day list is rebuilt and the
                // selected day reset.
                initDay(true)
                if (listener != null) {
                    listener!!.onTimeSelected(year, month, day)
                }
            }
        })
        binding.pvwDay.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(text: Int) {
                day = text
                if (listener != null) {
                    listener!!.onTimeSelected(year, month, day)
                }
            }
        })
    }

    /**
     * 初始化天的数据
     *
     * @param isSlide 是否滚动，滚动会重置选中的天
     */
    private fun initDay(isSlide: Boolean) {
        val startYear = DateUtil.getYear(startTime, "yyyy-MM-dd")
        val startMonth = DateUtil.getMonth(
            startTime,
            "yyyy-MM-dd"
        )
        val endYear = DateUtil.getYear(endTime, "yyyy-MM-dd")
        val endMonth = DateUtil.getMonth(endTime, "yyyy-MM-dd")
        var startDay = 1
        // Starts from the full month; only the first and last months of the range are narrowed
        // below.
        var endDay = DateUtil.getMaxDayOfMonth("$year-$month-01", "yyyy-MM-dd")
        // When the start and end fall in the same month, both limits are applied.
        if (year == startYear && month == startMonth) {
            // 起始日期限制
            startDay = DateUtil.getDayOfMonth(startTime, "yyyy-MM-dd")
        }
        if (year == endYear && month == endMonth) {
            // 结束日期限制
            endDay = DateUtil.getDayOfMonth(endTime, "yyyy-MM-dd")
        }
        days.clear()
        // With startTime 2024-03-15 and a selection of 2024 and month 3, the list runs from 15 to
        // the month's last day.
        for (i in startDay..endDay) {
            days.add(i)
        }
        if (isSlide) {
            // Selects the first entry and reads the day back from the picker, so the stored day
            // follows the picker after the list changes.
            binding.pvwDay.setSelected(0)
            day = binding.pvwDay.getSelected()
        }
    }

    /**
     * 初始化月的数据
     *
     * @param isSlide 是否滚动，滚动会重置选中的月份，并触发日期数据重载
     */
    private fun initMonth(isSlide: Boolean) {
        val startYear = DateUtil.getYear(startTime, "yyyy-MM-dd")
        val endYear = DateUtil.getYear(endTime, "yyyy-MM-dd")
        var startMonth = 1
        var endMonth = 12
        // When the start and end years are equal, both month limits are applied.
        if (year == startYear) {
            // 起始日期限制
            startMonth =
                DateUtil.getMonth(startTime, "yyyy-MM-dd")
        }
        if (year == endYear) {
            // 结束日期限制
            endMonth = DateUtil.getMonth(endTime, "yyyy-MM-dd")
        }
        months.clear()
        for (i in startMonth..endMonth) {
            months.add(i)
        }
        if (isSlide) {
            binding.pvwMonth.setSelected(0)
            month = binding.pvwMonth.getSelected()
            // The month was reset, so the day list must follow it.
            initDay(true)
        }
    }

    /** 初始化年的数据  */
    private fun initYear() {
        val startYear = DateUtil.getYear(startTime, "yyyy-MM-dd")
        val endYear = DateUtil.getYear(endTime, "yyyy-MM-dd")
        years.clear()
        // The range is inclusive: the default bounds give 200 years, 1900 through 2099.
        for (i in startYear..endYear) {
            years.add(i)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each call replaces the bounds and the listener, reinstalls the three select listeners and
     * refills every list. The listener is called at once with the initial date, which defaults to
     * 2099-12-31, the end of the default range.
     */
    fun configure(
        startTime: String = "1900-01-01",
        endTime: String = "2099-12-31",
        currentTime: String = "2099-12-31",
        listener: OnTimeSelectListener? = null,
    ) {
        this.startTime = startTime
        this.endTime = endTime
        this.currentTime = currentTime
        this.listener = listener
        initEvent()
        initTimer()
    }

    interface OnTimeSelectListener {
        /**
         * 时间选中时回调
         */
        fun onTimeSelected(year: Int, month: Int, day: Int)
    }
}
