/*
 * Holds one venue type with a sort key defaulting to 10; compareTo orders instances ascending by
 * that key, e.g. 3 before 10.
 */
package com.obdeno.type;

/**
 * 场馆-场信息
 */
public class GymType implements Comparable {

    public String id;
    public String typename;
    public int sort = 10;
    public int count = 0;

    //按sort升序排
    @Override
    public int compareTo(Object another) {

        GymType t = (GymType) another;
        return this.sort - t.sort;
    }
}
