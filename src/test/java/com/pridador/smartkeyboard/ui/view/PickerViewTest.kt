package com.pridador.smartkeyboard.ui.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pridador.smartkeyboard.R
import com.tools.base.ext.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PickerViewTest {

    /**
     * Every value the listener reports, in order.
     */
    private val reported = mutableListOf<Int>()
    private val picker = PickerView(RuntimeEnvironment.getApplication()).apply {
        // Measured and laid out first so its height is known when a drag picks its start point.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
        // Ten years, 1990 to 1999, shown with a suffix.
        setData((1990..1999).toList(), "年")
        setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(text: Int) {
                reported += text
            }
        })
    }

    /**
     * Down at half the height, ten moves of dy/10, then up at dy, all at one timestamp. A negative
     * dy drags upward.
     */
    private fun drag(dy: Float, picker: PickerView = this.picker) {
        val t = SystemClock.uptimeMillis()
        val y = picker.height / 2f
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, y, 0))
        // in small moves, as a finger does
        for (i in 1..10) picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40f, y + dy * i / 10, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40f, y + dy, 0))
    }

    @Test
    fun draggingMovesTheSelectionByRowsAndReportsItOnRelease() {
        picker.setSelectTime(1995)
        // Two 44 dp rows up moves 1995 to 1997, reported once on release.
        drag(-2 * dpToPx(44f))
        assertEquals(1997, picker.getSelected())
        assertEquals(listOf(1997), reported)
        // a drag back to where it began reports nothing
        drag(-0.2f * dpToPx(44f))
        assertEquals(listOf(1997), reported)
    }

    @Test
    fun theWheelStopsAtItsEnds() {
        picker.setSelectTime(1998)
        // Five rows up from 1998 stops at 1999. Thirty rows down then stops at 1990.
        drag(-5 * dpToPx(44f))
        assertEquals(1999, picker.getSelected())
        drag(30 * dpToPx(44f))
        assertEquals(1990, picker.getSelected())
        assertEquals(listOf(1999, 1990), reported)
    }

    @Test
    fun aYearAtTheEndOfTheRangeLimitsTheMonthsOfTimerPickerView() {
        val view = TimerPickerView(RuntimeEnvironment.getApplication(), null)
        val times = mutableListOf<Triple<Int, Int, Int>>()
        // The range is 2000-03-15 to 2002-06-20, starting at 2001-09-10. Configuring reports that
        // start date.
        view.configure("2000-03-15", "2002-06-20", "2001-09-10", object : TimerPickerView.OnTimeSelectListener {
            override fun onTimeSelected(year: Int, month: Int, day: Int) {
                times += Triple(year, month, day)
            }
        })
        assertEquals(Triple(2001, 9, 10), times.last())
        // the year wheel is dragged on to 2002: months restart at January, June is the last
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // One row up on the year wheel moves 2001 to 2002.
        drag(-dpToPx(44f), view.findViewById<PickerView>(R.id.pvw_year)!!)
        assertEquals(Triple(2002, 1, 1), times.last())
        val months = view.findViewById<PickerView>(R.id.pvw_month)!!
        // An out-of-range month is clamped to 6, the last month allowed in 2002.
        months.setSelected(99)
        assertEquals(6, months.getSelected())
    }
}
