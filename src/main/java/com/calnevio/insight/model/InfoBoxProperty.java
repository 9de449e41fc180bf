/*
 * Gson-mapped info box settings: a theme plus nested column_definition.value number formatting.
 */
package com.calnevio.insight.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class InfoBoxProperty implements Serializable
{
    private String theme;
    @SerializedName("column_definition")
    private ColumnDefinition columnDefinition;

    @Data
    public class ColumnDefinition
    {
        private ValueInfo value;

        @Data
        public class ValueInfo
        {
            /**
             * Boxed types stay null when a key is absent from the JSON, unlike ItemProperty's
             * primitive fields.
             */
            @SerializedName("thousand_separator")
            private Boolean thousandSeparator;
            private Integer decimal;
        }
    }
}
