package com.obdeno.type;

import java.io.Serializable;

/**
 * A club as the multi-club lists give it: the club fields of resp.vo.Gym (id, clubName, img,
 * price, lat, lng, ...) and the address of the club's own service.
 */
public class Gym extends com.obdeno.resp.vo.Gym implements Serializable {
    public String service;
}
