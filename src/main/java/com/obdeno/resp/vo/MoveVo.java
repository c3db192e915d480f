/*
 * Holds one club project in private fields with a getter and setter each, keeping both a code and
 * a separate projectCode.
 */
package com.obdeno.resp.vo;

/** One of a club's projects (exercise types); kindType 0 is booked by field, others by ticket. */
public class MoveVo {
    private String name;
    private String code;
    private String projectCode;
    /**
     * A primitive int, so it reads 0 until set, which the rule above reads as booking by field.
     */
    private int kindType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public int getKindType() {
        return kindType;
    }

    public void setKindType(int kindType) {
        this.kindType = kindType;
    }
}
