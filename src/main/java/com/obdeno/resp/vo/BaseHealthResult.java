/*
 * Wraps a page of health reports: the answer's data is a HealthPage whose content list holds the
 * reports, so callers reach them with getData().getContent().
 */
package com.obdeno.resp.vo;

import com.obdeno.resp.HealthResult;

import java.util.List;

/** The backend's answer to myhealth/reports: one page of the user's reports. */
public class BaseHealthResult extends BaseResult {
    private HealthPage data;

    public static class HealthPage {
        /**
         * Either data or this list stays null until set.
         */
        private List<HealthResult> content;

        public List<HealthResult> getContent() {
            return content;
        }

        public void setContent(List<HealthResult> content) {
            this.content = content;
        }
    }

    public HealthPage getData() {
        return data;
    }

    public void setData(HealthPage data) {
        this.data = data;
    }
}
