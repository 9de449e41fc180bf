package com.calnevio.insight.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Number format of a round widget's label, read from the item's properties JSON.
 */
@Data
public class RoundInfoProperty implements Serializable
{
    @SerializedName("column_definition")
    private ColumnDefinition columnDefinition;

    @Data
    public class ColumnDefinition
    {
        private TitleInfo title;

        @Data
        public class TitleInfo
        {
            @SerializedName("thousand_separator")
            private Boolean thousandSeparator;
            private Integer decimal;
        }
    }
}
