package com.obdeno.resp;

/** A picked grid cell: placeX indexes the spaces, timeY the periods. */
public class SelectPlace {
    public int placeX;
    public int timeY;
}
