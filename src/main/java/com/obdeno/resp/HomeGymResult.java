package com.obdeno.resp;

/** Parts of the club home's answer that the club list reads. */
public class HomeGymResult {

    /** A sport project that clubs offer. */
    public static class Pros {
        public long id;
        public String projectName;
    }
}
