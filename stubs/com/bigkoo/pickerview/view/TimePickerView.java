// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): wheels for the shown date/time fields within a range; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheel = new NumberPicker[6];
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        clampToRange();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (options.type.length <= i || !options.type[i]) continue;
            final String label = options.labels.length > i && options.labels[i] != null ? options.labels[i] : "";
            NumberPicker wheel = addWheel(false);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setFormatter(value -> value + label);
            final int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal));
            mWheel[i] = wheel;
        }
        syncWheels();
    }

    private void onWheel(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) value -= 1;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(field, value);
            mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mCalendar.set(field, Math.min(value, mCalendar.getActualMaximum(field)));
        }
        clampToRange();
        syncWheels();
    }

    private void clampToRange() {
        if (mOptions.startDate != null && mCalendar.before(mOptions.startDate)) {
            mCalendar.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mCalendar.after(mOptions.endDate)) {
            mCalendar.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    private void syncWheels() {
        if (mWheel[2] != null) mWheel[2].setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            if (mWheel[i] == null) continue;
            int v = mCalendar.get(FIELDS[i]);
            mWheel[i].setValue(FIELDS[i] == Calendar.MONTH ? v + 1 : v);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), submit);
        }
    }
}
