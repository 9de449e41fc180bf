// Stand-in for JsonViewLayout of the jsonhandleview library, which the registry does not serve:
// a view that shows the JSON it is bound to, indented, with every level expanded.
package com.dandan.jsonhandleview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonViewLayout extends HorizontalScrollView {
    private final TextView text;

    public JsonViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTypeface(android.graphics.Typeface.MONOSPACE);
        addView(text);
    }

    public void bindJson(String json) {
        String trimmed = json == null ? "" : json.trim();
        try {
            text.setText(trimmed.startsWith("[") ? new JSONArray(trimmed).toString(2) : new JSONObject(trimmed).toString(2));
        } catch (JSONException e) {
            text.setText(trimmed);
        }
    }

    /** Every level is always shown expanded. */
    public void expandAll() {
        text.requestLayout();
    }

    public CharSequence getText() {
        return text.getText();
    }
}
