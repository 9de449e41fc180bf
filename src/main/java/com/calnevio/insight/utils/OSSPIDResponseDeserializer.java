/*
 * Builds an OSSQrLoginResponse by hand from JSON whose payload sits under either osspidResponse or
 * osspidQrLoginResponse. The four string fields of the chosen object are copied into one
 * OSSPIDResponse, and responseData is read only in the osspidResponse form. When neither key
 * exists, the returned wrapper still holds a new OSSPIDResponse with nothing set.
 */
package com.calnevio.insight.utils;

import com.calnevio.insight.model.OSSPIDResponse;
import com.calnevio.insight.model.OSSQrLoginResponse;
import com.calnevio.insight.model.ResponseData;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class OSSPIDResponseDeserializer implements JsonDeserializer<OSSQrLoginResponse> {

    @Override
    public OSSQrLoginResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws IllegalStateException when the root JSON is not an object.
        JsonObject jsonObject = json.getAsJsonObject();
        OSSQrLoginResponse qrLoginResponse = new OSSQrLoginResponse();
        OSSPIDResponse osspidResponse = new OSSPIDResponse();

        JsonObject osspidResponseObject = null;
        ResponseData responseData = null;

        if (jsonObject.has("osspidResponse")) {
            osspidResponseObject = jsonObject.get("osspidResponse").getAsJsonObject();

            // Parsed only when responseData is a JSON object, otherwise it stays null. A new
            // default Gson reads it, so adapters registered elsewhere do not apply.
            if (osspidResponseObject.has("responseData") && osspidResponseObject.get("responseData").isJsonObject()) {
                JsonElement responseDataElement = osspidResponseObject.get("responseData");
                responseData = new Gson().fromJson(responseDataElement, ResponseData.class);
            }
        } else if (jsonObject.has("osspidQrLoginResponse")) {
            osspidResponseObject = jsonObject.get("osspidQrLoginResponse").getAsJsonObject();
        } else {
            osspidResponseObject = null;
            responseData = null;
        }

        // Each of the four fields is required: a missing one makes get return null and getAsString
        // throw NullPointerException, and a JSON null throws UnsupportedOperationException.
        if (osspidResponseObject != null) {
            String responseType = osspidResponseObject.get("responseType").getAsString();
            String responseCode = osspidResponseObject.get("responseCode").getAsString();
            String message = osspidResponseObject.get("message").getAsString();
            String responseTime = osspidResponseObject.get("responseTime").getAsString();

            osspidResponse.setResponseType(responseType);
            osspidResponse.setResponseCode(responseCode);
            osspidResponse.setMessage(message);
            osspidResponse.setResponseTime(responseTime);
            osspidResponse.setResponseData(responseData);
        }

        qrLoginResponse.setOsspidResponse(osspidResponse);

        return qrLoginResponse;
    }
}
