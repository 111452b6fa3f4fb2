/*
 * Holds one request description that Gson maps from the JSON keys "headers", "method" and "url"
 * into a headers object and two strings, and the plain getters and setters read or replace each
 * field without any checks.
 */
package com.zenmeto.tiktokdownloader.model;

import app.network.request.model.HeadersModel;
import com.google.gson.annotations.SerializedName;

public class GetRowModel {

    /**
     * The Java field name differs from its key, so this annotation is what binds it to "headers"
     * when Gson reads or writes JSON.
     */
    @SerializedName("headers")
    private HeadersModel headerModel;

    @SerializedName("method")
    private String method;

    @SerializedName("url")
    private String url;

    public GetRowModel() {
    }

    public HeadersModel getHeaderModel() {
        return this.headerModel;
    }

    public String getMethod() {
        return this.method;
    }

    public String getUrl() {
        return this.url;
    }

    public void setHeaderModel(HeadersModel headerModel) {
        this.headerModel = headerModel;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
