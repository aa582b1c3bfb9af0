/*
 * Staggered grid layout manager that only forwards span count and orientation to its parent class.
 */
package com.obvolia.ifigure.common.util;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager1 extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager1(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
