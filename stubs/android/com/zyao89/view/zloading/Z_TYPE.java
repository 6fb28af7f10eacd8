package com.zyao89.view.zloading;

/**
 * Stand-in for the ZLoading library's animation types; only the one HomeFragment uses.
 */
public enum Z_TYPE {
    SEARCH_PATH
}
