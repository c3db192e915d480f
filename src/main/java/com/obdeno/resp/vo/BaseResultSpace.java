/*
 * Adds one public data field, read as data.sectionList and data.spaceList.
 */
package com.obdeno.resp.vo;

import com.obdeno.resp.SpaceInfo;

/** club/spacetime's answer. */
public class BaseResultSpace extends BaseResult {
    public SpaceInfo data;
}
