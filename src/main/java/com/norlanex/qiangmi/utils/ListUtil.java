package com.norlanex.qiangmi.utils;

import java.util.List;

/**
 * 轻量级对象操作函数集合
 */
public class ListUtil {

    /**
     * True for a null list or one with no elements.
     */
    public static boolean isEmpty(List<?> list)
    {
        return !(list != null && list.size() != 0);
    }

}
