package com.kevalpatel2106.rulerpicker;

/** Stand-in for the ruler picker's value listener (minified): a(value) when the picked value changes. */
public interface f_2 {
    void a(int value);
}
