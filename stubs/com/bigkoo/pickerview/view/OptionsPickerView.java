// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): one or two linked wheels of options; submit reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mWheels.removeAllViews();
        mWheel1 = addWheel(mOptions.cyclic1);
        fill(mWheel1, options1Items, mOptions.option1);
        mWheel2 = null;
        if (options2Items != null) {
            mWheel2 = addWheel(mOptions.cyclic2);
            fillSecond(mOptions.option2);
        }
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mWheel2 != null) fillSecond(0);
            notifyChanged();
        });
        if (mWheel2 != null) mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> notifyChanged());
    }

    private void fillSecond(int selected) {
        int i1 = mWheel1.getValue();
        List<T> second = i1 < mOptions2.size() ? mOptions2.get(i1) : null;
        fill(mWheel2, second, selected);
        mWheel2.setVisibility(second == null || second.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    private void notifyChanged() {
        if (mOptions.optionsSelectChangeListener != null) {
            mOptions.optionsSelectChangeListener.onOptionsSelectChanged(index1(), index2(), 0);
        }
    }

    private int index1() {
        return mWheel1 == null ? 0 : mWheel1.getValue();
    }

    private int index2() {
        return mWheel2 == null ? 0 : mWheel2.getValue();
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.optionsSelectListener != null && mOptions1 != null && !mOptions1.isEmpty()) {
            mOptions.optionsSelectListener.onOptionsSelect(index1(), index2(), 0, submit);
        }
    }
}
