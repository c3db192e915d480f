/*
 * Response carrying four per-day string lists plus club code, start date and movement type.
 */
package com.obdeno.resp;

import java.util.List;

/*
 * 课程信息
 */
public class FourDaysResp extends RespBase {
    public List<String> d1;
    public List<String> d2;
    public List<String> d3;
    public List<String> d4;

    public String fclut_code;
    public String startDate;
    public String movetype;
}
