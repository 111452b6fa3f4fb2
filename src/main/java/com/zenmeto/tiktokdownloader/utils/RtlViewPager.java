package com.zenmeto.tiktokdownloader.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager the main screen and the Completed page declare in their layouts. The manifest does
 * not declare RTL support, so layouts stay left-to-right and the pages keep ViewPager's order.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
