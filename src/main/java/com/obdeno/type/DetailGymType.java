/*
 * Plain field holder for one sub-venue record; every field is a public, unvalidated String.
 */
package com.obdeno.type;

/**
 * 场馆-分场信息
 */
public class DetailGymType {

    public String id;
    public String mtypeId;
    public String clubId;
    public String famount;
    public String fmtype_code;
}
