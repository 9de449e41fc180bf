/*
 * Hands out APIService proxies over RetrofitClient's three cached Retrofit instances, one for the
 * caller's domain and two for fixed OSS URLs, each paired with a clear method that forces a
 * rebuild on the next get.
 */
package com.calnevio.insight.client;

public class ApiUtils {

    private ApiUtils() {}

    private static final String OSS_BASE_URL = "https://auth-portal.example/";
    private static final String OSS_DEV_BASE_URL  = "http://dev-server.example:8075/";


    /**
     * baseDomain matters only while nothing is cached; otherwise the stored instance is reused
     * until clearApiService runs.
     */
    public static APIService getAPIService(String baseDomain) {

        return RetrofitClient.getClient(baseDomain).create(APIService.class);
    }

    public static void clearApiService(){
        RetrofitClient.setClientToNull();
    }

    public static APIService getOSSAPIService() {

        return RetrofitClient.getOSSClient(OSS_BASE_URL).create(APIService.class);
    }

    public static void clearOSSApiService(){
        RetrofitClient.setOSSClientToNull();
    }

    public static APIService getOSSDevAPIService() {

        return RetrofitClient.getOSSDevClient(OSS_DEV_BASE_URL).create(APIService.class);
    }

    public static void clearOSSDevApiService(){
        RetrofitClient.setOSSDevClientToNull();
    }


}
