package com.obdeno.resp;

/** A grid cell's state: select 0 when picked (1 not), reserve 1 when it can't be booked. */
public class ReserBtn {
    public int placeX;
    public int timeY;
    public int select;
    public int reserve;
}
