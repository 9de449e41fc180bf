package com.calnevio.insight.client;

import lombok.Getter;

/**
 * One state of a request as the screens observe it: LOADING, SUCCESS with its data, or ERROR with
 * a String or CustomException. The field that does not belong to the state is null.
 */
@Getter
public class ApiResponse {

    private final Status status;
    private final Object data;
    private final Object error;

    private ApiResponse(Status status, Object data, Object error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static ApiResponse loading() {
        return new ApiResponse(Status.LOADING, null, null);
    }

    public static ApiResponse success(Object data) {
        return new ApiResponse(Status.SUCCESS, data, null);
    }

    public static ApiResponse error(Object error) {
        return new ApiResponse(Status.ERROR, null, error);
    }
}
