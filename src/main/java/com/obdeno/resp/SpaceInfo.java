package com.obdeno.resp;

import java.util.List;

/** A club's time sections and spaces for one sport (club/spacetime). */
public class SpaceInfo {
    public List<Section> sectionList;
    public List<Space> spaceList;

    public static class Section {
        public int sid;
        public String period;
    }

    public static class Space {
        public String item_code;
        public String item_name;
    }
}
