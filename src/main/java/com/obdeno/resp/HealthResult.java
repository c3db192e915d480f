/*
 * Holds one health report as plain private fields with a getter and setter each; the nested
 * ModelData type holds a single tested model's code and name, and a report keeps a list of them.
 */
package com.obdeno.resp;

import java.util.List;

/** One health report of the user: its order number, test date and the models it was tested on. */
public class HealthResult {
    private String orderNo;
    private String testDate;
    /**
     * Stays null until setModels is called, and the getter hands back the held list itself, so
     * changes made to it show in the report.
     */
    private List<ModelData> models;

    public static class ModelData {
        private String modelCode;
        private String modelName;

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public List<ModelData> getModels() {
        return models;
    }

    public void setModels(List<ModelData> models) {
        this.models = models;
    }
}
