/*
 * Staggered grid layout manager that only forwards span count and orientation to its parent class.
 */
package com.obvolia.ifigure.common.util;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
