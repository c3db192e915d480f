package com.obdeno.type;

import java.io.Serializable;

/** A club as the multi-club lists give it. */
public class Gym implements Serializable {
    public long id;
    public String clubName;
    public String img;
    public String price;
    public double lat;
    public double lng;
    /** The address of the club's own service. */
    public String service;
}
