package com.solvanex.zorelib.utils.adapter_utils;

/**
 * Holder of a list adapter's AdapterDelegates; BaseListRecyclerAdapter only creates it.
 */
public class AdapterDelegatesManager<T> {
}
