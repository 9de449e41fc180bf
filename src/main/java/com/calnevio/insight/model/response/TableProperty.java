/*
 * Gson-mapped table settings; only columnDefinition is renamed, reading the JSON key
 * column_definition, while the other fields keep their field names as JSON keys.
 */
package com.calnevio.insight.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class TableProperty implements Serializable {
    private Integer limitPerPage;
    private Boolean pageable;
    private String columns;
    @SerializedName("column_definition")
    private Map<String, Map<String, ?>> columnDefinition;
}
