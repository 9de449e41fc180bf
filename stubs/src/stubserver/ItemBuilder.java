// Part of the stand-in backend (see StubServer): turns an object's records into the DashboardItem
// the app draws, in the shapes the app's parsers read.
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ItemBuilder {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final JsonObject object;
    private final List<JsonObject> records;
    private final StubServer.Period period;
    private final String baseUrl;
    private final String filterKey;
    /** group label -> {sum, sum2} in the order the labels first appear. */
    private final Map<String, double[]> groups = new LinkedHashMap<>();

    ItemBuilder(JsonObject object, List<JsonObject> records, StubServer.Period period, String baseUrl, String filterKey) {
        this.object = object;
        this.records = records;
        this.period = period;
        this.baseUrl = baseUrl;
        this.filterKey = filterKey;
        for (JsonObject record : records) {
            double[] sums = groups.computeIfAbsent(str(record, str(object, "groupBy")), k -> new double[2]);
            sums[0] += amount(record, "sum");
            sums[1] += amount(record, "sum2");
        }
    }

    /** The record's value of the field the object names under key; 1 per record when none is named. */
    private double amount(JsonObject record, String key) {
        return object.has(key) ? record.get(str(object, key)).getAsDouble() : 1;
    }

    JsonObject build() {
        JsonObject item = new JsonObject();
        String type = str(object, "type");
        item.addProperty("title", str(object, "title"));
        item.addProperty("type", type);
        item.addProperty("objId", str(object, "dbObjId"));
        boolean timeline = !str(object, "dateField").isEmpty();
        item.addProperty("hasTimeLineFilter", timeline);
        if (timeline && !"all".equals(filterKey)) {
            item.addProperty("startDateFilter", period.start.format(DATE));
            item.addProperty("endDateFilter", period.end.format(DATE));
        }
        if (object.has("help")) {
            item.addProperty("help", str(object, "help"));
        }
        Map<String, String> chart = new LinkedHashMap<>();
        List<String> labels = new ArrayList<>(groups.keySet());
        String child = str(object, "child");
        switch (type) {
            case "PIE_CHART":
            case "PIE_CHART2":
            case "BAR_CHART":
                if (!labels.isEmpty()) {
                    chart.put("caption", String.join(",", labels));
                    chart.put("value", join(0));
                    chart.put("color", colors(labels.size()));
                    chart.put("legend", "yes");
                    drillDown(chart, labels, child);
                }
                break;
            case "BAR_CHART_MULTIAXIS":
            case "LINE_CHART":
                if (!labels.isEmpty()) {
                    chart.put("label", String.join(",", labels));
                    chart.put("value", join(0));
                    if (object.has("sum2")) {
                        chart.put("value2", join(1));
                    }
                    JsonArray colors = object.getAsJsonArray("colors");
                    chart.put("color", colors.get(0).getAsString());
                    chart.put("color2", colors.get(Math.min(1, colors.size() - 1)).getAsString());
                    chart.put("caption", str(object, "caption"));
                    chart.put("caption2", str(object, "caption2"));
                    chart.put("multiAxis", "true");
                    drillDown(chart, labels, child);
                }
                break;
            case "ROUND_WIDGET":
            case "ROUND_INFO":
                chart.put("label", number(total(0)));
                chart.put("value", str(object, "caption"));
                if (!child.isEmpty()) {
                    chart.put("childNode", child);
                    chart.put("__param", "");
                }
                item.addProperty("properties", "{\"column_definition\":{\"title\":{\"thousand_separator\":true,\"decimal\":0}}}");
                break;
            case "INFO_BOX":
                chart.put("value", number(total(0)));
                chart.put("description", str(object, "description"));
                if (object.has("target")) {
                    chart.put("progressBar", String.valueOf(Math.round(total(0) * 100 / object.get("target").getAsDouble())));
                }
                item.addProperty("properties", "{\"theme\":\"" + str(object, "theme")
                        + "\",\"column_definition\":{\"value\":{\"thousand_separator\":true,\"decimal\":2}}}");
                break;
            case "LIST":
                list(item, child);
                break;
            case "JSON":
                JsonObject totals = new JsonObject();
                groups.forEach((label, sums) -> totals.addProperty(label, sums[0]));
                JsonObject json = new JsonObject();
                json.addProperty("title", str(object, "title"));
                json.addProperty("records", records.size());
                json.add("totals", totals);
                item.addProperty("jsonData", json.toString());
                break;
            case "HTML":
                item.addProperty("htmlInfo", baseUrl + "report/" + str(object, "dbObjId") + "?filterKey=" + filterKey);
                break;
            default:
                break;
        }
        item.add("chartData", new Gson().toJsonTree(chart));
        return item;
    }

    /** Each entry of a chart opens the child object for its own label. */
    private static void drillDown(Map<String, String> chart, List<String> labels, String child) {
        if (child.isEmpty()) {
            return;
        }
        List<String> children = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            children.add(child);
        }
        chart.put("childNode", String.join(",", children));
        chart.put("__param", String.join(",", labels));
    }

    /** Rows of the grouped sums, or of the records' named columns; a row links to the child. */
    private void list(JsonObject item, String child) {
        JsonArray rows = new JsonArray();
        List<String> columns = new ArrayList<>();
        for (JsonElement column : object.getAsJsonArray("columns")) {
            columns.add(column.getAsString());
        }
        if (object.has("groupBy")) {
            groups.forEach((label, sums) -> rows.add(row(List.of(label, number(sums[0])), columns, child, label)));
        } else {
            for (JsonObject record : records) {
                List<String> values = new ArrayList<>();
                for (String column : columns) {
                    values.add(str(record, column));
                }
                rows.add(row(values, columns, child, values.get(0)));
            }
        }
        item.add("listData", rows);
        JsonObject property = new JsonObject();
        property.addProperty("columns", String.join(",", columns));
        property.addProperty("limitPerPage", 5);
        property.addProperty("pageable", true);
        JsonObject definitions = new JsonObject();
        JsonObject numeric = new JsonObject();
        numeric.addProperty("thousand_separator", true);
        numeric.addProperty("decimal", 2);
        definitions.add(columns.get(columns.size() - 1), numeric);
        property.add("column_definition", definitions);
        item.addProperty("property", property.toString());
    }

    private static JsonObject row(List<String> values, List<String> columns, String child, String param) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < columns.size(); i++) {
            row.addProperty(columns.get(i), values.get(i));
        }
        if (!child.isEmpty()) {
            row.addProperty("next_obj_id", child);
            row.addProperty("__param", param);
        }
        return row;
    }

    private double total(int index) {
        double total = 0;
        for (double[] sums : groups.values()) {
            total += sums[index];
        }
        return total;
    }

    private String join(int index) {
        List<String> values = new ArrayList<>();
        for (double[] sums : groups.values()) {
            values.add(number(sums[index]));
        }
        return String.join(",", values);
    }

    private String colors(int count) {
        JsonArray palette = object.getAsJsonArray("colors");
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            colors.add(palette.get(i % palette.size()).getAsString());
        }
        return String.join(",", colors);
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
