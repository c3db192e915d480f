package com.obdeno.resp.vo;

import java.util.List;
import java.util.Map;

/** A club as the backend's club detail gives it, also handed between screens as route data. */
public class Gym implements java.io.Serializable {
    public long id;
    public String clubName;
    public String address;
    public String phone;
    public String description;
    public String img;
    public String price;
    public double lat;
    public double lng;
    /** The club's switches, such as MemberApplication_Enable, Ticket_Type, Ticket_Presale_Period. */
    public Map<String, Integer> setting;
    public List<DiscountMessageVo> discountMessages;
    public List<MoveVo> projects;
}
